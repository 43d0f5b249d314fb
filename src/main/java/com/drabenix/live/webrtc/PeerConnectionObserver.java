/*
 * A PeerConnection.Observer with no behaviour of its own, so a caller such as GameRoomFragment can
 * subclass it and override only the callbacks it needs. Several callbacks are empty. The others
 * hand off to the interface's default bodies through PeerConnection.Observer.super, so the
 * library's default handling stays in force for them.
 */
package com.drabenix.live.webrtc;

import org.webrtc.CandidatePairChangeEvent;
import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.IceCandidateErrorEvent;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.RtpReceiver;
import org.webrtc.RtpTransceiver;


public class PeerConnectionObserver implements PeerConnection.Observer{
    @Override
    public void onSignalingChange(PeerConnection.SignalingState signalingState) {
    }

    @Override
    public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
    }

    @Override
    public void onIceConnectionReceivingChange(boolean b) {
    }

    @Override
    public void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {
    }

    /**
     * Gathered local candidates go nowhere unless a subclass overrides this; GameRoomFragment's
     * subclass does not.
     */
    @Override
    public void onIceCandidate(IceCandidate iceCandidate) {
    }

    /**
     * GameRoomFragment overrides this to attach the remote video and audio, calling super first,
     * which does nothing.
     */
    @Override
    public void onAddStream(MediaStream mediaStream) {}

    @Override
    public void onRemoveStream(MediaStream mediaStream) {
    }

    @Override
    public void onDataChannel(DataChannel dataChannel) {
    }

    @Override
    public void onRenegotiationNeeded() {
    }

    /**
     * Connection state changes reach only the default body; GameRoomFragment's PlayerCallBack is
     * not told of them from here.
     */
    @Override
    public void onConnectionChange(PeerConnection.PeerConnectionState newState) {
        PeerConnection.Observer.super.onConnectionChange(newState);
    }

    @Override
    public void onSelectedCandidatePairChanged(CandidatePairChangeEvent candidatePairChangeEvent) {
        PeerConnection.Observer.super.onSelectedCandidatePairChanged(candidatePairChangeEvent);
    }

    @Override
    public void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] mediaStreams) {
        PeerConnection.Observer.super.onAddTrack(rtpReceiver, mediaStreams);
    }

    @Override
    public void onTrack(RtpTransceiver transceiver) {
        PeerConnection.Observer.super.onTrack(transceiver);
    }

    @Override
    public void onIceCandidateError(IceCandidateErrorEvent iceCandidateErrorEvent) {
        PeerConnection.Observer.super.onIceCandidateError(iceCandidateErrorEvent);
    }

    /**
     * Removed candidates are ignored, matching onIceCandidate.
     */
    @Override
    public void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {
    }

    @Override
    public void onRemoveTrack(RtpReceiver rtpReceiver) {
        PeerConnection.Observer.super.onRemoveTrack(rtpReceiver);
    }

    @Override
    public void onStandardizedIceConnectionChange(PeerConnection.IceConnectionState newState) {
        PeerConnection.Observer.super.onStandardizedIceConnectionChange(newState);
    }

}
