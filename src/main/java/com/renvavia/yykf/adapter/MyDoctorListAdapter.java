/*
 * Shows the user's doctors with avatar, name, title and area of expertise. convert registers the
 * video and picture-and-text buttons as child click targets. Their taps reach the adapter's
 * OnItemChildClickListener with the row position, so the caller decides what each button starts.
 * The inner holder gets its views from ButterKnife rather than from BaseViewHolder lookups.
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

public class MyDoctorListAdapter extends BaseQuickAdapter<RExpertBean, MyDoctorListAdapter.ViewHolder> {

    public MyDoctorListAdapter(@Nullable List<RExpertBean> data) {
        super(R.layout.item_my_doctor, data);
    }

    @Override
    protected void convert(ViewHolder helper, RExpertBean item) {
        // Registered on each bind, which is how recycled rows keep reporting the right position.
        helper.addOnClickListener(R.id.my_doctor_video_tv);
        helper.addOnClickListener(R.id.my_doctor_pic_and_text_tv);
        helper.mNameTv.setText(item.getMemberName());
        Glide.with(mContext)
                .load(item.getHeadimgUrl())
                .apply(GlideUtils.getDefaultOptions().centerCrop())
                .into(helper.mAvatarIv);
        helper.mTitleTv.setText(item.getMainTitle());
        helper.mGoodAtTv.setText(item.getBeGoodAt());
    }

    /**
     * Non-static inner holder whose views are filled in the constructor by the generated binding
     * class.
     */
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.my_doctor_avatar_iv)
        ImageView mAvatarIv;
        @BindView(R.id.my_doctor_name_tv)
        TextView mNameTv;
        @BindView(R.id.my_doctor_title_tv)
        TextView mTitleTv;
        @BindView(R.id.my_doctor_language_tv)
        TextView mLanguageTv;
        @BindView(R.id.my_doctor_good_at_tv)
        TextView mGoodAtTv;
        @BindView(R.id.my_doctor_video_tv)
        TextView mVideoTv;
        @BindView(R.id.my_doctor_pic_and_text_tv)
        TextView mPicAndTextTv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
