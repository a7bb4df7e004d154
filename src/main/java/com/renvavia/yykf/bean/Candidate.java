package com.renvavia.yykf.bean;

/**
 * ICE candidate signalling message. The nesting mirrors the JSON path value.data.candidate, so
 * flattening a class changes the expected shape.
 */
public class Candidate {
    /**
     * uid : a305b826a62def32e9c0161eca6d6d83
     * key : candidate
     * value : {"event":"message","data":{"candidate":{"sdpMid":"datachannel","sdpMLineIndex":1,"candidate":"candidate:3 1 TCP 659136 43116 typ host tcptype passive generation 0 ufrag ICtV network-cost 10"}}}
     */

    public String uid;
    public String key;
    public ValueBean value;

    /**
     * event is "message" in the sample. The payload sits under data.
     */
    public static class ValueBean {
        /**
         * event : message
         * data : {"candidate":{"sdpMid":"datachannel","sdpMLineIndex":1,"candidate":"candidate:3 1 TCP 659136 43116 typ host tcptype passive generation 0 ufrag ICtV network-cost 10"}}
         */

        public String event;
        public DataBean data;

        public static class DataBean {
            /**
             * candidate : {"sdpMid":"datachannel","sdpMLineIndex":1,"candidate":"candidate:3 1 TCP 659136 43116 typ host tcptype passive generation 0 ufrag ICtV network-cost 10"}
             */

            public CandidateBean candidate;

            /**
             * One ICE candidate as exchanged during call setup.
             */
            public static class CandidateBean {
                /**
                 * sdpMid : datachannel
                 * sdpMLineIndex : 1
                 * candidate : candidate:3 1 TCP 659136 43116 typ host tcptype passive generation 0 ufrag ICtV network-cost 10
                 */

                public String sdpMid;
                /**
                 * A missing index parses as 0, which is also a valid index, so absence cannot be
                 * told apart.
                 */
                public int sdpMLineIndex;
                /**
                 * The raw candidate line, held as received without parsing.
                 */
                public String candidate;
            }
        }
    }
}
