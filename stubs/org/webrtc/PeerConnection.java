/*
 * Stand-in for WebRTC's PeerConnection (io.github.webrtc-sdk:android / org.webrtc:google-webrtc,
 * not served here, and its native library can't load on a desktop JVM). It moves no media but
 * negotiates like the real one for the receive side the app uses: createOffer writes an SDP offer
 * with one m-line per transceiver (in the order added); setLocalDescription takes that offer;
 * setRemoteDescription takes an answer whose m-lines follow the offer's order (else it is
 * rejected, as Unified Plan does), then gives the observer a track, and a stream, for every m-line
 * the answer sends on, and connects (CONNECTED) when the answer lists an ICE candidate, else
 * FAILED. Observer calls are made on the caller's thread, before the call returns.
 */
package org.webrtc;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PeerConnection {
    public enum IceGatheringState { NEW, GATHERING, COMPLETE }

    public enum IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }

    public enum PeerConnectionState { NEW, CONNECTING, CONNECTED, DISCONNECTED, FAILED, CLOSED }

    public enum SignalingState {
        STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED
    }

    public enum SdpSemantics { PLAN_B, UNIFIED_PLAN }

    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        default void onStandardizedIceConnectionChange(IceConnectionState newState) {
        }

        default void onConnectionChange(PeerConnectionState newState) {
        }

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        default void onIceCandidateError(IceCandidateErrorEvent event) {
        }

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        default void onSelectedCandidatePairChanged(CandidatePairChangeEvent event) {
        }

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();

        default void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {
        }

        default void onRemoveTrack(RtpReceiver receiver) {
        }

        default void onTrack(RtpTransceiver transceiver) {
        }
    }

    public static class IceServer {
        IceServer() {
        }
    }

    public static class RTCConfiguration {
        public List<IceServer> iceServers;
        public SdpSemantics sdpSemantics = SdpSemantics.UNIFIED_PLAN;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    /** One m-line of an SDP: its kind ("audio"/"video"), port and direction. */
    private static final class Section {
        final String kind;
        final boolean rejected;
        String direction = "sendrecv";

        Section(String kind, boolean rejected) {
            this.kind = kind;
            this.rejected = rejected;
        }
    }

    private static final String ICE_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789+/";

    private final RTCConfiguration config;
    private final Observer observer;
    private final List<RtpTransceiver> transceivers = new ArrayList<>();
    private final List<MediaStreamTrack> receivedTracks = new ArrayList<>();
    private final long sessionId;
    private final String iceUfrag;
    private final String icePwd;
    private final String fingerprint;
    private int sessionVersion = 1;
    private SessionDescription localDescription;
    private SignalingState signalingState = SignalingState.STABLE;
    private IceConnectionState iceState = IceConnectionState.NEW;
    private PeerConnectionState connectionState = PeerConnectionState.NEW;
    private boolean disposed;

    PeerConnection(RTCConfiguration config, Observer observer) {
        this.config = config;
        this.observer = observer;
        SecureRandom random = new SecureRandom();
        sessionId = random.nextLong() & Long.MAX_VALUE;
        iceUfrag = randomText(random, 4);
        icePwd = randomText(random, 24);
        // The fingerprint is 32 random bytes, not the SHA-256 hash of a DTLS certificate as in the
        // real library, so no peer could match it against a certificate.
        StringBuilder fp = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            fp.append(i == 0 ? "" : ":").append(String.format(Locale.US, "%02X", random.nextInt(256)));
        }
        fingerprint = fp.toString();
    }

    public RtpTransceiver addTransceiver(MediaStreamTrack.MediaType mediaType, RtpTransceiver.RtpTransceiverInit init) {
        if (disposed) {
            throw new IllegalStateException("PeerConnection has been disposed.");
        }
        if (mediaType == null) {
            throw new NullPointerException("PeerConnection.addTransceiver called with null media type.");
        }
        if (config.sdpSemantics != SdpSemantics.UNIFIED_PLAN) {
            throw new IllegalStateException("addTransceiver is only available with Unified Plan SdpSemantics.");
        }
        RtpTransceiver.RtpTransceiverDirection direction = init != null ? init.direction
                : RtpTransceiver.RtpTransceiverDirection.SEND_RECV;
        // The mid is fixed here from the transceiver count, so it exists before any offer; in the
        // real library a new transceiver has no mid until negotiation assigns one.
        RtpTransceiver transceiver = new RtpTransceiver(mediaType, direction, Integer.toString(transceivers.size()));
        transceivers.add(transceiver);
        observer.onRenegotiationNeeded();
        return transceiver;
    }

    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        if (disposed) {
            sdpObserver.onCreateFailure("CreateOffer failed because the session was shut down");
            return;
        }
        StringBuilder sdp = new StringBuilder();
        line(sdp, "v=0");
        line(sdp, "o=- " + sessionId + " " + sessionVersion++ + " IN IP4 127.0.0.1");
        line(sdp, "s=-");
        line(sdp, "t=0 0");
        if (!transceivers.isEmpty()) {
            StringBuilder bundle = new StringBuilder("a=group:BUNDLE");
            for (RtpTransceiver t : transceivers) {
                bundle.append(' ').append(t.mid);
            }
            line(sdp, bundle.toString());
        }
        line(sdp, "a=msid-semantic: WMS");
        for (RtpTransceiver t : transceivers) {
            boolean video = t.mediaType == MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO;
            // Each m-line offers one fixed codec, H264 for video or Opus for audio, where the real
            // library lists each codec its factory supports.
            String pt = video ? "96" : "111";
            line(sdp, "m=" + (video ? "video" : "audio") + " 9 UDP/TLS/RTP/SAVPF " + pt);
            line(sdp, "c=IN IP4 0.0.0.0");
            line(sdp, "a=rtcp:9 IN IP4 0.0.0.0");
            line(sdp, "a=ice-ufrag:" + iceUfrag);
            line(sdp, "a=ice-pwd:" + icePwd);
            line(sdp, "a=ice-options:trickle");
            line(sdp, "a=fingerprint:sha-256 " + fingerprint);
            line(sdp, "a=setup:actpass");
            line(sdp, "a=mid:" + t.mid);
            line(sdp, "a=" + sdpDirection(t.direction));
            line(sdp, "a=rtcp-mux");
            if (video) {
                line(sdp, "a=rtcp-rsize");
                line(sdp, "a=rtpmap:96 H264/90000");
                line(sdp, "a=rtcp-fb:96 nack");
                line(sdp, "a=rtcp-fb:96 nack pli");
                line(sdp, "a=fmtp:96 level-asymmetry-allowed=1;packetization-mode=1;profile-level-id=42e01f");
            } else {
                line(sdp, "a=rtpmap:111 opus/48000/2");
                line(sdp, "a=fmtp:111 minptime=10;useinbandfec=1");
            }
        }
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, sdp.toString()));
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        if (failed(sdpObserver, "local", sdp)) {
            return;
        }
        // Only a local offer in STABLE is taken; the real library also sets a local answer or
        // pranswer after a remote offer, which fails here as a wrong state.
        if (sdp.type != SessionDescription.Type.OFFER || signalingState != SignalingState.STABLE) {
            sdpObserver.onSetFailure("Failed to set local " + typeName(sdp) + " sdp: Called in wrong state: " + signalingState);
            return;
        }
        localDescription = sdp;
        setSignalingState(SignalingState.HAVE_LOCAL_OFFER);
        sdpObserver.onSetSuccess();
        // No ICE servers and no network here: gathering ends with no candidates.
        observer.onIceGatheringChange(IceGatheringState.GATHERING);
        observer.onIceGatheringChange(IceGatheringState.COMPLETE);
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        if (failed(sdpObserver, "remote", sdp)) {
            return;
        }
        String prefix = "Failed to set remote " + typeName(sdp) + " sdp: ";
        // Only a remote answer after a local offer is taken; a remote offer, which the real
        // library accepts in STABLE, fails here.
        if (sdp.type != SessionDescription.Type.ANSWER || signalingState != SignalingState.HAVE_LOCAL_OFFER) {
            sdpObserver.onSetFailure(prefix + "Called in wrong state: " + signalingState);
            return;
        }
        // Parsing goes no further than this prefix and the m-line kinds and directions read below,
        // unlike the real library, which parses the whole description.
        if (!sdp.description.startsWith("v=0")) {
            sdpObserver.onSetFailure(prefix + "Failed to parse SessionDescription.");
            return;
        }
        List<Section> offered = sections(localDescription.description);
        List<Section> answered = sections(sdp.description);
        boolean sameOrder = offered.size() == answered.size();
        for (int i = 0; sameOrder && i < offered.size(); i++) {
            sameOrder = offered.get(i).kind.equals(answered.get(i).kind);
        }
        if (!sameOrder) {
            sdpObserver.onSetFailure(prefix + "The order of m-lines in answer doesn't match order in offer. Rejecting answer.");
            return;
        }
        setSignalingState(SignalingState.STABLE);

        // All received tracks share one stream named by the first a=msid line of the answer,
        // whereas the real library takes each track's streams from the msid of its own m-line.
        MediaStream stream = new MediaStream(streamId(sdp.description));
        for (int i = 0; i < answered.size(); i++) {
            Section section = answered.get(i);
            RtpTransceiver transceiver = transceivers.get(i);
            boolean remoteSends = !section.rejected
                    && (section.direction.equals("sendrecv") || section.direction.equals("sendonly"));
            boolean weReceive = transceiver.direction == RtpTransceiver.RtpTransceiverDirection.RECV_ONLY
                    || transceiver.direction == RtpTransceiver.RtpTransceiverDirection.SEND_RECV;
            if (!remoteSends || !weReceive) {
                continue;
            }
            MediaStreamTrack track;
            if (transceiver.mediaType == MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO) {
                VideoTrack video = new VideoTrack(stream.id + "-video" + transceiver.mid);
                stream.videoTracks.add(video);
                track = video;
            } else {
                AudioTrack audio = new AudioTrack(stream.id + "-audio" + transceiver.mid);
                stream.audioTracks.add(audio);
                track = audio;
            }
            receivedTracks.add(track);
            observer.onAddTrack(new RtpReceiver(track), new MediaStream[] {stream});
            observer.onTrack(transceiver);
        }
        if (!stream.audioTracks.isEmpty() || !stream.videoTracks.isEmpty()) {
            // The real library calls onAddStream only under Plan B semantics; this stub calls it
            // although addTransceiver demands Unified Plan.
            observer.onAddStream(stream);
        }
        sdpObserver.onSetSuccess();

        setIceState(IceConnectionState.CHECKING);
        setConnectionState(PeerConnectionState.CONNECTING);
        boolean reachable = sdp.description.contains("a=candidate:");
        setIceState(reachable ? IceConnectionState.CONNECTED : IceConnectionState.FAILED);
        setConnectionState(reachable ? PeerConnectionState.CONNECTED : PeerConnectionState.FAILED);
    }

    /**
     * Closes the connection (reporting CLOSED states) and frees it and the tracks it received;
     * later calls fail.
     */
    public void dispose() {
        if (disposed) {
            return;
        }
        disposed = true;
        for (MediaStreamTrack track : receivedTracks) {
            track.disposed = true;
        }
        setSignalingState(SignalingState.CLOSED);
        setIceState(IceConnectionState.CLOSED);
        setConnectionState(PeerConnectionState.CLOSED);
    }

    private boolean failed(SdpObserver sdpObserver, String side, SessionDescription sdp) {
        if (disposed) {
            sdpObserver.onSetFailure("Failed to set " + side + " sdp: Called in wrong state: " + SignalingState.CLOSED);
            return true;
        }
        if (sdp == null || sdp.type == null || sdp.description == null) {
            sdpObserver.onSetFailure("SessionDescription is NULL.");
            return true;
        }
        return false;
    }

    private void setSignalingState(SignalingState state) {
        if (signalingState != state) {
            signalingState = state;
            observer.onSignalingChange(state);
        }
    }

    private void setIceState(IceConnectionState state) {
        if (iceState != state) {
            iceState = state;
            observer.onIceConnectionChange(state);
            observer.onStandardizedIceConnectionChange(state);
        }
    }

    private void setConnectionState(PeerConnectionState state) {
        if (connectionState != state) {
            connectionState = state;
            observer.onConnectionChange(state);
        }
    }

    private static List<Section> sections(String sdp) {
        List<Section> list = new ArrayList<>();
        for (String line : sdp.split("\r?\n")) {
            if (line.startsWith("m=")) {
                String[] parts = line.substring(2).split(" ");
                list.add(new Section(parts[0], parts.length > 1 && parts[1].equals("0")));
            } else if (!list.isEmpty() && line.matches("a=(sendrecv|sendonly|recvonly|inactive)")) {
                list.get(list.size() - 1).direction = line.substring(2);
            }
        }
        return list;
    }

    private static String streamId(String sdp) {
        for (String line : sdp.split("\r?\n")) {
            if (line.startsWith("a=msid:")) {
                String id = line.substring(7).split(" ")[0].trim();
                if (!id.isEmpty() && !id.equals("-")) {
                    return id;
                }
            }
        }
        return "remote-stream";
    }

    private static String sdpDirection(RtpTransceiver.RtpTransceiverDirection direction) {
        switch (direction) {
            case SEND_ONLY: return "sendonly";
            case RECV_ONLY: return "recvonly";
            case INACTIVE: return "inactive";
            default: return "sendrecv";
        }
    }

    private static String typeName(SessionDescription sdp) {
        return sdp.type.name().toLowerCase(Locale.US);
    }

    private static String randomText(SecureRandom random, int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(ICE_CHARS.charAt(random.nextInt(ICE_CHARS.length())));
        }
        return sb.toString();
    }

    private static void line(StringBuilder sdp, String line) {
        sdp.append(line).append("\r\n");
    }
}
