/*
 * Shows diet entries with a name and weight, four nutrient lines, a count with minus and plus
 * controls, a detail link and a thumbnail. Whether the count block shows depends on the user being
 * a patient. Taps on the three controls go to the adapter's item-child click listener.
 */
package com.renvavia.yykf.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.DietDelBean;
import com.renvavia.yykf.db.UserInfoHelp;
import com.renvavia.yykf.utils.GlideUtils;
import com.renvavia.yykf.widget.RoundImageView;

import java.util.List;

public class SSJLAdapter extends BaseQuickAdapter<DietDelBean, BaseViewHolder> {

    private Context mContext;

    private boolean mIsPatient;

    public SSJLAdapter(Context context, int layoutResId, @Nullable List<DietDelBean> data) {
        super(layoutResId, data);
        mContext = context;
        // Read only once, so a role change after the adapter is built shows only in a new adapter.
        mIsPatient = UserInfoHelp.isPatient();
    }


    @Override
    protected void convert(BaseViewHolder helper, DietDelBean item) {

        LinearLayout numLl = helper.getView(R.id.num_ll);
        if (mIsPatient) {
            numLl.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the count block's space, so the row is laid out the
            // same for both roles.
            numLl.setVisibility(View.INVISIBLE);
        }

        // With typeName Rice and totalHeft 150 the name reads Rice(150g); a null value prints as
        // null.
        helper.setText(R.id.name_tv, String.format("%s(%sg)",
                item.getTypeName(), item.getTotalHeft()))
                .setText(R.id.nl_tv, String.format("能量：%skcal", item.getEnerc()))
                .setText(R.id.tl_tv, String.format("糖类：%sg", item.getChocdf()))
                .setText(R.id.dbz_tv, String.format("蛋白质：%sg", item.getProcnt()))
                .setText(R.id.zf_tv, String.format("脂肪：%sg", item.getFat()))
                .setText(R.id.num_tv, item.getNum() + "")
                .addOnClickListener(R.id.reduce_tv)
                .addOnClickListener(R.id.add_tv)
                .addOnClickListener(R.id.detail_tv);

        Glide.with(mContext)
                .load(item.getThumbnail())
                .apply(GlideUtils.getDefaultOptions())
                .into((RoundImageView) helper.getView(R.id.goods_img));
    }


}
