/* Plain stand-in for WebRTC (org.webrtc), written for this project from its call sites: calls, tracks and renderers do no media work. */
package org.webrtc;

public class MediaStreamTrack {
    private final String mId;

    MediaStreamTrack(String id) {
        mId = id;
    }

    public boolean setEnabled(boolean enable) {
        return true;
    }

    /** The kind and id, as the stand-in's SDP lists them. */
    String sdpLine() {
        return "m=" + (this instanceof VideoTrack ? "video" : "audio") + " 9 UDP/TLS/RTP/SAVPF 0\r\na=msid:stream " + mId + "\r\n";
    }
}
