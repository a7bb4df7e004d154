package com.renvavia.yykf.bean;

/**
 * District level of the region tree read from the asset province.json.
 */
public class AreaBean {

    private String name;
    private String regionCode;

    public String getName() {
        return name;
    }

    public String getRegionCode() {
        return regionCode;
    }
}
