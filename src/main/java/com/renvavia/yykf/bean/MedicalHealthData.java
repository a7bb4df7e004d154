/*
 * Health figures kept as text, so any formatting or units come from whoever fills them.
 */
package com.renvavia.yykf.bean;

// 健康数据（右边的详细数据）
public class MedicalHealthData {
    public String bmi;// 身体质量指数
    public String bmr;// 基础代谢率
    public String bee;// 基础能量消耗
    public String afterStandardStature;// 相对标准体重
    public String frontStandardStature;// 标准体重
    public String lowHeartRate;
    public String middleHeartRate;
}
