/*
 * Shows transaction records as a type label and a signed amount coloured by type. getType maps the
 * numeric type to a label, sign and colour, and convert formats the amount to two decimals with
 * that sign.
 */
package com.renvavia.yykf.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.TransactionRecord;

import java.util.List;
import java.util.Locale;

public class TransactionRecordAdapter
        extends BaseQuickAdapter<TransactionRecord, BaseViewHolder> {

    public TransactionRecordAdapter(@Nullable List<TransactionRecord> data) {
        super(R.layout.item_transaction_record, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TransactionRecord item) {
        // A new TypeBean is built on each bind, so no state carries over between rows.
        TypeBean typeBean = getType(item.type);
        holder.setText(R.id.record_type_tv, typeBean.name);
        // Type 2 with amount 12.5 shows -12.50; the default locale sets the decimal mark, so some
        // locales show -12,50.
        holder.setText(R.id.record_amount_tv, String.format(Locale.getDefault(),
                "%s%.2f", typeBean.inOrOut, (double) item.operateMoney));
        holder.setTextColor(R.id.record_amount_tv, ContextCompat.getColor(mContext, typeBean.textColor));
    }

    /**
     * 获取收入类型的name和颜色
     */
    private TypeBean getType(int type) {
        // The defaults are + and blue; types 2 and 3 change them, and a type outside 1 to 4 keeps
        // the defaults with a null name.
        TypeBean typeBean = new TypeBean();
        typeBean.inOrOut = "+";
        typeBean.textColor = R.color.text_blue;
        switch (type) {
            case 1:// 充值
                typeBean.name = "充值";
                break;
            case 2:// 提现
                typeBean.name = "提现";
                typeBean.inOrOut = "-";
                typeBean.textColor = R.color.text_black_33;
                break;
            case 3:// 购买记录
                typeBean.name = "购买记录";
                typeBean.inOrOut = "-";
                typeBean.textColor = R.color.text_black_33;
                break;
            case 4:// 退款记录
                typeBean.name = "退款记录";
                break;
            default:
                break;
        }

        return typeBean;
    }

    class TypeBean {
        public String name;
        public String inOrOut;
        public int textColor;
    }
}
