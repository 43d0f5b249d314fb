/*
 * Runs a claw-machine game room screen: it reads the room from the launching intent, shows the
 * player's cached profile, and loads the room from the server before it builds the live-video
 * fragment. It connects a WebSocket client whose messages reach messageHandler on the main thread,
 * where each action updates the watcher list, the play button state, the countdown or the result
 * dialog. Touches on the four direction buttons and clicks routed through ClickHandler send
 * commands through controller over that same socket. occupied, playingSelf and the inherited
 * audioEnabled flag are shared by the socket handler and the click handlers, and they decide which
 * controls are active.
 */
package com.drabenix.live.activity.game;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drabenix.live.R;
import com.drabenix.live.activity.DollDetailActivity;
import com.drabenix.live.bean.Notice;
import com.drabenix.live.bean.User;
import com.drabenix.live.dialog.ReportRoomDialog;
import com.drabenix.live.dialog.ResultDialog;
import com.drabenix.live.dialog.RechargeDialog;
import com.drabenix.live.network.okhttp.ApiRequests;
import com.drabenix.live.network.okhttp.BaseObserver;
import com.drabenix.live.network.okhttp.RequestParams;
import com.drabenix.live.network.okhttp.response.RoomInfoResp;
import com.drabenix.live.network.websocket.LotoWebSocketMessage1;
import com.drabenix.live.util.AppStorage;
import com.drabenix.live.util.NotchUtils;
import com.drabenix.live.util.ToastUtil;
import com.drabenix.live.webrtc.GameRoomFragment;

import adapter.UserAdapter;

import app.databinding.GrabDollBaseBinding;

import java.util.ArrayList;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;

import event.EnterRoomEvent;
import event.QuitRoomEvent;
import event.UserInfoEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.webrtc.PeerConnection;

import socket.WebSocketClient;

import com.robinhood.ticker.TickerUtils;

/**
 * 夹娃娃界面controller
 */
@SuppressLint("ClickableViewAccessibility")
public class GrabDollActivity extends BaseGameActivity<GrabDollBaseBinding> implements View.OnTouchListener {

