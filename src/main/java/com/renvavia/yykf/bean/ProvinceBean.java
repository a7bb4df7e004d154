package com.renvavia.yykf.bean;

import java.util.List;

/**
 * Province level of the region tree read from the asset province.json; region holds its cities.
 */
public class ProvinceBean {

    private String name;
    private String regionCode;
    private List<CityBean> region;

    public String getName() {
        return name;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public List<CityBean> getRegion() {
        return region;
    }

    /**
     * Text the options picker shows for this province.
     */
    public String getPickerViewText() {
        return name;
    }
}
