package com.renvavia.yykf.bean;

/**
 * Signalling message carrying a session description. uid names the peer it is sent to, and key is
 * "transfer" in the sample.
 */
public class OfferRequest {

    /**
     * uid : 9d7e0ea3e553ae65d9a1b930121efe78
     * key : transfer
     * value : {"event":"message","data":{"sdp":{"type":"offer","sdp":"v=0\r\no=- 5929220961737435309 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\na=group:BUNDLE 0 1 2\r\na=msid-semantic: WMS callstream fN15kb7NSZK8Nxskm8vgrV2bA1Q8WlitV3i7\r\nm=audio 9 UDP/TLS/RTP/SAVPF 111 103 9 102 0 8 106 105 13 110 112 113 126\r\nc=IN IP4 0.0.0.0\r\na=rtcp:9 IN IP4 0.0.0.0\r\na=ice-ufrag:4ow5\r\na=ice-pwd:nsw/dkI9OtrzYjMfGKYEx0WX\r\na=ice-options:trickle\r\na=fingerprint:sha-256 6D:93:7B:69:E4:D0:1A:91:ED:31:F8:2B:4C:92:11:3B:9D:68:D8:46:D6:29:57:5D:6B:C2:FF:A8:82:DE:E8:53\r\na=setup:actpass\r\na=mid:0\r\na=extmap:1 urn:ietf:params:rtp-hdrext:ssrc-audio-level\r\na=extmap:3 http://www.webrtc.org/experiments/rtp-hdrext/abs-send-time\r\na=extmap:4 http://www.ietf.org/id/draft-holmer-rmcat-transport-wide-cc-extensions-01\r\na=extmap:5 urn:ietf:params:rtp-hdrext:sdes:mid\r\na=sendrecv\r\na=msid:callstream c0d0\r\na=rtcp-mux\r\na=rtpmap:111 opus/48000/2\r\na=rtcp-fb:111 transport-cc\r\na=fmtp:111 minptime=10;useinbandfec=1\r\na=rtpmap:103 ISAC/16000\r\na=rtpmap:9 G722/8000\r\na=rtpmap:102 ILBC/8000\r\na=rtpmap:0 PCMU/8000\r\na=rtpmap:8 PCMA/8000\r\na=rtpmap:106 CN/32000\r\na=rtpmap:105 CN/16000\r\na=rtpmap:13 CN/8000\r\na=rtpmap:110 telephone-event/48000\r\na=rtpmap:112 telephone-event/32000\r\na=rtpmap:113 telephone-event/16000\r\na=rtpmap:126 telephone-event/8000\r\na=ssrc:2244610698 cname:bxYxWsr2ut3iHffA\r\na=ssrc:2244610698 msid:callstream c0d0\r\na=ssrc:2244610698 mslabel:callstream\r\na=ssrc:2244610698 label:c0d0\r\nm=video 9 UDP/TLS/RTP/SAVPF 96 98 100\r\nc=IN IP4 0.0.0.0\r\na=rtcp:9 IN IP4 0.0.0.0\r\na=ice-ufrag:4ow5\r\na=ice-pwd:nsw/dkI9OtrzYjMfGKYEx0WX\r\na=ice-options:trickle\r\na=fingerprint:sha-256 6D:93:7B:69:E4:D0:1A:91:ED:31:F8:2B:4C:92:11:3B:9D:68:D8:46:D6:29:57:5D:6B:C2:FF:A8:82:DE:E8:53\r\na=setup:actpass\r\na=mid:1\r\na=extmap:3 http://www.webrtc.org/experiments/rtp-hdrext/abs-send-time\r\na=extmap:14 urn:ietf:params:rtp-hdrext:toffset\r\na=extmap:2 http://www.webrtc.org/experiments/rtp-hdrext/abs-capture-time\r\na=extmap:4 http://www.ietf.org/id/draft-holmer-rmcat-transport-wide-cc-extensions-01\r\na=extmap:5 urn:ietf:params:rtp-hdrext:sdes:mid\r\na=sendrecv\r\na=msid:callstream c0v0\r\na=rtcp-mux\r\na=rtpmap:96 VP8/90000\r\na=rtcp-fb:96 ccm fir\r\na=rtcp-fb:96 nack\r\na=rtcp-fb:96 nack pli\r\na=rtcp-fb:96 goog-remb\r\na=rtcp-fb:96 transport-cc\r\na=rtpmap:98 VP9/90000\r\na=rtcp-fb:98 ccm fir\r\na=rtcp-fb:98 nack\r\na=rtcp-fb:98 nack pli\r\na=rtcp-fb:98 goog-remb\r\na=rtcp-fb:98 transport-cc\r\na=rtpmap:100 H264/90000\r\na=rtcp-fb:100 ccm fir\r\na=rtcp-fb:100 nack\r\na=rtcp-fb:100 nack pli\r\na=rtcp-fb:100 goog-remb\r\na=rtcp-fb:100 transport-cc\r\na=fmtp:100 level-asymmetry-allowed=1;packetization-mode=1;profile-level-id=42001f\r\na=ssrc:3394015108 cname:bxYxWsr2ut3iHffA\r\na=ssrc:3394015108 msid:callstream c0v0\r\na=ssrc:3394015108 mslabel:callstream\r\na=ssrc:3394015108 label:c0v0\r\nm=application 9 DTLS/SCTP 5000\r\nc=IN IP4 0.0.0.0\r\na=ice-options:trickle\r\na=fingerprint:sha-256 6D:93:7B:69:E4:D0:1A:91:ED:31:F8:2B:4C:92:11:3B:9D:68:D8:46:D6:29:57:5D:6B:C2:FF:A8:82:DE:E8:53\r\na=setup:actpass\r\na=mid:2\r\na=sendrecv\r\na=sctpmap:5000 webrtc-datachannel 1024\r\n"},"event":"iceCandidate"}}
     */

