package com.renvavia.yykf.bean;

import java.io.Serializable;

/**
 * Serializable address form. Region codes are kept as strings, not numbers.
 */
public class EditAddressBean implements Serializable {
    /**
     * address : 天天几点下班
     * provinceCode : 1
     * cityCode : 110000
     * districtCode : 121212
     * cityName : 北京
     * provinceName : 时代
     * districtName : 中国
     */
    public String address;
    public String provinceCode;
    public String cityCode;
    public String districtCode;
    public String cityName;
    public String provinceName;
    public String districtName;
}
