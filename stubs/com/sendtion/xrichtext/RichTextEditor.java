/* Stand-in for XRichText (com.sendtion.xrichtext): a small working replacement written for this project from its call sites. */
package com.sendtion.xrichtext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Editor: a scrolling column of EditText and picture parts. It starts with one empty text part;
 * insertImage splits the focused text part at its cursor and puts the picture between the halves.
 * buildEditData lists the parts (empty text parts left out) as the articles store them.
 */
public class RichTextEditor extends ScrollView {
    private final LinearLayout mAllLayout;
    private EditText mLastFocusEdit;

    public RichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAllLayout = new LinearLayout(context);
        mAllLayout.setOrientation(LinearLayout.VERTICAL);
        addView(mAllLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mLastFocusEdit = addEditTextAtIndex(0, "");
    }

    public EditText addEditTextAtIndex(int index, CharSequence text) {
        EditText editText = new EditText(getContext());
        editText.setText(text);
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mLastFocusEdit = (EditText) v;
            }
        });
        add(index, editText);
        return editText;
    }

    public void addImageViewAtIndex(int index, String imagePath) {
        ImagePart imageView = new ImagePart(getContext(), imagePath);
        imageView.setAdjustViewBounds(true);
        add(index, imageView);
        Glide.with(getContext()).load(imagePath).into(imageView);
    }

    public void insertImage(String imagePath) {
        if (mLastFocusEdit == null || mLastFocusEdit.getParent() != mAllLayout) {
            mLastFocusEdit = addEditTextAtIndex(getLastIndex(), "");
        }
        String text = mLastFocusEdit.getText().toString();
        int cursor = Math.max(0, Math.min(mLastFocusEdit.getSelectionStart(), text.length()));
        int index = mAllLayout.indexOfChild(mLastFocusEdit);
        mLastFocusEdit.setText(text.substring(0, cursor));
        addImageViewAtIndex(index + 1, imagePath);
        EditText after = addEditTextAtIndex(index + 2, text.substring(cursor));
        after.requestFocus();
        mLastFocusEdit = after;
    }

    public List<EditData> buildEditData() {
        List<EditData> list = new ArrayList<>();
        for (int i = 0; i < mAllLayout.getChildCount(); i++) {
            View child = mAllLayout.getChildAt(i);
            EditData data = new EditData();
            if (child instanceof EditText) {
                data.inputStr = ((EditText) child).getText().toString();
                if (data.inputStr.isEmpty()) {
                    continue;
                }
            } else if (child instanceof ImagePart) {
                data.imagePath = ((ImagePart) child).mPath;
            }
            list.add(data);
        }
        return list;
    }

    /** The index after the last part. */
    public int getLastIndex() {
        return mAllLayout.getChildCount();
    }

    public void clearAllLayout() {
        mAllLayout.removeAllViews();
    }

    private void add(int index, View view) {
        mAllLayout.addView(view, Math.min(index, mAllLayout.getChildCount()),
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** A picture part and the path it shows. */
    private static class ImagePart extends ImageView {
        final String mPath;

        ImagePart(Context context, String path) {
            super(context);
            mPath = path;
        }
    }

    /** One part of an article; the articles keep a JSON list of these. */
    public static class EditData {
        public String inputStr;
        public String imagePath;
        public String videoPath;
    }
}