    public String uid;
    public String key;
    public ValueBean value;

    /**
     * The sample's data also holds an "event" key that this class does not map.
     */
    public static class ValueBean {
        /**
         * event : message
         * data : {"sdp":{"type":"offer","sdp":"v=0\r\no=- 5929220961737435309 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\na=group:BUNDLE 0 1 2\r\na=msid-semantic: WMS callstream fN15kb7NSZK8Nxskm8vgrV2bA1Q8WlitV3i7\r\nm=audio 9 UDP/TLS/RTP/SAVPF 111 103 9 102 0 8 106 105 13 110 112 113 126\r\nc=IN IP4 0.0.0.0\r\na=rtcp:9 IN IP4 0.0.0.0\r\na=ice-ufrag:4ow5\r\na=ice-pwd:nsw/dkI9OtrzYjMfGKYEx0WX\r\na=ice-options:trickle\r\na=fingerprint:sha-256 6D:93:7B:69:E4:D0:1A:91:ED:31:F8:2B:4C:92:11:3B:9D:68:D8:46:D6:29:57:5D:6B:C2:FF:A8:82:DE:E8:53\r\na=setup:actpass\r\na=mid:0\r\na=extmap:1 urn:ietf:params:rtp-hdrext:ssrc-audio-level\r\na=extmap:3 http://www.webrtc.org/experiments/rtp-hdrext/abs-send-time\r\na=extmap:4 http://www.ietf.org/id/draft-holmer-rmcat-transport-wide-cc-extensions-01\r\na=extmap:5 urn:ietf:params:rtp-hdrext:sdes:mid\r\na=sendrecv\r\na=msid:callstream c0d0\r\na=rtcp-mux\r\na=rtpmap:111 opus/48000/2\r\na=rtcp-fb:111 transport-cc\r\na=fmtp:111 minptime=10;useinbandfec=1\r\na=rtpmap:103 ISAC/16000\r\na=rtpmap:9 G722/8000\r\na=rtpmap:102 ILBC/8000\r\na=rtpmap:0 PCMU/8000\r\na=rtpmap:8 PCMA/8000\r\na=rtpmap:106 CN/32000\r\na=rtpmap:105 CN/16000\r\na=rtpmap:13 CN/8000\r\na=rtpmap:110 telephone-event/48000\r\na=rtpmap:112 telephone-event/32000\r\na=rtpmap:113 telephone-event/16000\r\na=rtpmap:126 telephone-event/8000\r\na=ssrc:2244610698 cname:bxYxWsr2ut3iHffA\r\na=ssrc:2244610698 msid:callstream c0d0\r\na=ssrc:2244610698 mslabel:callstream\r\na=ssrc:2244610698 label:c0d0\r\nm=video 9 UDP/TLS/RTP/SAVPF 96 98 100\r\nc=IN IP4 0.0.0.0\r\na=rtcp:9 IN IP4 0.0.0.0\r\na=ice-ufrag:4ow5\r\na=ice-pwd:nsw/dkI9OtrzYjMfGKYEx0WX\r\na=ice-options:trickle\r\na=fingerprint:sha-256 6D:93:7B:69:E4:D0:1A:91:ED:31:F8:2B:4C:92:11:3B:9D:68:D8:46:D6:29:57:5D:6B:C2:FF:A8:82:DE:E8:53\r\na=setup:actpass\r\na=mid:1\r\na=extmap:3 http://www.webrtc.org/experiments/rtp-hdrext/abs-send-time\r\na=extmap:14 urn:ietf:params:rtp-hdrext:toffset\r\na=extmap:2 http://www.webrtc.org/experiments/rtp-hdrext/abs-capture-time\r\na=extmap:4 http://www.ietf.org/id/draft-holmer-rmcat-transport-wide-cc-extensions-01\r\na=extmap:5 urn:ietf:params:rtp-hdrext:sdes:mid\r\na=sendrecv\r\na=msid:callstream c0v0\r\na=rtcp-mux\r\na=rtpmap:96 VP8/90000\r\na=rtcp-fb:96 ccm fir\r\na=rtcp-fb:96 nack\r\na=rtcp-fb:96 nack pli\r\na=rtcp-fb:96 goog-remb\r\na=rtcp-fb:96 transport-cc\r\na=rtpmap:98 VP9/90000\r\na=rtcp-fb:98 ccm fir\r\na=rtcp-fb:98 nack\r\na=rtcp-fb:98 nack pli\r\na=rtcp-fb:98 goog-remb\r\na=rtcp-fb:98 transport-cc\r\na=rtpmap:100 H264/90000\r\na=rtcp-fb:100 ccm fir\r\na=rtcp-fb:100 nack\r\na=rtcp-fb:100 nack pli\r\na=rtcp-fb:100 goog-remb\r\na=rtcp-fb:100 transport-cc\r\na=fmtp:100 level-asymmetry-allowed=1;packetization-mode=1;profile-level-id=42001f\r\na=ssrc:3394015108 cname:bxYxWsr2ut3iHffA\r\na=ssrc:3394015108 msid:callstream c0v0\r\na=ssrc:3394015108 mslabel:callstream\r\na=ssrc:3394015108 label:c0v0\r\nm=application 9 DTLS/SCTP 5000\r\nc=IN IP4 0.0.0.0\r\na=ice-options:trickle\r\na=fingerprint:sha-256 6D:93:7B:69:E4:D0:1A:91:ED:31:F8:2B:4C:92:11:3B:9D:68:D8:46:D6:29:57:5D:6B:C2:FF:A8:82:DE:E8:53\r\na=setup:actpass\r\na=mid:2\r\na=sendrecv\r\na=sctpmap:5000 webrtc-datachannel 1024\r\n"},"event":"iceCandidate"}
         */

