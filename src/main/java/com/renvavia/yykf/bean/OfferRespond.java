package com.renvavia.yykf.bean;

/**
 * Same payload shape as OfferRequest but with no uid, as received rather than addressed.
 */
public class OfferRespond {
    /**
     * key : transfer
     * value : {"event":"message","data":{"sdp":{"type":"offer","sdp":"v=0\r\no=- 3166265284831398911 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\na=group:BUNDLE 0 1 2\r\na=msid-semantic: WMS callstream SxuOPIryhiX2Bx9L3n5ZL3oEqgTunYr0cVom\r\nm=audio 9 UDP/TLS/RTP/SAVPF 111 103 104 9 0 8 106 105 13 110 112 113 126\r\nc=IN IP4 0.0.0.0\r\na=rtcp:9 IN IP4 0.0.0.0\r\na=ice-ufrag:EUoM\r\na=ice-pwd:uBpXviouOcOY+YI2giSXJt5s\r\na=ice-options:trickle\r\na=fingerprint:sha-256 AA:15:90:81:73:15:E7:C9:0D:96:54:59:3E:66:A9:39:EB:18:7D:21:82:ED:18:3A:6C:E4:96:21:AD:80:3B:8A\r\na=setup:active\r\na=mid:0\r\na=extmap:1 urn:ietf:params:rtp-hdrext:ssrc-audio-level\r\na=extmap:3 http://www.webrtc.org/experiments/rtp-hdrext/abs-send-time\r\na=extmap:4 http://www.ietf.org/id/draft-holmer-rmcat-transport-wide-cc-extensions-01\r\na=extmap:5 urn:ietf:params:rtp-hdrext:sdes:mid\r\na=sendrecv\r\na=msid:callstream a0\r\na=rtcp-mux\r\na=rtpmap:111 opus/48000/2\r\na=rtcp-fb:111 transport-cc\r\na=fmtp:111 minptime=10;useinbandfec=1\r\na=rtpmap:103 ISAC/16000\r\na=rtpmap:104 ISAC/32000\r\na=rtpmap:9 G722/8000\r\na=rtpmap:0 PCMU/8000\r\na=rtpmap:8 PCMA/8000\r\na=rtpmap:106 CN/32000\r\na=rtpmap:105 CN/16000\r\na=rtpmap:13 CN/8000\r\na=rtpmap:110 telephone-event/48000\r\na=rtpmap:112 telephone-event/32000\r\na=rtpmap:113 telephone-event/16000\r\na=rtpmap:126 telephone-event/8000\r\na=ssrc:57425913 cname:LwMgByNa7OJSC/h1\r\na=ssrc:57425913 msid:callstream a0\r\na=ssrc:57425913 mslabel:callstream\r\na=ssrc:57425913 label:a0\r\nm=video 9 UDP/TLS/RTP/SAVPF 96 98 100\r\nc=IN IP4 0.0.0.0\r\na=rtcp:9 IN IP4 0.0.0.0\r\na=ice-ufrag:EUoM\r\na=ice-pwd:uBpXviouOcOY+YI2giSXJt5s\r\na=ice-options:trickle\r\na=fingerprint:sha-256 AA:15:90:81:73:15:E7:C9:0D:96:54:59:3E:66:A9:39:EB:18:7D:21:82:ED:18:3A:6C:E4:96:21:AD:80:3B:8A\r\na=setup:active\r\na=mid:1\r\na=extmap:3 http://www.webrtc.org/experiments/rtp-hdrext/abs-send-time\r\na=extmap:14 urn:ietf:params:rtp-hdrext:toffset\r\na=extmap:2 http://www.webrtc.org/experiments/rtp-hdrext/abs-capture-time\r\na=extmap:4 http://www.ietf.org/id/draft-holmer-rmcat-transport-wide-cc-extensions-01\r\na=extmap:5 urn:ietf:params:rtp-hdrext:sdes:mid\r\na=sendrecv\r\na=msid:callstream v0\r\na=rtcp-mux\r\na=rtpmap:96 VP8/90000\r\na=rtcp-fb:96 goog-remb\r\na=rtcp-fb:96 transport-cc\r\na=rtcp-fb:96 ccm fir\r\na=rtcp-fb:96 nack\r\na=rtcp-fb:96 nack pli\r\na=rtpmap:98 VP9/90000\r\na=rtcp-fb:98 goog-remb\r\na=rtcp-fb:98 transport-cc\r\na=rtcp-fb:98 ccm fir\r\na=rtcp-fb:98 nack\r\na=rtcp-fb:98 nack pli\r\na=rtpmap:100 H264/90000\r\na=rtcp-fb:100 goog-remb\r\na=rtcp-fb:100 transport-cc\r\na=rtcp-fb:100 ccm fir\r\na=rtcp-fb:100 nack\r\na=rtcp-fb:100 nack pli\r\na=fmtp:100 level-asymmetry-allowed=1;packetization-mode=1;profile-level-id=42001f\r\na=ssrc:52470932 cname:LwMgByNa7OJSC/h1\r\na=ssrc:52470932 msid:callstream v0\r\na=ssrc:52470932 mslabel:callstream\r\na=ssrc:52470932 label:v0\r\nm=application 9 DTLS/SCTP 5000\r\nc=IN IP4 0.0.0.0\r\na=ice-ufrag:EUoM\r\na=ice-pwd:uBpXviouOcOY+YI2giSXJt5s\r\na=ice-options:trickle\r\na=fingerprint:sha-256 AA:15:90:81:73:15:E7:C9:0D:96:54:59:3E:66:A9:39:EB:18:7D:21:82:ED:18:3A:6C:E4:96:21:AD:80:3B:8A\r\na=setup:active\r\na=mid:2\r\na=sctpmap:5000 webrtc-datachannel 1024\r\n"},"event":"iceCandidate"}}
     */

