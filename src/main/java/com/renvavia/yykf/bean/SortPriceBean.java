/*
 * Holds a minimum and a maximum price as whole numbers and formats them as a label, treating 0 as
 * no bound.
 */
package com.renvavia.yykf.bean;

import java.util.Locale;

public class SortPriceBean {
    private int mMinPrice;
    private int mMaxPrice;

    public String getPriceText() {
        String priceText;
        // For example, 0 and 0 give 不限; min 100 with max 0 gives 100元以上; min 50 with max 200 gives
        // 50-200元; min 0 with max 200 still gives 0-200元.
        if (mMinPrice == 0 && mMaxPrice == 0) {
            priceText = "不限";
        } else {
            if (mMaxPrice == 0) {
                priceText = String.format(Locale.getDefault(), "%d元以上", mMinPrice);
            } else {
                priceText = String.format(Locale.getDefault(), "%d-%d元", mMinPrice, mMaxPrice);
            }
        }
        return priceText;
    }

    public int getMinPrice() {
        return mMinPrice;
    }

    public void setMinPrice(int mMinPrice) {
        this.mMinPrice = mMinPrice;
    }

    public int getMaxPrice() {
        return mMaxPrice;
    }

    public void setMaxPrice(int mMaxPrice) {
        this.mMaxPrice = mMaxPrice;
    }
}
