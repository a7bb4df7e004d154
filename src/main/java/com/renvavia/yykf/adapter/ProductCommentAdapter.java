/*
 * Shows a product's comments as list rows. ButterKnife binds each row's views into a custom
 * holder, and convert fills them from one comment bean. It shows "匿名" as the author when
 * isAnonymous is 1, and gives the row at adapter position 0 a different background shape from the
 * others.
 */
package com.renvavia.yykf.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.RGoodsDelBean;
import com.renvavia.yykf.utils.GlideUtils;
import com.renvavia.yykf.widget.RoundImageView;

import java.util.List;

/**
 * Description: 商品详情的评论list的adapter
 **/
public class ProductCommentAdapter
        extends BaseQuickAdapter<RGoodsDelBean.CommentBean, ProductCommentAdapter.ViewHolder> {

    public ProductCommentAdapter(@Nullable List<RGoodsDelBean.CommentBean> data) {
        super(R.layout.item_product_comment, data);
    }

    /**
     * Sets avatar, name, time, rating, text and background; mPicRv is left as the layout supplies
     * it, because a comment carries no pictures.
     */
    @Override
    protected void convert(ViewHolder helper, RGoodsDelBean.CommentBean item) {
        // 头像
        Glide.with(mContext)
                .load(item.img)
                .apply(GlideUtils.getDefaultOptions())
                .into(helper.mHeadIv);
        // 匿名转换
        helper.mNameTv.setText(item.isAnonymous == 1 ? "匿名" : item.memberName);
        // 发表时间
        helper.mTimeTv.setText(item.sendingTime);
        // 评论等级
        helper.mRatingBar.setRating(item.commonLevel);
        // 评论内容
        helper.mContentTv.setText(item.content);
        // 背景颜色
        helper.mRootView.setBackgroundResource(helper.getAdapterPosition() == 0 ?
                R.drawable.shape_white_10round_bottom_bg : R.drawable.shape_white_10round_bg);
    }

    /**
     * Holder used for every row; the base adapter creates it for each row view, and its
     * constructor binds all seven fields before convert reads them.
     */
    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.comment_root_view) View mRootView;
        @BindView(R.id.comment_head_iv) RoundImageView mHeadIv;
        @BindView(R.id.comment_name_tv) TextView mNameTv;
        @BindView(R.id.comment_time_tv) TextView mTimeTv;
        @BindView(R.id.comment_rating_bar) AppCompatRatingBar mRatingBar;
        @BindView(R.id.comment_content_tv) TextView mContentTv;
        @BindView(R.id.comment_pic_rv) RecyclerView mPicRv;

        public ViewHolder(View view) {
            super(view);
            // Binding happens once per holder, so recycled rows reuse the same view references,
            // and a missing id fails when the holder is created.
            ButterKnife.bind(this, view);
        }
    }
}
