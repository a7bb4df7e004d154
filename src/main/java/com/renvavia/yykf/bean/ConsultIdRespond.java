package com.renvavia.yykf.bean;

/**
 * Reply with key "consultId". The sample's top-level temp key has no field here and is dropped on
 * parsing.
 */
public class ConsultIdRespond {

    /**
     * key : consultId
     * temp : bc55e309448cbead0745160850856ae6
     * value : {"consultId":"","isSave":false}
     */

    public String key;
    public ValueBean value;

    public static class ValueBean {
        /**
         * consultId :
         * isSave : false
         */

        public String consultId;
        public boolean isSave;
    }
}
