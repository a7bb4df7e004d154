/*
 * Mutable record of one food category's totals: a thumbnail, category id and name, an item count
 * and total weight, plus energy, protein, fat and carbohydrate figures as labelled in the class
 * comment. Every getter and setter reads or writes one field directly, with no checks, rounding or
 * conversion, so any value, including negatives, is stored as given.
 */
package com.renvavia.yykf.bean;

public class DietDelBean {

    /**
     * thumbnail : 图片Url
     * typeId : 分类Id
     * typeName : 分类名称
     * num : 数量
     * totalHeft : 总重量
     * enerc : 热量
     * procnt : 蛋白质
     * fat : 脂肪
     * chocdf : 碳水化合物
     */

    private String thumbnail;
    private String typeId;
    private String typeName;
    /**
     * Whole count of items; being int, it cannot hold fractional amounts the way the double fields
     * below can.
     */
    private int num;
    /**
     * Double like the nutrient fields that follow; the code fixes no unit for any of them.
     */
    private double totalHeft;
    private double enerc;
    private double procnt;
    private double fat;
    private double chocdf;

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public double getTotalHeft() {
        return totalHeft;
    }

    public void setTotalHeft(double totalHeft) {
        this.totalHeft = totalHeft;
    }

    public double getEnerc() {
        return enerc;
    }

    public void setEnerc(double enerc) {
        this.enerc = enerc;
    }

    public double getProcnt() {
        return procnt;
    }

    public void setProcnt(double procnt) {
        this.procnt = procnt;
    }

    public double getFat() {
        return fat;
    }

    public void setFat(double fat) {
        this.fat = fat;
    }

    public double getChocdf() {
        return chocdf;
    }

    public void setChocdf(double chocdf) {
        this.chocdf = chocdf;
    }
}
