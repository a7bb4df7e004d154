/*
 * Groups a member summary, two counts and an order-status summary into one object. The nested
 * MemberBean exposes public fields directly, while the outer class and OrderBean go through
 * getters and setters; both styles store values as given. The counts are primitive ints, so a
 * missing value reads as 0, which cannot be told apart from a real zero.
 */
package com.renvavia.yykf.bean;

public class RMyMemberBean {

    /**
     * member : {"memberName":"会员名称","headimgUrl":"会员头像"}
     * information : 3
     * cart : 3
     * order : {"pay":6,"noConfirm":7,"receivingConfirm":3,"refundNum":1}
     */

    private MemberBean member;
    private int information;
    private int cart;
    /**
     * Null until setOrder runs, unlike the int counts beside it, so code reading order counts has
     * to check for null first.
     */
    private OrderBean order;

    public MemberBean getMember() {
        return member;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }

    public int getInformation() {
        return information;
    }

    public void setInformation(int information) {
        this.information = information;
    }

    public int getCart() {
        return cart;
    }

    public void setCart(int cart) {
        this.cart = cart;
    }

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public static class MemberBean {
        /**
         * memberName : 会员名称
         * headimgUrl : 会员头像
         * hospitalsId; //医院id
         * balanceMoney; //账户余额
         * couponNum; //优惠券数量
         * bankcardNum; //银行卡数量
         * collectNum;  //收藏商品数量
         * type; //会员类型: 1用户, 2专家, 3营养师， 4患者
         */

        public String memberName;
        public String headimgUrl;
        public String hospitalsId;
        /**
         * A float, so decimal amounts are held approximately, unlike the BigDecimal amounts used
         * in other beans.
         */
        public float balanceMoney;
        public int couponNum;
        public int bankcardNum;
        public int collectNum;
        /**
         * An int code; the doc comment above lists codes 1 to 4, and 0 is what an unset value
         * reads as.
         */
        public int type;


    }

    public static class OrderBean {
        /**
         * pay : 6
         * noConfirm : 7
         * receivingConfirm : 3
         * refundNum : 1
         */

        private int awaitPay;
        private int pay;
        private int noConfirm;
        private int receivingConfirm;
        private int refundNum;

        public int getRefundNum() {
            return refundNum;
        }

        public void setRefundNum(int refundNum) {
            this.refundNum = refundNum;
        }

        /**
         * Handled like the other counters but absent from the sample above, so it reads 0 whenever
         * no value is supplied.
         */
        public int getAwaitPay() {
            return awaitPay;
        }

        public void setAwaitPay(int awaitPay) {
            this.awaitPay = awaitPay;
        }

        public int getPay() {
            return pay;
        }

        public void setPay(int pay) {
            this.pay = pay;
        }

        public int getNoConfirm() {
            return noConfirm;
        }

        public void setNoConfirm(int noConfirm) {
            this.noConfirm = noConfirm;
        }

        public int getReceivingConfirm() {
            return receivingConfirm;
        }

        public void setReceivingConfirm(int receivingConfirm) {
            this.receivingConfirm = receivingConfirm;
        }
    }
}
