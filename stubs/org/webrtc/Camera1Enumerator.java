/* Plain stand-in for WebRTC (org.webrtc), written for this project from its call sites: calls, tracks and renderers do no media work. */
package org.webrtc;

/** One front camera, named "front". */
public class Camera1Enumerator implements CameraEnumerator {

    public Camera1Enumerator(boolean captureToTexture) {
    }

    @Override
    public String[] getDeviceNames() {
        return new String[]{"front"};
    }

    @Override
    public boolean isFrontFacing(String deviceName) {
        return "front".equals(deviceName);
    }

    @Override
    public CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        return new StubCameraCapturer();
    }
}