    public String key;
    public ValueBean value;

    public static class ValueBean {
        /**
         * event : message
         * data : {"sdp":{"type":"offer","sdp":"v=0\r\no=- 3166265284831398911 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\na=group:BUNDLE 0 1 2\r\na=msid-semantic: WMS callstream SxuOPIryhiX2Bx9L3n5ZL3oEqgTunYr0cVom\r\nm=audio 9 UDP/TLS/RTP/SAVPF 111 103 104 9 0 8 106 105 13 110 112 113 126\r\nc=IN IP4 0.0.0.0\r\na=rtcp:9 IN IP4 0.0.0.0\r\na=ice-ufrag:EUoM\r\na=ice-pwd:uBpXviouOcOY+YI2giSXJt5s\r\na=ice-options:trickle\r\na=fingerprint:sha-256 AA:15:90:81:73:15:E7:C9:0D:96:54:59:3E:66:A9:39:EB:18:7D:21:82:ED:18:3A:6C:E4:96:21:AD:80:3B:8A\r\na=setup:active\r\na=mid:0\r\na=extmap:1 urn:ietf:params:rtp-hdrext:ssrc-audio-level\r\na=extmap:3 http://www.webrtc.org/experiments/rtp-hdrext/abs-send-time\r\na=extmap:4 http://www.ietf.org/id/draft-holmer-rmcat-transport-wide-cc-extensions-01\r\na=extmap:5 urn:ietf:params:rtp-hdrext:sdes:mid\r\na=sendrecv\r\na=msid:callstream a0\r\na=rtcp-mux\r\na=rtpmap:111 opus/48000/2\r\na=rtcp-fb:111 transport-cc\r\na=fmtp:111 minptime=10;useinbandfec=1\r\na=rtpmap:103 ISAC/16000\r\na=rtpmap:104 ISAC/32000\r\na=rtpmap:9 G722/8000\r\na=rtpmap:0 PCMU/8000\r\na=rtpmap:8 PCMA/8000\r\na=rtpmap:106 CN/32000\r\na=rtpmap:105 CN/16000\r\na=rtpmap:13 CN/8000\r\na=rtpmap:110 telephone-event/48000\r\na=rtpmap:112 telephone-event/32000\r\na=rtpmap:113 telephone-event/16000\r\na=rtpmap:126 telephone-event/8000\r\na=ssrc:57425913 cname:LwMgByNa7OJSC/h1\r\na=ssrc:57425913 msid:callstream a0\r\na=ssrc:57425913 mslabel:callstream\r\na=ssrc:57425913 label:a0\r\nm=video 9 UDP/TLS/RTP/SAVPF 96 98 100\r\nc=IN IP4 0.0.0.0\r\na=rtcp:9 IN IP4 0.0.0.0\r\na=ice-ufrag:EUoM\r\na=ice-pwd:uBpXviouOcOY+YI2giSXJt5s\r\na=ice-options:trickle\r\na=fingerprint:sha-256 AA:15:90:81:73:15:E7:C9:0D:96:54:59:3E:66:A9:39:EB:18:7D:21:82:ED:18:3A:6C:E4:96:21:AD:80:3B:8A\r\na=setup:active\r\na=mid:1\r\na=extmap:3 http://www.webrtc.org/experiments/rtp-hdrext/abs-send-time\r\na=extmap:14 urn:ietf:params:rtp-hdrext:toffset\r\na=extmap:2 http://www.webrtc.org/experiments/rtp-hdrext/abs-capture-time\r\na=extmap:4 http://www.ietf.org/id/draft-holmer-rmcat-transport-wide-cc-extensions-01\r\na=extmap:5 urn:ietf:params:rtp-hdrext:sdes:mid\r\na=sendrecv\r\na=msid:callstream v0\r\na=rtcp-mux\r\na=rtpmap:96 VP8/90000\r\na=rtcp-fb:96 goog-remb\r\na=rtcp-fb:96 transport-cc\r\na=rtcp-fb:96 ccm fir\r\na=rtcp-fb:96 nack\r\na=rtcp-fb:96 nack pli\r\na=rtpmap:98 VP9/90000\r\na=rtcp-fb:98 goog-remb\r\na=rtcp-fb:98 transport-cc\r\na=rtcp-fb:98 ccm fir\r\na=rtcp-fb:98 nack\r\na=rtcp-fb:98 nack pli\r\na=rtpmap:100 H264/90000\r\na=rtcp-fb:100 goog-remb\r\na=rtcp-fb:100 transport-cc\r\na=rtcp-fb:100 ccm fir\r\na=rtcp-fb:100 nack\r\na=rtcp-fb:100 nack pli\r\na=fmtp:100 level-asymmetry-allowed=1;packetization-mode=1;profile-level-id=42001f\r\na=ssrc:52470932 cname:LwMgByNa7OJSC/h1\r\na=ssrc:52470932 msid:callstream v0\r\na=ssrc:52470932 mslabel:callstream\r\na=ssrc:52470932 label:v0\r\nm=application 9 DTLS/SCTP 5000\r\nc=IN IP4 0.0.0.0\r\na=ice-ufrag:EUoM\r\na=ice-pwd:uBpXviouOcOY+YI2giSXJt5s\r\na=ice-options:trickle\r\na=fingerprint:sha-256 AA:15:90:81:73:15:E7:C9:0D:96:54:59:3E:66:A9:39:EB:18:7D:21:82:ED:18:3A:6C:E4:96:21:AD:80:3B:8A\r\na=setup:active\r\na=mid:2\r\na=sctpmap:5000 webrtc-datachannel 1024\r\n"},"event":"iceCandidate"}
         */

