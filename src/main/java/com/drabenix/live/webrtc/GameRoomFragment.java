/*
 * Plays one live stream in a fragment, either through a receive-only WebRTC PeerConnection or
 * through a NodePlayer, chosen by whether the pull URL starts with "webrtc". initView or
 * streamUpdate sets type, and onResume or streamUpdate starts the matching player; onPause,
 * onStop, disposePlayer and onDestroyView stop or release it. On the NodePlayer path a polling
 * loop reports buffer health to the PlayerCallBack, and simpleTask restarts playback when
 * buffering stays high. The WebRTC objects are built once and kept across resumes until
 * disposePlayer or onDestroyView clears svrAlreadyInitialized.
 */
package com.drabenix.live.webrtc;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.NonNull;

import cn.nodemedia.NodePlayer;
import cn.nodemedia.NodePlayerDelegate;
import cn.nodemedia.NodePlayerView;

import com.drabenix.live.R;
import com.drabenix.live.mvvm.BaseFragment;
import com.drabenix.live.network.okhttp.ApiRequests;
import com.drabenix.live.network.okhttp.BaseObserver;
import com.drabenix.live.util.AppStorage;
import com.drabenix.live.util.ThreadPool;

import config.UrlConfig;

import app.databinding.PlayerLayoutBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.webrtc.AudioTrack;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtpTransceiver;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;


public class GameRoomFragment extends BaseFragment<PlayerLayoutBinding> {
    public static final String TAG = "GameRoomFragment";

    /**
     * The player types; type holds one of them, and onResume, streamUpdate and changeVolume each
     * branch on it.
     */
    public static final String PLAYER_TYPE_WEBVIEW_WEBRTC = "webview_webrtc";
    public static final String PLAYER_TYPE_NODE_MEDIA = "node_media";
    public static final String PLAYER_TYPE_ORIGINAL_WEBRTC = "original_webrtc";
    private String type;

    private String pullUrl;


    /**
     * Keeps the detectFps loop running. It is set in onResume and streamUpdate, and cleared in
     * onPause, disposePlayer and onDestroyView; the first two then take a new flag for the next
     * loop, so a loop still asleep ends instead of running on beside it.
     */
    AtomicBoolean getSpeed = new AtomicBoolean(false);

    private PlayerCallBack playerCallback;
    /**
     * Receives player status: onNetworkStatus gets level 0, 1 or 2 from detectFps, and
     * onConnectionChange gets FAILED on the NodePlayer's error event. Both are called directly, so
     * setPlayerCallback must run before playback starts.
     */
    public interface PlayerCallBack{
        void onNetworkStatus(int level);

        void onConnectionChange(PeerConnection.PeerConnectionState connected);

        void onDelay(Long delay);
    }

