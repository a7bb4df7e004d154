package com.renvavia.yykf.bean;

/**
 * Reply of the goods-parameter lookups (goods/sendParames, sendGoodsByParames). No caller reads its content yet.
 */
public class RGoodsParamesBean {
}