    /**
     * Sends every game command. readRoomIntent creates it, and connectSocket gives it the socket
     * and room, so readRoomIntent must run before connectSocket.
     */
    private MoveCommandSender controller;
    /**
     * Stays null until loadRoomUsers succeeds, which is why refreshStream and onVolumeClick check
     * it first.
     */
    private GameRoomFragment roomFragment;
    /**
     * True while someone else holds the machine, set by markOccupied or by a grabuser on entry. It
     * blocks onPlayClick and is cleared only by resetRoom or by onSelfEnter with no grabuser.
     */
    private boolean occupied;
    private boolean playingSelf;
    /**
     * Users reported by the room-info request; null until that request succeeds, and addRoomUsers
     * skips them while it is null.
     */
    private ArrayList<User> roomUsers;
    /**
     * Every msg.obj is cast to LotoWebSocketMessage1, so the socket client must post only that
     * type. A message with a non-null room_id for another room only refreshes user info, while a
     * null room_id is treated as this room's.
     */
    private Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            LotoWebSocketMessage1 message = (LotoWebSocketMessage1) msg.obj;
            String roomId = message.room_id;
            if (roomId!=null && !Objects.equals(roomId, room.get_id())) {
                refreshUserInfo();
                return;
            }
            switch (message.action) {
                case "user_out":
                    // For the player's own user_out, only a toast is shown and the watcher list is
                    // left unchanged.
                    if (message.user_id.equals(AppStorage.getUserId())) {
                        ToastUtil.showEmptyToast("您自己退出了房间");
                    } else {
                        ToastUtil.showEmptyToast("玩家 " + message.user_name + " 退出了房间");
                        removeWatcher(message.user_id);
                    }
                    break;
                case "user_in":
                    if (message.user_id.equals(AppStorage.getUserId())) {
                        ToastUtil.showEmptyToast("您自己进入了房间");
                        onSelfEnter(message);
                    } else {
                        ToastUtil.showEmptyToast("玩家 " + message.user_name + " 进入了房间");
                        addWatcher(message);
                    }
                    break;
                case "user_drop":
                    // A null user_id stops handling of this message after a toast, so neither the
                    // self nor the other-player branch runs.
                    if (message.user_id == null) {
                        ToastUtil.showShortToast("id 异常");
                        return;
                    }
                    if (message.user_id.equals(AppStorage.getUserId())) {
                        ToastUtil.showEmptyToast("您自己投币上机了");
                        onSelfDrop(message);
                    } else {
                        ToastUtil.showEmptyToast("玩家 " + message.user_name + " 投币上机了");
                        markOccupied();
                    }
                    break;
                case "room_ret":
                    if (message.user_id.equals(AppStorage.getUserId())) {
                        ToastUtil.showEmptyToast("您下爪完成");
                        showResult(message);
                    } else {
                        ToastUtil.showEmptyToast("玩家 " + message.user_name + " 收到抓取结果");
                        // The adapter receives the player's id and user_ontime and either removes
                        // or resets that entry.
                        pollingHelper.removeOrResetUser(message.user_id,message.user_ontime);
                    }
                    break;
                case "room_opt":
                    switch (message.event) {
                        case "stream_update":
                            // Only a successful refreshStream sets this flag and nothing here
                            // clears it, so stream_update events trigger refreshes only until one
                            // refresh succeeds. Connection-failure callbacks call refreshStream
                            // directly without this check.
                            if (streamUpdated.get()) {
                                return;
                            }
                            onStreamUpdate();
                            break;
                    }
                    break;
                case "room_update":
                    // Status 1 returns the room to idle; status 2 only disables playButton; any
                    // other status is ignored.
                    if (message.room_status == 1) {
                        resetRoom();
                    } else if (message.room_status == 2) {
                        binding.playButton.setEnabled(false);
                    }
                    break;
                case "admin_opt":
                    switch (message.event) {
                        case "notify":
                            showNotice(message);
                            break;
                        case "room_maintained":
                            ToastUtil.showEmptyToast("房间进入维护");
                            showGameAlertAndMuteAudio();
                            break;
                        case "room_unmaintained":
                            ToastUtil.showEmptyToast("房间维护完成");
                            restoreAudioAndNotify();
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Posted 10 s after readRoomIntent and re-posted by onDirectionClick. removeCallbacks in
     * onGrabClick and onDirectionClick needs this single instance to cancel it.
     */
    private final Runnable timeoutTask = this::onIdleTimeout;
    private AtomicBoolean streamUpdated=new AtomicBoolean(false);

    /**
     * Fills the header from values cached in AppStorage rather than from the room. Glide shows the
     * default avatar while loading and when loading fails.
     */
    private void bindRoomInfo() {
        Glide.with(this)
                .load(AppStorage.getAvatar())
                .error(R.drawable.temp_useravatar)
                .placeholder(R.drawable.temp_useravatar)
                .centerCrop()
                .dontAnimate()
                .into(binding.mAvatarView);
        // The ticker needs its character list before text is set; otherwise it cannot animate
        // digit changes.
        binding.coinTicker.setCharacterLists(TickerUtils.provideNumberList());
        binding.coinTicker.setText(String.valueOf(AppStorage.getCoins()));
        binding.nicknameText.setText(AppStorage.getNickname());
        binding.uidText.setText(getString(R.string.account_id, AppStorage.getUid()));
    }

    /**
     * Creates the adapter that later socket events fill, then lays it out horizontally with
     * snapping. Each item gets 3 dp on both sides, so neighbours are 6 dp apart.
     */
    private void initWatcherList() {
        pollingHelper = new UserAdapter(this);
        pollingHelper.setItemClickListener(this);
        binding.mRecyclerView.setAdapter(pollingHelper);
        new LinearSnapHelper().attachToRecyclerView(binding.mRecyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.mRecyclerView.setLayoutManager(manager);
        binding.mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = dpToPx(3.0f);
                outRect.left = dpToPx(3.0f);
            }
        });
    }

