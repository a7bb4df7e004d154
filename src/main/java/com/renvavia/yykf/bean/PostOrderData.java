package com.renvavia.yykf.bean;

import java.util.List;

public class PostOrderData {

    /**
     * couponId : 优惠券id
     * payType : 付款方式 1 微信支付，2 支付宝支付，0 线下支付
     * goodsInfoDel : [{"goodsType":"商品类型","goodsId":"商品id","goodsNum":"商品数量","parames":[{"paramesId":"参数id","valueId":"值id"}]}]
     * shippingId : 收货地址id
     * distributionType : 配送方式 1 普通快递 2 医院自提 3 医院配送
     * invoice : {"invoiceTitle":"发票类型 1个人（默认） 2单位","name":"发票抬头","taxpayerCode":"纳税人识别号","content":"发票内容","type":"发票类型 1纸质 2电子（默认）"}
     */

    public String couponId;
    /**
     * 1 is WeChat, 2 is Alipay, and 0 is offline payment, which is also the default when unset.
     */
    public int payType;
    public String shippingId;
    /**
     * 1 is courier, 2 is hospital pickup and 3 is hospital delivery.
     */
    public int distributionType;
    /**
     * May be null when no invoice is requested.
     */
    public InvoiceBean invoice;
    public List<FillOrderProductBean> goodsInfoDel;
}
