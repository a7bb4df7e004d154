/* Stand-in for PictureSelector 2.x (com.luck.picture.lib): a small working replacement written for this project from its call sites. */
package com.luck.picture.lib.entity;

import java.io.Serializable;

/** A picked file: its local path and, when cropping was asked for, the path of the cropped file. */
public class LocalMedia implements Serializable {
    private String path;
    private String cutPath;

    public LocalMedia(String path, String cutPath) {
        this.path = path;
        this.cutPath = cutPath;
    }

    public String getPath() {
        return path;
    }

    public String getCutPath() {
        return cutPath;
    }
}
