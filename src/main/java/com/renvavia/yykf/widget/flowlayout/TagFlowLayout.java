/*
 * Holds one child per adapter item. setAdapter registers changeAdapter as the adapter's data
 * listener and runs it, so each notifyDataChanged rebuilds every child from the adapter.
 */
package com.renvavia.yykf.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

/** FlowLayout whose children are the tag views of a TagAdapter. */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter mTagAdapter;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        // Detaching a replaced adapter stops its notifications from rebuilding this layout.
        if (mTagAdapter != null && mTagAdapter != adapter) {
            mTagAdapter.setOnDataChangedListener(null);
        }
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(this::changeAdapter);
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        // Old tag views are dropped, never reused.
        removeAllViews();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            addView(mTagAdapter.getView(this, i, mTagAdapter.getItem(i)));
        }
    }
}
