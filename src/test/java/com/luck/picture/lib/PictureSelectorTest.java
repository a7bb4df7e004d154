/*
 * Checks the gallery flow at both ends. Opening it with a limit of two starts a GET_CONTENT
 * activity for result, and a result intent carrying three clip Uris is turned into LocalMedia. The
 * content Uri is backed by bytes registered with the shadow content resolver, so the copy's bytes
 * can be compared.
 */
package com.luck.picture.lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class PictureSelectorTest {

    @Test
    public void resultIntentBecomesLocalFilesWithinTheLimit() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()).maxSelectNum(2)
                .forResult(PictureConfig.CHOOSE_REQUEST);
        // Only the started intent's action is checked.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());

        byte[] picture = {1, 2, 3, 4};
        Uri content = Uri.parse("content://picker.test/picture/7");
        // Opening this Uri through the resolver now yields these four bytes.
        shadowOf(activity.getContentResolver()).registerInputStream(content, new ByteArrayInputStream(picture));
        File local = new File(activity.getCacheDir(), "local.jpg");
        // The content Uri comes first, then two file Uris: three items against a limit of two.
        ClipData clip = ClipData.newRawUri("", content);
        clip.addItem(new ClipData.Item(Uri.fromFile(local)));
        clip.addItem(new ClipData.Item(Uri.fromFile(new File(activity.getCacheDir(), "third.jpg"))));
        Intent result = new Intent();
        result.setClipData(clip);

        List<LocalMedia> media = PictureSelector.obtainMultipleResult(result);

        // The content Uri is copied to a file; the file Uri keeps its path; the third is over the limit.
        assertEquals(2, media.size());
        File copy = new File(media.get(0).getPath());
        // The copy lands under the activity's cache directory.
        assertTrue(copy.getPath().startsWith(activity.getCacheDir().getPath()));
        assertArrayEquals(picture, Files.readAllBytes(copy.toPath()));
        // local.jpg is never written, so only its path is compared.
        assertEquals(local.getPath(), media.get(1).getPath());
    }
}
