/*
 * Lets the user rate and review each ordered item. Every row shows the goods image, name and
 * quantity, plus an editable rating, a text field and an anonymous flag. Listeners in the holder
 * copy each edit back into the bean at the holder's adapter position, so the adapter's data list
 * holds what the user entered, and callers read the beans back to get the results. The holder
 * binds its views by annotation in its constructor, and the listeners are attached there after
 * binding.
 */
package com.renvavia.yykf.adapter;

import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.PostCommentBean;
import com.renvavia.yykf.utils.GlideUtils;
import com.renvavia.yykf.widget.RoundImageView;

import java.util.List;

public class PostCommentAdapter extends BaseQuickAdapter<PostCommentBean.CommentBean, PostCommentAdapter.ViewHolder> {


    public PostCommentAdapter(@Nullable List<PostCommentBean.CommentBean> data) {
        super(R.layout.item_post_comment, data);
    }

    @Override
    protected void convert(ViewHolder helper, PostCommentBean.CommentBean item) {


        Glide.with(mContext).load(item.goodsImg)
                .apply(GlideUtils.getDefaultOptions()).into(helper.mPicIv);
        helper.mNameTv.setText(item.goodsName);
        // The quantity is shown with an X prefix; for example, 3 becomes "X3".
        helper.mNumTv.setText("X" + item.goodsNum);

        // This only sets view values. The listeners that write back are attached once in the
        // holder constructor, not here, so recycled rows never stack extra watchers.
        helper.mRatingBar.setRating(item.commentLevel);
        helper.mContentEt.setText(item.content);
        // Anonymous is stored as an int: 1 checks the box, and any other value leaves it
        // unchecked.
        helper.mIsAnonymousCb.setChecked(item.isAnonymous == 1);

    }

    /**
     * Each listener looks up its item by the holder's current adapter position when the event
     * fires, so a recycled holder writes into whichever bean it is showing at that moment.
     */
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.item_comment_pic_iv)
        RoundImageView mPicIv;
        @BindView(R.id.item_comment_name_tv)
        TextView mNameTv;
        @BindView(R.id.item_comment_num_tv)
        TextView mNumTv;
        @BindView(R.id.item_comment_rating_bar)
        RatingBar mRatingBar;
        @BindView(R.id.item_comment_content_et)
        EditText mContentEt;
        @BindView(R.id.item_comment_is_anonymous_cb)
        CheckBox mIsAnonymousCb;


        public ViewHolder(View view) {
            super(view);
            // Must run before the listener setup below, which uses the bound fields.
            ButterKnife.bind(this, view);
            // Write the user's input back into the bound item
            mRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    PostCommentBean.CommentBean item = getItem(getAdapterPosition());
                    // The cast truncates a fractional rating; for example, 3.5 stars is stored as
                    // 3.
                    item.commentLevel = (int) rating;
                }
            });
            mIsAnonymousCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    PostCommentBean.CommentBean item = getItem(getAdapterPosition());
                    item.isAnonymous = b ? 1 : 0;
                }
            });

            mContentEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    PostCommentBean.CommentBean item = getItem(getAdapterPosition());
                    // Only the final text is needed, so the other two watcher callbacks are left
                    // empty.
                    item.content = editable.toString();
                }
            });

        }
    }
}
