/*
 * Receives the chosen province, city and area; AddressModel passes an empty AreaBean for cities
 * without areas.
 */
package com.renvavia.yykf.common.interf;

import com.renvavia.yykf.bean.AreaBean;
import com.renvavia.yykf.bean.CityBean;
import com.renvavia.yykf.bean.ProvinceBean;

public interface OnAddressSelectListener {

    void selectAddress(ProvinceBean province, CityBean city, AreaBean area);
}
