/*
 * Shows the answer options of one screening question as a single-choice list. Each option's
 * isSelected flag drives its radio icon. A tap on a row clears the flag on every option, sets it
 * on the tapped one, redraws the list, and then notifies any item click listener. getSelectedItem
 * reads the choice back by scanning for the first flagged option.
 */
package com.renvavia.yykf.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.ScreeningTopic;

import java.util.List;

/**
 * The custom holder type is given as the second type argument, so the base adapter creates
 * ViewHolder instances whose fields the bindings fill.
 */
public class NRSTestQuestionAdapter extends BaseQuickAdapter<ScreeningTopic.Content.OptionBean, NRSTestQuestionAdapter.ViewHolder> {


    public NRSTestQuestionAdapter(@Nullable List<ScreeningTopic.Content.OptionBean> data) {
        super(R.layout.item_nrs_test_question, data);
    }

    @Override
    protected void convert(ViewHolder holder, ScreeningTopic.Content.OptionBean item) {
        // optionContent and isSelected are read directly as fields; the icon shows checked or
        // unchecked according to the flag.
        holder.mContentTv.setText(item.optionContent);
        holder.mSelectIv.setImageResource(item.isSelected ? R.drawable.style_radio_check : R.drawable.style_radio_un_check);
    }

    /**
     * 获取选中的条目
     */
    public ScreeningTopic.Content.OptionBean getSelectedItem(){
        // Returns the first option whose flag is set, or null when the list is empty or nothing
        // has been chosen.
        for (int i = 0; i<getItemCount();i++){
            ScreeningTopic.Content.OptionBean optionBean =  getItem(i);
            if (optionBean.isSelected){
                return optionBean;
            }
        }
        return null;
    }

    /**
     * Declared as an inner class so the click handler can reach the adapter's items, its refresh
     * call and its listener.
     */
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.item_nrs_test_content_tv)
        TextView mContentTv;
        @BindView(R.id.item_nrs_test_select_iv)
        ImageView mSelectIv;
        @BindView(R.id.item_nrs_test_root_view)
        FrameLayout mRootView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.item_nrs_test_root_view)
        public void onViewClicked() {
            // A negative position means the holder is not currently bound to an item, so the tap
            // is ignored.
            int position = getAdapterPosition();
            if (position < 0) {
                return;
            }
            // Every flag is cleared before one is set, so at most one option stays selected. For
            // example, with A selected, tapping C leaves only C flagged.
            for (int i = 0; i < getItemCount(); i++) {
                ScreeningTopic.Content.OptionBean optionBean = getItem(i);
                optionBean.isSelected = false;
            }
            ScreeningTopic.Content.OptionBean selectedBean = getItem(position);
            selectedBean.isSelected = true;
            // A full refresh is needed because the old and the new selection are both redrawn with
            // their new icons.
            notifyDataSetChanged();
            if (getOnItemClickListener() != null) {
                // The listener runs after the flags change, so calling getSelectedItem from it
                // already returns the tapped option.
                getOnItemClickListener().onItemClick(NRSTestQuestionAdapter.this, itemView, position);
            }
        }
    }
}
