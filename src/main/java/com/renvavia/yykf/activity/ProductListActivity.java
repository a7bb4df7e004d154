/*
 * Shows the product list by placing a ProductCenterFragment, created with newInstance(1), into the
 * product_list_fragment_container_fl container of its layout during init.
 */
package com.renvavia.yykf.activity;

import android.os.Bundle;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.fragment.ProductCenterFragment;

/**
 * 商品列表
 */
public class ProductListActivity extends NormalBaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        ProductCenterFragment productCenterFragment = ProductCenterFragment.newInstance(1);
        getSupportFragmentManager().beginTransaction().
                add(R.id.product_list_fragment_container_fl, productCenterFragment).commit();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_product_list;
    }
}
