/* Plain stand-in for WebRTC (org.webrtc), written for this project from its call sites: calls, tracks and renderers do no media work. */
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

/**
 * A connection that carries no media but answers the signalling: createOffer/createAnswer hand
 * a plain SDP text listing the added tracks to onCreateSuccess, and setting a description calls
 * onSetSuccess. Callbacks come at once, on the calling thread.
 */
public class PeerConnection {
    private final List<MediaStreamTrack> mTracks = new ArrayList<>();
    private final long mSessionId = System.currentTimeMillis();

    public enum SignalingState {}

    public enum IceConnectionState {}

    public enum IceGatheringState {}

    public static class IceServer {
    }

    public static class RTCConfiguration {
        public RTCConfiguration(List<IceServer> iceServers) {
        }
    }

    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();

        void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams);
    }

    PeerConnection() {
    }

    public void addTrack(MediaStreamTrack track) {
        mTracks.add(track);
    }

    public void createOffer(SdpObserver observer, MediaConstraints constraints) {
        observer.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, sdp()));
    }

    public void createAnswer(SdpObserver observer, MediaConstraints constraints) {
        observer.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, sdp()));
    }

    public void setLocalDescription(SdpObserver observer, SessionDescription sdp) {
        observer.onSetSuccess();
    }

    public void setRemoteDescription(SdpObserver observer, SessionDescription sdp) {
        observer.onSetSuccess();
    }

    public boolean addIceCandidate(IceCandidate candidate) {
        return true;
    }

    public boolean removeIceCandidates(IceCandidate[] candidates) {
        return true;
    }

    public void close() {
    }

    private String sdp() {
        StringBuilder sdp = new StringBuilder("v=0\r\no=- " + mSessionId + " 2 IN IP4 localhost\r\ns=-\r\nt=0 0\r\n");
        for (MediaStreamTrack track : mTracks) {
            sdp.append(track.sdpLine());
        }
        return sdp.toString();
    }
}