    /**
     * The controller receives this same client, so the moves it sends travel over the socket whose
     * replies messageHandler receives.
     */
    private void connectSocket() {
        connection = new WebSocketClient(false, room.getWebsocket());
        connection.setHandler(messageHandler);
        connection.connect();
        controller.setConnection(connection);
        controller.setRoom(room);
    }

    /**
     * Acts only while audioEnabled is true, the state in which onDirectionClick and onGrabClick
     * slide animLayout from 0 to -700.
     */
    private void onIdleTimeout(){
        if (audioEnabled){
            performClickDelayed(binding.directionText);
        }
    }

    /**
     * Called after onResume refreshes user info. A locked VIP room keeps playButton enabled with
     * the lock icon so that a tap can reach the RechargeDialog branch in onPlayClick.
     */
    private void refreshControls(User user) {
        if (occupied) {
            binding.playButton.setImageResource(R.mipmap.start2);
            binding.playButton.setEnabled(false);
        } else {
            if (room.getVip() >= 1 && !AppStorage.isVip()) {
                binding.playButton.setImageResource(R.mipmap.lock);
            } else {
                binding.playButton.setImageResource(R.mipmap.start2);
            }
            binding.playButton.setEnabled(true);
        }
        // VIP status may have changed while the screen was paused, so the VIP-only views and the
        // coin count are reapplied.
        binding.detailText.setVisibility(AppStorage.isVip()?View.VISIBLE:View.GONE);
        binding.vipImage.setVisibility(AppStorage.isVip()?View.VISIBLE:View.GONE);
        binding.coinTicker.setText(String.valueOf(AppStorage.getCoins()));
    }

    private void hideNotice(){
        binding.noticeLayout.setVisibility(View.GONE);
    }

    /**
     * Runs on room_update status 1 and returns the screen to the idle panel, clearing both
     * occupied and playingSelf.
     */
    private void resetRoom() {
        binding.playButton.setEnabled(true);
        binding.playPanel.setVisibility(View.GONE);
        binding.idlePanel.setVisibility(View.VISIBLE);
        binding.settingsLayout.setVisibility(View.GONE);
        binding.tipsText.setText(R.string.play_tips_composite);
        occupied = false;
        playingSelf = false;
        // Unlike refreshControls and onSelfEnter, the locked state here also disables playButton.
        if (room.getVip() >= 1 && !AppStorage.isVip()) {
            binding.playButton.setImageResource(R.mipmap.lock);
            binding.playButton.setEnabled(false);
        } else {
            binding.playButton.setImageResource(R.mipmap.start2);
            binding.playButton.setEnabled(true);
        }
    }

    /**
     * Up to three watchers wrap their content; from four on, for example, the list is fixed at 108
     * dp and scrolls horizontally.
     */
    private void updateWatcherWidth() {
        int count = pollingHelper.getItemCount();
        if (count <= 3) {
            binding.mRecyclerView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            binding.mRecyclerView.getLayoutParams().width = dpToPx(108);
        }
    }

    /**
     * Requests the room again, then swaps the existing fragment to the returned pull URL after
     * disposing its player. It does nothing if the response is not ok or no fragment exists yet,
     * and the room field keeps its earlier stream data.
     */
    private void refreshStream() {
        TreeMap<String, Object> params = RequestParams.buildCommonParams();
        params.put("room_id", room.get_id());
        params.put("rtc", 1);
        ApiRequests.loadRoomInfo(RequestParams.buildSignedBody(params), new BaseObserver<RoomInfoResp>() {
            @Override
            public void onNext(@NonNull RoomInfoResp roomInfoResp) {
                super.onNext(roomInfoResp);
                if (roomInfoResp.isOk()) {
                    if (roomFragment != null) {
                        roomFragment.disposePlayer();
                        String pullurl = roomInfoResp.getRoom().getRtmp().getPullurl();
                        roomFragment.streamUpdate(pullurl);
                        streamUpdated.set(true);
                    }
                }
            }
        });
    }

