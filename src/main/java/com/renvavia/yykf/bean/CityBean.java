package com.renvavia.yykf.bean;

import java.util.List;

/**
 * City level of the region tree read from the asset province.json; region holds its districts.
 */
public class CityBean {

    private String name;
    private String regionCode;
    private List<AreaBean> region;

    public String getName() {
        return name;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public List<AreaBean> getRegion() {
        return region;
    }
}
