package com.renvavia.yykf.bean;

import java.util.List;

/**
 * Results of the home search (basic/homeSearch): matching goods, articles and foods.
 */
public class RHomeSearchResultBean {

    private List<RGoodsInforBean> goods;
    private List<RApticleBean> apticle;
    private List<RFoodInforBean.PageDataBean> food;

    public List<RGoodsInforBean> getGoods() {
        return goods;
    }

    public List<RApticleBean> getApticle() {
        return apticle;
    }

    public List<RFoodInforBean.PageDataBean> getFood() {
        return food;
    }
}
