/*
 * Shows expert rows with name, title, speciality and avatar. It uses its own holder with
 * ButterKnife-bound fields instead of looking views up by id on each bind. convert sets the three
 * texts and then loads the avatar with Glide, cropped to the centre.
 */
package com.renvavia.yykf.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.RExpertBean;
import com.renvavia.yykf.utils.GlideUtils;

import java.util.List;

public class IndexExpertListAdapter extends BaseQuickAdapter<RExpertBean, IndexExpertListAdapter.ViewHolder> {

    public IndexExpertListAdapter(@Nullable List<RExpertBean> data) {
        super(R.layout.item_index_expert, data);
    }

    @Override
    protected void convert(ViewHolder helper, RExpertBean item) {
        helper.mNameTv.setText(item.getMemberName());
        helper.mTitleTv.setText(item.getMainTitle());
        // With a null speciality, String.format prints "擅长：null".
        helper.mGoodAtTv.setText(String.format("擅长：%s", item.getBeGoodAt()));

        // centerCrop fills the avatar view, trimming whatever does not fit its aspect ratio.
        Glide.with(mContext)
                .load(item.getHeadimgUrl())
                .apply(GlideUtils.getDefaultOptions()
                        .centerCrop())
                .into(helper.mExpertIv);
    }

     /**
      * Fields are filled by ButterKnife when the holder is created, so convert can use them
      * directly.
      */
     class ViewHolder extends BaseViewHolder {
        @BindView(R.id.item_index_expert_iv)
        ImageView mExpertIv;
        @BindView(R.id.item_index_expert_name_tv)
        TextView mNameTv;
        @BindView(R.id.item_index_expert_title_tv)
        TextView mTitleTv;
        @BindView(R.id.item_index_expert_good_at_tv)
        TextView mGoodAtTv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