        public String event;
        public DataBean data;

        public static class DataBean {
            /**
             * sdp : {"type":"offer","sdp":"v=0\r\no=- 3166265284831398911 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\na=group:BUNDLE 0 1 2\r\na=msid-semantic: WMS callstream SxuOPIryhiX2Bx9L3n5ZL3oEqgTunYr0cVom\r\nm=audio 9 UDP/TLS/RTP/SAVPF 111 103 104 9 0 8 106 105 13 110 112 113 126\r\nc=IN IP4 0.0.0.0\r\na=rtcp:9 IN IP4 0.0.0.0\r\na=ice-ufrag:EUoM\r\na=ice-pwd:uBpXviouOcOY+YI2giSXJt5s\r\na=ice-options:trickle\r\na=fingerprint:sha-256 AA:15:90:81:73:15:E7:C9:0D:96:54:59:3E:66:A9:39:EB:18:7D:21:82:ED:18:3A:6C:E4:96:21:AD:80:3B:8A\r\na=setup:active\r\na=mid:0\r\na=extmap:1 urn:ietf:params:rtp-hdrext:ssrc-audio-level\r\na=extmap:3 http://www.webrtc.org/experiments/rtp-hdrext/abs-send-time\r\na=extmap:4 http://www.ietf.org/id/draft-holmer-rmcat-transport-wide-cc-extensions-01\r\na=extmap:5 urn:ietf:params:rtp-hdrext:sdes:mid\r\na=sendrecv\r\na=msid:callstream a0\r\na=rtcp-mux\r\na=rtpmap:111 opus/48000/2\r\na=rtcp-fb:111 transport-cc\r\na=fmtp:111 minptime=10;useinbandfec=1\r\na=rtpmap:103 ISAC/16000\r\na=rtpmap:104 ISAC/32000\r\na=rtpmap:9 G722/8000\r\na=rtpmap:0 PCMU/8000\r\na=rtpmap:8 PCMA/8000\r\na=rtpmap:106 CN/32000\r\na=rtpmap:105 CN/16000\r\na=rtpmap:13 CN/8000\r\na=rtpmap:110 telephone-event/48000\r\na=rtpmap:112 telephone-event/32000\r\na=rtpmap:113 telephone-event/16000\r\na=rtpmap:126 telephone-event/8000\r\na=ssrc:57425913 cname:LwMgByNa7OJSC/h1\r\na=ssrc:57425913 msid:callstream a0\r\na=ssrc:57425913 mslabel:callstream\r\na=ssrc:57425913 label:a0\r\nm=video 9 UDP/TLS/RTP/SAVPF 96 98 100\r\nc=IN IP4 0.0.0.0\r\na=rtcp:9 IN IP4 0.0.0.0\r\na=ice-ufrag:EUoM\r\na=ice-pwd:uBpXviouOcOY+YI2giSXJt5s\r\na=ice-options:trickle\r\na=fingerprint:sha-256 AA:15:90:81:73:15:E7:C9:0D:96:54:59:3E:66:A9:39:EB:18:7D:21:82:ED:18:3A:6C:E4:96:21:AD:80:3B:8A\r\na=setup:active\r\na=mid:1\r\na=extmap:3 http://www.webrtc.org/experiments/rtp-hdrext/abs-send-time\r\na=extmap:14 urn:ietf:params:rtp-hdrext:toffset\r\na=extmap:2 http://www.webrtc.org/experiments/rtp-hdrext/abs-capture-time\r\na=extmap:4 http://www.ietf.org/id/draft-holmer-rmcat-transport-wide-cc-extensions-01\r\na=extmap:5 urn:ietf:params:rtp-hdrext:sdes:mid\r\na=sendrecv\r\na=msid:callstream v0\r\na=rtcp-mux\r\na=rtpmap:96 VP8/90000\r\na=rtcp-fb:96 goog-remb\r\na=rtcp-fb:96 transport-cc\r\na=rtcp-fb:96 ccm fir\r\na=rtcp-fb:96 nack\r\na=rtcp-fb:96 nack pli\r\na=rtpmap:98 VP9/90000\r\na=rtcp-fb:98 goog-remb\r\na=rtcp-fb:98 transport-cc\r\na=rtcp-fb:98 ccm fir\r\na=rtcp-fb:98 nack\r\na=rtcp-fb:98 nack pli\r\na=rtpmap:100 H264/90000\r\na=rtcp-fb:100 goog-remb\r\na=rtcp-fb:100 transport-cc\r\na=rtcp-fb:100 ccm fir\r\na=rtcp-fb:100 nack\r\na=rtcp-fb:100 nack pli\r\na=fmtp:100 level-asymmetry-allowed=1;packetization-mode=1;profile-level-id=42001f\r\na=ssrc:52470932 cname:LwMgByNa7OJSC/h1\r\na=ssrc:52470932 msid:callstream v0\r\na=ssrc:52470932 mslabel:callstream\r\na=ssrc:52470932 label:v0\r\nm=application 9 DTLS/SCTP 5000\r\nc=IN IP4 0.0.0.0\r\na=ice-ufrag:EUoM\r\na=ice-pwd:uBpXviouOcOY+YI2giSXJt5s\r\na=ice-options:trickle\r\na=fingerprint:sha-256 AA:15:90:81:73:15:E7:C9:0D:96:54:59:3E:66:A9:39:EB:18:7D:21:82:ED:18:3A:6C:E4:96:21:AD:80:3B:8A\r\na=setup:active\r\na=mid:2\r\na=sctpmap:5000 webrtc-datachannel 1024\r\n"}
             */

