/*
 * Renders each parameter value as a tag whose background and text colour follow the value's
 * selected flag. A tap calls setSelectedItem, which clears every flag, sets one and calls
 * notifyDataChanged. It then passes the position to the click listener, if one is set.
 */
package com.renvavia.yykf.adapter;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.RGoodsDelBean;
import com.renvavia.yykf.widget.flowlayout.FlowLayout;
import com.renvavia.yykf.widget.flowlayout.TagAdapter;

import java.util.List;

/**
 * Description: 商品参数值的tag adapter
 **/
public class ProductParamsValueTagAdapter
        extends TagAdapter<RGoodsDelBean.ProductParamesBean.ValueBean> {

    public ProductParamsValueTagAdapter(List<RGoodsDelBean.ProductParamesBean.ValueBean> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, RGoodsDelBean.ProductParamesBean.ValueBean bean) {
        // A new view is inflated on every call with no reuse, so the styling is recomputed from
        // the bean each time.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_product_params_tag, parent, false);
        TextView mTxtTv = view.findViewById(R.id.item_product_params_name_tv);

        mTxtTv.setText(bean.getValueName());
        mTxtTv.setBackgroundResource(bean.isSelected() ?
                R.drawable.shape_blue_round_bg : R.drawable.shape_gray_round_bg);
        mTxtTv.setTextColor(ContextCompat.getColor(parent.getContext(),
                bean.isSelected() ? R.color.text_blue : R.color.text_black_33));
        mTxtTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectedItem(position);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(position);
                }
            }
        });
        return view;
    }

    /**
     * 设置选择的item
     */
    public void setSelectedItem(int position) {
        // Clearing every flag first leaves exactly one value selected, even when several were set
        // before.
        for (int i = 0; i < getCount(); i++) {
            getItem(i).setSelected(false);
        }
        getItem(position).setSelected(true);
        notifyDataChanged();
    }

    /**
     * 获取当前选择的item
     */
    public int getSelectedItem() {
        // Returns the first selected index, so flags [false, true, true] give 1; the result is -1
        // when none is selected.
        for (int i = 0; i < getCount(); i++) {
            RGoodsDelBean.ProductParamesBean.ValueBean v = getItem(i);
            if (v.isSelected()) {
                return i;
            }
        }
        // 当一个都没有选择时则返回
        return -1;
    }
}
