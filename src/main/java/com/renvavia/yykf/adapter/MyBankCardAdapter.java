/*
 * Lists the user's bank cards with name, type, masked number and a branded background. Each card
 * has a selection radio button whose visibility follows the edit-mode flag. setOnEdit redraws
 * every row, so all buttons appear or hide together.
 */
package com.renvavia.yykf.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.RAllBankCardBean;

import java.util.List;

public class MyBankCardAdapter extends BaseQuickAdapter<RAllBankCardBean, BaseViewHolder> {
    private boolean isOnEdit;

    public MyBankCardAdapter(int layoutResId, @Nullable List<RAllBankCardBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RAllBankCardBean item) {
        helper.setText(R.id.name_tv, item.bankName)
                .setText(R.id.car_type_tv, item.cardType);
        if (!TextUtils.isEmpty(item.bankCard)) {
            // Only the last four characters are kept, so a non-empty number needs at least four. A
            // number ending 1234 shows three masked groups, then 1234.
            helper.setText(R.id.car_num_tv, String.format("****  ****  **** %s", item.bankCard.substring(item.bankCard.length() - 4)));
        }else {
            helper.setText(R.id.car_num_tv,null);
        }
        helper.setChecked(R.id.all_select_rbn, item.isSelected);
        ImageView viewById = helper.getView(R.id.bg_img);
        Glide.with(mContext).load(item.bankImgUrl).into(viewById);
        // bottomColor must be a string that Color.parseColor accepts, such as #RRGGBB, or the bind
        // throws.
        viewById.setBackgroundColor(Color.parseColor(item.bottomColor));
        helper.setVisible(R.id.all_select_rbn, isOnEdit);
    }

    public boolean isOnEdit() {
        return isOnEdit;
    }

    public void setOnEdit(boolean onEdit) {
        isOnEdit = onEdit;
        notifyDataSetChanged();
    }
}
