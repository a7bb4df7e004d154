package com.renvavia.yykf.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * Entry of the popular-science grid: a section header (isHeader, header) or a category with its
 * id, image and name.
 */
public class PopularScienceBean extends SectionEntity<Object> {

    private String childrenId;
    private String imgUrl;
    private String name;

    public PopularScienceBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public String getChildrenId() {
        return childrenId;
    }

    public void setChildrenId(String childrenId) {
        this.childrenId = childrenId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
