package com.renvavia.yykf.bean;

import java.util.List;

public class FillOrderShippingBean {
    /**
     * shippingId : 地址Id
     * couponId : 优惠劵id
     * distributionType : 配送方式 1 普通快递；3：医院配送
     * goodsInfoDel : [{"goodsType":"商品来源","goodsId":"商品ID","goodsNum":"购买数量","parames":[]}]
     */

    public String shippingId;
    public String couponId;
    /**
     * 1 is normal courier and 3 is hospital delivery. Left unset it is 0, which matches neither.
     */
    public int distributionType;
    public List<FillOrderProductBean> goodsInfoDel;
}
