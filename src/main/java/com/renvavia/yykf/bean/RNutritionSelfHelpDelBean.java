package com.renvavia.yykf.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Result of a self-help prescription (member/sendSelfHelp): the diagnosis, BMI, cart count and
 * the suggested goods grouped by parameter.
 */
public class RNutritionSelfHelpDelBean {

    private String diseaseName;
    private double bmi;
    private int cart;
    private List<ParamesBean> parames;

    public String getDiseaseName() {
        return diseaseName;
    }

    public double getBmi() {
        return bmi;
    }

    public int getCart() {
        return cart;
    }

    public List<ParamesBean> getParames() {
        return parames;
    }

    /**
     * One group of goods. check and open are the screen's state, not sent by the server.
     */
    public static class ParamesBean {

        private String id;
        private String name;
        private List<GoodsInfoBean> goodsInfo;
        private boolean check;
        private boolean open;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<GoodsInfoBean> getGoodsInfo() {
            return goodsInfo;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }

        /**
         * One goods entry of the group; id is the entry's own id, goodsId the product's.
         */
        public static class GoodsInfoBean {

            private String id;
            private String goodsId;
            private String name;
            private BigDecimal price;
            private String thumbnail;

            public String getId() {
                return id;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public String getName() {
                return name;
            }

            public BigDecimal getPrice() {
                return price;
            }

            public String getThumbnail() {
                return thumbnail;
            }
        }
    }
}
