/*
 * Delays a fragment's first data load until it is both visible to the user and has its view
 * created, then runs initData exactly once per instance. setUserVisibleHint and onActivityCreated
 * both try the load, because either one can happen last. If the view is recreated after the data
 * has loaded, bindData refills the new views instead of loading again.
 */
package com.renvavia.yykf.common.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class LazyLoadingFragment extends NormalBaseFragment {
     /**
     * 判断用户是否可见
     */
    private boolean isVisibleToUser;
    /**
     * 判断是否视图加载完毕
     */
    private boolean isViewInitialize;
    /**
     * 判断是否数据数据加载完毕
     */
    private boolean isDataInitialize;


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        lazyLoadData();
    }




    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On the first creation isDataInitialize is still false, so bindData is skipped and
        // initData itself must fill the views.
        if(isDataInitialize){
            bindData();
        }
        isViewInitialize = true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        lazyLoadData();
    }

    /**
     * isDataInitialize is set only after initData returns and is never reset.
     */
    private void lazyLoadData(){
        if(isVisibleToUser && isViewInitialize && !isDataInitialize){
            initData();
            isDataInitialize = true;
        }
    }




    /**
     * 设置数据
     */
    protected abstract void bindData();


    /**
     * 数据初始化和赋予
     */
    protected abstract void initData();
}
