/*
 * Shows shopping cart rows with a check box, name, price, quantity controls and a thumbnail,
 * switching layouts by each item's edit flag. In edit mode the delete button, second quantity
 * block and specs line appear, while the name, price and first quantity block hide. Every tap
 * target is reported through the item-child click listener, which decides what each tap means.
 */
package com.renvavia.yykf.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.RCarInforBean;
import com.renvavia.yykf.utils.BigDecimalUtils;
import com.renvavia.yykf.utils.GlideUtils;
import com.renvavia.yykf.widget.RoundImageView;

import java.util.List;

public class ShoppingCarAdapter extends BaseQuickAdapter<RCarInforBean, BaseViewHolder> {

    /**
     * Caller's context, used for format strings, colours and Glide; it hides the base adapter's
     * mContext.
     */
    private Context mContext;


    public ShoppingCarAdapter(Context context, int layoutResId, @Nullable List<RCarInforBean> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RCarInforBean item) {
        // Each view's visibility is set from the edit flag on every bind, so a recycled row never
        // keeps the previous item's mode.
        helper.setChecked(R.id.check_rbn, item.isCheck())
                .setVisible(R.id.delete_tv, item.isEditStatu())
                .setVisible(R.id.name_tv, !item.isEditStatu())
                .setVisible(R.id.price_tv, !item.isEditStatu())
                .setVisible(R.id.num_ll, !item.isEditStatu())
                .setVisible(R.id.num_ll2, item.isEditStatu())
                .setVisible(R.id.specs_tv, item.isEditStatu())
                .addOnClickListener(R.id.delete_tv)
                .addOnClickListener(R.id.check_rbn)
                .addOnClickListener(R.id.reduce_tv)
                .addOnClickListener(R.id.add_tv)
                .addOnClickListener(R.id.reduce_tv2)
                .addOnClickListener(R.id.add_tv2)
                .addOnClickListener(R.id.num_tv);

        String name = item.getGoodsName() == null ? "" : item.getGoodsName();
        // A null price shows as 0.00; otherwise BigDecimalUtils formats it before it is put into
        // the R.string.price format.
        String price = item.getPrice() == null ? "0.00" : BigDecimalUtils.formatToNumber(item.getPrice());

        helper.setText(R.id.name_tv, name)
                .setText(R.id.price_tv, String.format(mContext.getString(R.string.price), price))
                .setText(R.id.num_tv, String.valueOf(item.getNum()))
                .setText(R.id.num_tv2, String.valueOf(item.getNum()));

        // Specs text is built only in edit mode, where specs_tv is visible, and getParames() must
        // be non-null there.
        if (item.isEditStatu()) {
            StringBuilder specsBuilder = new StringBuilder();
            List<RCarInforBean.ParamesBean> paramesBeans = item.getParames();
            for (RCarInforBean.ParamesBean s: paramesBeans) {
                // Name and value are joined by three spaces, with no separator between parameters,
                // so Color/Red then Size/L give "Color   RedSize   L".
                specsBuilder.append(s.getParamesName() == null ? "" : s.getParamesName())
                        .append("   ")
                        .append(s.getValueName() == null ? "" : s.getValueName());
            }
            helper.setText(R.id.specs_tv, String.format(mContext.getString(R.string.specs), specsBuilder.toString()));
        }

        // 数量为1时，颜色处理
        if (item.getNum() == 1) {
            // At quantity 1 both minus buttons turn gray to show the count cannot go lower; taps
            // on them still reach the listener.
            helper.setTextColor(R.id.reduce_tv, ContextCompat.getColor(mContext, R.color.text_gray_99))
                    .setTextColor(R.id.add_tv, ContextCompat.getColor(mContext, R.color.text_black_33))
                    .setTextColor(R.id.reduce_tv2, ContextCompat.getColor(mContext, R.color.text_gray_99))
                    .setTextColor(R.id.add_tv2, ContextCompat.getColor(mContext, R.color.text_black_33));
        } else {
            // Resetting all four colours here undoes the gray left on a recycled row.
            helper.setTextColor(R.id.reduce_tv, ContextCompat.getColor(mContext, R.color.text_black_33))
                    .setTextColor(R.id.add_tv, ContextCompat.getColor(mContext, R.color.text_black_33))
                    .setTextColor(R.id.reduce_tv2, ContextCompat.getColor(mContext, R.color.text_black_33))
                    .setTextColor(R.id.add_tv2, ContextCompat.getColor(mContext, R.color.text_black_33));
        }
        Glide.with(mContext)
                .load(item.getThumbnail())
                .apply(GlideUtils.getDefaultOptions())
                .into((RoundImageView) helper.getView(R.id.shopping_img));
    }

}
