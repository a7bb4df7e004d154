/*
 * Screening result holding the list of RNRSBean items, a score and a status text.
 */
package com.renvavia.yykf.bean;

import java.util.List;

public class NRSResultBean {
    public List<RNRSBean> nutritionScreening;
    public int score;// 评分结果
    public String status; // 屏筛结果
}
