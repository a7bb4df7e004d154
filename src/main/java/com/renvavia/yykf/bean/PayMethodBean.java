package com.renvavia.yykf.bean;

import java.io.Serializable;

/**
 * One pay method row: name, icon, pay code (1 WeChat, 2 Alipay, 3 bank, 4 balance) and whether it
 * is checked. Serializable because the choice is returned in an Intent extra.
 */
public class PayMethodBean implements Serializable {

    private String name;
    private int iconRes;
    private int payCode;
    private boolean check;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public int getPayCode() {
        return payCode;
    }

    public void setPayCode(int payCode) {
        this.payCode = payCode;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
