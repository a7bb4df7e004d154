/*
 * Describes one food with its texts, a picture and a list of nutrient rows. Each FoodInfoDelBean
 * pairs a nutrient name and unit with two double amounts, and the class itself assigns no field.
 */
package com.renvavia.yykf.bean;

import java.util.List;

/**
 * A food of the food encyclopedia (diet/getFoodInfoDel): name, texts, picture and its nutrient
 * table.
 */
public class RSCBKDetailBean {

    private String name;
    private String content;
    private String foodContent;
    private String thumbnail;
    /**
     * Returned as stored, so the list is null if it was never filled.
     */
    private List<FoodInfoDelBean> foodInfoDel;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getFoodContent() {
        return foodContent;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public List<FoodInfoDelBean> getFoodInfoDel() {
        return foodInfoDel;
    }

    /**
     * One nutrient row: name, unit, grams and kilojoules.
     */
    public static class FoodInfoDelBean {

        private String ingredient;
        private String unit;
        /**
         * These are primitive doubles, so fractional amounts are kept. An absent amount reads 0.0
         * and cannot be told apart from a real zero.
         */
        private double gContent;
        private double kjContent;

        public String getIngredient() {
            return ingredient;
        }

        public String getUnit() {
            return unit;
        }

        public double getGContent() {
            return gContent;
        }

        public double getKjContent() {
            return kjContent;
        }
    }
}