        public String event;
        public DataBean data;

        public static class DataBean {
            /**
             * sdp : {"type":"offer","sdp":"v=0\r\no=- 5929220961737435309 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\na=group:BUNDLE 0 1 2\r\na=msid-semantic: WMS callstream fN15kb7NSZK8Nxskm8vgrV2bA1Q8WlitV3i7\r\nm=audio 9 UDP/TLS/RTP/SAVPF 111 103 9 102 0 8 106 105 13 110 112 113 126\r\nc=IN IP4 0.0.0.0\r\na=rtcp:9 IN IP4 0.0.0.0\r\na=ice-ufrag:4ow5\r\na=ice-pwd:nsw/dkI9OtrzYjMfGKYEx0WX\r\na=ice-options:trickle\r\na=fingerprint:sha-256 6D:93:7B:69:E4:D0:1A:91:ED:31:F8:2B:4C:92:11:3B:9D:68:D8:46:D6:29:57:5D:6B:C2:FF:A8:82:DE:E8:53\r\na=setup:actpass\r\na=mid:0\r\na=extmap:1 urn:ietf:params:rtp-hdrext:ssrc-audio-level\r\na=extmap:3 http://www.webrtc.org/experiments/rtp-hdrext/abs-send-time\r\na=extmap:4 http://www.ietf.org/id/draft-holmer-rmcat-transport-wide-cc-extensions-01\r\na=extmap:5 urn:ietf:params:rtp-hdrext:sdes:mid\r\na=sendrecv\r\na=msid:callstream c0d0\r\na=rtcp-mux\r\na=rtpmap:111 opus/48000/2\r\na=rtcp-fb:111 transport-cc\r\na=fmtp:111 minptime=10;useinbandfec=1\r\na=rtpmap:103 ISAC/16000\r\na=rtpmap:9 G722/8000\r\na=rtpmap:102 ILBC/8000\r\na=rtpmap:0 PCMU/8000\r\na=rtpmap:8 PCMA/8000\r\na=rtpmap:106 CN/32000\r\na=rtpmap:105 CN/16000\r\na=rtpmap:13 CN/8000\r\na=rtpmap:110 telephone-event/48000\r\na=rtpmap:112 telephone-event/32000\r\na=rtpmap:113 telephone-event/16000\r\na=rtpmap:126 telephone-event/8000\r\na=ssrc:2244610698 cname:bxYxWsr2ut3iHffA\r\na=ssrc:2244610698 msid:callstream c0d0\r\na=ssrc:2244610698 mslabel:callstream\r\na=ssrc:2244610698 label:c0d0\r\nm=video 9 UDP/TLS/RTP/SAVPF 96 98 100\r\nc=IN IP4 0.0.0.0\r\na=rtcp:9 IN IP4 0.0.0.0\r\na=ice-ufrag:4ow5\r\na=ice-pwd:nsw/dkI9OtrzYjMfGKYEx0WX\r\na=ice-options:trickle\r\na=fingerprint:sha-256 6D:93:7B:69:E4:D0:1A:91:ED:31:F8:2B:4C:92:11:3B:9D:68:D8:46:D6:29:57:5D:6B:C2:FF:A8:82:DE:E8:53\r\na=setup:actpass\r\na=mid:1\r\na=extmap:3 http://www.webrtc.org/experiments/rtp-hdrext/abs-send-time\r\na=extmap:14 urn:ietf:params:rtp-hdrext:toffset\r\na=extmap:2 http://www.webrtc.org/experiments/rtp-hdrext/abs-capture-time\r\na=extmap:4 http://www.ietf.org/id/draft-holmer-rmcat-transport-wide-cc-extensions-01\r\na=extmap:5 urn:ietf:params:rtp-hdrext:sdes:mid\r\na=sendrecv\r\na=msid:callstream c0v0\r\na=rtcp-mux\r\na=rtpmap:96 VP8/90000\r\na=rtcp-fb:96 ccm fir\r\na=rtcp-fb:96 nack\r\na=rtcp-fb:96 nack pli\r\na=rtcp-fb:96 goog-remb\r\na=rtcp-fb:96 transport-cc\r\na=rtpmap:98 VP9/90000\r\na=rtcp-fb:98 ccm fir\r\na=rtcp-fb:98 nack\r\na=rtcp-fb:98 nack pli\r\na=rtcp-fb:98 goog-remb\r\na=rtcp-fb:98 transport-cc\r\na=rtpmap:100 H264/90000\r\na=rtcp-fb:100 ccm fir\r\na=rtcp-fb:100 nack\r\na=rtcp-fb:100 nack pli\r\na=rtcp-fb:100 goog-remb\r\na=rtcp-fb:100 transport-cc\r\na=fmtp:100 level-asymmetry-allowed=1;packetization-mode=1;profile-level-id=42001f\r\na=ssrc:3394015108 cname:bxYxWsr2ut3iHffA\r\na=ssrc:3394015108 msid:callstream c0v0\r\na=ssrc:3394015108 mslabel:callstream\r\na=ssrc:3394015108 label:c0v0\r\nm=application 9 DTLS/SCTP 5000\r\nc=IN IP4 0.0.0.0\r\na=ice-options:trickle\r\na=fingerprint:sha-256 6D:93:7B:69:E4:D0:1A:91:ED:31:F8:2B:4C:92:11:3B:9D:68:D8:46:D6:29:57:5D:6B:C2:FF:A8:82:DE:E8:53\r\na=setup:actpass\r\na=mid:2\r\na=sendrecv\r\na=sctpmap:5000 webrtc-datachannel 1024\r\n"}
             */

