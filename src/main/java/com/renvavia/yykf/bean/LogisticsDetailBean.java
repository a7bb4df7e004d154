/*
 * Shipment detail with carrier name, phone, tracking number, an integer status and a list of track
 * points, each with a long time and a location text.
 */
package com.renvavia.yykf.bean;

import java.util.List;

public class LogisticsDetailBean {
    /**
     * distributionName : 配送物流方式
     * tal : 联系电话
     * trackingNumber : 订单编号
     * status : 物流运输状态
     */

    public String distributionName;
    public String tal;
    public String trackingNumber;
    public int status;
    public List<KdniaoTrackBean> kdniaoTrack;

    public static class KdniaoTrackBean {
        public long acceptTime;
        public String acceptStation;
    }
}
