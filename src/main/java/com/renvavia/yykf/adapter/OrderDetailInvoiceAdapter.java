/*
 * Shows each OrderInvoiceInfo as a key and value pair in an item_order_detail_invoice row.
 */
package com.renvavia.yykf.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.OrderInvoiceInfo;

import java.util.List;

/**
 * Desc ${发票填充样式模板}
 */

public class OrderDetailInvoiceAdapter extends BaseQuickAdapter<OrderInvoiceInfo, BaseViewHolder> {

    public OrderDetailInvoiceAdapter(@Nullable List<OrderInvoiceInfo> data) {
        super(R.layout.item_order_detail_invoice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInvoiceInfo item) {
        // A full-width colon is appended to the key, so a key "X" reads "X：" beside its value.
        helper.setText(R.id.item_order_invoice_key_tv,item.key + "：");
        helper.setText(R.id.item_order_invoice_value_tv,item.value);

    }
}