            public SdpBean sdp;

            public static class SdpBean {
                /**
                 * type : offer
                 * sdp : v=0
                 o=- 3166265284831398911 2 IN IP4 127.0.0.1
                 s=-
                 t=0 0
                 a=group:BUNDLE 0 1 2
                 a=msid-semantic: WMS callstream SxuOPIryhiX2Bx9L3n5ZL3oEqgTunYr0cVom
                 m=audio 9 UDP/TLS/RTP/SAVPF 111 103 104 9 0 8 106 105 13 110 112 113 126
                 c=IN IP4 0.0.0.0
                 a=rtcp:9 IN IP4 0.0.0.0
                 a=ice-ufrag:EUoM
                 a=ice-pwd:uBpXviouOcOY+YI2giSXJt5s
                 a=ice-options:trickle
                 a=fingerprint:sha-256 AA:15:90:81:73:15:E7:C9:0D:96:54:59:3E:66:A9:39:EB:18:7D:21:82:ED:18:3A:6C:E4:96:21:AD:80:3B:8A
                 a=setup:active
                 a=mid:0
                 a=extmap:1 urn:ietf:params:rtp-hdrext:ssrc-audio-level
                 a=extmap:3 http://www.webrtc.org/experiments/rtp-hdrext/abs-send-time
                 a=extmap:4 http://www.ietf.org/id/draft-holmer-rmcat-transport-wide-cc-extensions-01
                 a=extmap:5 urn:ietf:params:rtp-hdrext:sdes:mid
                 a=sendrecv
                 a=msid:callstream a0
                 a=rtcp-mux
                 a=rtpmap:111 opus/48000/2
                 a=rtcp-fb:111 transport-cc
                 a=fmtp:111 minptime=10;useinbandfec=1
                 a=rtpmap:103 ISAC/16000
                 a=rtpmap:104 ISAC/32000
                 a=rtpmap:9 G722/8000
                 a=rtpmap:0 PCMU/8000
                 a=rtpmap:8 PCMA/8000
                 a=rtpmap:106 CN/32000
                 a=rtpmap:105 CN/16000
                 a=rtpmap:13 CN/8000
                 a=rtpmap:110 telephone-event/48000
                 a=rtpmap:112 telephone-event/32000
                 a=rtpmap:113 telephone-event/16000
                 a=rtpmap:126 telephone-event/8000
                 a=ssrc:57425913 cname:LwMgByNa7OJSC/h1
                 a=ssrc:57425913 msid:callstream a0
                 a=ssrc:57425913 mslabel:callstream
                 a=ssrc:57425913 label:a0
                 m=video 9 UDP/TLS/RTP/SAVPF 96 98 100
                 c=IN IP4 0.0.0.0
                 a=rtcp:9 IN IP4 0.0.0.0
                 a=ice-ufrag:EUoM
                 a=ice-pwd:uBpXviouOcOY+YI2giSXJt5s
                 a=ice-options:trickle
                 a=fingerprint:sha-256 AA:15:90:81:73:15:E7:C9:0D:96:54:59:3E:66:A9:39:EB:18:7D:21:82:ED:18:3A:6C:E4:96:21:AD:80:3B:8A
                 a=setup:active
                 a=mid:1
                 a=extmap:3 http://www.webrtc.org/experiments/rtp-hdrext/abs-send-time
                 a=extmap:14 urn:ietf:params:rtp-hdrext:toffset
                 a=extmap:2 http://www.webrtc.org/experiments/rtp-hdrext/abs-capture-time
                 a=extmap:4 http://www.ietf.org/id/draft-holmer-rmcat-transport-wide-cc-extensions-01
                 a=extmap:5 urn:ietf:params:rtp-hdrext:sdes:mid
                 a=sendrecv
                 a=msid:callstream v0
                 a=rtcp-mux
                 a=rtpmap:96 VP8/90000
                 a=rtcp-fb:96 goog-remb
                 a=rtcp-fb:96 transport-cc
                 a=rtcp-fb:96 ccm fir
                 a=rtcp-fb:96 nack
                 a=rtcp-fb:96 nack pli
                 a=rtpmap:98 VP9/90000
                 a=rtcp-fb:98 goog-remb
                 a=rtcp-fb:98 transport-cc
                 a=rtcp-fb:98 ccm fir
                 a=rtcp-fb:98 nack
                 a=rtcp-fb:98 nack pli
                 a=rtpmap:100 H264/90000
                 a=rtcp-fb:100 goog-remb
                 a=rtcp-fb:100 transport-cc
                 a=rtcp-fb:100 ccm fir
                 a=rtcp-fb:100 nack
                 a=rtcp-fb:100 nack pli
                 a=fmtp:100 level-asymmetry-allowed=1;packetization-mode=1;profile-level-id=42001f
                 a=ssrc:52470932 cname:LwMgByNa7OJSC/h1
                 a=ssrc:52470932 msid:callstream v0
                 a=ssrc:52470932 mslabel:callstream
                 a=ssrc:52470932 label:v0
                 m=application 9 DTLS/SCTP 5000
                 c=IN IP4 0.0.0.0
                 a=ice-ufrag:EUoM
                 a=ice-pwd:uBpXviouOcOY+YI2giSXJt5s
                 a=ice-options:trickle
                 a=fingerprint:sha-256 AA:15:90:81:73:15:E7:C9:0D:96:54:59:3E:66:A9:39:EB:18:7D:21:82:ED:18:3A:6C:E4:96:21:AD:80:3B:8A
                 a=setup:active
                 a=mid:2
                 a=sctpmap:5000 webrtc-datachannel 1024
                 */

                public String type;
                /**
                 * Full session description text with CRLF line breaks, to be handed on unchanged.
                 */
                public String sdp;
            }
        }
    }
}
