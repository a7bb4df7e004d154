/*
 * Holds a type's text id and name, read through getters and never assigned here.
 */
package com.renvavia.yykf.bean;

/**
 * A first-level nutrition-education type (disease/disseminateType/one).
 */
public class SelectListPopupBean2 {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
