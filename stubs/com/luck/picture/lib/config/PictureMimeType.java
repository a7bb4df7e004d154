/* Stand-in for PictureSelector 2.x (com.luck.picture.lib): a small working replacement written for this project from its call sites. */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    /** Pictures only. */
    public static int ofImage() {
        return 1;
    }
}
