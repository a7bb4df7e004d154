/*
 * Shows a dialog anchored to the bottom of the screen at full width, listing items in a
 * RecyclerView and passing the tapped row to one listener set by the caller. The constructor binds
 * the views, styles the window and wires the adapter's click handler, which dismisses the dialog
 * before forwarding the click. setData and setOnItemClickListener return the dialog, so both can
 * be chained after construction. The close button only dismisses.
 */
package com.renvavia.yykf.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvavia.yykf.R;
import com.renvavia.yykf.activity.BottomSelectItemAdapter;
import com.renvavia.yykf.widget.dialog.BaseDialog;

import java.util.List;

/**
 * 文件描述：底部通用列表选择Dialog
 */
public class BottomSelectItemDialog<T> extends BaseDialog {

    @BindView(R.id.dialog_select_item_list_rv)
    RecyclerView mListRv;
    @BindView(R.id.dialog_select_item_dismiss_btn)
    Button mDismissBtn;
    private final BottomSelectItemAdapter mAdapter;
    private BaseQuickAdapter.OnItemClickListener mOnItemClickListener;

    public BottomSelectItemDialog(Context context) {
        super(context);
        // Must run before mListRv is used below, since the binding assigns that field; without it
        // the calls that follow would hit a null view.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        // getWindow can return null, and then the styling is skipped; otherwise the dialog sits at
        // the bottom, loses decor padding and spans the full width.
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            onWindowAttributesChanged(lp);
        }

        mListRv.setLayoutManager(new LinearLayoutManager(context));
        mListRv.addItemDecoration(new DividerItemDecoration(context, R.drawable.recyclerview_divider));
        // Starts with no items; rows appear only after setData.
        mAdapter = new BottomSelectItemAdapter(null);
        mListRv.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dismisses first, so the dialog closes on every tap even when no listener was
                // set.
                dismiss();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(adapter, view, position);
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bottom_select_item;
    }


    @OnClick(R.id.dialog_select_item_dismiss_btn)
    public void onViewClicked() {
        dismiss();
    }

    public BottomSelectItemDialog setData(List<T> data) {
        // Swaps in the given list as the full set of rows, then returns this for chaining.
        mAdapter.replaceData(data);
        mAdapter.notifyDataSetChanged();
        return this;
    }

    public BottomSelectItemDialog setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        // Only the latest listener is kept.
        mOnItemClickListener = listener;
        return this;
    }
}
