package com.renvavia.yykf.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Second-level row of the education type list: one sub-type under a LevelItem.
 */
public class Level2Item implements MultiItemEntity {

    private String id;
    private String name;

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

    @Override
    public int getItemType() {
        return 2;
    }
}
