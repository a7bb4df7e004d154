/*
 * Shows a list of image URLs followed by one extra "add" cell at the end. The item count is always
 * the list size plus one. Binding shows the add layout in the last position and loads an image
 * with Glide in every other position. A tap on the add layout reports the holder's adapter
 * position to the listener.
 */
package com.renvavia.yykf.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.renvavia.yykf.R;
import com.renvavia.yykf.common.interf.OnItemClickListener;
import com.renvavia.yykf.utils.GlideUtils;
import com.renvavia.yykf.widget.RoundImageView;

import java.util.List;

/**
 * 图片Adapter
 */
public class ImgAdapter extends RecyclerView.Adapter<ImgAdapter.ViewHolder> {

    private List<String> mDataList;
    private OnItemClickListener mOnItemClickListener;

    public ImgAdapter(List<String> dataList) {
        mDataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_img, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The last position is the add cell: with 3 URLs the count is 4 and position 3 shows the
        // add layout. Only visibility changes here, so no image is loaded into that cell.
        if (holder.getAdapterPosition() == getItemCount() - 1) {
            holder.mAddItemLl.setVisibility(View.VISIBLE);
        } else {
            holder.mAddItemLl.setVisibility(View.GONE);
            Glide.with(holder.itemView.getContext())
                    .load(mDataList.get(position))
                    .apply(GlideUtils.getDefaultOptions().centerCrop())
                    .into(holder.mImg);
        }
    }

    @Override
    public int getItemCount() {
        // A null list still gives one item, the add cell alone.
        return mDataList != null ? mDataList.size() + 1 : 1;
    }

    public void addData(List<String> datas) {
        // Does not notify the RecyclerView, so new items appear only after the caller triggers a
        // refresh.
        mDataList.addAll(datas);
    }

    public List<String> getData() {
        // Returns the adapter's own list, so changes made to it show on the next refresh.
        return mDataList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        RoundImageView mImg;
        @BindView(R.id.add_item_ll)
        LinearLayout mAddItemLl;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.add_item_ll)
        public void onViewClicked() {
            // The adapter position is read at tap time, so it reflects any items inserted before
            // this one.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onClick(getAdapterPosition());
            }
        }
    }
}
