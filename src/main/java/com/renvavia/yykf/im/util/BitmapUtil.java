/*
 * Works out the display size for a chat image so that it fits within 400x400 and its shorter side
 * is at least 150 where possible. The bitmap is encoded as JPEG and only its bounds are decoded
 * back to get the width and height. A cross-multiplied aspect comparison then picks one of two
 * mirrored branches: scale the dominant side down to its limit, then raise the other side to its
 * floor.
 */
package com.renvavia.yykf.im.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BitmapUtil {
    //maxWidth   控制图片最大宽度
    //maxHeight  控制图片最大高度
    //mMinWidth  控制图片最小宽度
    //mMinHeight 控制图片最小高度
    private static final int maxWidth = 400, maxHeight = 400, mMinWidth = 150, mMinHeight = 150;

    /**
     * Returns null for a null or recycled bitmap; otherwise it returns a new ImageSize with both
     * width and height set.
     */
    public static ImageSize getImageSize(Bitmap bitmap) {
        ImageSize size = new ImageSize();
        if (bitmap != null && !bitmap.isRecycled()) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            // Encoding at quality 100 only supplies bytes for the bounds decode below; the encoded
            // pixels are not kept.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
            byte[] result = output.toByteArray();
            try {
                output.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeByteArray allocates no bitmap and only fills
            // outWidth and outHeight.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(result, 0,
                    result.length, options);
            int width = options.outWidth;
            int height = options.outHeight;
            // This compares the aspect ratios by cross-multiplying, so the wider side relative to
            // its maximum is scaled. An 800x300 image scales to 400x150.
            if (width * maxHeight > height * maxWidth) {
                if (width >= maxWidth) {
                    size.setWidth(maxWidth);
                    size.setHeight((maxWidth * height) / width);
                } else {
                    size.setWidth(width);
                    size.setHeight(height);
                }

                // If the scaled height falls under 150, height becomes 150 and width is recomputed
                // from the original ratio, capped at 400. For example, 2000x200 first scales to
                // 400x40, then w = 150*2000/200 = 1500 is capped, giving 400x150.
                if ((width >= maxWidth ? (maxWidth * height) / width : height) < mMinHeight) {
                    size.setHeight(mMinHeight);
                    int w = (mMinHeight * width / height);
                    if (w > maxWidth) {
                        size.setWidth(maxWidth);
                    } else {
                        size.setWidth(w);
                    }
                }
            } else {
                // Also taken for square images. Height is limited to 400 and width follows in
                // integer math: 360x900 becomes 400*360/900 = 160 wide, 400 high.
                if (height >= maxHeight) {
                    size.setHeight(maxHeight);
                    size.setWidth((maxHeight * width) / height);
                } else {
                    size.setHeight(height);
                    size.setWidth(width);
                }

                // This mirrors the height floor. For 100x120, both sides are under their limits
                // and are kept, then width is raised to 150 and h = 150*120/100 = 180, giving
                // 150x180.
                if ((height >= maxHeight ? (maxHeight * width) / height : width) < mMinWidth) {
                    size.setWidth(mMinWidth);
                    int h = (mMinWidth * height / width);

                    if (h > maxHeight) {
                        size.setHeight(maxHeight);
                    } else {
                        size.setHeight(h);
                    }
                }
            }
            return size;
        } else {
            return null;
        }
    }
}
