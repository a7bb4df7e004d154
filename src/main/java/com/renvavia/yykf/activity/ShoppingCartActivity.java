/*
 * Hosts the shopping cart as a fragment, built with true and placed into this screen's container
 * during init.
 */
package com.renvavia.yykf.activity;

import android.os.Bundle;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.fragment.ShoppingCartFragment;

/**
 * @Title: ShoppingCartActivity
 * @Description: 购物车页面
 */
public class ShoppingCartActivity extends NormalBaseActivity {

    @Override
    protected int getContentLayout() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initStatusColor(R.color.colorPrimary);

        // commit() schedules the add rather than running it at once, so the fragment is not
        // attached yet when init returns.
        getSupportFragmentManager().beginTransaction().add(R.id.shopping_cart_fragment_container,
                ShoppingCartFragment.newInstance(true)).commit();
    }

}
