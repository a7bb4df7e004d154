/*
 * Shows each shipped item in a logistics list with its delivery status, carrier and tracking
 * number, goods name, thumbnail and quantity.
 */
package com.renvavia.yykf.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.LogisticsListBean;
import com.renvavia.yykf.utils.GlideUtils;

import java.util.List;
import java.util.Locale;

public class LookLogistAdapter extends BaseQuickAdapter<LogisticsListBean.OrderGoodsBean, BaseViewHolder> {


    private Context mContext;

    public LookLogistAdapter(Context context, int layoutResId, @Nullable List<LogisticsListBean.OrderGoodsBean> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsListBean.OrderGoodsBean item) {
        // The status code is turned into a label by the bean's own static lookup.
        helper.setText(R.id.qianshou_state_tv, LogisticsListBean.getStatusName(item.status));
        // Carrier and tracking number are joined with a colon, for example "carrier:12345".
        helper.setText(R.id.express_tv, String.format("%s:%s", item.distributionName, item.trackingNumber));
        helper.setText(R.id.content_tv, item.goodsName);
        Glide.with(mContext).load(item.thumbnail).apply(GlideUtils.getDefaultOptions()).into((ImageView) helper.getView(R.id.img));
        // %d requires an integer quantity; 3 prints as "X3". The default locale controls how the
        // digits are formatted.
        helper.setText(R.id.num_tv, String.format(Locale.getDefault(),"X%d", item.goodsNum));
    }
}