    /**
     * The notice stays visible until its end time, so the hide delay is endTime minus now; an end
     * time 5000 ms ahead hides it after 5 s. Any exception, such as a missing notice, is printed
     * and the handler carries on.
     */
    private void showNotice(LotoWebSocketMessage1 message){
        try {
            Notice notice = message.notice;
            // Clears any running animation so the notice reappears at once even if a previous
            // notice is still shown.
            binding.noticeLayout.clearAnimation();
            binding.noticeLayout.setVisibility(View.VISIBLE);
            binding.noticeText.setText(notice.getContent());
            long delay=notice.getEndTime() - System.currentTimeMillis();
            postDelayed2(this::hideNotice,delay);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The countdown is given in seconds, so 30 becomes a 30000 ms timer ticking each second. Any
     * earlier timer is cancelled first so two timers never write to countdownText.
     */
    private void startCountdown(Integer countdown) {
        cancelCountdown();
        binding.countdownText.setVisibility(View.VISIBLE);
        binding.countdownText.setTextSize(26f);
        countdownTimer = new CountDownTimer(countdown * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds are truncated, so 9999 ms left shows 9, and from there on the text
                // is red.
                long sec = millisUntilFinished / 1000;
                binding.countdownText.setText(String.valueOf(sec));
                binding.countdownText.setTextColor(sec < 10 ? Color.RED : Color.WHITE);
            }

            @Override
            public void onFinish() {
                binding.countdownText.setText(R.string.remaining_time);
                binding.countdownText.setTextColor(Color.YELLOW);
                binding.countdownText.setTextSize(20f);
            }
        };
        countdownTimer.start();
    }

    /**
     * Stops and drops the inherited countdownTask, which is a different object from
     * countdownTimer.
     */
    private void cancelPendingTask() {
        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }
    }

