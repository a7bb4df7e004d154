/*
 * Keyed chat event whose value holds a record id, an integer type and a time, with a separate temp
 * string beside them.
 */
package com.renvavia.yykf.bean;

public class ChatRecord {
    /**
     * key : addMessage
     * value : {"id":"a3307708c83acfc38580806bcf5bdadf","type":0,"time":1533193693723}
     * temp : 0cde08a1dd6757cb51da038a1d7a0d40
     */

    public String key;
    public ValueBean value;
    public String temp;

    public static class ValueBean {
        /**
         * id : a3307708c83acfc38580806bcf5bdadf
         * type : 0
         * time : 1533193693723
         */

        public String id;
        public int type;
        /**
         * Long because the sample 1533193693723 exceeds the int range.
         */
        public long time;
    }
}
