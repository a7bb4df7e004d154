/* Stand-in for PictureSelector 2.x (com.luck.picture.lib): a small working replacement written for this project from its call sites. */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks through the system: openGallery/openCamera(...).forResult(code) start the system picker or
 * camera for the caller's onActivityResult, and obtainMultipleResult turns the returned Intent
 * into LocalMedia with local file paths (content Uris and camera pictures are copied into
 * PictureFileUtils' cache folder). The last forResult's limit and crop setting apply to the result.
 */
public final class PictureSelector {
    static Context sAppContext;
    static int sMaxSelectNum = Integer.MAX_VALUE;
    static boolean sCrop;

    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        sAppContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType(mimeType == PictureMimeType.ofImage() ? "image/*" : "*/*")
                .addCategory(Intent.CATEGORY_OPENABLE);
        return new PictureSelectionModel(mActivity, intent);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(mActivity, new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
    }

    /** The picked files of a result Intent: its clip data, else its data Uri, else a camera picture. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            paths.add(toLocalPath(uri));
        }
        Object picture = data.getExtras() == null ? null : data.getExtras().get("data");
        if (uris.isEmpty() && picture instanceof Bitmap) {
            paths.add(save((Bitmap) picture));
        }
        for (String path : paths) {
            if (path != null && result.size() < sMaxSelectNum) {
                // There is no crop screen: the picked picture itself is the cut result.
                result.add(new LocalMedia(path, sCrop ? path : null));
            }
        }
        return result;
    }

    private static String toLocalPath(Uri uri) {
        if (uri == null) {
            return null;
        }
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = sAppContext.getContentResolver();
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        try (InputStream in = resolver.openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            File file = newFile(extension == null ? "jpg" : extension);
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            return file.getPath();
        } catch (IOException e) {
            return null;
        }
    }

    private static String save(Bitmap bitmap) {
        try {
            File file = newFile("jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return file.getPath();
        } catch (IOException e) {
            return null;
        }
    }

    private static File newFile(String extension) throws IOException {
        return File.createTempFile("IMG_", "." + extension, PictureFileUtils.getCacheDir(sAppContext));
    }
}
