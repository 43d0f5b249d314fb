/*
 * Runs a live game-room screen. A GameRoomFragment plays the room's video stream, and a
 * WebSocketClient delivers room messages to uiHandler on the main thread. uiHandler switches on
 * action and event codes to update the shared seatState, watching and standby flags, the seat
 * list, the countdown and settlement. User input goes out through one GameEventSender, created in
 * initWebSocket: data-bound RoomControls handles button clicks and onTouch handles the hold
 * buttons. initView2 reads the room from the intent before anything else uses it, and
 * roomController exists only after initWebSocket has run.
 */
package com.drabenix.live.activity.game;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.R;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drabenix.live.bean.User;
import com.drabenix.live.dialog.LockedNoticeDialog;
import com.drabenix.live.dialog.ReconnectDialog;
import com.drabenix.live.dialog.RechargeDialog;
import com.drabenix.live.dialog.ReportDialog;
import com.drabenix.live.dialog.WebDialog;
import com.drabenix.live.dialog.WinTicketDialog;
import com.drabenix.live.network.okhttp.ApiRequests;
import com.drabenix.live.network.okhttp.BaseObserver;
import com.drabenix.live.network.okhttp.RequestParams;
import com.drabenix.live.network.okhttp.response.RoomInfoResp;
import com.drabenix.live.network.websocket.LotoWebSocketMessage;
import com.drabenix.live.util.AppStorage;
import com.drabenix.live.util.ThreadPool;
import com.drabenix.live.util.ToastUtil;
import com.drabenix.live.webrtc.GameRoomFragment;

import adapter.UserAdapter;

import config.UrlConfig;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import databinding.CoinsActivityBinding;

import event.EnterRoomEvent;
import event.QuitRoomEvent;
import event.RoundStartEvent;
import event.SeatResetEvent;
import event.UserInfoEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.webrtc.PeerConnection;

import socket.WebSocketClient;

import com.robinhood.ticker.TickerUtils;

@SuppressLint({"ClickableViewAccessibility", "NonConstantResourceId"})
public class CoinsActivity extends BaseGameActivity<CoinsActivityBinding> implements View.OnTouchListener, View.OnLongClickListener {
    // Users from the last room-info response; refreshUserList merges them into the seat adapter
    // when the user's own entry message arrives.
    private ArrayList<User> users;
    private GameRoomFragment gameFragment;
    private GameEventSender roomController;
    // Set when the countdown expires while the user holds a seat, and cleared on a seat grant;
    // settleRound uses it to pick seatState 1 or 4, and showWinResult uses it to decide whether
    // the win dialog dismisses.
    private boolean standby;
    // True while another player holds the machine; onMenuClick then refuses to join, and
    // settleRound ignores settlements.
    private boolean watching;
    // Values set in this class: 1 in the room without a seat, 2 seated and playing, 3 after the
    // leave-seat dialog, 4 settled but still able to continue; back navigation, locking, firing
    // and the countdown all branch on it.
    private int seatState;
    // Single-shot task started by pressing the fire button; releaseShootTask destroys it on
    // release or before a new press.
    private ThreadPool.SimpleTask<?> shootTask;
    // Background loop that sends the shots bought by placeBet; cancelBatchTask cancels it and
    // zeroes both counters.
    private ThreadPool.SimpleTask<?> batchShootTask;
    // Upper bound re-read by the running batch loop on every pass, so bets added while it runs
    // extend the same loop; onSuccess sets it back to 0.
    private final AtomicInteger pendingShots = new AtomicInteger(0);
    // Running total of bet shots; each seat grant decrements it and shows the new value in
    // shotCountText.
    private final AtomicInteger totalShots = new AtomicInteger(0);
    // Turns true once loadRoomStream has applied a fresh pull URL; after that, action 4 event 37
    // no longer triggers a reload.
    AtomicBoolean roomStreamReady = new AtomicBoolean(false);

    // Posted 10 s after init and each time the menu opens, so an open menu collapses by itself.
    private final Runnable hideMenuRunnable = () -> collapseMenuIfOpen();

    // Posted about 1 s after shots, grabs and auto fire so the countdown views clear after a short
    // delay rather than mid-tick.
    private final Runnable hideCountdownRunnable = () -> hideCountdownViews();

    // Clicks the menu button only while audioEnabled is true, so a collapsed menu is never toggled
    // open by the timer.
    private void collapseMenuIfOpen() {
        if (audioEnabled) {
            performClickDelayed(binding.coinsView.menuButton);
        }
    }

    private void hideCountdownViews() {
        binding.coinsView.countdownLayout.setVisibility(View.GONE);
        binding.coinsView.countdownHintLayout.setVisibility(View.GONE);
    }

    // Posted 5 s after the control panels fade in or after a repeat bet, to fade them out again.
    private final Runnable hidePanelRunnable = () -> hidePanelAnimated();

    private void hidePanelAnimated() {
        fadeOutPanel();
    }


    // Click target bound into the layout through binding.setCoinsInfo. Most handlers share the
    // outer lastExchangeTime as a debounce stamp, so a tap on one button also blocks the others
    // briefly.
    public class RoomControls {
        /**
         * Mirrors onBackPressed: with no seat, leaves at once after switching auto fire off and
         * refreshing, otherwise asks for confirmation first.
         */
        public void onBackClick() {
            if (seatState == 1) {
                releasePlayer();
                roomController.sendOptionOn(0);
                roomController.sendEnterAndRefresh();
                finish();
            } else {
                new AlertDialog.Builder(CoinsActivity.this)
                        .setTitle("提示")
                        .setMessage("正在上机中，是否确认退出?")
                        .setNegativeButton("取消", (dialog, which) -> dismissDialog(dialog, which))
                        .setPositiveButton("确认", (dialog, which) -> confirmLeaveRoom(dialog, which)).create().show();
            }
        }

        /**
         * 500 ms debounce: with lastExchangeTime at 1000, a tap at 1400 is ignored and a tap at
         * 1600 opens the dialog and restamps.
         */
        public void onInfoClick() {
            if (System.currentTimeMillis() - lastExchangeTime > 500) {
                lastExchangeTime = System.currentTimeMillis();
                showGameSettingsDialog();
            }
        }

