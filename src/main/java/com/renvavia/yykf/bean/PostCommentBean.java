package com.renvavia.yykf.bean;

import java.util.List;

public class PostCommentBean {
    /**
     * orderId : 订单id
     * comment : [{"goodsImg":"商品图片","goodsId":"商品id","goodsName":"商品名字","isAnonymous":"是否匿名0不 1 是","goodsNum":"商品数量","content":"评论内容","commentLevel":"评论级别 1 一星 2 二星 3三星 4 四星 5 五星"}]
     */

    public String orderId;
    /**
     * One entry per commented item in the order.
     */
    public List<CommentBean> comment;

    public static class CommentBean {
        /**
         * goodsImg : 商品图片
         * goodsId : 商品id
         * goodsName : 商品名字
         * isAnonymous : 是否匿名0不 1 是
         * goodsNum : 商品数量
         * content : 评论内容
         * commentLevel : 评论级别 1 一星 2 二星 3三星 4 四星 5 五星
         */

        public String goodsImg;
        public String goodsId;
        public String goodsName;
        /**
         * 0 is named and 1 is anonymous.
         */
        public int isAnonymous;
        public int goodsNum;
        public String content;
        /**
         * Star rating from 1 to 5. 0 is outside the range.
         */
        public int commentLevel;
    }
}
