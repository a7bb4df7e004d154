/*
 * Paged list of RExpertBean entries together with one doctor of type RDoctorDelBean.DoctorBean,
 * mirroring the total, totalPage and pageData keys of the sample.
 */
package com.renvavia.yykf.bean;

import java.util.List;

public class DoctorDirection {
    /**
     * total : 1
     * totalPage : 1
     * pageData : [{"doctorDel":{"headimgUrl":"../../images/headimg/TB2Bp8CnvfD8KJjSspbXXbkSpXa-640-514.jpg_750x750Q90s50.jpg","id":"fe6401d5206abbd341a6d2a16d54c0bf","memberName":"测试","mainTitle":"主任医师","beGoodAt":"风湿肌肉"},"expertDel":{"headimgUrl":"../../images/headimg/top_1.jpg","id":"c7de3371982b9610dee500b135f9250c","memberName":"零","mainTitle":"测试","beGoodAt":"测试一"}}]
     * doctor : {"headimgUrl":"../../images/headimg/TB2Bp8CnvfD8KJjSspbXXbkSpXa-640-514.jpg_750x750Q90s50.jpg","id":"fe6401d5206abbd341a6d2a16d54c0bf","memberName":"测试","mainTitle":"副主任医师","beGoodAt":"风湿肌肉"}
     */

    public RDoctorDelBean.DoctorBean doctor;
    /**
     * Plain public counts, kept as fields here instead of going through the generic BaseListBean.
     */
    public int total;
    public int totalPage;
    public List<RExpertBean> pageData;
}
