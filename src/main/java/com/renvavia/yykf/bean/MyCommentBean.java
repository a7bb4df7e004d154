package com.renvavia.yykf.bean;

/**
 * One purchased item waiting for, or holding, a comment.
 */
public class MyCommentBean {

    /**
     * goodsId : 商品Id
     * goodsNamme : 商品名
     * goodsNum : 商品数量
     * payTime : 支付时间
     * status : 0:待评论，1:已评论
     * thumbnail : 图片Url
     * orderId : 订单Id
     */

    public String goodsId;
    /**
     * The spelling must stay as is, since it is the key this field binds to.
     */
    public String goodsNamme;
    public int goodsNum;
    public String payTime;
    /**
     * 0 means awaiting comment and 1 means commented. An absent status parses as 0.
     */
    public int status;
    public String thumbnail;
    public String orderId;
    // 实付
    public float actualPrice;
    public int commentLevel;
    public String content;
}
