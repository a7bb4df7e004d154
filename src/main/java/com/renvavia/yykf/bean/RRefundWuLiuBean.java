package com.renvavia.yykf.bean;

import java.util.List;

/**
 * Tracking of a return shipment: courier, waybill, phone, start and end places, status code and
 * the track entries.
 */
public class RRefundWuLiuBean {

    /**
     * Courier status code (0, 1, 2, 201 on the way; 202, 211, 3 later states).
     */
    private int status;
    private String startName;
    private String endName;
    private String distributionName;
    private String trackingNumber;
    private String tal;
    private List<KdniaoTrackBean> kdniaoTrack;

    public int getStatus() {
        return status;
    }

    public String getStartName() {
        return startName;
    }

    public String getEndName() {
        return endName;
    }

    public String getDistributionName() {
        return distributionName;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public String getTal() {
        return tal;
    }

    public List<KdniaoTrackBean> getKdniaoTrack() {
        return kdniaoTrack;
    }

    /**
     * One track entry; acceptTime in epoch milliseconds.
     */
    public static class KdniaoTrackBean {

        private long acceptTime;
        private String acceptStation;

        public long getAcceptTime() {
            return acceptTime;
        }

        public String getAcceptStation() {
            return acceptStation;
        }
    }
}
