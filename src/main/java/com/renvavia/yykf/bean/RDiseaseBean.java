package com.renvavia.yykf.bean;

import java.util.List;

/**
 * An id/name item of the department, goods-type and disease lists. childList holds loaded
 * sub-types and selected marks the chosen parent in the type popup.
 */
public class RDiseaseBean {

    private String id;
    private String name;
    private boolean selected;
    private List<RDiseaseBean> childList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<RDiseaseBean> getChildList() {
        return childList;
    }

    public void setChildList(List<RDiseaseBean> childList) {
        this.childList = childList;
    }
}