    /**
     * The URL goes in the arguments bundle, so initView reads it back even after the system
     * recreates the fragment.
     */
    public static GameRoomFragment getInstance(String pullUrl){

        GameRoomFragment gameRoomFragment = new GameRoomFragment();
        Bundle bundle = new Bundle();
        bundle.putString("pullUrl", pullUrl);

        gameRoomFragment.setArguments(bundle);

        return gameRoomFragment;
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_room;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            pullUrl = getArguments().getString("pullUrl");

            if (pullUrl.startsWith("webrtc")){
                type = PLAYER_TYPE_ORIGINAL_WEBRTC;
            }else{
                type = PLAYER_TYPE_NODE_MEDIA;
            }

        }
    }

    /**
     * Current NodePlayer; each initNodeMediaPlayer replaces it, and detectFps and simpleTask read
     * it from background threads.
     */
    NodePlayer nodePlayer = null;
    private void initNodeMediaPlayer(){

        // Only the NodePlayer view is shown; the WebRTC renderer and the web player are hidden.
        mBinding.playerView.setVisibility(View.VISIBLE);
        mBinding.surfaceRenderer.setVisibility(View.GONE);

        mBinding.webPlayer.setVisibility(View.GONE);

        mBinding.playerView.setRenderType(NodePlayerView.RenderType.TEXTUREVIEW);

        // The player of an earlier resume or stream is let go before its successor.
        if (nodePlayer != null)
            nodePlayer.release();
        nodePlayer = new NodePlayer(requireContext());
        nodePlayer.setAudioEnable(AppStorage.isMusicEnabled());
        nodePlayer.setBufferTime(33);
        nodePlayer.setMaxBufferTime(66);
        nodePlayer.setHWEnable(true);
        nodePlayer.setSubscribe(false);
        nodePlayer.setPlayerView(mBinding.playerView);
        nodePlayer.setInputUrl(pullUrl);

        // Only a SurfaceView draws outside the normal view order, so it is kept off the top and
        // out of the media-overlay layer; a TextureView needs nothing here.
        View renderView = mBinding.playerView.getRenderView();
        if (renderView != null && renderView instanceof SurfaceView) {
            SurfaceView surfaceView = (SurfaceView) renderView;
            surfaceView.setZOrderOnTop(false);
            surfaceView.setZOrderMediaOverlay(false);
        }

        nodePlayer.setNodePlayerDelegate(new NodePlayerDelegate() {
            @Override
            public void onEventCallback(NodePlayer player, int event, String msg) {
                //播放出错事件
                if (event == 1003){
                    playerCallback.onConnectionChange(PeerConnection.PeerConnectionState.FAILED);
                }
            }
        });
        nodePlayer.start();

        // Captured now, so this loop stays tied to the flag of this start rather than to whatever
        // getSpeed points at later.
        AtomicBoolean running = getSpeed;
        ThreadPool.execute(new ThreadPool.SimpleTask<Object>() {
            @Override
            public Object doingBackground() {
                detectFps(running);
                return null;
            }
        });

        // simpleTask is one object per fragment, so its samples and lastCheckTime carry over from
        // one start to the next.
        ThreadPool.schedule(simpleTask, 1000L, TimeUnit.MILLISECONDS);
    }

    /**
     * Polls every 2 s for as long as the getSpeed flag it was started with stays true. The level
     * is 0 when buffered-ahead time is 500 ms or less, 1 up to 2000 ms, and 2 above that. Example:
     * 3000 buffered minus 1200 played gives 1800, which is level 1.
     */
    private void detectFps(AtomicBoolean running){
        while (running.get()){
            try {
                int res = 0;
                // The field is read on each pass, so a replaced player is polled from the next
                // pass on; with no player the pass only sleeps.
                if (nodePlayer != null){
                    long diff = nodePlayer.getBufferPosition() - nodePlayer.getCurrentPosition();

                    if (diff > 500){
                        res = 1;
                        if (diff > 2000){
                            res = 2;
                        }
                    }

                    playerCallback.onNetworkStatus(res);
                }
                // An interrupt during the sleep is only printed and the loop goes on, so the flag
                // alone ends it.
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    private int coerceAtLeast(int a, int b) {
        return Math.max(a, b);
    }
    private int coerceAtMost(int a, int b) {
        return Math.min(a, b);
    }

    /**
     * An empty answer gives an empty string. When either SDP lacks an m=video or an m=audio line,
     * or both list video and audio in the same order, the answer is returned as is. Only when the
     * orders differ is the answer cut into three slices and rejoined, with its text before the
     * first media section kept in front. An example of differing orders is an offer with its video
     * section first and an answer with its audio section first.
     */
    private String convertAnswerSdp(String offerSdp, String answerSdp) {
        if (TextUtils.isEmpty(answerSdp)) return "";
        int oVideoM = offerSdp.indexOf("m=video");
        int oAudioM = offerSdp.indexOf("m=audio");
        if (oVideoM == -1 || oAudioM == -1) {
            return answerSdp;
        }
        int aVideoM = answerSdp.indexOf("m=video");
        int aAudioM = answerSdp.indexOf("m=audio");
        if (aVideoM == -1 || aAudioM == -1) {
            return answerSdp;
        }
        boolean offerVideoBeforeAudio = oVideoM < oAudioM;
        boolean answerVideoBeforeAudio = aVideoM < aAudioM;
        if (offerVideoBeforeAudio == answerVideoBeforeAudio) {
            return answerSdp;
        }
        return answerSdp.substring(0, coerceAtMost(aVideoM, aAudioM)) +
                answerSdp.substring(coerceAtLeast(aVideoM, oVideoM), answerSdp.getBytes().length) +
                answerSdp.substring(coerceAtMost(aVideoM, aAudioM), coerceAtLeast(aVideoM, oVideoM));
    }

    private boolean svrAlreadyInitialized = false;

    /**
     * Created with the fragment and shared by both codec factories and the surface renderer, so
     * decoding and drawing use one EGL context.
     */
    private EglBase.Context eglBaseContext = EglBase.create().getEglBaseContext();

    private PeerConnectionFactory peerConnectionFactory = null;

    /**
     * peerConnection is what the SDP callbacks use; pullConnection holds the same object for
     * disposal.
     */
    private PeerConnection peerConnection;
    private PeerConnection pullConnection = null;

    /**
     * The remote audio track, null until onAddStream delivers one and again after teardown;
     * changeVolume and initOriginalWebRtcPlayer toggle it.
     */
    private AudioTrack audioTrack;

    /**
     * Keeps a ring of 5 buffered-ahead samples. A playing NodePlayer is restarted when the samples
     * sum to more than 2000, an average above 400, and more than a minute has passed since the
     * last restart or since the fragment was built. Example: 600, 500, 450, 300 and 200 sum to
     * 2050, so playback is stopped and started. The ring starts as zeros, so the first calls need
     * fewer but larger samples to pass.
     */
    private ThreadPool.SimpleTask<Object> simpleTask = new ThreadPool.SimpleTask<Object>() {
        long[] bufferSamples = new long[5];
        int sampleIndex = 0;
        long lastCheckTime = System.currentTimeMillis();

        @Override
        public Object doingBackground() {
            bufferSamples[sampleIndex%bufferSamples.length] = nodePlayer.getBufferPosition() - nodePlayer.getCurrentPosition();
            sampleIndex++;

            long sum = 0;
            for (long bufferSample : bufferSamples) {
                sum += bufferSample;
            }
            if (sum > 400*bufferSamples.length && (System.currentTimeMillis() - lastCheckTime) > 60*1000){
                lastCheckTime = System.currentTimeMillis();

                if (nodePlayer.isPlaying()) {
                    nodePlayer.stop();
                    nodePlayer.start();
                }
            }
            return null;
        }
    };
    /**
     * audioTrack is updated before the guard, so each resume reapplies the music setting to the
     * existing track.
     */
    private void initOriginalWebRtcPlayer(){
        if (audioTrack != null)
            audioTrack.setEnabled(AppStorage.isMusicEnabled());

        // Prevents a second factory and connection on every onResume. The flag is cleared in
        // disposePlayer and onDestroyView.
        if (svrAlreadyInitialized)
            return;

        String url = this.pullUrl;


        mBinding.surfaceRenderer.setVisibility(View.VISIBLE);
        mBinding.playerView.setVisibility(View.GONE);

        mBinding.webPlayer.setVisibility(View.GONE);

        PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();

        DefaultVideoEncoderFactory videoEncoderFactory = new DefaultVideoEncoderFactory(eglBaseContext, true, true);
        DefaultVideoDecoderFactory decoderFactory = new DefaultVideoDecoderFactory(eglBaseContext); //让SDK自动判断是硬解码还是软解码
        peerConnectionFactory = PeerConnectionFactory
                .builder()
                .setOptions(options)
                .setVideoEncoderFactory(videoEncoderFactory)
                .setVideoDecoderFactory(decoderFactory)
                .createPeerConnectionFactory();

        // The renderer is initialised before the connection exists, so it is ready when
        // onAddStream attaches the video track.
        mBinding.surfaceRenderer.init(eglBaseContext, null);

        // Set before initPullRTC sends the play request; ChangeUrlInterceptor puts this URL in
        // place of any request whose url_name header is srs.
        Constants.srsUrl = parseUrl(url);

        initPullRTC(url);

        svrAlreadyInitialized = true;
    }
    private void initPullRTC(String pullUrl) {
        // With no ICE servers, no STUN or TURN candidates are gathered; unified plan is what
        // allows the per-media transceivers below.
        PeerConnection.RTCConfiguration rtcConfig = new PeerConnection.RTCConfiguration(Collections.emptyList());
        rtcConfig.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN;

        if (peerConnectionFactory != null) {
            peerConnection = peerConnectionFactory.createPeerConnection(rtcConfig, new PeerConnectionObserver() {
                @Override
                public void onAddStream(MediaStream mediaStream) {
                    super.onAddStream(mediaStream);
                    if (mediaStream != null) {
                        if (!mediaStream.videoTracks.isEmpty()) {
                            // Video and audio are each taken only when the stream has such a
                            // track.
                            mediaStream.videoTracks.get(0).addSink(mBinding.surfaceRenderer);
                        }
                        if (!mediaStream.audioTracks.isEmpty()) {
                            audioTrack = mediaStream.audioTracks.get(0);
                            audioTrack.setEnabled(AppStorage.isMusicEnabled());
                        }
                    }
                }
            });

            if (peerConnection != null) {
                // Two receive-only transceivers, video then audio, make the offer ask for both
                // media without sending any. The offer's media sections follow this order, which
                // convertAnswerSdp compares with the answer.
                peerConnection.addTransceiver(
                        MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO,
                        new RtpTransceiver.RtpTransceiverInit(RtpTransceiver.RtpTransceiverDirection.RECV_ONLY));
                peerConnection.addTransceiver(
                        MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO,
                        new RtpTransceiver.RtpTransceiverInit(RtpTransceiver.RtpTransceiverDirection.RECV_ONLY));
            }
        }

        // Signalling is one HTTP round trip: the local offer is set, its SDP goes out with the
        // stream URL, and the returned answer becomes the remote description.
        if (peerConnection != null) {
            peerConnection.createOffer(new SdpObserver() {
                @Override
                public void onCreateSuccess(SessionDescription sessionDescription) {
                    if (sessionDescription != null && sessionDescription.type == SessionDescription.Type.OFFER) {
                        String offerSdp = sessionDescription.description;
                        peerConnection.setLocalDescription(new SdpAdapter("setLocalDescription"), sessionDescription);
                        SrsRequestBean bean = new SrsRequestBean(sessionDescription.description, pullUrl);

                        // The request runs on the io scheduler and its result is handled on the
                        // main thread.
                        ApiRequests.getApiService().playSrsStream(bean).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                                new BaseObserver<SrsResponseBean>() {
                                    @Override
                                    public void onNext(@NonNull SrsResponseBean srsResponse) {
                                        // A non-zero code is dropped, leaving the connection with
                                        // only its local description.
                                        if (srsResponse.getCode() == 0) {
                                            String sdp = srsResponse.getSdp();
                                            SessionDescription answer = new SessionDescription
                                                    (
                                                            SessionDescription.Type.ANSWER,
                                                            convertAnswerSdp(offerSdp, sdp)
                                                    );
                                            peerConnection.setRemoteDescription(new SdpAdapter("setRemoteDescription"), answer);
                                        }
                                    }

                                    @Override
                                    public void onError( Throwable e) {
                                        super.onError(e);

                                        e.printStackTrace();
                                    }
                                }
                        );
                    }
                }

                // A failed offer is ignored: no play request is sent and the callback hears
                // nothing.
                @Override
                public void onCreateFailure(String s) {}

                @Override
                public void onSetFailure(String s) {}

                @Override
                public void onSetSuccess() {}
            }, new MediaConstraints());
        }
        // Assigned as soon as createOffer is called, without waiting for its callback, so disposal
        // can reach the connection at once.
        pullConnection = peerConnection;
    }

    /**
     * Loads the web player page, which is the configured player URL with the pull URL and
     * &align=center appended. It then sets the music stream to its current volume when music is
     * on, or to 0 when it is off.
     */
    private void initWebViewWebRtcPlayer(){
        String url = UrlConfig.getWebRtcPlayerUrl()+this.pullUrl +"&align=center";
        mBinding.webPlayer.setVisibility(View.VISIBLE);
        mBinding.playerView.setVisibility(View.GONE);
        mBinding.surfaceRenderer.setVisibility(View.GONE);

        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);

        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,AppStorage.isMusicEnabled() ? audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) : 0, 0);

        mBinding.webPlayer.loadUrl(url);
    }

    private String parseUrl(String urlStr) {
        String url = urlStr;

        try {
            URI re = new URI(url);
            String srsUrl = "";

            int port = re.getPort();
            int restPort = 1985;
            if (port != -1){
                restPort = port;
            }

            srsUrl += "请求地址 " + "http://" + re.getHost() + ":" + restPort + "/rtc/v1/play/";
            srsUrl = "http://" + re.getHost() + ":" + restPort + "/rtc/v1/play/";

            return srsUrl;
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        
        return "";
    }


    /**
     * Mutes or unmutes the engine that type names; on the NodePlayer path nodePlayer must already
     * have been created.
     */
    public void changeVolume(boolean isMute){
        if ( PLAYER_TYPE_NODE_MEDIA.equals(type)){
            nodePlayer.setAudioEnable(!isMute);
        }else if (PLAYER_TYPE_ORIGINAL_WEBRTC.equals(type)){
            // 音轨要等远端流到达后才有
            if (audioTrack != null)
                audioTrack.setEnabled(!isMute);
        }else if (PLAYER_TYPE_WEBVIEW_WEBRTC.equals(type)){
            AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);

            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,AppStorage.isMusicEnabled() ? audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) : 0, 0);
        }
    }

    /**
     * Tears down both engines so the next start builds anew. The NodePlayer is stopped, and
     * simpleTask cancelled, only when it is playing; the player object is left for
     * initNodeMediaPlayer to release. Clearing svrAlreadyInitialized is what lets onResume or
     * streamUpdate build a new WebRTC connection.
     */
    public void disposePlayer(){
        if (nodePlayer != null && nodePlayer.isPlaying()) {
            nodePlayer.stop();
            simpleTask.cancel();

            nodePlayer.setAudioEnable(false);
        }

        mBinding.surfaceRenderer.release();

        if (pullConnection != null){
            pullConnection.dispose();
            pullConnection = null;
        }
        // The track went with its connection.
        audioTrack = null;
        // The factory is disposed after the connection it created.
        if (peerConnectionFactory != null){
            peerConnectionFactory.dispose();
            peerConnectionFactory = null;
        }
        svrAlreadyInitialized = false;
        getSpeed.set(false);
        getSpeed = new AtomicBoolean(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (nodePlayer != null && nodePlayer.isPlaying()){
            nodePlayer.stop();
        }

        changeVolume(true);
        // The polling loop ends; onResume starts a new one on a new flag.
        getSpeed.set(false);
        getSpeed = new AtomicBoolean(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set before starting, so the loop launched by initNodeMediaPlayer sees true.
        getSpeed.set(true);
        if ( PLAYER_TYPE_NODE_MEDIA.equals(type)){
            initNodeMediaPlayer();
        }else if (PLAYER_TYPE_ORIGINAL_WEBRTC.equals(type)){
            initOriginalWebRtcPlayer();
        }else if (PLAYER_TYPE_WEBVIEW_WEBRTC.equals(type)){
            initWebViewWebRtcPlayer();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 释放视频流
        mBinding.surfaceRenderer.release();

        svrAlreadyInitialized = false;

        if (pullConnection != null){
            pullConnection.dispose();
            pullConnection = null;
        }
        // The track went with its connection.
        audioTrack = null;
        if (peerConnectionFactory != null){
            peerConnectionFactory.dispose();
            peerConnectionFactory = null;
        }

        if (nodePlayer != null)
            nodePlayer.release();
        getSpeed.set(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (nodePlayer != null){
            nodePlayer.stop();
        }
    }

    public void setPlayerCallback(PlayerCallBack playerCallback) {
        this.playerCallback = playerCallback;
    }

    /**
     * Switches stream while the fragment is showing, picking the type from the prefix as initView
     * does. For a WebRTC URL nothing new is built unless disposePlayer ran first, because
     * svrAlreadyInitialized is still set.
     */
    public void streamUpdate(String pullUrl) {
        this.pullUrl = pullUrl;
        getSpeed.set(true);
        if (this.pullUrl.startsWith("webrtc")){
            type = PLAYER_TYPE_ORIGINAL_WEBRTC;
        }else{
            type = PLAYER_TYPE_NODE_MEDIA;
        }

        if ( PLAYER_TYPE_NODE_MEDIA.equals(type)){
            initNodeMediaPlayer();
        }else if (PLAYER_TYPE_ORIGINAL_WEBRTC.equals(type)){
            initOriginalWebRtcPlayer();
        }else if (PLAYER_TYPE_WEBVIEW_WEBRTC.equals(type)){
            initWebViewWebRtcPlayer();
        }
    }
}
