/* Plain stand-in for WebRTC (org.webrtc), written for this project from its call sites: calls, tracks and renderers do no media work. */
package org.webrtc;

public class EglBase {
    private final Context mContext = new Context() {
    };

    public interface Context {
    }

    public static EglBase create() {
        return new EglBase();
    }

    public Context getEglBaseContext() {
        return mContext;
    }

    public void release() {
    }
}
