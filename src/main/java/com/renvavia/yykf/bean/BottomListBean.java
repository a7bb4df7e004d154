package com.renvavia.yykf.bean;

/**
 * One option of a bottom list (refund reasons, cargo states): the code sent to the server, its
 * name, and whether the row is checked in the popup.
 */
public class BottomListBean {

    private int value;
    private String name;
    private boolean check;

    public int getValue() {
        return value;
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
