/* Plain stand-in for WebRTC (org.webrtc), written for this project from its call sites: calls, tracks and renderers do no media work. */
package org.webrtc;

public class AudioSource {

    public void dispose() {
    }
}
