package com.renvavia.yykf.bean;

/**
 * A drink/food guide type; check marks the selected tab.
 */
public class RFoodTypeBean {

    private String id;
    private String name;
    private boolean check;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
