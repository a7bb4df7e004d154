/*
 * Shows a detail popup for one RDietDetailBean: a thumbnail, a type name and a divided list of
 * ingredient rows. Back press and outside touches are turned off, so the close image is the only
 * way out. The constructor finds the views and attaches an empty adapter. setListData then fills
 * the header and the list, and the adapter's convert writes three columns per row. Nothing is
 * animated on show or dismiss.
 */
package com.renvavia.yykf.widget.popup;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.RDietDetailBean;
import com.renvavia.yykf.utils.GlideUtils;
import com.renvavia.yykf.widget.DividerItemDecoration;
import com.renvavia.yykf.widget.RoundImageView;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class SSJLDetailPopup extends BasePopupWindow implements View.OnClickListener{
    private RecyclerView  mRecyclerView;
    private SSJLDetailAdapter mAdapter;
    private RoundImageView mImg;
    private TextView mNameTv;

    public SSJLDetailPopup(Activity context) {
        super(context);
        setBackPressEnable(false);
        setAllowDismissWhenTouchOutside(false);
        mRecyclerView = findViewById(R.id.recyclerview);
        mImg = findViewById(R.id.img);
        mNameTv = findViewById(R.id.name_tv);
        ImageView mConfirmTv = findViewById(R.id.close_img);
        setViewClickListener(this,mConfirmTv);
        initAdapter();
    }

    private void initAdapter(){
        mAdapter  = new SSJLDetailAdapter(R.layout.item_ssjl_detail,null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Separates rows with the blue divider drawable.
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(),R.drawable.recyclerview_blue_divider));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * The bean is read directly, so it must not be null. Its research list replaces all rows, and
     * the thumbnail loads with the default Glide options. A null type name is written as an empty
     * string.
     */
    public void setListData(RDietDetailBean bean){
        mAdapter.setNewData(bean.getResearchDel());
        Glide.with(getContext()).load(bean.getThumbnail()).apply(GlideUtils.getDefaultOptions()).into(mImg);
        mNameTv.setText(bean.getTypeName() == null ? "" : bean.getTypeName());

    }

    @Override
    protected Animation onCreateShowAnimation() {
        return null;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return null;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_ssjl_detail);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.close_img:
                // Closes at once; the close image is the only click target registered.
                dismissWithOutAnimate();
                break;
        }
    }

    class  SSJLDetailAdapter extends BaseQuickAdapter<RDietDetailBean.ResearchDelBean, BaseViewHolder>{
        SSJLDetailAdapter(int layoutResId, @Nullable List<RDietDetailBean.ResearchDelBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RDietDetailBean.ResearchDelBean item) {
            // The columns are ingredient, gContent plus unit, and kjContent plus unit. With
            // gContent "120" and unit "g", the second column shows "120g". Only the third column
            // checks its value: a null or empty kjContent shows "-".
            helper.setText(R.id.item_tv,item.getIngredient())
                    .setText(R.id.item_tv2,String.format("%s%s",item.getGContent(),item.getUnit()))
                    .setText(R.id.item_tv3,TextUtils.isEmpty(item.getKjContent()) ? "-" : String.format("%s%s",item.getKjContent(),item.getUnit()));
        }
    }
}
