/*
 * Builds a prescription as a tree: the bean holds an inquiry id, a name and a list of
 * NutritionRecordBean, and each record holds a list of NutritionGoodsBean. All three classes
 * implement Serializable, which the whole tree needs to travel as one extra; a nested class
 * without it would make serialization throw NotSerializableException. The list fields are typed
 * java.util.List, so the lists set into them must themselves be serializable, as ArrayList is.
 */
package com.renvavia.yykf.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A nutrition-support prescription built by the doctor, posted as JSON to
 * member/saveNutritionRecordAndGoods. Travels to the preview screen as a Serializable extra.
 */
public class SaveRecordGoodsBean implements Serializable {

    /**
     * The inquiry id is write-only here. It has a setter but no getter, so code that receives the
     * bean cannot read it back.
     */
    private String inquiryId;
    /**
     * Prescription name.
     */
    private String name;
    /**
     * setNutritionRecord keeps the caller's list, not a copy, so later adds or removes on that
     * list show up in the bean.
     */
    private List<NutritionRecordBean> nutritionRecord;

    public void setInquiryId(String inquiryId) {
        this.inquiryId = inquiryId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<NutritionRecordBean> getNutritionRecord() {
        return nutritionRecord;
    }

    public void setNutritionRecord(List<NutritionRecordBean> nutritionRecord) {
        this.nutritionRecord = nutritionRecord;
    }

    /**
     * One record: route (enteralWay 1 to 7), way of giving (giveWay 1 to 4), times of day, amounts,
     * the period (epoch milliseconds), remark and goods.
     */
    public static class NutritionRecordBean implements Serializable {

        private int enteralWay;
        private int giveWay;
        private String executionTime;
        /**
         * oneNum and dayNum have setters only, so the preview side of the bean cannot read the
         * amounts back.
         */
        private int oneNum;
        private int dayNum;
        /**
         * The period is stored as two longs, and nothing here checks that endTime comes after
         * startTime; unset, both are 0.
         */
        private long startTime;
        private long endTime;
        private String remark;
        /**
         * Null until setNutritionGoods is called, so a record built without goods has a null list,
         * not an empty one.
         */
        private List<NutritionGoodsBean> nutritionGoods;

        public int getEnteralWay() {
            return enteralWay;
        }

        public void setEnteralWay(int enteralWay) {
            this.enteralWay = enteralWay;
        }

        public int getGiveWay() {
            return giveWay;
        }

        public void setGiveWay(int giveWay) {
            this.giveWay = giveWay;
        }

        public String getExecutionTime() {
            return executionTime;
        }

        public void setExecutionTime(String executionTime) {
            this.executionTime = executionTime;
        }

        public void setOneNum(int oneNum) {
            this.oneNum = oneNum;
        }

        public void setDayNum(int dayNum) {
            this.dayNum = dayNum;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public List<NutritionGoodsBean> getNutritionGoods() {
            return nutritionGoods;
        }

        public void setNutritionGoods(List<NutritionGoodsBean> nutritionGoods) {
            this.nutritionGoods = nutritionGoods;
        }

        /**
         * One goods line; unit 1 can, 2 box, 3 sachet, 4 bag.
         */
        public static class NutritionGoodsBean implements Serializable {

            /**
             * goodsId is write-only, like inquiryId; only the name, num and unit can be read back.
             */
            private String goodsId;
            private String name;
            private int num;
            /**
             * The unit is a primitive code, so an unset unit is 0, which is outside the 1 to 4
             * range.
             */
            private int unit;

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public int getUnit() {
                return unit;
            }

            public void setUnit(int unit) {
                this.unit = unit;
            }
        }
    }
}
