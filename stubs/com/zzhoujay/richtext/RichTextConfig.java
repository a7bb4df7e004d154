/* Stand-in for RichText (com.zzhoujay.richtext): a small working replacement written for this project from its call sites. */
package com.zzhoujay.richtext;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class RichTextConfig {

    /** The chain started by RichText.from/fromHtml. */
    public static class RichTextConfigBuild {
        private final String mSource;

        RichTextConfigBuild(String source) {
            mSource = source;
        }

        /** Sizes pictures by their own size rather than the HTML's; pictures are not loaded here. */
        public RichTextConfigBuild resetSize(boolean resetSize) {
            return this;
        }

        public void into(TextView textView) {
            textView.setText(Html.fromHtml(mSource == null ? "" : mSource, Html.FROM_HTML_MODE_LEGACY));
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
