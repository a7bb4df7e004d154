package com.renvavia.yykf.bean;

import java.io.Serializable;

/**
 * One shipping address: an item of the address list, and the body sent when an address is added
 * or updated. Serializable because it travels in Intent extras.
 */
public class AddressDetailBean implements Serializable {

    private String id;
    private String name;
    private String phone;
    /**
     * Region codes from the address picker.
     */
    private String province;
    private String city;
    private String district;
    /**
     * Street and house number.
     */
    private String address;
    /**
     * 1 is the default address, 2 any other.
     */
    private int isDefaults;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getIsDefaults() {
        return isDefaults;
    }

    public void setIsDefaults(int isDefaults) {
        this.isDefaults = isDefaults;
    }
}
