/* Plain stand-in for WebRTC (org.webrtc), written for this project from its call sites: calls, tracks and renderers do no media work. */
package org.webrtc;

public class VideoSource {
    private final CapturerObserver mObserver = new CapturerObserver() {
    };

    public CapturerObserver getCapturerObserver() {
        return mObserver;
    }

    public void dispose() {
    }
}
