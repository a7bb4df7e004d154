package com.renvavia.yykf.bean;

/**
 * Call-end message with key "consult.callStatus", addressed to the peer by uid.
 */
public class EndCallRequest {

    /**
     * uid : fe6401d5206abbd341a6d2a16d54c0bf
     * key : consult.callStatus
     * value : {"id":"606c6c3d62793fa2e030699459c91222","time":1533195256,"minute":0.03,"consultId":null}
     */

    public String uid;
    public String key;
    public ValueBean value;

    public static class ValueBean {
        /**
         * id : 606c6c3d62793fa2e030699459c91222
         * time : 1533195256
         * minute : 0.03
         * consultId : null
         */

        public String id;
        /**
         * Epoch seconds (10 digits in the sample), unlike the millisecond times in ChatRecord.
         */
        public long time;
        /**
         * Fractional minutes. For example, 0.03 minutes is about 1.8 seconds.
         */
        public double minute;
        /**
         * Null in the sample, so readers must allow null.
         */
        public String consultId;
    }
}
