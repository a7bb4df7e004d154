/* Plain stand-in for WebRTC (org.webrtc), written for this project from its call sites: calls, tracks and renderers do no media work. */
package org.webrtc;

public class SessionDescription {
    public final String description;

    public enum Type {OFFER, ANSWER}

    public SessionDescription(Type type, String description) {
        this.description = description;
    }
}
