/* Stand-in for PictureSelector 2.x (com.luck.picture.lib): a small working replacement written for this project from its call sites. */
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** The request code the screens use for a pick. */
    public static final int CHOOSE_REQUEST = 188;
}
