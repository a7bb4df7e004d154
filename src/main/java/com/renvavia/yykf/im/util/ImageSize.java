/*
 * Holds a width and a height, set separately, both 0 until set.
 */
package com.renvavia.yykf.im.util;

/**
 * A display size in pixels.
 */
public class ImageSize {
    private int width;
    private int height;

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