        public void onRechargeClick() {
            if (System.currentTimeMillis() - lastExchangeTime > 500) {
                lastExchangeTime = System.currentTimeMillis();
                showExchangeDialog();
            }
        }

        /**
         * First slides the menu panel away if it is open, then runs the join checks in order:
         * debounce, VIP-only room, watching, coin balance, and finally the grab request.
         */
        public void onMenuClick() {
            if (audioEnabled) {
                removeCallbacks(hideMenuRunnable);
                ValueAnimator animator = ValueAnimator.ofFloat(0, -700);
                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                animator.setDuration(300);
                animator.start();
                animator.addUpdateListener(this::slideMenuPanel);
                Drawable drawableLeft = ContextCompat.getDrawable(CoinsActivity.this, com.drabenix.live.R.drawable.btn_game_menu_down);
                binding.coinsView.menuButton.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableLeft, null);
                // Flips audioEnabled to false to record that the panel has been slid to -700.
                audioEnabled ^= true;
            }
            // A tap inside the 500 ms window only restamps the time, so taps every 400 ms keep
            // extending the lockout and never join.
            if (System.currentTimeMillis() - lastExchangeTime <= 500) {
                lastExchangeTime = System.currentTimeMillis();
            } else if (AppStorage.getVip() <= 0 && room.getVip() == 1) {
                new RechargeDialog().showAllowingStateLoss(getSupportFragmentManager());
            } else if (watching) {
                ToastUtil.showShortToast("围观中,不可上机!");
            } else if (AppStorage.getCoins() < room.getPrice()) {
                ToastUtil.showShortToast("金币不足,请充值!");
                showExchangeDialog();
            } else {
                // Only sends the grab; the seat state changes later, when the action 35 message
                // for this user reaches onSelfSeatGranted.
                cancelCountdown();
                postDelayed2(hideCountdownRunnable, 1000);
                roomController.sendDefaultGrab();
                binding.infoView.briefRuleView.setVisibility(View.GONE);
            }
        }

        /**
         * Hides the auto-fire hint and countdown and sends a manual stop; button states are left
         * as they are.
         */
        public void onStopShootClick() {
            binding.operationView.autoFireHint.setVisibility(View.GONE);
            postDelayed2(hideCountdownRunnable, 1000);
            cancelCountdown();
            roomController.sendManualStop();
        }

        private void slideMenuPanel(ValueAnimator animation) {
            float value = (float) animation.getAnimatedValue();
            binding.coinsView.menuPanel.setTranslationY(value);
        }

        public void openRecordDialog() {
            if (System.currentTimeMillis() - lastExchangeTime > 500) {
                ReportDialog reportDialog = new ReportDialog();
                reportDialog.setRoom(room);
                reportDialog.showWithTag(getSupportFragmentManager());
                lastExchangeTime = System.currentTimeMillis();
            }
        }

        /**
         * Works only while seated (seatState 2). Unlocking is always allowed, but locking is
         * refused while auto fire is selected; pressing left or right in onTouch also clears the
         * lock button's selection.
         */
        public void toggleLock() {
            if (seatState == 2) {
                if (binding.operationView.lockButton.isSelected()) {
                    roomController.sendUnlock();
                    binding.operationView.lockButton.setSelected(false);
                } else {
                    if (binding.operationView.autoFireButton.isSelected()) {
                        ToastUtil.showShortToast("自动射击时不能开启锁定");
                    } else {
                        roomController.sendOptionOne();
                        binding.operationView.lockButton.setSelected(true);
                    }
                }
            }
        }

