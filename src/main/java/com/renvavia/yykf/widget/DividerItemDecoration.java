package com.renvavia.yykf.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a divider drawable between the items of a vertical or horizontal LinearLayoutManager or a
 * GridLayoutManager (lines between rows and between columns), and optionally around the outside
 * edges as well. The line thickness is the drawable's intrinsic height (or width), at least 1px.
 * <p>
 * The support library's DividerItemDecoration takes (Context, orientation) and draws only the
 * lines between the items of a linear list, so this one stands on its own.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable mDivider;
    private final int mThickness;
    private boolean mDrawBorderLeftAndRight;
    private boolean mDrawBorderTopAndBottom;
    private final Rect mBounds = new Rect();

    public DividerItemDecoration(Context context, int dividerRes) {
        mDivider = ContextCompat.getDrawable(context, dividerRes);
        mThickness = Math.max(1, Math.max(mDivider.getIntrinsicHeight(), mDivider.getIntrinsicWidth()));
    }

    /** Also draws lines left of the first column and right of the last one. */
    public void setDrawBorderLeftAndRight(boolean draw) {
        mDrawBorderLeftAndRight = draw;
    }

    /** Also draws lines above the first row and below the last one. */
    public void setDrawBorderTopAndBottom(boolean draw) {
        mDrawBorderTopAndBottom = draw;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        offsets(outRect, position, parent, state.getItemCount());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Rect offsets = new Rect();
        int itemCount = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            offsets(offsets, position, parent, itemCount);
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            int dx = Math.round(child.getTranslationX());
            int dy = Math.round(child.getTranslationY());
            mBounds.offset(dx, dy);
            Rect b = mBounds;
            if (offsets.left > 0) {
                draw(c, b.left, b.top, b.left + offsets.left, b.bottom);
            }
            if (offsets.right > 0) {
                draw(c, b.right - offsets.right, b.top, b.right, b.bottom);
            }
            if (offsets.top > 0) {
                draw(c, b.left, b.top, b.right, b.top + offsets.top);
            }
            if (offsets.bottom > 0) {
                draw(c, b.left, b.bottom - offsets.bottom, b.right, b.bottom);
            }
        }
    }

    private void draw(Canvas c, int left, int top, int right, int bottom) {
        mDivider.setBounds(left, top, right, bottom);
        mDivider.draw(c);
    }

    /** The space around the item at position: a line after every row/column but the last. */
    private void offsets(Rect outRect, int position, RecyclerView parent, int itemCount) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        int spanCount = 1;
        int spanIndex = 0;
        int spanSize = 1;
        int group = position;
        int lastGroup = itemCount - 1;
        boolean vertical = true;
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager glm = (GridLayoutManager) lm;
            GridLayoutManager.SpanSizeLookup lookup = glm.getSpanSizeLookup();
            spanCount = glm.getSpanCount();
            spanIndex = lookup.getSpanIndex(position, spanCount);
            spanSize = lookup.getSpanSize(position);
            group = lookup.getSpanGroupIndex(position, spanCount);
            lastGroup = lookup.getSpanGroupIndex(itemCount - 1, spanCount);
        }
        if (lm instanceof LinearLayoutManager) {
            vertical = ((LinearLayoutManager) lm).getOrientation() == LinearLayoutManager.VERTICAL;
        }
        // Rows of a vertical list are span groups; in a horizontal one they are the spans.
        boolean firstRow = vertical ? group == 0 : spanIndex == 0;
        boolean lastRow = vertical ? group == lastGroup : spanIndex + spanSize == spanCount;
        boolean firstCol = vertical ? spanIndex == 0 : group == 0;
        boolean lastCol = vertical ? spanIndex + spanSize == spanCount : group == lastGroup;

        int t = mThickness;
        outRect.left = firstCol && mDrawBorderLeftAndRight ? t : 0;
        outRect.right = !lastCol || mDrawBorderLeftAndRight ? t : 0;
        outRect.top = firstRow && mDrawBorderTopAndBottom ? t : 0;
        outRect.bottom = !lastRow || mDrawBorderTopAndBottom ? t : 0;
    }
}
