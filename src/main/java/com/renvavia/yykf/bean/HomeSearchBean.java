package com.renvavia.yykf.bean;

/**
 * A name/value option from the basic option lists (search types, habits, research types, tracking
 * states); check marks the selected tab.
 */
public class HomeSearchBean {

    private String name;
    private String value;
    private boolean check;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