        /**
         * Turning auto fire off is immediate. Turning it on disables the button for a 3 s
         * countdown and sends option 1 only in onFinish.
         */
        public void toggleAutoFire() {
            if (binding.operationView.autoFireButton.isSelected()) {
                roomController.sendOptionOn(0);
                binding.operationView.autoFireText.setText("自动射击");
                binding.operationView.autoFireButton.setSelected(false);
                binding.operationView.autoFireButton.setImageResource(com.drabenix.live.R.drawable.icon_game_shooting);
            } else {
                binding.operationView.autoFireButton.setSelected(true);
                binding.operationView.autoFireButton.setEnabled(false);
                binding.operationView.autoFireButton.setImageResource(com.drabenix.live.R.drawable.icon_game_shooting01);
                binding.operationView.autoFireCountdownText.setText(String.valueOf(3));
                binding.operationView.autoFireCountdownText.setVisibility(View.VISIBLE);
                new CountDownTimer(3000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Rounds up the remaining time so the label reads 3, 2, 1: at 2990 ms it
                        // shows ceil(2.99) = 3, and at 1990 ms it shows 2.
                        int value = (int) Math.ceil((float) millisUntilFinished / 1000);
                        binding.operationView.autoFireCountdownText.setText(String.valueOf(value));
                    }

                    @Override
                    public void onFinish() {
                        roomController.sendOptionOn(1);
                        binding.operationView.autoFireHint.setVisibility(View.GONE);
                        binding.operationView.autoFireText.setText("解除自动");
                        binding.operationView.autoFireCountdownText.setVisibility(View.GONE);
                        binding.operationView.autoFireButton.setEnabled(true);
                        binding.operationView.autoFireButton.setImageResource(com.drabenix.live.R.drawable.icon_game_shooting02);
                        postDelayed2(hideCountdownRunnable, 1000);
                        cancelCountdown();
                    }
                }.start();
            }
        }

        /**
         * The selected state mirrors the stored music setting; the fragment receives the negation
         * of the new selected state.
         */
        public void toggleVolume() {
            if (binding.coinsView.volumeButton.isSelected()) {
                binding.coinsView.volumeButton.setSelected(false);
                AppStorage.setMusicEnabled(false);

            } else {
                binding.coinsView.volumeButton.setSelected(true);
                AppStorage.setMusicEnabled(true);
            }
            if (gameFragment != null) {
                gameFragment.changeVolume(!binding.coinsView.volumeButton.isSelected());
            }
        }

        /**
         * Restarts the 5 s auto-hide so the panels stay visible while bets are being repeated.
         */
        public void placeRepeatBet(int count) {
            placeBet(count);
            removeCallbacks(hidePanelRunnable);
            postDelayed2(hidePanelRunnable, 5000);
        }

        /**
         * 300 ms debounce. The current audioEnabled value picks the direction: true slides the
         * panel from 0 to -700, false slides it back to 0 and schedules the 10 s auto-collapse.
         * The flag and icon are then flipped.
         */
        public void toggleSideMenu() {
            if (System.currentTimeMillis() - lastExchangeTime > 300) {
                binding.coinsView.menuPanel.clearAnimation();
                ValueAnimator animator = new ValueAnimator();
                animator.setDuration(300);
                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                animator.addUpdateListener(this::slideMenuPanelBack);
                Drawable drawable;
                if (audioEnabled) {
                    drawable = ContextCompat.getDrawable(CoinsActivity.this, com.drabenix.live.R.drawable.btn_game_menu_down);
                    animator.setFloatValues(0, -700);
                } else {
                    drawable = ContextCompat.getDrawable(CoinsActivity.this, com.drabenix.live.R.drawable.btn_game_menu_up);
                    animator.setFloatValues(-700, 0);
                    removeCallbacks(hideMenuRunnable);
                    postDelayed2(hideMenuRunnable, 10000);
                }
                animator.start();
                audioEnabled ^= true;
                binding.coinsView.menuButton.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                lastExchangeTime = System.currentTimeMillis();
            }
        }

        private void slideMenuPanelBack(ValueAnimator animation) {
            float value = (float) animation.getAnimatedValue();
            binding.coinsView.menuPanel.setTranslationY(value);
        }

        /**
         * Opens the base URL in a WebDialog, with the room price and a fixed channel value as
         * query parameters.
         */
        public void openRechargeDialog() {
            if (System.currentTimeMillis() - lastExchangeTime > 500) {
                WebDialog webDialog = new WebDialog();
                webDialog.setUrl(UrlConfig.getBaseUrl() + "?price=" + room.getPrice() + "&channel=damowan");
                webDialog.showAllowingStateLoss(getSupportFragmentManager());
                lastExchangeTime = System.currentTimeMillis();
            }
        }


        /**
         * Turns auto fire off on the server and in the UI, sends event 21, moves to seatState 3
         * and disables betting before showing the reconnect dialog.
         */
        public void openLeaveSeatDialog() {
            roomController.sendOptionOn(0);
            roomController.sendEvent21();
            binding.operationView.autoFireText.setText("自动射击");
            binding.operationView.autoFireButton.setSelected(false);
            binding.operationView.autoFireButton.setImageResource(com.drabenix.live.R.drawable.icon_game_shooting);
            seatState = 3;
            binding.coinsView.betButton.setEnabled(false);
            new ReconnectDialog().showAllowingStateLoss(getSupportFragmentManager());
        }

        /**
         * Sends only while seated; in any other state the tap does nothing.
         */
        public void fireShot() {
            if (seatState == 2) {
                roomController.sendAutoOn();
            }
        }

        private void dismissDialog(DialogInterface dialog, int which) {
            dialog.dismiss();
        }

        private void confirmLeaveRoom(DialogInterface dialog, int which) {
            dialog.dismiss();
            roomController.sendOptionOn(0);
            roomController.sendEvent20();
            roomController.sendEnterAndRefresh();
            cancelCountdown();
            releasePlayer();
            finish();
        }
    }

    // Called from loadRoomUsers after room has been replaced by the server copy. When the peer
    // connection reports FAILED, the player is disposed and loadRoomStream fetches a fresh pull
    // URL.
    private void initGameFragment() {
        gameFragment = GameRoomFragment.getInstance(room.getRtmp().getPullurl());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(com.drabenix.live.R.id.container, gameFragment);
        transaction.commit();
        gameFragment.setPlayerCallback(new GameRoomFragment.PlayerCallBack() {

            @Override
            public void onDelay(Long delay) {
            }

            @Override
            public void onConnectionChange(@NonNull PeerConnection.PeerConnectionState state) {
                if (state == PeerConnection.PeerConnectionState.FAILED) {
                    gameFragment.disposePlayer();
                    loadRoomStream();
                }
            }

            @Override
            public void onNetworkStatus(int statusCode) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return com.drabenix.live.R.layout.activity_game_coins;
    }

    // Must run first in initView2, because every later step reads room, which comes from the
    // "room" parcelable extra. The top margin is pushed down by the status-bar height.
    private void initRoomData() {
        binding.setCoinsInfo(new RoomControls());
        room = getIntent().getParcelableExtra("room");
        postDelayed2(hideMenuRunnable, 10000);
        ViewGroup.MarginLayoutParams coinsViewLayoutParams = (ViewGroup.MarginLayoutParams) binding.coinsView.getRoot().getLayoutParams();
        coinsViewLayoutParams.topMargin = getStatusBarHeight2();// 获得状态栏高度

        binding.coinsView.vipBadge.setVisibility(AppStorage.isVip() ? View.VISIBLE : View.GONE);
        binding.coinsView.volumeButton.setSelected(AppStorage.isMusicEnabled());
        binding.infoView.priceText.setText(getString(com.drabenix.live.R.string.coins_price, room.getPrice()));
        binding.infoView.briefRuleView.setVisibility(AppStorage.shouldShowCoinsBriefRule() ? View.VISIBLE : View.GONE);
    }

    // Both tickers get the numeric character list before their text is set, so later balance
    // changes roll digit by digit.
    private void bindUserInfo() {
        Glide.with(CoinsActivity.this)
                .load(AppStorage.getAvatar())
                .error(com.drabenix.live.R.drawable.img_my_avatar)
                .placeholder(com.drabenix.live.R.drawable.img_my_avatar)
                .centerCrop()
                .dontAnimate()
                .into(binding.coinsView.avatarView);
        binding.coinsView.nicknameView.setText(AppStorage.getNickname());
        binding.coinsView.coinsCounter.setCharacterLists(TickerUtils.provideNumberList());
        binding.coinsView.scoreCounter.setCharacterLists(TickerUtils.provideNumberList());
        binding.coinsView.coinsCounter.setText(String.valueOf(AppStorage.getCoins()));
        binding.coinsView.scoreCounter.setText(String.valueOf(AppStorage.getScore()));
        binding.coinsView.idText.setText(getString(com.drabenix.live.R.string.coins_user_id, AppStorage.getUid()));
    }

    // Horizontal seat list with snapping and 3 dp on each side of every item; the activity itself
    // handles item clicks.
    private void setupSeatList() {
        pollingHelper = new UserAdapter(CoinsActivity.this);
        pollingHelper.setItemClickListener(this);
        binding.coinsView.seatList.setAdapter(pollingHelper);
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(binding.coinsView.seatList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CoinsActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.coinsView.seatList.setLayoutManager(linearLayoutManager);
        binding.coinsView.seatList.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = dpToPx(3);
                outRect.left = dpToPx(3);
            }
        });
    }

    // Runs on the main looper and expects a LotoWebSocketMessage in msg.obj. A message for a
    // different room only refreshes the user info; one with a null room_id is handled as belonging
    // to this room.
    private Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            LotoWebSocketMessage socketMessage = (LotoWebSocketMessage) msg.obj;
            if (socketMessage.room_id != null) {
                if (!Objects.equals(socketMessage.room_id, room.get_id())) {
                    refreshUserInfo();
                    return;
                }
            }
            switch (socketMessage.action) {
                // Action 33 is a room entry. The user's own entry restores the full room state
                // through onReconnect, and anyone else's adds a seat-list entry.
                case 33://用户进入房间
                    if (socketMessage.user_id.equals(AppStorage.getUserId())) {
                        ToastUtil.showEmptyToast("您进入了房间");
                        onReconnect(socketMessage);
                    } else {
                        ToastUtil.showEmptyToast("玩家 " + socketMessage.user_name + " 进入了房间");
                        onUserJoined(socketMessage);
                    }
                    break;
                case 34://用户离开房间
                    if (Objects.equals(AppStorage.getUserId(), socketMessage.user_id)) {
                        ToastUtil.showEmptyToast("您退出房间");
                    } else {
                        ToastUtil.showEmptyToast("用户 " + socketMessage.user_name + " 退出房间");
                        onUserLeft(socketMessage);
                    }
                    break;
                // A grant message without a user_id only shows its message text. For another
                // player, the bet button is disabled and watching is set.
                case 35:
                    if (socketMessage.user_id == null) {
                        ToastUtil.showEmptyToast(socketMessage.message);
                        return;
                    }
                    if (Objects.equals(AppStorage.getUserId(), socketMessage.user_id)) {
                        ToastUtil.showEmptyToast("您投币上机");
                        onSelfSeatGranted(socketMessage);
                    } else {
                        ToastUtil.showEmptyToast("用户 " + socketMessage.user_name + " 投币上机");
                        disableBetButton();
                    }
                    break;
                // Action 2 ends the session and closes the screen through finishRound.
                case 2:
                    finishRound();
                    break;
                case 3:
                    // Event 21 is a settlement; only the user's own settlement changes state, and
                    // another player's only produces a toast.
                    if (socketMessage.event == 21) {
                        if (socketMessage.user_id == null) {
                            return;
                        }
                        if (socketMessage.user_id.equals(AppStorage.getUserId())) {
                            ToastUtil.showEmptyToast("您结算完成");
                            settleRound(socketMessage);
                        } else {
                            if (socketMessage.user_name == null) {
                                return;
                            }
                            ToastUtil.showEmptyToast("玩家 " + socketMessage.user_name + " 结算完成");
                        }
                    } else if (socketMessage.event == 20) {
                        if (socketMessage.user_id == null) {
                            return;
                        }
                        if (socketMessage.user_id.equals(AppStorage.getUserId())) {
                            ToastUtil.showEmptyToast("您空出了机位");
                            resetToIdle();
                        } else {
                            ToastUtil.showEmptyToast("玩家 " + socketMessage.user_name + " 空出了机位");
                            onSeatVacated(socketMessage);
                        }
                    }
                    break;
                case 6:
                    ToastUtil.showEmptyToast("房间更新");
                    break;
                // Events 17 and 18 mark room maintenance start and end; event 33 shows a timed
                // notice.
                case 20:
                    if (socketMessage.event == 17) {
                        ToastUtil.showEmptyToast("房间进入维护");
                        showGameAlertAndMuteAudio();
                    } else if (socketMessage.event == 18) {
                        ToastUtil.showEmptyToast("房间维护完成");
                        restoreAudioAndNotify();
                    } else if (socketMessage.event == 33) {
                        showNotice(socketMessage);
                    }
                    break;
                case 4:
                    // Event 19 with a countdown starts the seat timer; event 37 reloads the stream
                    // only until one reload has succeeded.
                    if (socketMessage.event == 19 && socketMessage.countdown != null) {
                        startCountdown(socketMessage.countdown);
                    }
                    if (socketMessage.event == 37) {
                        if (!roomStreamReady.get()) {
                            reloadStream();
                        }
                    }
                    break;
            }
        }
    };

    // Holding no seat sends the enter-refresh; otherwise event 20 is sent to vacate before
    // closing.
    private void finishRound() {
        if (seatState == 1) {
            roomController.sendEnterAndRefresh();
        } else {
            roomController.sendEvent20();
        }
        cancelCountdown();
        finish();
    }

    private void disableBetButton() {
        watching = true;
        binding.infoView.joinButton.setEnabled(false);
    }

    // Reopens joining after another player leaves the machine. The join image stays the VIP badge
    // for a VIP room when the user is not VIP.
    private void onSeatVacated(@NonNull LotoWebSocketMessage socketMessage) {//设置按钮为可投币状态
        watching = false;
        binding.infoView.joinButton.setEnabled(true);
        binding.coinsView.stateText.setText(com.drabenix.live.R.string.coins_state_watching);
        pollingHelper.removeOrResetUser(socketMessage.user_id, socketMessage.user_online);
        if (room.getVip() >= 1 && !AppStorage.isVip()) {
            binding.infoView.joinButton.setImageResource(com.drabenix.live.R.drawable.btn_game_vip);
        } else {
            binding.infoView.joinButton.setImageResource(com.drabenix.live.R.drawable.selector_game_start);
        }
    }

    // Replaces any earlier task, then sends one shot on the thread pool after a 300 ms delay. The
    // fire icon stays pressed on success and is restored when the task is destroyed.
    private void startShooting() {
        releaseShootTask();
        shootTask = new ThreadPool.SimpleTask<Object>() {
            @Override
            public Object doingBackground() {
                roomController.sendPrizeWithIds();
                return null;
            }

            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                binding.operationView.fireButton.setImageResource(com.drabenix.live.R.drawable.icon_game_upperpoints01);
            }

            @Override
            public void onDestroy() {
                super.onDestroy();
                binding.operationView.fireButton.setImageResource(com.drabenix.live.R.drawable.icon_game_upperpoints);
            }
        };
        cancelCountdown();
        postDelayed2(hideCountdownRunnable, 1000);
        ThreadPool.executeDelayed(shootTask, 300, TimeUnit.MILLISECONDS);
    }

    // roomController is created here, so no click, touch or message handler that uses it may run
    // before initView2 reaches this step.
    private void initWebSocket() {
        connection = new WebSocketClient(true, room.getWebsocket());
        connection.setHandler(uiHandler);
        connection.connect();
        roomController = new GameEventSender();
        roomController.setConnection(connection);
        roomController.setRoom(room);
    }

    // Fire gets both touch and long-click listeners; onTouch returns false for it so the long
    // click can still fire.
    private void bindControlListeners() {
        binding.operationView.leftButton.setOnTouchListener(this);
        binding.operationView.rightButton.setOnTouchListener(this);
        binding.operationView.fireButton.setOnTouchListener(this);
        binding.operationView.fireButton.setOnLongClickListener(this);
    }

    // Does nothing unless the bottom panel is fully opaque, so a fade already running or finished
    // is not restarted. Alpha and scale go from 1 to 0 over 300 ms, then the panels become
    // INVISIBLE.
    private void fadeOutPanel() {
        if (binding.operationView.bottomPanel.getAlpha() < 1f) return;
        ValueAnimator animator = ValueAnimator.ofFloat(1, 0);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(300);

        animator.addUpdateListener(this::setPanelFadeValue);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.operationView.topPanel.setVisibility(View.INVISIBLE);
                binding.operationView.midPanel.setVisibility(View.INVISIBLE);
                binding.operationView.bottomPanel.setVisibility(View.INVISIBLE);
            }
        });
        animator.start();
    }

    private void setPanelFadeValue(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        binding.operationView.topPanel.setAlpha(value);
        binding.operationView.topPanel.setScaleX(value);
        binding.operationView.topPanel.setScaleY(value);
        binding.operationView.midPanel.setAlpha(value);
        binding.operationView.midPanel.setScaleX(value);
        binding.operationView.midPanel.setScaleY(value);
        binding.operationView.bottomPanel.setAlpha(value);
        binding.operationView.bottomPanel.setScaleX(value);
        binding.operationView.bottomPanel.setScaleY(value);
    }

    // Same per-frame update as the fade-out, fed 0 to 1 values by showMenuPanel.
    private void setPanelFadeValueIn(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        binding.operationView.topPanel.setAlpha(value);
        binding.operationView.topPanel.setScaleX(value);
        binding.operationView.topPanel.setScaleY(value);
        binding.operationView.midPanel.setAlpha(value);
        binding.operationView.midPanel.setScaleX(value);
        binding.operationView.midPanel.setScaleY(value);
        binding.operationView.bottomPanel.setAlpha(value);
        binding.operationView.bottomPanel.setScaleX(value);
        binding.operationView.bottomPanel.setScaleY(value);
    }

    // Makes the panels visible when the animation starts, so they scale up from nothing, and
    // schedules the 5 s fade-out once the animation ends.
    private void showMenuPanel() {
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(300);

        animator.addUpdateListener(this::setPanelFadeValueIn);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                binding.operationView.topPanel.setVisibility(View.VISIBLE);
                binding.operationView.midPanel.setVisibility(View.VISIBLE);
                binding.operationView.bottomPanel.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                postDelayed2(hidePanelRunnable, 5000);
            }
        });
        animator.start();
    }

    // Order matters: room data first, then views bound to it, the user list request, control
    // listeners, and finally the socket and controller.
    @Override
    protected void initView2() {
        initRoomData();
        bindUserInfo();
        setupSeatList();
        loadRoomUsers();
        bindControlListeners();
        initWebSocket();
    }

    private void hideNotice() {
        binding.coinsView.noticeView.setVisibility(View.GONE);
    }

    // Hides the notice at its end time: an end 5000 ms ahead hides it after 5 s, and a past end
    // time gives a negative delay, which Handler runs as soon as possible. Any exception is
    // printed and the notice stays shown.
    private void showNotice(LotoWebSocketMessage socketMessage) {
        try {
            binding.coinsView.noticeView.clearAnimation();
            binding.coinsView.noticeView.setVisibility(View.VISIBLE);
            binding.coinsView.noticeText.setText(socketMessage.notice_content);
            new Handler().postDelayed(CoinsActivity.this::hideNotice, (long) (socketMessage.notice_endTime - System.currentTimeMillis()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void releaseShootTask() {
        if (shootTask != null) {
            shootTask.destroy();
            shootTask = null;
        }
    }

    // Both events are posted for every settlement; the win dialog appears only for a non-null,
    // non-zero win_score.
    private void showWinResult(LotoWebSocketMessage socketMessage) {
        EventBus.getDefault().post(new RoundStartEvent());
        EventBus.getDefault().post(new SeatResetEvent());
        if (socketMessage.win_score == null || socketMessage.win_score == 0) return;
        WinTicketDialog winTicketDialog = new WinTicketDialog(socketMessage.win_score);
        winTicketDialog.setShouldDismiss(standby);
        winTicketDialog.showAllowingStateLoss(getSupportFragmentManager());
    }

    public void reloadStream() {
        loadRoomStream();
    }

    // Requests room info with rtc=1. The new URL is applied only when the response is OK and the
    // fragment exists, and only then is roomStreamReady set.
    private void loadRoomStream() {
        TreeMap<String, Object> params = RequestParams.buildCommonParams();
        params.put("room_id", room.get_id());
        params.put("rtc", 1);
        ApiRequests.loadRoomInfo(RequestParams.buildSignedBody(params), new BaseObserver<RoomInfoResp>() {
            @Override
            public void onNext(@NonNull RoomInfoResp roomInfoResp) {
                super.onNext(roomInfoResp);
                if (roomInfoResp.isOk()) {
                    if (gameFragment != null) {
                        gameFragment.disposePlayer();
                        String url = roomInfoResp.getRoom().getRtmp().getPullurl();
                        gameFragment.streamUpdate(url);
                        roomStreamReady.set(true);
                    }
                }
            }
        });
    }

    // Ignored while watching. The win result is shown 1 s later, after refreshUserInfo has
    // started. With standby, the user drops to seatState 1 with the start image; otherwise
    // seatState becomes 4 and the info view shows the continue image.
    private void settleRound(LotoWebSocketMessage socketMessage) {
        if (watching) return;

        refreshUserInfo();
        postDelayed2(() -> showWinResult(socketMessage), 1000);

        if (standby) {
            seatState = 1;
        } else seatState = 4;
        binding.operationView.getRoot().setVisibility(View.GONE);
        binding.infoView.joinButton.setEnabled(true);
        roomController.setBillId(null);
        if (standby) {
            binding.infoView.joinButton.setImageResource(com.drabenix.live.R.drawable.selector_game_start);
        } else {
            binding.infoView.joinButton.setImageResource(com.drabenix.live.R.drawable.btn_game_continue);
            binding.infoView.getRoot().setVisibility(View.VISIBLE);
        }
    }

    private void showIdleDialog() {
        new LockedNoticeDialog().showAllowingStateLoss(getSupportFragmentManager());
    }


    // Ignored when the user holds no seat (seatState 1). Above 5 s the label reads "00:SS"; from 5
    // s down the hint layout shows the seconds instead. For countdown 30, the first tick gives
    // ceil(30.0) = 30 and "00:30", 9 gives "00:09", and 5 switches to the hint.
    private void startCountdown(int countdown) {
        if (seatState == 1) return;
        cancelCountdown();
        removeCallbacks(hideCountdownRunnable);
        countdownTimer = new CountDownTimer(countdown * 1000, 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                int value = (int) Math.ceil((float) millisUntilFinished / 1000);
                if (value > 5) {
                    String pendingText;
                    if (value < 10) {
                        pendingText = ("00:0" + value);
                    } else {
                        pendingText = ("00:" + value);
                    }
                    binding.coinsView.countdownText.setText(pendingText);
                    binding.coinsView.countdownLayout.setVisibility(View.VISIBLE);
                    binding.coinsView.countdownHintLayout.setVisibility(View.GONE);
                } else {
                    binding.coinsView.countdownHintText.setText(String.format(Locale.CHINA, "倒计时：%dS", value));
                    binding.coinsView.countdownLayout.setVisibility(View.GONE);
                    binding.coinsView.countdownHintLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFinish() {
                binding.coinsView.countdownLayout.setVisibility(View.GONE);
                binding.coinsView.countdownHintLayout.setVisibility(View.GONE);
                if (seatState == 2 || seatState == 4) {
                    seatState = 1;
                    binding.operationView.getRoot().setVisibility(View.GONE);
                    binding.infoView.getRoot().setVisibility(View.GONE);
                    showIdleDialog();
                    roomController.sendEvent21();
                    standby = true;
                }
            }
        }.start();
    }

    // Cancels only; the field keeps its reference, so a later cancel is harmless and
    // startCountdown replaces it.
    private void cancelCountdown() {
        if (countdownTimer == null) return;
        countdownTimer.cancel();
    }

    // VIP is copied only when present, so the User keeps its default otherwise.
    private void onUserJoined(LotoWebSocketMessage socketMessage) {
        User user = new User();
        user.setAvatar(socketMessage.user_avatar);
        user.set_id(socketMessage.user_id);
        user.setNickname(socketMessage.user_name);
        if (socketMessage.user_vip != null) {
            user.setVip(socketMessage.user_vip);
        }
        pollingHelper.addUser(user);
        updateSeatWidth();
    }

    private void onUserLeft(LotoWebSocketMessage socketMessage) {
        pollingHelper.removeUser(socketMessage.user_id);
        updateSeatWidth();
    }

    // Grants the seat to this user: records the grab and bill ids the controller sends with later
    // actions, swaps the info view for the controls and uses up one bet shot from totalShots.
    private void onSelfSeatGranted(LotoWebSocketMessage socketMessage) {
        refreshUserInfo();
        standby = false;
        cancelCountdown();
        seatState = 2;
        binding.coinsView.betButton.setEnabled(true);
        roomController.setGrabId(socketMessage.grab_id);
        roomController.setBillId(socketMessage.bill_id);
        binding.infoView.getRoot().setVisibility(View.GONE);
        binding.operationView.getRoot().setVisibility(View.VISIBLE);
        binding.coinsView.stateText.setText(com.drabenix.live.R.string.coins_state_playing);
        if (totalShots.get() > 0) {
            totalShots.decrementAndGet();
            binding.operationView.shotCountText.setText(String.valueOf(totalShots));
        }
    }

    // No-op until loadRoomUsers has stored a list; otherwise each user is added and the list width
    // is recomputed.
    private void refreshUserList() {
        if (users == null) return;
        for (User user : users) {
            pollingHelper.addUser(user);
        }
        updateSeatWidth();
    }

    // Up to 3 seats use WRAP_CONTENT; with 4 or more, the list is fixed at 108 dp and scrolls.
    private void updateSeatWidth() {
        if (pollingHelper.getItemCount() <= 3) {
            binding.coinsView.seatList.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            binding.coinsView.seatList.getLayoutParams().width = dpToPx(108);
        }
    }

    // action_from 0 and 2 only show a toast. Any other value, null included, rebuilds the state:
    // back to seatState 1, the user added to the list, and watching set according to whether
    // grabuser names a current player. The stored room users are merged in every case.
    private void onReconnect(LotoWebSocketMessage socketMessage) {
        if (socketMessage.action_from != null && socketMessage.action_from == 0) {
            ToastUtil.showShortToast("重连成功");
        } else if (socketMessage.action_from != null && socketMessage.action_from == 2) {
            ToastUtil.showShortToast(socketMessage.message);
        } else {
            binding.operationView.getRoot().setVisibility(View.GONE);
            binding.infoView.getRoot().setVisibility(View.VISIBLE);
            binding.coinsView.betButton.setEnabled(false);
            seatState = 1;
            User newUser = new User();
            newUser.setAvatar(socketMessage.user_avatar);
            newUser.set_id(socketMessage.user_id);
            newUser.setNickname(socketMessage.user_name);
            newUser.setVip(socketMessage.user_vip);
            pollingHelper.addUser(newUser);

            if (socketMessage.grabuser != null) {
                watching = true;
                binding.coinsView.stateText.setText(com.drabenix.live.R.string.coins_state_watching);
                binding.infoView.joinButton.setEnabled(false);
                binding.infoView.joinButton.setImageResource(com.drabenix.live.R.drawable.selector_game_start);
                pollingHelper.addGrabUser(socketMessage.grabuser);
            } else {
                if (room.getVip() >= 1 && !AppStorage.isVip()) {
                    binding.infoView.joinButton.setImageResource(com.drabenix.live.R.drawable.btn_game_vip);
                } else {
                    binding.infoView.joinButton.setImageResource(com.drabenix.live.R.drawable.selector_game_start);
                }
                watching = false;
                binding.infoView.joinButton.setEnabled(true);
                binding.coinsView.stateText.setText(com.drabenix.live.R.string.coins_state_watching);
                binding.coinsView.betButton.setEnabled(false);
            }
        }
        refreshUserList();
    }


    // Clears the grab id so later controller messages carry none, and posts SeatResetEvent for
    // other listeners.
    private void resetToIdle() {
        seatState = 1;
        watching = false;
        binding.infoView.getRoot().setVisibility(View.VISIBLE);
        binding.operationView.getRoot().setVisibility(View.GONE);
        binding.infoView.joinButton.setEnabled(true);
        binding.coinsView.stateText.setText(com.drabenix.live.R.string.coins_state_watching);
        roomController.setGrabId(null);
        EventBus.getDefault().post(new SeatResetEvent());
        if (room.getVip() >= 1 && !AppStorage.isVip()) {
            binding.infoView.joinButton.setImageResource(com.drabenix.live.R.drawable.btn_game_vip);
        } else {
            binding.infoView.joinButton.setImageResource(com.drabenix.live.R.drawable.selector_game_start);
        }
    }

    // The coin check covers the whole bet: price 10 and count 5 need 50 coins. If a batch is
    // running, the counters just grow and the loop picks up the new bound. If none is running, a
    // new loop sends one shot every 300 ms: a bet of 3 sends 3, and adding 2 mid-loop makes it 5.
    private void placeBet(int count) {
        if (AppStorage.getCoins() < room.getPrice() * count) {
            ToastUtil.showShortToast("金币不足,请充值!");
            return;
        }
        if (pendingShots.get() > 0) {
            pendingShots.addAndGet(count);
            totalShots.addAndGet(count);
        } else if (pendingShots.get() == 0) {
            cancelBatchTask();
            pendingShots.addAndGet(count);
            totalShots.addAndGet(count);
            binding.operationView.fireButton.setEnabled(false);
            binding.operationView.fireButton.setImageResource(com.drabenix.live.R.drawable.icon_game_upperpoints01);
            binding.operationView.shotCountText.setVisibility(View.VISIBLE);
            binding.operationView.shotCountText.setText(String.valueOf(pendingShots.get()));
            postDelayed2(hideCountdownRunnable, 1000);
            ThreadPool.execute(batchShootTask = new ThreadPool.SimpleTask<Object>() {
                @Override
                public Object doingBackground() throws InterruptedException {
                    for (int i = 0; i < pendingShots.get(); ++i) {
                        roomController.sendPrizeWithIds();
                        Thread.sleep(300);
                    }
                    return null;
                }

                @Override
                public void onSuccess(Object result) {
                    super.onSuccess(result);
                    pendingShots.set(0);
                    binding.operationView.fireButton.setEnabled(true);
                    binding.operationView.shotCountText.setVisibility(View.GONE);
                    binding.operationView.fireButton.setImageResource(com.drabenix.live.R.drawable.icon_game_upperpoints);
                }
            });
        }
    }

    private void cancelBatchTask() {
        if (batchShootTask != null) {
            batchShootTask.cancel();
            batchShootTask = null;
            pendingShots.set(0);
            totalShots.set(0);
        }
    }

    // Replaces room with the server copy, stores its users and only then builds the video fragment
    // from the fresh pull URL.
    public void loadRoomUsers() {
        TreeMap<String, Object> params = RequestParams.buildCommonParams();
        params.put("room_id", room.get_id());
        params.put("rtc", 1);
        ApiRequests.loadRoomInfo(RequestParams.buildSignedBody(params), new BaseObserver<RoomInfoResp>() {
            @Override
            public void onNext(@NonNull RoomInfoResp roomInfoResp) {
                super.onNext(roomInfoResp);
                if (roomInfoResp.isOk()) {
                    users = roomInfoResp.getRoom().getUsers();
                    room = roomInfoResp.getRoom();
                    initGameFragment();
                }
            }
        });
    }

    // Same flow as RoomControls.onBackClick: with no seat, auto fire is switched off, the
    // enter-refresh is sent and the player released; otherwise leaving needs confirmation.
    @Override
    public void onBackPressed() {
        if (seatState == 1) {
            releasePlayer();
            roomController.sendOptionOn(0);
            roomController.sendEnterAndRefresh();
            finish();
        } else {
            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("正在上机中，是否确认退出?")
                    .setNegativeButton("取消", (dialog, which) -> dismissDialog(dialog, which))
                    .setPositiveButton("确认", (dialog, which) -> confirmLeaveRoom(dialog, which)).create().show();
        }
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    // Confirmed exit switches auto fire off, vacates with event 20, refreshes, stops the countdown
    // and the player, then closes.
    private void confirmLeaveRoom(DialogInterface dialog, int which) {
        dialog.dismiss();
        roomController.sendOptionOn(0);
        roomController.sendEvent20();
        roomController.sendEnterAndRefresh();
        cancelCountdown();
        releasePlayer();
        finish();
    }

    // Cancels the inherited countdownTask, closes the socket so no more messages arrive, and
    // releases the player before the superclass teardown.
    @Override
    protected void onDestroy() {
        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }
        if (connection != null) {
            connection.close();
            connection = null;
        }
        releasePlayer();
        uiHandler = null;

        super.onDestroy();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onStop() {
        // Mutes the player while the screen is not visible; onResume restores the stored music
        // setting.
        super.onStop();
        if (player != null) {
            player.setAudioEnable(false);
        }
    }

    // Forwards the sign-in flag from EnterRoomEvent to the controller's login message.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterRoom(EnterRoomEvent event) {
        roomController.sendLoginWithSign(event.isSignIn());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the player from the current room's pull URL if it stopped while the screen was
        // away, then refreshes the user info and feeds it to updateUserInfo.
        setImmersiveFullscreen();
        if (player != null) {
            player.setAudioEnable(AppStorage.isMusicEnabled());
            if (!player.isPlaying()) {
                String url = room.getRtmp().getPullurl();
                player.setInputUrl(url);
                player.start();
            }
        }
        refreshUserInfoWithCallback(this::updateUserInfo);
    }

    // A player holding a seat vacates it with event 20; anyone else just refreshes, and the screen
    // closes either way.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuitRoom(QuitRoomEvent event) {
        if (seatState == 2) {
            roomController.sendEvent20();
        } else {
            roomController.sendEnterAndRefresh();
        }
        finish();
    }

    // Only refreshes the join button, badges and balances while the user holds no seat, so the
    // playing UI is not disturbed.
    private void updateUserInfo(User newUser) {
        if (seatState == 1) {
            if (watching) {
                binding.infoView.joinButton.setImageResource(com.drabenix.live.R.drawable.btn_game_start01);
            } else {
                if (room.getVip() >= 1 && !AppStorage.isVip()) {
                    binding.infoView.joinButton.setImageResource(com.drabenix.live.R.drawable.btn_game_vip);
                } else {
                    binding.infoView.joinButton.setImageResource(com.drabenix.live.R.drawable.selector_game_start);
                }
            }
            binding.coinsView.vipBadge.setVisibility(AppStorage.isVip() ? View.VISIBLE : View.GONE);
            binding.coinsView.normalBadge.setVisibility(AppStorage.isVip() ? View.VISIBLE : View.GONE);
            binding.coinsView.coinsCounter.setText(String.valueOf(AppStorage.getCoins()));
            binding.coinsView.scoreCounter.setText(String.valueOf(AppStorage.getScore()));
        }
    }

    // Reads the balances from AppStorage rather than from the event.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoUpdate(UserInfoEvent event) {
        binding.coinsView.coinsCounter.setText(String.valueOf(AppStorage.getCoins()));
        binding.coinsView.scoreCounter.setText(String.valueOf(AppStorage.getScore()));
    }

    @Override
    public boolean onTouch(@NonNull View view, MotionEvent event) {
        int id = view.getId();
        // Left and right are hold buttons: press sends a grab with option 2 or 3, release sends
        // eventOne with the same code, and returning true consumes the gesture.
        if (id == R.id.left) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                roomController.sendGrabWithOption(2);
                binding.operationView.leftButton.setImageResource(com.drabenix.live.R.drawable.btn_game_coin_left01);
                binding.operationView.lockButton.setSelected(false);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                roomController.sendEventOne(2);
                binding.operationView.leftButton.setImageResource(com.drabenix.live.R.drawable.btn_game_coin_left);
            }
            return true;
        } else if (id == R.id.right) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                roomController.sendGrabWithOption(3);
                binding.operationView.rightButton.setImageResource(com.drabenix.live.R.drawable.btn_game_coin_right01);
                binding.operationView.lockButton.setSelected(false);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                roomController.sendEventOne(3);
                binding.operationView.rightButton.setImageResource(com.drabenix.live.R.drawable.btn_game_coin_right);
            }
            return true;
        } else if (id == com.drabenix.live.R.id.fire_button) {
            // Press checks the balance against one price and then starts one delayed shot; release
            // restores the icon and destroys the task. Returning false lets the long click still
            // trigger.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    binding.operationView.fireButton.setImageResource(com.drabenix.live.R.drawable.icon_game_upperpoints01);
                    if (AppStorage.getCoins() < room.getPrice()) {
                        ToastUtil.showShortToast("金币不足,请充值!");
                        showExchangeDialog();
                    } else {
                        startShooting();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    binding.operationView.fireButton.setImageResource(com.drabenix.live.R.drawable.icon_game_upperpoints);
                    releaseShootTask();
                    break;
            }
            return false;
        }
        return false;
    }

    // Long pressing the fire button cancels a pending auto-hide and fades the control panels in;
    // returning false leaves the click free to fire.
    @Override
    public boolean onLongClick(@NonNull View v) {
        if (v.getId() != com.drabenix.live.R.id.fire_button) return false;
        removeCallbacks(hidePanelRunnable);
        showMenuPanel();
        return false;
    }
}
