/* Stand-in for RichText (com.zzhoujay.richtext): a small working replacement written for this project from its call sites. */
package com.zzhoujay.richtext;

import android.content.Context;

import java.io.File;

/**
 * Entry point: from/fromHtml take HTML text, and into(TextView) shows it through
 * android.text.Html with clickable links. Pictures show as placeholders; they are not downloaded.
 */
public class RichText {

    /** Makes the cache folder the library keeps under the app's cache dir. */
    public static void initCacheDir(Context context) {
        new File(context.getCacheDir(), "richText").mkdirs();
    }

    public static RichTextConfig.RichTextConfigBuild from(String source) {
        return new RichTextConfig.RichTextConfigBuild(source);
    }

    public static RichTextConfig.RichTextConfigBuild fromHtml(String source) {
        return new RichTextConfig.RichTextConfigBuild(source);
    }
}
