/* Stand-in for XRichText (com.sendtion.xrichtext): a small working replacement written for this project from its call sites. */
package com.sendtion.xrichtext;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;

/** Read-only article: a scrolling column of text, picture and video parts. */
public class RichTextView extends ScrollView {
    private final LinearLayout mAllLayout;

    public RichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAllLayout = new LinearLayout(context);
        mAllLayout.setOrientation(LinearLayout.VERTICAL);
        addView(mAllLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void addTextViewAtIndex(int index, CharSequence text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextIsSelectable(true);
        add(index, textView, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void addImageViewAtIndex(int index, String imagePath) {
        ImageView imageView = new ImageView(getContext());
        imageView.setAdjustViewBounds(true);
        add(index, imageView, ViewGroup.LayoutParams.WRAP_CONTENT);
        Glide.with(getContext()).load(imagePath).into(imageView);
    }

    /** A video part with play controls anchored in the given (activity) context. */
    public void addVideoViewAtIndex(int index, String videoPath, Context context) {
        VideoView videoView = new VideoView(context);
        MediaController controller = new MediaController(context);
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        videoView.setVideoURI(Uri.parse(videoPath));
        add(index, videoView, (int) (200 * getResources().getDisplayMetrics().density));
    }

    private void add(int index, android.view.View view, int height) {
        mAllLayout.addView(view, Math.min(index, mAllLayout.getChildCount()),
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }
}
