package com.renvavia.yykf.bean;

import java.io.Serializable;

/**
 * One choice of the register pickers: a hospital, department, doctor (memberName, code), disease
 * type or patient state (value), or a habit option. Passed back from the search screen as a
 * Serializable extra.
 */
public class RRegisterSelectPopupBean implements Serializable {

    private String id;
    private String name;
    /**
     * Doctor's name; the list shows it when name is null.
     */
    private String memberName;
    /**
     * Doctor's code.
     */
    private String code;
    /**
     * Numeric code as text, for disease types and patient states.
     */
    private String value;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }
}
