package com.renvavia.yykf.bean;

/**
 * A local choice of the self-help form pickers: shown name and the code it stands for.
 */
public class SelectListPopupBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
