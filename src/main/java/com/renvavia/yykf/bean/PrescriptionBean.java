/*
 * Holds one editable prescription row of the nutrition-support form, with a getter and setter for
 * almost every field. The row's goods are kept as a list of the nested GoodsBean, each with an id
 * and a name. The unit, route, way of giving and execution-time fields hold the row's choices from
 * the option lists in GetNutritional.
 */
package com.renvavia.yykf.bean;

import java.util.List;

/**
 * One row of the nutrition-support prescription form: its goods, quantity, unit, schedule (epoch
 * milliseconds), route, way of giving, execution times and remark.
 */
public class PrescriptionBean {

    /**
     * goodsId is write-only here, with a setter and no getter; the readable goods of the row are
     * in goodsList.
     */
    private String goodsId;
    private String name;
    /**
     * Inside this class, GoodsBean means the nested PrescriptionBean.GoodsBean, with an id and a
     * name. It is not the package's GoodsBean, which holds an id and a quantity.
     */
    private List<GoodsBean> goodsList;
    private int num;
    /**
     * unit holds the shown name, and unitValue holds the unit's code as an int, while
     * GetNutritional.UnitBean keeps that value as a String.
     */
    private String unit;
    private int unitValue;
    private long startTime;
    private long endTime;
    /**
     * dayNum and oneNum are plain ints with a default of 0. Nothing here checks them against
     * startTime or endTime.
     */
    private int dayNum;
    private int oneNum;
    /**
     * The route and the way of giving are stored as int codes, while EnteralWayBean and
     * GiveWayBean give their values as Strings.
     */
    private int enteralWay;
    private int giveWay;
    /**
     * The chosen execution time is stored as one String, while GetNutritional gives the times as a
     * list of names.
     */
    private String executionTime;
    private String remark;

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<GoodsBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsBean> goodsList) {
        this.goodsList = goodsList;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getUnitValue() {
        return unitValue;
    }

    public void setUnitValue(int unitValue) {
        this.unitValue = unitValue;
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

    public int getDayNum() {
        return dayNum;
    }

    public void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }

    public int getOneNum() {
        return oneNum;
    }

    public void setOneNum(int oneNum) {
        this.oneNum = oneNum;
    }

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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * One goods item of a prescription row.
     */
    public static class GoodsBean {
        private String goodsId;
        private String name;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