            public SdpBean sdp;

            public static class SdpBean {
                /**
                 * type : offer
                 * sdp : v=0
                 o=- 5929220961737435309 2 IN IP4 127.0.0.1
                 s=-
                 t=0 0
                 a=group:BUNDLE 0 1 2
                 a=msid-semantic: WMS callstream fN15kb7NSZK8Nxskm8vgrV2bA1Q8WlitV3i7
                 m=audio 9 UDP/TLS/RTP/SAVPF 111 103 9 102 0 8 106 105 13 110 112 113 126
                 c=IN IP4 0.0.0.0
                 a=rtcp:9 IN IP4 0.0.0.0
                 a=ice-ufrag:4ow5
                 a=ice-pwd:nsw/dkI9OtrzYjMfGKYEx0WX
                 a=ice-options:trickle
                 a=fingerprint:sha-256 6D:93:7B:69:E4:D0:1A:91:ED:31:F8:2B:4C:92:11:3B:9D:68:D8:46:D6:29:57:5D:6B:C2:FF:A8:82:DE:E8:53
                 a=setup:actpass
                 a=mid:0
                 a=extmap:1 urn:ietf:params:rtp-hdrext:ssrc-audio-level
                 a=extmap:3 http://www.webrtc.org/experiments/rtp-hdrext/abs-send-time
                 a=extmap:4 http://www.ietf.org/id/draft-holmer-rmcat-transport-wide-cc-extensions-01
                 a=extmap:5 urn:ietf:params:rtp-hdrext:sdes:mid
                 a=sendrecv
                 a=msid:callstream c0d0
                 a=rtcp-mux
                 a=rtpmap:111 opus/48000/2
                 a=rtcp-fb:111 transport-cc
                 a=fmtp:111 minptime=10;useinbandfec=1
                 a=rtpmap:103 ISAC/16000
                 a=rtpmap:9 G722/8000
                 a=rtpmap:102 ILBC/8000
                 a=rtpmap:0 PCMU/8000
                 a=rtpmap:8 PCMA/8000
                 a=rtpmap:106 CN/32000
                 a=rtpmap:105 CN/16000
                 a=rtpmap:13 CN/8000
                 a=rtpmap:110 telephone-event/48000
                 a=rtpmap:112 telephone-event/32000
                 a=rtpmap:113 telephone-event/16000
                 a=rtpmap:126 telephone-event/8000
                 a=ssrc:2244610698 cname:bxYxWsr2ut3iHffA
                 a=ssrc:2244610698 msid:callstream c0d0
                 a=ssrc:2244610698 mslabel:callstream
                 a=ssrc:2244610698 label:c0d0
                 m=video 9 UDP/TLS/RTP/SAVPF 96 98 100
                 c=IN IP4 0.0.0.0
                 a=rtcp:9 IN IP4 0.0.0.0
                 a=ice-ufrag:4ow5
                 a=ice-pwd:nsw/dkI9OtrzYjMfGKYEx0WX
                 a=ice-options:trickle
                 a=fingerprint:sha-256 6D:93:7B:69:E4:D0:1A:91:ED:31:F8:2B:4C:92:11:3B:9D:68:D8:46:D6:29:57:5D:6B:C2:FF:A8:82:DE:E8:53
                 a=setup:actpass
                 a=mid:1
                 a=extmap:3 http://www.webrtc.org/experiments/rtp-hdrext/abs-send-time
                 a=extmap:14 urn:ietf:params:rtp-hdrext:toffset
                 a=extmap:2 http://www.webrtc.org/experiments/rtp-hdrext/abs-capture-time
                 a=extmap:4 http://www.ietf.org/id/draft-holmer-rmcat-transport-wide-cc-extensions-01
                 a=extmap:5 urn:ietf:params:rtp-hdrext:sdes:mid
                 a=sendrecv
                 a=msid:callstream c0v0
                 a=rtcp-mux
                 a=rtpmap:96 VP8/90000
                 a=rtcp-fb:96 ccm fir
                 a=rtcp-fb:96 nack
                 a=rtcp-fb:96 nack pli
                 a=rtcp-fb:96 goog-remb
                 a=rtcp-fb:96 transport-cc
                 a=rtpmap:98 VP9/90000
                 a=rtcp-fb:98 ccm fir
                 a=rtcp-fb:98 nack
                 a=rtcp-fb:98 nack pli
                 a=rtcp-fb:98 goog-remb
                 a=rtcp-fb:98 transport-cc
                 a=rtpmap:100 H264/90000
                 a=rtcp-fb:100 ccm fir
                 a=rtcp-fb:100 nack
                 a=rtcp-fb:100 nack pli
                 a=rtcp-fb:100 goog-remb
                 a=rtcp-fb:100 transport-cc
                 a=fmtp:100 level-asymmetry-allowed=1;packetization-mode=1;profile-level-id=42001f
                 a=ssrc:3394015108 cname:bxYxWsr2ut3iHffA
                 a=ssrc:3394015108 msid:callstream c0v0
                 a=ssrc:3394015108 mslabel:callstream
                 a=ssrc:3394015108 label:c0v0
                 m=application 9 DTLS/SCTP 5000
                 c=IN IP4 0.0.0.0
                 a=ice-options:trickle
                 a=fingerprint:sha-256 6D:93:7B:69:E4:D0:1A:91:ED:31:F8:2B:4C:92:11:3B:9D:68:D8:46:D6:29:57:5D:6B:C2:FF:A8:82:DE:E8:53
                 a=setup:actpass
                 a=mid:2
                 a=sendrecv
                 a=sctpmap:5000 webrtc-datachannel 1024
                 */

                public String type;
                /**
                 * Full session description text with CRLF line breaks. It must be passed on
                 * unchanged, since its lines are parsed in order.
                 */
                public String sdp;
            }
        }
    }
}
