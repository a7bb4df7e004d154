/*
 * Lists a product's parameters, with each row showing a name and its values as tags in a flow
 * layout. Selection lives in the value beans' selected flags: binding a row resets it to the first
 * value, and a tap moves it. getSelectedItem reads the flags back into id pairs.
 */
package com.renvavia.yykf.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.DetailParams;
import com.renvavia.yykf.bean.RGoodsDelBean;
import com.renvavia.yykf.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 商品详情的Params list item adapter
 **/
public class ProductParamsAdapter extends BaseQuickAdapter<RGoodsDelBean.ProductParamesBean, BaseViewHolder> {

    public ProductParamsAdapter(List<RGoodsDelBean.ProductParamesBean> data) {
        super(R.layout.item_product_params, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RGoodsDelBean.ProductParamesBean item) {
        helper.setText(R.id.item_params_name_tv, item.getParamesName());
        TagFlowLayout tagFlowLayout = helper.getView(R.id.item_params_value_tfl);
        ProductParamsValueTagAdapter tagAdapter = new ProductParamsValueTagAdapter(item.getValue());
        // This runs on every bind, so rebinding a row after scrolling drops an earlier choice and
        // selects the first value again.
        tagAdapter.setSelectedItem(0);
        tagFlowLayout.setAdapter(tagAdapter);
        tagAdapter.setOnItemClickListener(position -> {
            if (getOnItemChildClickListener() != null) {
                // The listener always gets a null adapter, a null view and position 0, so it
                // learns only that a selection changed and must call getSelectedItem for details.
                getOnItemChildClickListener().onItemChildClick(null, null, 0);
            }
        });
    }

    /**
     * 获取当前选择的参数
     */
    public List<DetailParams.ParamsBean> getSelectedItem() {
        List<DetailParams.ParamsBean> paramsList = new ArrayList<>();
        for (int i = 0; i < getItemCount(); i++) {
            RGoodsDelBean.ProductParamesBean productParamesBean = getItem(i);
            DetailParams.ParamsBean paramsBean = new DetailParams.ParamsBean();
            paramsBean.paramesId = productParamesBean.getParamesId();
            for (int j = 0; j < productParamesBean.getValue().size(); j++) {
                RGoodsDelBean.ProductParamesBean.ValueBean v =
                        productParamesBean.getValue().get(j);
                if (v.isSelected()) {
                    paramsBean.valueId = v.getValueId();
                    // Rows with no selected value are skipped: rows A (a2 selected) and B (none)
                    // give one entry, A's id with a2's id. selectedValue is also written back onto
                    // the row bean.
                    paramsList.add(paramsBean);
                    // 赋值
                    productParamesBean.selectedValue = v;
                    break;
                }
            }
        }
        return paramsList;
    }
}
