/*
 * Reply shape for the goods detail screen. The nested types hold the goods itself, its pictures,
 * its parameters with their selectable values, and its comments. Reply fields have getters only,
 * except in CommentBean, whose fields are public. The two writable parts are each value's selected
 * flag and a parameter's public selectedValue.
 */
package com.renvavia.yykf.bean;

import com.renvavia.yykf.common.interf.IPictureUrl;

import java.util.List;

/**
 * Goods detail: the goods, its pictures, parameters with their values, comments, the cart count
 * and whether the member collected it.
 */
public class RGoodsDelBean {

    /**
     * Inside this class, GoodsBean means the nested RGoodsDelBean.GoodsBean, not the package-level
     * GoodsBean used for cart posts.
     */
    private GoodsBean goods;
    private List<GoodsPicBean> goodsPic;
    private List<ProductParamesBean> productParames;
    private List<CommentBean> comment;
    /**
     * The cart count comes as a plain int from the reply. The collect flag is exposed through
     * isIsCollect, which follows the field name isCollect.
     */
    private int cart;
    private boolean isCollect;

    public GoodsBean getGoods() {
        return goods;
    }

    public List<GoodsPicBean> getGoodsPic() {
        return goodsPic;
    }

    public List<ProductParamesBean> getProductParames() {
        return productParames;
    }

    public List<CommentBean> getComment() {
        return comment;
    }

    public int getCart() {
        return cart;
    }

    public boolean isIsCollect() {
        return isCollect;
    }

    public static class GoodsBean {
        private String id;
        /**
         * productId is kept beside id, so both ids stay available to callers.
         */
        private String productId;
        private String name;
        private String brandName;
        private String thumbnail;
        /**
         * The price is a double here, while RFillOrderBean's price is a float.
         */
        private double price;
        private int sales;
        /**
         * The stock count comes straight from the reply and is not checked against any quantity in
         * this class.
         */
        private int inventoryNum;
        /**
         * Rich text (HTML) description.
         */
        private String content;

        public String getId() {
            return id;
        }

        public String getProductId() {
            return productId;
        }

        public String getName() {
            return name;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public double getPrice() {
            return price;
        }

        public int getSales() {
            return sales;
        }

        public int getInventoryNum() {
            return inventoryNum;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * Implements IPictureUrl so the picture list can go to code that accepts that interface and
     * only needs getUrl.
     */
    public static class GoodsPicBean implements IPictureUrl {
        private String url;

        @Override
        public String getUrl() {
            return url;
        }
    }

    /**
     * One parameter (e.g. colour) with its values. selectedValue is set when the selection is
     * read.
     */
    public static class ProductParamesBean {
        private String paramesId;
        private String paramesName;
        private List<ValueBean> value;
        /**
         * Public and mutable, unlike the parsed fields. It stays null until it is assigned.
         */
        public ValueBean selectedValue;

        public String getParamesId() {
            return paramesId;
        }

        public String getParamesName() {
            return paramesName;
        }

        public List<ValueBean> getValue() {
            return value;
        }

        public static class ValueBean {
            private String valueId;
            private String valueName;
            /**
             * A per-value selection flag that the screen can toggle through setSelected. Nothing
             * here keeps it to one selected value per parameter.
             */
            private boolean selected;

            public String getValueId() {
                return valueId;
            }

            public String getValueName() {
                return valueName;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }

    /**
     * One comment: avatar, name, anonymous flag (1 = anonymous), time text, rating and text.
     */
    public static class CommentBean {
        /**
         * Public fields with no accessors, read directly as parsed.
         */
        public String img;
        public String memberName;
        /**
         * An int flag, where 1 means anonymous.
         */
        public int isAnonymous;
        public String sendingTime;
        /**
         * The rating is a float, so it can hold fractional values.
         */
        public float commonLevel;
        public String content;
    }
}
