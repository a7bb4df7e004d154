/* Plain stand-in for WebRTC (org.webrtc), written for this project from its call sites: calls, tracks and renderers do no media work. */
package org.webrtc;

import android.content.Context;

/** One front camera, named "front". */
public class Camera2Enumerator extends Camera1Enumerator {

    public Camera2Enumerator(Context context) {
        super(true);
    }

    public static boolean isSupported(Context context) {
        return true;
    }
}