    /**
     * Hides countdownText only when a timer existed, so calling it with no timer leaves the view
     * unchanged.
     */
    private void cancelCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
            binding.countdownText.setVisibility(View.GONE);
        }
    }

    /**
     * Applied when another player drops a coin: playButton is disabled until resetRoom runs.
     */
    private void markOccupied() {
        occupied = true;
        binding.playButton.setEnabled(false);
        binding.playButton.setImageResource(R.mipmap.start2);
    }

    /**
     * Builds a watcher from the fields of the user_in message and adds it, then resizes the list
     * for the new count.
     */
    private void addWatcher(LotoWebSocketMessage1 message) {
        User watcher = new User();
        watcher.set_id(message.user_id);
        watcher.setNickname(message.user_name);
        watcher.setVip(message.user_vip);
        watcher.setAvatar(message.user_avatar);
        pollingHelper.addUser(watcher);
        updateWatcherWidth();
    }

    private void removeWatcher(String userId) {
        pollingHelper.removeUser(userId);
        updateWatcherWidth();
    }

    /**
     * Rebuilds the watcher list from scratch: the player first, then the users from the room-info
     * request, then any player already at the machine. Watchers from an earlier session do not
     * remain.
     */
    private void onSelfEnter(LotoWebSocketMessage1 message) {
        // 清理历史监视者
        pollingHelper.clearUsers();

        User self = new User();
        self.set_id(AppStorage.getUserId());
        self.setAvatar(AppStorage.getAvatar());
        self.setNickname(AppStorage.getNickname());
        self.setVip(AppStorage.getVip());
        pollingHelper.addUser(self);
        updateWatcherWidth();

        addRoomUsers();

        // This is overwritten in both branches below; a non-null grabuser marks the room occupied
        // and the player becomes a watcher.
        binding.playButton.setEnabled(message.grabuser == null);
        if (message.grabuser != null) {
            occupied = true;
            binding.playButton.setEnabled(false);
            binding.playButton.setImageResource(R.mipmap.start2);

            pollingHelper.addGrabUserV1(message.grabuser);
        } else {
            // A locked VIP room shows the lock icon but stays enabled so that a tap can open
            // RechargeDialog.
            if (room.getVip() >= 1 && !AppStorage.isVip()) {
                binding.playButton.setImageResource(R.mipmap.lock);
            } else {
                binding.playButton.setImageResource(R.mipmap.start2);
            }
            occupied = false;
            binding.playButton.setEnabled(true);
        }
        binding.tipsText.setText(R.string.play_tips_composite);
        binding.detailText.setVisibility(AppStorage.isVip()?View.VISIBLE:View.GONE);
        binding.vipImage.setVisibility(AppStorage.isVip()?View.VISIBLE:View.GONE);
        binding.coinTicker.setText(String.valueOf(AppStorage.getCoins()));
    }


    /**
     * Unlike cancelCountdown, this leaves countdownText visible and shows the same yellow 20 sp
     * label that onFinish shows. It runs when the grab is sent.
     */
    private void resetCountdownUi() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        binding.countdownText.setText(R.string.remaining_time);
        binding.countdownText.setTextColor(Color.YELLOW);
        binding.countdownText.setTextSize(20f);
    }

    /**
     * playingSelf set here gates showResult, onCameraSwitchClick and the back and exit confirmation.
     */
    private void onSelfDrop(LotoWebSocketMessage1 message) {
        // Starts the play session only after the server echoes the player's own drop: it swaps the
        // idle panel for the play panel and starts the server-given countdown.
        refreshUserInfo();
        binding.idlePanel.setVisibility(View.GONE);
        binding.settingsLayout.setVisibility(View.VISIBLE);
        binding.playPanel.setVisibility(View.VISIBLE);
        binding.tipsText.setText(R.string.start_playgame);
        startCountdown(message.countdown);
        playingSelf = true;
    }

    /**
     * Returns without changes if the room-info request has not succeeded yet, so those users are
     * listed only if that response arrives before the player's user_in.
     */
    private void addRoomUsers() {
        if (roomUsers==null){
            return;
        }
        for (User user : roomUsers) {
            pollingHelper.addUser(user);
        }
        updateWatcherWidth();
    }

    /**
     * Result messages for this player are ignored unless a session started here.
     * showAllowingStateLoss still shows the dialog if the activity state is already saved.
     */
    private void showResult(LotoWebSocketMessage1 message) {
        if (playingSelf) {
            Bundle bundle = new Bundle();
            bundle.putString("result", message.result);
            bundle.putString("cover_image", this.room.getDoll().getThumbnail());
            ResultDialog instance = new ResultDialog();
            instance.setArguments(bundle);
            instance.showAllowingStateLoss(getSupportFragmentManager());
            binding.countdownText.setVisibility(View.GONE);
        }
    }

    /**
     * ClickHandler becomes the binding variable for layout clicks, while the four direction
     * buttons use onTouch so that press and release can be sent separately.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void bindControlListeners() {
        binding.setGrabDoll(new ClickHandler());
        binding.leftButton.setOnTouchListener(this);
        binding.rightButton.setOnTouchListener(this);
        binding.downButton.setOnTouchListener(this);
        binding.upButton.setOnTouchListener(this);
    }

    /**
     * Must run first in initView2 because every later step reads room or controller. It also
     * starts the 10 s idle timer.
     */
    private void readRoomIntent() {
        room = getIntent().getParcelableExtra("room");
        controller = new MoveCommandSender();
        binding.exchangeText.setSelected(AppStorage.isMusicEnabled());
        binding.priceText.setText(getString(R.string.btn_play, room.getPrice()));
        binding.detailText.setVisibility(AppStorage.isVip()?View.VISIBLE:View.GONE);
        postDelayed2(timeoutTask,10000L);
    }

    /**
     * Runs after each successful room-info load and replaces whatever fragment is in frameLayout.
     * If the peer connection fails, the player is disposed and a fresh pull URL is requested.
     */
    private void createRoomFragment() {
        roomFragment = GameRoomFragment.getInstance(room.getRtmp().getPullurl());
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.frameLayout, roomFragment);
        transaction.commit();
        roomFragment.setPlayerCallback(new GameRoomFragment.PlayerCallBack() {
            @Override
            public void onDelay(Long l) {
            }

            @Override
            public void onNetworkStatus(int status) {

            }

            @Override
            public void onConnectionChange(@NonNull PeerConnection.PeerConnectionState newState) {
                if (newState == PeerConnection.PeerConnectionState.FAILED) {
                    roomFragment.disposePlayer();
                    refreshStream();
                }
            }
        });
    }

    public void onStreamUpdate() {
        refreshStream();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_grabdoll;
    }

    /**
     * Order matters: the room comes from the intent before binding, the watcher list exists before
     * any socket event can fill it, and the socket is connected last.
     */
    @Override
    protected void initView2() {
        readRoomIntent();
        bindRoomInfo();
        bindControlListeners();
        initWatcherList();
        loadRoomUsers();
        connectSocket();
    }

    /**
     * On success it replaces the intent room with the server copy before createRoomFragment reads
     * that copy's pull URL. A failed or non-ok response leaves the video fragment uncreated.
     */
    public void loadRoomUsers() {
        TreeMap<String, Object> params = RequestParams.buildCommonParams();
        params.put("room_id", room.get_id());
        params.put("rtc", 1);
        ApiRequests.loadRoomInfo(RequestParams.buildSignedBody(params), new BaseObserver<RoomInfoResp>() {
            @Override
            public void onNext(@NonNull RoomInfoResp roomInfoResp) {
                super.onNext(roomInfoResp);
                if (roomInfoResp.isOk()) {
                    roomUsers = roomInfoResp.getRoom().getUsers();
                    room = roomInfoResp.getRoom();
                    createRoomFragment();
                }
            }
        });
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * On notched screens the root is padded by the status bar height so that controls are not
     * hidden.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (NotchUtils.hasNotch(this)) {
            binding.mConstraintRoot.setPadding(0, getStatusBarHeight2(), 0, 0);
        }
    }

    /**
     * While this player's session runs, leaving is replaced by the rule dialog. Otherwise the
     * server is told the player left before the socket closes.
     */
    @Override
    public void onBackPressed() {
        if (playingSelf) {
            showGameRuleDialog();
        } else {
            controller.sendUserOut();
            connection.disconnect();
            releasePlayer();
            finish();
        }
    }


    /**
     * Dropping messageHandler means this activity no longer keeps a reference to it; the timer and
     * the inherited task are stopped as well.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (connection != null) {
            connection.disconnect();
            connection = null;
        }
        if (messageHandler != null) {
            messageHandler = null;
        }
        if (countdownTask != null) {
            countdownTask.destroy();
            countdownTask = null;
        }
        releasePlayer();
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        cancelPendingTask();
    }

    /**
     * Announces the player to the room over the socket when the event bus delivers an enter event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterRoom(EnterRoomEvent event) {
        controller.sendUserIn();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuitRoom(QuitRoomEvent event) {
        controller.sendUserOut();
        connection.disconnect();
        releasePlayer();
        finish();
    }

    /**
     * Reapplies the saved audio setting and restarts a stopped player on the room's pull URL, then
     * refreshes the controls once user info returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setImmersiveFullscreen();
        if (player!=null){
            player.setAudioEnable(AppStorage.isMusicEnabled());
            if (!player.isPlaying()){
                String pullurl = room.getRtmp().getPullurl();
                player.setInputUrl(pullurl);
                player.start();
            }
        }
        refreshUserInfoWithCallback(this::refreshControls);
    }

    /**
     * Mutes the player while the screen is not visible; onResume restores the saved setting.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (player!=null){
            player.setAudioEnable(false);
        }
    }



    /**
     * Press sends one direction and releasing any of the four buttons sends stop. Returning false
     * lets the buttons keep their normal pressed and click handling.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            switch (v.getId()) {
                case R.id.up:
                    controller.sendAction("move_front");
                    break;
                case R.id.left:
                    controller.sendAction("move_left");
                    break;
                case R.id.right:
                    controller.sendAction("move_right");
                    break;
                case R.id.down_button:
                    controller.sendAction("move_back");
                    break;
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            controller.sendMoveStop();
        }
        return false;
    }


    /**
     * Keeps the coin ticker in step with balance updates posted on the event bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoUpdate(UserInfoEvent event) {
        binding.coinTicker.setText(String.valueOf(AppStorage.getCoins()));
    }

    /**
     * Holds the click targets called from the layout through data binding. audioEnabled tracks
     * whether the control panel is at its rest position: true at 0, false after sliding to -700.
     */
    public class ClickHandler {

        private void moveShelf(ValueAnimator animation) {
            float val = (float) animation.getAnimatedValue();
            binding.animLayout.setTranslationY(val);
        }

        private void moveShelfBack(ValueAnimator animation) {
            float val = (float) animation.getAnimatedValue();
            binding.animLayout.setTranslationY(val);
        }

        /**
         * Compares against lastExchangeTime without updating it, so only a recent coin-add or
         * direction click within 500 ms suppresses the settings dialog.
         */
        public void onSettingsClick() {
            long currentTime = System.currentTimeMillis();
            // 如果两次点击间隔小于一定时间 0.5秒，则忽略该点击
            if (currentTime - lastExchangeTime > 500) {
                showGameSettingsDialog();
            }
        }

        /**
         * Same exit path as onBackPressed.
         */
        public void onExitClick() {
            if (playingSelf) {
                showGameRuleDialog();
            } else {
                controller.sendUserOut();
                connection.disconnect();
                releasePlayer();
                finish();
            }
        }

        /**
         * Sends the doll's description images to the detail screen.
         */
        public void onDetailClick() {
            Intent intent = new Intent();
            intent.setClass(GrabDollActivity.this, DollDetailActivity.class);
            intent.putExtra("desc_images", room.getDoll().getDescimgs());
            startActivity(intent);
        }

        /**
         * Shares lastExchangeTime with onDirectionClick, so a direction toggle in the last 500 ms
         * also suppresses this click.
         */
        public void onCoinAddClick() {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastExchangeTime > 500) {
                lastExchangeTime = System.currentTimeMillis();
                showExchangeDialog();
            }
        }

        /**
         * Opens the report dialog for this room.
         */
        public void onRulesClick() {
            ReportRoomDialog dialog = new ReportRoomDialog();
            dialog.setRoomType(1001);
            dialog.setRoomId(room.get_id());
            dialog.showAllowingStateLoss(getSupportFragmentManager());
        }

        /**
         * If audioEnabled is set, the idle timer is cancelled and animLayout slides up 700 px
         * in 300 ms. The grab is sent in every case, and the direction controls and cameraSwitchButton
         * stay disabled until onPlayClick enables them again.
         */
        public void onGrabClick() {
            if (audioEnabled){
                removeCallbacks(timeoutTask);
                ValueAnimator animation = ValueAnimator.ofFloat(0.0f, -700.0f);
                animation.setInterpolator(new AccelerateDecelerateInterpolator());
                animation.setDuration(300);
                animation.start();
                animation.addUpdateListener(this::moveShelf);
                Drawable drawable = ContextCompat.getDrawable(GrabDollActivity.this, R.mipmap.straight);
                binding.directionText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                audioEnabled=!audioEnabled;
            }
            controller.sendMoveGrab();
            binding.cameraSwitchButton.setEnabled(false);
            binding.upButton.setEnabled(false);
            binding.downButton.setEnabled(false);
            binding.leftButton.setEnabled(false);
            binding.rightButton.setEnabled(false);
            resetCountdownUi();
        }

        /**
         * Toggles the panel. With audioEnabled true it slides 0 to -700 and shows straight; with
         * it false it slides back to 0, shows straight2 and restarts the 10 s idle timer. Clicks
         * within 300 ms of the last one are ignored.
         */
        public void onDirectionClick() {
            final long currentTime = System.currentTimeMillis();
            // 如果两次点击间隔小于一定时间 0.3秒，则忽略该点击
            if (currentTime - lastExchangeTime > 300) {
                binding.animLayout.clearAnimation();
                ValueAnimator animation = new ValueAnimator();
                animation.setDuration(300);
                animation.setInterpolator(new AccelerateDecelerateInterpolator());
                animation.addUpdateListener(this::moveShelfBack);

                int drawableId;
                if (audioEnabled){
                    drawableId=R.mipmap.straight;
                    animation.setFloatValues(0.0f, -700.0f);
                }else {
                    drawableId=R.mipmap.straight2;
                    animation.setFloatValues(-700.0f, 0.0f);
                    removeCallbacks(timeoutTask);
                    postDelayed2(timeoutTask,10000L);
                }
                animation.start();

                // Flipped after the animation starts, so the next click runs the opposite slide.
                audioEnabled=!audioEnabled;
                // 修改方向切换按钮的图片
                Drawable drawable = ContextCompat.getDrawable(GrabDollActivity.this, drawableId);
                binding.directionText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                // 更新最后一次按钮点击时间
                lastExchangeTime = System.currentTimeMillis();
            }
        }

        /**
         * Flips the saved music setting together with the selected state of exchangeText.
         */
        public void onVolumeClick() {
            if (binding.exchangeText.isSelected()) {
                binding.exchangeText.setSelected(false);
                AppStorage.setMusicEnabled(false);
            } else {
                binding.exchangeText.setSelected(true);
                AppStorage.setMusicEnabled(true);
            }
            // changeVolume gets the inverse of the selected state; skipped while roomFragment
            // does not exist yet.
            if (roomFragment != null) {
                roomFragment.changeVolume(!binding.exchangeText.isSelected());
            }
        }

        /**
         * Checks in order: a locked VIP room opens recharge, an occupied machine is refused, and
         * too few coins opens the exchange dialog (for example 15 coins against a price of 20).
         * Only then is the drop sent and the controls enabled; the play panel appears when the
         * server echoes user_drop.
         */
        public void onPlayClick() {
            if (room.getVip() >= 1 && !AppStorage.isVip()) {
                RechargeDialog instance = new RechargeDialog();
                instance.showAllowingStateLoss(getSupportFragmentManager());
                return;
            }
            if (occupied) {
                ToastUtil.showShortToast("围观中,不可上机!");
                return;
            }
            if (AppStorage.getCoins() < room.getPrice()) {
                ToastUtil.showShortToast("金币不足,请充值!");
                showExchangeDialog();
                return;
            }
            controller.sendUserDrop();
            binding.cameraSwitchButton.setEnabled(true);
            binding.upButton.setEnabled(true);
            binding.downButton.setEnabled(true);
            binding.leftButton.setEnabled(true);
            binding.rightButton.setEnabled(true);
            refreshUserInfo();
        }

        /**
         * Camera switches are sent only during this player's own session.
         */
        public void onCameraSwitchClick() {
            if (playingSelf) {
                controller.sendCameraSwitch();
            }
        }
    }
}
