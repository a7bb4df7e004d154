package com.renvavia.yykf.bean;

/**
 * A food, disease or education type with an image; check marks the selected tab.
 */
public class RFoodTypeBean2 {

    private String id;
    private String name;
    private String imgUrl;
    private boolean check;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
