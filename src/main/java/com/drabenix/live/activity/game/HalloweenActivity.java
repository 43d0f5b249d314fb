/*
 * Runs a live-streamed, seat-based game room. The Room comes from the intent. A room-info request
 * then replaces it and starts the stream player fragment, and a WebSocket feeds
 * LotoWebSocketMessage objects into messageHandler on the main looper. Those messages drive seat
 * occupancy (seatOccupied and the seat buttons), the watcher list, this user's seat and state
 * (gamePos, gameState) and the countdown. They also drive the catches gathered in soulScores and
 * soulCounts, kept until settlement shows a RewardResultDialog and resetRoomState starts fresh
 * maps. Touches and the data-bound ControlListener send commands through GameActionSender, hold
 * actions run as ThreadPool tasks, and one shared lastExchangeTime throttles most taps.
 */
package com.drabenix.live.activity.game;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drabenix.live.R;
import com.drabenix.live.bean.Player;
import com.drabenix.live.bean.Room;
import com.drabenix.live.bean.User;
import com.drabenix.live.dialog.ImagePickerDialog;
import com.drabenix.live.dialog.LockedNoticeDialog;
import com.drabenix.live.dialog.RewardResultDialog;
import com.drabenix.live.dialog.SettlingDialog;
import com.drabenix.live.dialog.WebDialog;
import com.drabenix.live.network.okhttp.ApiRequests;
import com.drabenix.live.network.okhttp.BaseObserver;
import com.drabenix.live.network.okhttp.RequestParams;
import com.drabenix.live.network.okhttp.response.RoomInfoResp;
import com.drabenix.live.network.websocket.LotoWebSocketMessage;
import com.drabenix.live.util.AnimationHelper;
import com.drabenix.live.util.AppStorage;
import com.drabenix.live.util.ThreadPool;
import com.drabenix.live.util.ToastUtil;
import com.drabenix.live.webrtc.GameRoomFragment;
import com.drabenix.live.widget.DirectionController;

import adapter.UserAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import databinding.HalloweenActivityBinding;

import config.UrlConfig;

import event.EnterRoomEvent;
import event.QuitRoomEvent;
import event.SettlementResetEvent;
import event.UserInfoEvent;
import event.WebSocketReconnectEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.webrtc.PeerConnection;

import socket.WebSocketClient;

import soul.SoulView;

import com.robinhood.ticker.TickerUtils;

/**
 * One instance serves as the direction-pad listener, the touch listener for the hold buttons and
 * the long-click listener; onTouch tells the buttons apart by view id.
 */
@SuppressLint({"ClickableViewAccessibility", "NonConstantResourceId"})
public class HalloweenActivity extends BaseGameActivity<HalloweenActivityBinding> implements DirectionController.OnDirectionListener, View.OnTouchListener, View.OnLongClickListener {

    // Created by initPlayer only after loadRoomInfo succeeds, so it is null at first;
    // reloadRoomStream checks for that before swapping the stream URL.
    private GameRoomFragment playerFragment;

    // Becomes true only after reloadRoomStream has fed a fresh pull URL to the player; until then
    // every stream-restart message from the socket triggers another reload, and afterwards such
    // messages are ignored.
    AtomicBoolean isStreamReady = new AtomicBoolean(false);
    // Background task behind a held action button; stopCatchPress destroys and clears it, and
    // startCatchPress calls that first so at most one is held here.
    private ThreadPool.SimpleTask<?> catchTask;

    // Built in initControllers around the same connection and room; every outgoing game command,
    // including those sent from background tasks, goes through it.
    private GameActionSender gameController;
    // Backs the horizontal watcher strip; it holds this user, the seated players with their
    // positions and anyone who enters later, and its item count drives updateWatcherCount.
    private UserAdapter watcherAdapter;

    // Task for a held play button; it pairs with isDropping so the grab-off command is sent only
    // if grab-on was sent.
    private ThreadPool.SimpleTask<?> dropTask;
    // Task for a held bet button, queued with a 300 ms delay and destroyed by stopBetPress on
    // release.
    private ThreadPool.SimpleTask<?> pressTask;
    // Non-null while a batch of repeated bets is being sent; cancelRepeatBet uses that to decide
    // whether there is anything to stop and reset.
    private ThreadPool.SimpleTask<?> repeatBetTask;
    // Receives each socket message as msg.obj; because it runs on the main looper, every branch
    // can touch views and the seat state directly.
    private Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(@NonNull Message msg) {
            LotoWebSocketMessage message = (LotoWebSocketMessage) msg.obj;
            // A message carrying another room's id is dropped after a user-info refresh; one with
            // no room_id is handled normally.
            if (message.room_id != null && !Objects.equals(message.room_id, room.get_id())) {
                Log.e(TAG, "WebSocketClient: room_id error");
                refreshUserInfo();
                return;
            }
            // Dispatch is on action first and then on event or mode; combinations not listed fall
            // through without effect.
            switch (message.action) {
                case 3:
                    // For this user a settlement notice runs onSettlementSelf, which checks the
                    // grab id; for other players it is only announced.
                    if (message.event == 21) {
                        if (message.user_id.equals(AppStorage.getUserId())) {
                            ToastUtil.showEmptyToast("您结算完成");
                            onSettlementSelf(message);
                        } else {
                            ToastUtil.showEmptyToast("玩家 " + message.user_name + " 结算完成");
                            Log.e(TAG, "玩家 " + message.user_name + " 结算完成");
                        }
                    } else if (message.event == 20) {
                        if (message.user_id.equals(AppStorage.getUserId())) {
                            ToastUtil.showEmptyToast("您空出了机位");
                            onSelfLeaveSeat(message);
                        } else {
                            ToastUtil.showEmptyToast("玩家 " + message.user_name + " 空出了机位");
                            onPlayerLeftSeat(message);
                        }
                    }
                    break;
                case 4:
                    // The countdown only starts for this user, and onMyCountdown further requires
                    // the message's seat to equal gamePos.
                    if (message.event == 19) {
                        if (message.user_id.equals(AppStorage.getUserId())) {
                            onMyCountdown(message);
                        }
                    } else if (message.event == 97) {
                        // 取中当前用户的事件
                        if (message.user_id.equals(AppStorage.getUserId())) {
                            // Mode 1 adds a floating SoulView and sends the detect only when that
                            // view reports back. Modes 2 and 3 send the detect at once, and mode 3
                            // also sets isExplodeMode so settlement shows the bonus even with no
                            // catch.
                            if (message.mode == 1) {
                                ToastUtil.showEmptyToast("检测到妖怪");
                                addSoulView(message);
                            } else if (message.mode == 2) {
                                ToastUtil.showEmptyToast("检测到武器");
                                gameController.sendDetect(gamePos, message.detect_id);
                            } else if (message.mode == 3) {
                                ToastUtil.showEmptyToast("检测到爆机");
                                isExplodeMode = true;
                                gameController.sendDetect(gamePos, message.detect_id);
                            }
                        }
                    } else if (message.event == 37) {
                        // A restart request reloads the stream only while isStreamReady is still
                        // false.
                        if (!isStreamReady.get()) {
                            restartStream();
                        }
                    }
                    break;
                case 20:
                    // Notices are timed by their own end time. The maintenance start and end
                    // messages go to the alert and restore methods, and the alert override here
                    // also sends sendEvent21 for a held seat.
                    if (message.event == 33) {
                        showNotice(message);
                    } else if (message.event == 17) {
                        // 游戏方维护中
                        ToastUtil.showEmptyToast("房间进入维护");
                        showGameAlertAndMuteAudio();
                    } else if (message.event == 18) {
                        // 游戏方维护结束
                        ToastUtil.showEmptyToast("房间维护完成");
                        restoreAudioAndNotify();
                    }
                    break;
                case 33: // 有人进入房间
                    if (message.user_id.equals(AppStorage.getUserId())) {
                        ToastUtil.showEmptyToast("您自己进入了房间");
                        // The end-game button is disabled before onSelfEnterRoom rebuilds seats
                        // and watchers; onSelfSeated enables it again once a seat is assigned.
                        binding.betPanel.endGameButton.setEnabled(false);
                        onSelfEnterRoom(message);
                    } else {
                        ToastUtil.showEmptyToast("玩家 " + message.user_name + " 进入了房间");
                        onPlayerEntered(message);
                    }
                    break;
                case 34: // 有人退出房间
                    // Beyond the toast, this user's own exit is only logged and the watcher list
                    // is left as is.
                    if (message.user_id.equals(AppStorage.getUserId())) {
                        ToastUtil.showEmptyToast("您自己退出了房间");
                        Log.e(TAG, "您自己退出了房间");
                    } else {
                        ToastUtil.showEmptyToast("玩家 " + message.user_name + " 退出了房间");
                        onPlayerExited(message.user_id);
                    }
                    break;
                case 35: // 投币记录
                    // A bet record without a user id carries only a text message, shown as a
                    // toast.
                    if (message.user_id == null) {
                        ToastUtil.showShortToast(message.message);
                        break;
                    }
                    // This user's record assigns the seat in onSelfSeated, or cancels repeated
                    // bets there when no seat came back.
                    if (message.user_id.equals(AppStorage.getUserId())) {
                        onSelfSeated(message);
                    } else {
                        ToastUtil.showEmptyToast("玩家 " + message.user_name + " 投币上机了");
                        onPlayerSeated(message);
                    }
                    break;
                case 36:
                    // Only a successful collect result is processed. Types below 200 add to the
                    // score of the matching SoulView, and types from 200 up count as catches and
                    // play the fly-to-icon animation in showCaughtSoul.
                    if (message.event == 98) {
                        if (message.result == 1) {
                            if (message.soul_type < 200) { // 妖怪
                                ToastUtil.showEmptyToast("收到妖怪");
                                updateSoulScores(message);
                            } else if (message.soul_type < 300) { // 武器
                                ToastUtil.showEmptyToast("收到武器");
                                showCaughtSoul(message);
                            } else { // 爆机
                                ToastUtil.showEmptyToast("收到爆机");
                                showCaughtSoul(message);
                            }
                        } else {
                            ToastUtil.showEmptyToast("收集失败");
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /* In-game state: 0=idle, 1=playing, 2=settling, 3=done */
    private int gameState = 0;
    // One-based seat of this user, null while unseated. The back paths use null to choose between
    // leaving at once and showing the rule dialog, and the commands sent to GameActionSender carry
    // it.
    private Integer gamePos;
    // Occupancy by seat, indexed by game_pos - 1, so seat 1 is index 0; the redraw after leaving
    // or after a countdown end shows only seats whose entry is false.
    private final boolean[] seatOccupied = new boolean[8];
    /* Collapses the menu if it is still open. */
    private final Runnable delayedPromptTask = this::onMenuTimeout;
    /* Fades out the bet options. */
    private final Runnable hideBetPanelTask = this::hideBetPanel;

    // Posted 2 s after the play button goes down and removed on release, so the result card only
    // scales in when the hold lasts at least that long.
    private final Runnable showEffectTask = this::animateResultIn;

    // Set by the catch task once it has sent startAutoPlay; stopCatchPress sends stopAutoPlay only
    // while it is true, then clears it.
    private boolean isCatching;
    // Same role as isCatching, for the play button's grab-on and grab-off pair.
    private boolean isDropping;
    // Each of these Runnables is one stored instance, so removeCallbacks cancels exactly what
    // postDelayed2 posted; this one shrinks the result card 5 s after it has fully appeared.
    private final Runnable fadeOutTask = this::scaleOutCard;

    // Hides the countdown row; many actions post it 1 s ahead, and onMyCountdown removes it before
    // showing a new countdown.
    private final Runnable hideTipTask = this::hideTip;
    private boolean isRequestingGrab = false;
    // Bets the running repeat loop still owes. The loop rereads it on each pass, so bets added
    // while it runs lengthen the same run, and it returns to 0 when the run succeeds or is
    // cancelled.
    private final AtomicInteger pendingBetCount = new AtomicInteger(0);
    // Bets requested but not yet matched by a seat record; each self-seated message takes one off
    // and shows the rest in betCountText.
    private final AtomicInteger totalBetCount = new AtomicInteger(0);
    // Room users from the latest room-info response; refreshWatchers adds them after
    // onSelfEnterRoom has cleared the list, and does nothing while this is still null.
    private ArrayList<User> pendingUsers;
    // Keys are players already seated when this user entered, and a later entry by one of them
    // removes the key. onPlayerLeftSeat passes 0 rather than 1 to removeOrResetUser for keys still
    // present, and the stored values are not read.
    private final Map<String, Integer> leavingPlayers = new HashMap<>();
    // Set to true on each seat; showSettlement sets it false after showing a dialog, so one seat
    // yields at most one result dialog.
    private boolean canShowSettlement = true;
    // Count of items caught through showCaughtSoul, keyed by soul_type; handed to the result
    // dialog as bonuses.
    private Map<Integer, Integer> soulCounts;
    // Number of catch animations completed since the last reset, shown in hitCountText.
    private int hitCount;
    // Set when a mode-3 detect arrives, which makes settlement show a dialog with the bonus flag;
    // resetRoomState clears it.
    private boolean isExplodeMode;
    // Sum of score increases from updateSoulScores, keyed by soul_type; handed to the result
    // dialog as rewards.
    private Map<Integer, Integer> soulScores;

    // Opened by a long press on the menu button. The layout becomes visible at the start, the
    // three bet options fade and scale from 0 to 1 over 300 ms, and hideBetPanelTask is queued 5 s
    // after the end.
    private void showMenuPanel() {
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(300);
        animator.addUpdateListener(this::applyMenuAlpha);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                binding.controlPanel.betOptionsLayout.setVisibility(View.VISIBLE);
                Log.e(TAG, "onAnimationStart: ");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                Log.e(TAG, "onAnimationEnd: ");
                postDelayed2(hideBetPanelTask, 5000L);

            }
        });

        animator.start();
    }

    // Target of hideTipTask; it only hides the countdown row and leaves any timer running.
    private void hideTip() {
        binding.betPanel.countdownLayout.setVisibility(View.GONE);
    }

    // Shows the notice text and schedules its hiding at notice_endTime, measured against the
    // device clock; for example, an end time 8,000 ms ahead hides it after about 8 s.
    // clearAnimation stops any animation still on the layout, and exceptions are printed instead
    // of propagated.
    private void showNotice(LotoWebSocketMessage message) {
        try {
            binding.betPanel.noticeLayout.clearAnimation();
            binding.betPanel.noticeLayout.setVisibility(View.VISIBLE);
            binding.betPanel.noticeText.setText(message.notice_content);
            long delay = (long) (message.notice_endTime - System.currentTimeMillis());
            postDelayed2(this::hideNotice, delay);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hideNotice() {
        binding.betPanel.noticeLayout.setVisibility(View.GONE);
    }

    // audioEnabled serves here as the menu-open flag that onMenuToggle flips; while it is true, a
    // delayed click on the toggle closes the menu through that same path.
    private void onMenuTimeout() {
        if (audioEnabled) {
            performClickDelayed(binding.betPanel.menuToggle);
        }
    }

    private void scaleOutCard() {
        scaleOutResultCard();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_halloween;
    }

    // The room must come from the intent first because the bindings, the room-info request and the
    // socket all read it; the watcher adapter is also created before the socket is connected.
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView2() {
        loadRoomFromIntent();
        bindRoomUi();
        bindListeners();
        initWatcherList();
        loadRoomInfo();
        initControllers();
        resetRoomState();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    // Besides reading the Parcelable room, starts the background animation and queues the menu
    // auto-close 10 s later.
    private void loadRoomFromIntent() {
        room = (Room) getIntent().getParcelableExtra("room");
        AnimationHelper.playAnimation(binding.animatedView, R.anim.halloween_background);
        postDelayed2(delayedPromptTask, 10000L);
    }

    // Assigns new maps instead of clearing the old ones, so maps already handed to a result dialog
    // keep their contents; hitCount returns to 0 in the same expression that sets its text.
    private void resetRoomState() {
        soulCounts = new HashMap<>();
        soulScores = new HashMap<>();
        binding.betPanel.hitCountText.setText(String.valueOf(hitCount = 0));
        isExplodeMode = false;
    }

    // The handler is attached before connect() so messages from the new socket reach
    // messageHandler; the action sender shares that connection and the current room.
    private void initControllers() {
        connection = new WebSocketClient(true, room.getWebsocket());
        connection.setHandler(messageHandler);
        connection.connect();
        gameController = new GameActionSender();
        gameController.setConnection(connection);
        gameController.setRoom(room);
    }

    // Sets up a horizontal snapping list with 3 dp on each side of every item, so neighbouring
    // items sit 6 dp apart.
    private void initWatcherList() {
        watcherAdapter = new UserAdapter(this);
        watcherAdapter.setItemClickListener(this);
        binding.betPanel.watcherList.setAdapter(watcherAdapter);
        new LinearSnapHelper().attachToRecyclerView(binding.betPanel.watcherList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.betPanel.watcherList.setLayoutManager(layoutManager);
        binding.betPanel.watcherList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = dpToPx(3);
                outRect.left = dpToPx(3);
            }
        });
    }

    // Fills the header from stored user data. The ticker views get number character lists before
    // their first text, so later value changes animate digit by digit.
    private void bindRoomUi() {
        Glide.with(this)
                .load(AppStorage.getAvatar())
                .error(R.drawable.user_default_avatar)
                .placeholder(R.drawable.user_default_avatar)
                .centerCrop()
                .dontAnimate()
                .into(binding.betPanel.avatarImage);
        binding.betPanel.nicknameText.setText(AppStorage.getNickname());
        binding.betPanel.coinText.setCharacterLists(TickerUtils.provideNumberList());
        binding.betPanel.scoreText.setCharacterLists(TickerUtils.provideNumberList());
        binding.betPanel.hitCountText.setCharacterLists(TickerUtils.provideNumberList());
        binding.betPanel.coinText.setText(String.valueOf(AppStorage.getCoins()));
        binding.betPanel.scoreText.setText(String.valueOf(AppStorage.getScore()));
        binding.betPanel.hitCountText.setText(String.valueOf(0));
        binding.betPanel.userIdText.setText(getString(R.string.lbl_user_id, AppStorage.getUid()));
    }

    // Layout clicks go to ControlListener through data binding, while the hold buttons use this
    // activity's onTouch and the bet button also gets the long-click handler.
    private void bindListeners() {
        binding.setHandler(new ControlListener());
        binding.controlPanel.directionController.setOnDirectionListener(this);
        binding.controlPanel.playButton.setOnTouchListener(this);
        binding.controlPanel.betButton.setOnTouchListener(this);
        binding.controlPanel.actionButton.setOnTouchListener(this);
        binding.controlPanel.betButton.setOnLongClickListener(this);
    }

    // Methods here are bound from the layout, and most share the outer lastExchangeTime, so a tap
    // on one throttled control also blocks the others for its window.
    public class ControlListener {
        /**
         * Ignored while unseated or within 1 s of the last throttled action. Otherwise it marks
         * gameState 2, stops repeated bets and the countdown, shows the settling dialog and sends
         * sendEvent21 for the seat.
         */
        public void onCatchStart() {
            if (gamePos == null) {
                return;
            }
            long now = System.currentTimeMillis();
            if (now - lastExchangeTime < 1000) {
                return;
            }
            isRequestingGrab = true;
            gameState = 2;
            lastExchangeTime = System.currentTimeMillis();
            cancelRepeatBet();
            showGrabDialog();
            cancelCountdown();
            gameController.sendEvent21(gamePos);
            postDelayed2(hideTipTask, 1000);
        }

        /**
         * Cancels the pending card shrink, stops the countdown, shrinks the card at once and
         * starts the same grab-on task as a play-button press.
         */
        public void onDropStart() {
            removeCallbacks(fadeOutTask);
            cancelCountdown();
            scaleOutResultCard();
            startDropPress();
        }

        /**
         * Shows the settings dialog at most once per 500 ms window.
         */
        public void onPlayTap() {
            if (System.currentTimeMillis() - lastExchangeTime > 500) {
                lastExchangeTime = System.currentTimeMillis();
                showGameSettingsDialog();
            }
        }

        /**
         * Same as onBackPressed: an unseated user leaves at once, and a seated one sees the rule
         * dialog instead.
         */
        public void onBackClick() {
            if (gamePos == null) {
                gameController.sendEnterRoom();
                releasePlayer();
                finish();
            } else {
                showGameRuleDialog();
            }
        }

        /**
         * If the menu is open, it is first slid out (translationX 0 to 1000 over 300 ms) and
         * marked closed. Then, outside the 500 ms window, the VIP level is checked before coins,
         * and only when both suffice is the prize command sent with i. The window restarts even
         * when the bet is refused.
         */
        public void onBetClick(int i) {
            Log.e(TAG, "isMenuOpen: " + audioEnabled);
            if (audioEnabled) {
                removeCallbacks(delayedPromptTask);
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1000);
                valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                valueAnimator.setDuration(300);
                valueAnimator.start();
                valueAnimator.addUpdateListener(valueAnimator1 -> {
                    float value = (float) valueAnimator1.getAnimatedValue();
                    binding.betPanel.menuPanel.setTranslationX(value);
                });
                binding.betPanel.menuIcon.setImageResource(R.drawable.live_game_btn_menu_open);
                audioEnabled = !audioEnabled;
            }
            if (System.currentTimeMillis() - lastExchangeTime > 500) {
                if (AppStorage.getVip() < room.getVip()) {
                    ToastUtil.showShortToast("VIP等级不足");
                } else if (AppStorage.getCoins() < room.getPrice()) {
                    showExchangeDialog();
                } else {
                    postDelayed2(hideTipTask, 1000);
                    gameController.sendPrize(i);
                }
                lastExchangeTime = System.currentTimeMillis();
            }
        }

        /**
         * Opens the exchange dialog, throttled to once per 500 ms.
         */
        public void onRechargeClick() {
            if (System.currentTimeMillis() - lastExchangeTime > 500) {
                lastExchangeTime = System.currentTimeMillis();
                showExchangeDialog();
            }
        }

        /**
         * While the menu is open (audioEnabled true), the panel slides from 0 to 1000 and the icon
         * shows open; while it is closed, the panel slides back from 1000 to 0 and the 10 s
         * auto-close restarts. The flag flips once the animation has started, and taps within 300
         * ms of the last throttled action are ignored.
         */
        public void onMenuToggle() {
            if (System.currentTimeMillis() - lastExchangeTime > 300) {
                binding.betPanel.menuPanel.clearAnimation();
                final ValueAnimator animator = new ValueAnimator();
                animator.setDuration(300);
                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                animator.addUpdateListener(this::applyPanelShiftReverse);
                float start = 0;
                float end = 1000;
                if (audioEnabled) {
                    Log.e(TAG, "DoubleClick");
                    animator.setFloatValues(start, end);
                    binding.betPanel.menuIcon.setImageResource(R.drawable.live_game_btn_menu_open);
                } else {
                    Log.e(TAG, "DoubleClick");
                    animator.setFloatValues(end, start);
                    binding.betPanel.menuIcon.setImageResource(R.drawable.live_game_btn_menu_close);
                    removeCallbacks(delayedPromptTask);
                    postDelayed2(delayedPromptTask, 10000L);
                }
                animator.start();
                audioEnabled = !audioEnabled;
                lastExchangeTime = System.currentTimeMillis();
            }
        }

        /**
         * Queues count bets through placeBet and pushes the bet panel's auto-hide back to a full 5
         * s.
         */
        public void onContinuousBet(int i) {
            Log.e(TAG, "连续投币: " + i);
            placeBet(i);
            removeCallbacks(hideBetPanelTask);
            postDelayed2(hideBetPanelTask, 5000L);
        }

        /**
         * Writes the animated value straight into the panel's horizontal offset.
         */
        private void applyPanelShiftReverse(ValueAnimator animation) {
            float value = (float) animation.getAnimatedValue();
            binding.betPanel.menuPanel.setTranslationX(value);
        }

        /**
         * Two taps less than 500 ms apart toggle the latency text. For example, a tap after a long
         * pause sets gameStatus to 1; a second tap 300 ms later raises it to 2, flips the
         * visibility and resets it to 0. A slower second tap just sets 1 again.
         */
        public void onDoubleTapToggle() {
            Log.e(TAG, "onDoubleTapToggle");
            if (System.currentTimeMillis() - lastExchangeTime >= 500) {
                gameStatus = 1;
            } else {
                if (++gameStatus >= 2) {
                    final int visibility = binding.betPanel.latencyText.getVisibility();
                    binding.betPanel.latencyText.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
                    gameStatus = 0;
                }
            }
            lastExchangeTime = System.currentTimeMillis();
        }

        /**
         * Opens the rule page in a WebDialog, built from the configured rule URL plus a fixed
         * query, at most once per 500 ms.
         */
        public void onRuleClick() {
            if (System.currentTimeMillis() - lastExchangeTime > 500) {
                WebDialog webDialog = new WebDialog();
                String rule = UrlConfig.getRuleUrl() + "?type=2&monster=1&channel=damowan";
                Log.e(TAG, "rule: " + rule);
                webDialog.setUrl(rule);
                webDialog.showAllowingStateLoss(getSupportFragmentManager());
                lastExchangeTime = System.currentTimeMillis();
            }
        }

        /**
         * Opens the image picker dialog, throttled like the other taps.
         */
        public void onShopClick() {
            if (System.currentTimeMillis() - lastExchangeTime > 500) {
                new ImagePickerDialog().showWithTag(getSupportFragmentManager());
                lastExchangeTime = System.currentTimeMillis();
            }
        }
    }

    // Public entry used by the stream-restart message; it only delegates.
    public void restartStream() {
        reloadRoomStream();
    }

    // Fetches room info again, signed with the common parameters and rtc set to 1. On success,
    // with a player fragment present, the old player is disposed, the new pull URL is applied and
    // isStreamReady is set. A failed or not-ok response changes nothing, so the next restart
    // message retries.
    private void reloadRoomStream() {
        TreeMap<String, Object> params = RequestParams.buildCommonParams();
        params.put("room_id", room.get_id());
        params.put("rtc", 1);

        ApiRequests.loadRoomInfo(RequestParams.buildSignedBody(params), new BaseObserver<RoomInfoResp>() {
            @Override
            public void onNext(@NonNull RoomInfoResp roomInfoResp) {
                super.onNext(roomInfoResp);
                if (roomInfoResp.isOk() && playerFragment != null) {
                    playerFragment.disposePlayer();
                    String pull = roomInfoResp.getRoom().getRtmp().getPullurl();
                    playerFragment.streamUpdate(pull);
                    isStreamReady.set(true);
                }
            }
        });
    }

    // First room-info load: keeps the response's users for refreshWatchers, replaces room with the
    // server copy and only then builds the player from its pull URL. A not-ok response leaves the
    // player uncreated.
    public void loadRoomInfo() {
        TreeMap<String, Object> params = RequestParams.buildCommonParams();
        params.put("room_id", room.get_id());
        params.put("rtc", 1);

        ApiRequests.loadRoomInfo(RequestParams.buildSignedBody(params), new BaseObserver<RoomInfoResp>() {
            @Override
            public void onNext(@NonNull RoomInfoResp roomInfoResp) {
                super.onNext(roomInfoResp);
                if (roomInfoResp.isOk()) {
                    pendingUsers = roomInfoResp.getRoom().getUsers();
                    room = roomInfoResp.getRoom();
                    initPlayer();
                }
            }
        });
    }

    // The fragment replaces whatever sits in the container, and commit() only schedules that. A
    // FAILED peer connection disposes the player and fetches a fresh stream URL, while the network
    // status and delay callbacks do nothing.
    private void initPlayer() {
        playerFragment = GameRoomFragment.getInstance(room.getRtmp().getPullurl());
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.player_fragment_container, playerFragment);
        fragmentTransaction.commit();
        playerFragment.setPlayerCallback(new GameRoomFragment.PlayerCallBack() {
            @Override
            public void onNetworkStatus(int status) {
            }

            @Override
            public void onDelay(Long delay) {
            }

            @Override
            public void onConnectionChange(@NonNull PeerConnection.PeerConnectionState state) {
                if (state == PeerConnection.PeerConnectionState.FAILED) {
                    playerFragment.disposePlayer();
                    reloadRoomStream();
                }
            }
        });
    }

    // In addition to the base alert, a seated user gets the same sendEvent21 that onCatchStart
    // sends, and any repeat-bet run is cancelled.
    @Override
    protected void showGameAlertAndMuteAudio() {
        super.showGameAlertAndMuteAudio();
        if (gamePos != null) {
            gameController.sendEvent21(gamePos);
        }
        cancelRepeatBet();
    }

    // Forwards each direction-pad value and direction with the current seat.
    @Override
    public void onDirection(int val, int direction) {
        gameController.sendGameAction(gamePos, val, direction);
    }

    private void hideBetPanel() {
        fadeOutBetPanel();
    }

    // Runs only when the first option is fully opaque, so a panel already hidden or mid-fade is
    // left alone. The options fade and shrink to 0 over 300 ms, and the layout becomes INVISIBLE,
    // keeping its space, at the end.
    private void fadeOutBetPanel() {
        if (binding.controlPanel.betOptionOne.getAlpha() < 1) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(1, 0);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(300);
        animator.addUpdateListener(this::applyMenuAlphaOut);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                Log.e(TAG, "onAnimationStart: ");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.controlPanel.betOptionsLayout.setVisibility(View.INVISIBLE);
                Log.e(TAG, "onAnimationEnd: ");
            }
        });

        animator.start();
    }

    // An unseated user gets sendEnterRoom, a player release and finish(); a seated user sees the
    // rule dialog, so back alone does not leave the seat.
    @Override
    public void onBackPressed() {
        if (gamePos == null) {
            gameController.sendEnterRoom();
            releasePlayer();
            finish();
        } else {
            showGameRuleDialog();
        }
    }

    @Override
    public boolean isBackConfirmEnabled() {
        return true;
    }

    // Closes and drops the socket, releases the player, cancels the countdown task and drops the
    // handler reference.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (connection != null) {
            connection.close();
            connection = null;
        }
        releasePlayer();
        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }
        if (messageHandler != null) {
            messageHandler = null;
        }
    }

    // Logs the event label and sends its payload as the login request over the socket.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterRoom(EnterRoomEvent event) {
        Log.e(TAG, "onEnterRoom" + event.getLabel());
        gameController.sendLoginRequest(event.getPayload());
    }

    // Only the menu button opens the bet options; returning false leaves the long press
    // unconsumed.
    @Override
    public boolean onLongClick(View v) {
        if (v.getId() == R.id.menuButton) {
            showMenuPanel();
        }
        return false;
    }

    // A playing user (gameState 1) sends the prize check for the seat before leaving, and anyone
    // else sends sendEnterRoom; both then release the player and finish.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuitRoom(QuitRoomEvent event) {
        if (gameState == 1) {
            gameController.sendPrizeCheck(gamePos);
        } else {
            gameController.sendEnterRoom();
        }
        releasePlayer();
        finish();
    }

    // Reapplies the stored music setting, restarts the player from the room's pull URL if it has
    // stopped, and refreshes user data.
    @Override
    protected void onResume() {
        super.onResume();
        setImmersiveFullscreen();
        if (player != null) {
            player.setAudioEnable(AppStorage.isMusicEnabled());
            if (!player.isPlaying()) {
                String pull = room.getRtmp().getPullurl();
                player.setInputUrl(pull);
                player.start();
            }
        }
        refreshUserInfoWithCallback(this::refreshUserInfo);
    }

    // Mutes the player while the activity is stopped; onResume applies the stored setting again.
    @Override
    protected void onStop() {
        super.onStop();
        if (player != null) {
            player.setAudioEnable(false);
        }
    }

    // The play button consumes its events, and the menu button returns false so its long-click
    // detection still runs. The action button treats down and up as the start and stop of the
    // catch hold. Other ids return false.
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.button_play:
                onRightActionTouch(event);
                return true;
            case R.id.menuButton:
                onLeftActionTouch(event);
                return false;
            case R.id.button_action:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startCatchPress();
                        break;
                    case MotionEvent.ACTION_UP:
                        stopCatchPress();
                        break;
                    default:
                        break;
                }
                return true;

        }
        return false;
    }

    // Down queues the result card at 2 s and the tip hide at 1 s and starts the grab-on task. Up
    // removes the queued card and stops the task, sending grab-off only if grab-on had gone out.
    void onRightActionTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                postDelayed2(showEffectTask, 2000);
                postDelayed2(hideTipTask, 1000);
                startDropPress();
                break;
            case MotionEvent.ACTION_UP:
                removeCallbacks(showEffectTask);
                stopDropPress();
                break;
            default:
                break;
        }
    }

    // On down, too few coins for one bet opens the exchange dialog instead of starting a task; on
    // up, any bet task is stopped.
    void onLeftActionTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (AppStorage.getCoins() < room.getPrice()) {
                    ToastUtil.showShortToast("金币不足,请充值!");
                    showExchangeDialog();
                    break;
                }
                startBetPress();
                break;
            case MotionEvent.ACTION_UP:
                stopBetPress();
                break;
            default:
        }
    }

    // Redraws coins and score from AppStorage; a null event is ignored.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserInfo(UserInfoEvent userInfoEvent) {
        if (userInfoEvent == null) {
            return;
        }
        binding.betPanel.coinText.setText(String.valueOf(AppStorage.getCoins()));
        binding.betPanel.scoreText.setText(String.valueOf(AppStorage.getScore()));
    }

    // Redraws the VIP badge, coins and score from AppStorage rather than from the passed user.
    private void refreshUserInfo(User user) {
        binding.betPanel.vipBadge.setVisibility(AppStorage.isVip() ? View.VISIBLE : View.GONE);
        binding.betPanel.coinText.setText(String.valueOf(AppStorage.getCoins()));
        binding.betPanel.scoreText.setText(String.valueOf(AppStorage.getScore()));
    }

    // The login that follows (EnterRoomEvent, action_from 0) rebuilds the seats and watchers. As the
    // other games do on that login, the reconnect is told; as on entering, the user is fetched again,
    // since the seat may have been settled while the connection was down.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebSocketReconnect(WebSocketReconnectEvent event) {
        ToastUtil.showShortToast("重连成功");
        refreshUserInfoWithCallback(this::refreshUserInfo);
    }

    // Sends the detect for a SoulView's id once that view reports back.
    private void catchAtDetect(LotoWebSocketMessage message) {
        gameController.sendDetect(gamePos, message.detect_id);
    }

    // The view is tagged with detect_id so updateSoulScores can find it later, and setParent
    // places it in rootLayout; the listener sends the detect only when the view reports.
    private void addSoulView(LotoWebSocketMessage message) {
        SoulView soulView = new SoulView(this);
        soulView.setTag(message.detect_id);
        soulView.setIcon(message.soul_avatar);
        soulView.setParent(binding.rootLayout);
        soulView.start();
        soulView.setOnRecordListener(() -> catchAtDetect(message));
    }

    // Applies the animated value to both axes of the result card.
    private void applyCardScaleOut(ValueAnimator animator) {
        float a2 = (float) animator.getAnimatedValue();
        binding.controlPanel.resultCard.setScaleX(a2);
        binding.controlPanel.resultCard.setScaleY(a2);
    }

    // Shrinks the card from full size to 0 over 300 ms. Its visibility is left as is, and
    // scaleInResultCard grows it back.
    private void scaleOutResultCard() {
        ValueAnimator animator = ValueAnimator.ofFloat(1, 0);
        animator.setDuration(300);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(this::applyCardScaleOut);
        animator.start();
    }

    // Applies the same value to the alpha and both scales of all three bet options, so they fade
    // and shrink together.
    private void applyMenuAlphaOut(ValueAnimator valueAnimator) {
        float value = (float) valueAnimator.getAnimatedValue();
        binding.controlPanel.betOptionOne.setAlpha(value);
        binding.controlPanel.betOptionOne.setScaleX(value);
        binding.controlPanel.betOptionOne.setScaleY(value);
        binding.controlPanel.betOptionTwo.setAlpha(value);
        binding.controlPanel.betOptionTwo.setScaleX(value);
        binding.controlPanel.betOptionTwo.setScaleY(value);
        binding.controlPanel.betOptionThree.setAlpha(value);
        binding.controlPanel.betOptionThree.setScaleX(value);
        binding.controlPanel.betOptionThree.setScaleY(value);
    }

    private void applyCardScale(ValueAnimator animator) {
        float a2 = (float) animator.getAnimatedValue();
        binding.controlPanel.resultCard.setScaleX(a2);
        binding.controlPanel.resultCard.setScaleY(a2);
    }

    private void animateResultIn() {
        scaleInResultCard();
    }

    // Makes the card visible as it starts growing from 0 to full size over 300 ms, then queues
    // fadeOutTask 5 s after the end.
    private void scaleInResultCard() {
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(300);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(this::applyCardScale);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                binding.controlPanel.resultCard.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                postDelayed2(fadeOutTask, 5000);
            }
        });
        animator.start();
    }

    // Same effect as applyMenuAlphaOut, used by the opening animation.
    private void applyMenuAlpha(ValueAnimator valueAnimator) {
        float floatValue = (float) valueAnimator.getAnimatedValue();
        binding.controlPanel.betOptionOne.setAlpha(floatValue);
        binding.controlPanel.betOptionOne.setScaleX(floatValue);
        binding.controlPanel.betOptionOne.setScaleY(floatValue);
        binding.controlPanel.betOptionTwo.setAlpha(floatValue);
        binding.controlPanel.betOptionTwo.setScaleX(floatValue);
        binding.controlPanel.betOptionTwo.setScaleY(floatValue);
        binding.controlPanel.betOptionThree.setAlpha(floatValue);
        binding.controlPanel.betOptionThree.setScaleX(floatValue);
        binding.controlPanel.betOptionThree.setScaleY(floatValue);
    }

    // Acts only when a repeat run exists: cancels it, zeroes both counters and restores the bet
    // button and count label.
    private void cancelRepeatBet() {
        if (repeatBetTask != null) {
            repeatBetTask.cancel();
            repeatBetTask = null;
            pendingBetCount.set(0);
            totalBetCount.set(0);
            binding.controlPanel.betButton.setEnabled(true);
            binding.controlPanel.betCountText.setVisibility(View.GONE);
            binding.controlPanel.betButton.setImageResource(R.drawable.game_11_action_start);
        }
    }

    // Cancelling does not call onFinish, so that timer's seat handling does not run; the reference
    // is kept.
    private void cancelCountdown() {
        if (countdownTimer == null) return;
        countdownTimer.cancel();
    }

    // Destroys the pending catch task, then sends stopAutoPlay only if startAutoPlay was sent.
    private void stopCatchPress() {
        if (catchTask != null) {
            catchTask.destroy();
            catchTask = null;
        }
        if (isCatching) {
            gameController.stopAutoPlay(gamePos);
            isCatching = false;
        }
    }

    private void stopDropPress() {
        if (dropTask != null) {
            dropTask.destroy();
            dropTask = null;
        }
        if (isDropping) {
            gameController.startGrabOff(gamePos);
            isDropping = false;
        }
    }

    private void stopBetPress() {
        if (pressTask != null) {
            pressTask.destroy();
            pressTask = null;
        }
    }

    // Hides the bet options at once, ends any earlier catch hold and stops the countdown. It then
    // runs a task that sends startAutoPlay in the background; on success the pressed icon appears,
    // and on destroy the normal icon returns.
    private void startCatchPress() {
        removeCallbacks(hideBetPanelTask);
        fadeOutBetPanel();
        stopCatchPress();
        catchTask = new ThreadPool.SimpleTask<Object>() {
            @Override
            public Object doingBackground() {
                isCatching = true;
                gameController.startAutoPlay(gamePos);
                return null;
            }

            @Override
            public void onDestroy() {
                super.onDestroy();
                binding.controlPanel.actionButton.setImageResource(R.drawable.live_btn_catch);
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                binding.controlPanel.actionButton.setImageResource(R.drawable.live_btn_catch_pressed);
            }
        };
        cancelCountdown();
        postDelayed2(hideTipTask, 1000);
        ThreadPool.execute(catchTask);
    }

    // Sends one prize command for the seat from a task that runs 300 ms after the press; on
    // success the pressed bet icon appears, and on destroy the normal icon returns.
    @SuppressLint("NewApi")
    private void startBetPress() {
        stopBetPress();
        pressTask = new ThreadPool.SimpleTask<Object>() {
            @Override
            public Object doingBackground() {
                gameController.sendPrize(gamePos);
                return null;
            }

            @SuppressLint("NewApi")
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                binding.controlPanel.betButton.setImageResource(R.drawable.game_11_action_start_pressed);
            }

            @Override
            public void onDestroy() {
                super.onDestroy();
                binding.controlPanel.betButton.setImageResource(R.drawable.game_11_action_start);
            }
        };
        cancelCountdown();
        postDelayed2(hideTipTask, 1000);
        ThreadPool.executeDelayed(pressTask, 300, TimeUnit.MILLISECONDS);
    }

    // Like startCatchPress but for grab-on. Both callbacks also stamp lastExchangeTime, so
    // throttled taps stay blocked right after a hold.
    private void startDropPress() {
        removeCallbacks(hideBetPanelTask);
        fadeOutBetPanel();
        stopDropPress();
        dropTask = new ThreadPool.SimpleTask<Object>() {
            @Override
            public Object doingBackground() {
                isDropping = true;
                gameController.startGrabOn(gamePos);
                return null;
            }

            @Override
            public void onDestroy() {
                super.onDestroy();
                binding.controlPanel.playButton.setImageResource(R.drawable.live_btn_change_play);
                lastExchangeTime = System.currentTimeMillis();
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                binding.controlPanel.playButton.setImageResource(R.drawable.live_btn_change_play_pressed);
                lastExchangeTime = System.currentTimeMillis();
            }
        };
        cancelCountdown();
        ThreadPool.execute(dropTask);
    }

    // Shows the settling dialog with the current seat number as its amount.
    private void showGrabDialog() {
        SettlingDialog grabDialog = new SettlingDialog();
        grabDialog.setAmount(gamePos);
        grabDialog.showAllowingStateLoss(getSupportFragmentManager());
    }

    // Shows the locked notice and hides this user's seat button.
    private void showResultDialog() {
        new LockedNoticeDialog().showAllowingStateLoss(getSupportFragmentManager());
        setSeatVisibility(gamePos, View.GONE);
    }

    // Runs only for a seated user whose seat matches the message. Any earlier timer is cancelled
    // and replaced by one lasting countdown seconds that ticks every second.
    @SuppressLint("SetTextI18n")
    private void onMyCountdown(LotoWebSocketMessage message) {
        if (gamePos == null) {
            return;
        }
        if (!gamePos.equals(message.game_pos)) {
            return;
        }
        removeCallbacks(hideTipTask);
        cancelCountdown();
        binding.betPanel.countdownLayout.setVisibility(View.VISIBLE);
        countdownTimer = new CountDownTimer(message.countdown * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.e(TAG, "onTick: " + millisUntilFinished);
                // Remaining time is rounded up to whole seconds and zero-padded below 10: 7,400 ms
                // gives 8 and shows 00:08, and 12,000 ms shows 00:12.
                int ceil = (int) Math.ceil(millisUntilFinished / 1000.0f);
                Log.e(TAG, "onTick: " + ceil);
                String text = ceil < 10 ? "00:0" + ceil : "00:" + ceil;
                binding.betPanel.countdownText.setText(text);
            }

            @Override
            public void onFinish() {
                postDelayed2(hideTipTask, 1000);
                // At the end nothing more happens when idle (0) or already done (3). Otherwise the
                // state becomes 3 and the seat is released locally: the controls are hidden, the
                // dialogs shown, the seat images reset, gamePos cleared and the free seats redrawn
                // from seatOccupied.
                if (gameState == 0) {
                    return;
                }
                switch (gameState) {
                    case 3:
                        return;
                    default:
                        gameState = 3;
                }
                binding.controlPanel.getRoot().setVisibility(View.GONE);
                showResultDialog();
                showGrabDialog();
                binding.otherPanel.seatOne.setImageResource(R.drawable.live_btn_game_2_playing);
                binding.otherPanel.seatTwo.setImageResource(R.drawable.live_btn_game_3_playing);
                binding.otherPanel.seatThree.setImageResource(R.drawable.live_btn_game_4_playing);
                binding.otherPanel.seatFour.setImageResource(R.drawable.live_btn_game_5_playing);
                gamePos = null;
                binding.betPanel.positionText.setText(getString(R.string.lbl_game_position_none));
                binding.betPanel.endGameButton.setEnabled(false);
                setSeatVisibility(1, seatOccupied[0] ? View.GONE : View.VISIBLE);
                setSeatVisibility(2, seatOccupied[1] ? View.GONE : View.VISIBLE);
                setSeatVisibility(3, seatOccupied[2] ? View.GONE : View.VISIBLE);
                setSeatVisibility(4, seatOccupied[3] ? View.GONE : View.VISIBLE);
                watcherAdapter.removeOrResetUser(AppStorage.getUserId(), 0);
            }
        };
        countdownTimer.start();
    }

    // Maps seat numbers 1 to 4 to their buttons; other numbers change nothing.
    private void setSeatVisibility(Integer message, int i) {
        switch (message) {
            case 1:
                binding.otherPanel.seatOne.setVisibility(i);
                break;
            case 2:
                binding.otherPanel.seatTwo.setVisibility(i);
                break;
            case 3:
                binding.otherPanel.seatThree.setVisibility(i);
                break;
            case 4:
                binding.otherPanel.seatFour.setVisibility(i);
                break;
        }
    }

    private void hideAllSeats() {
        setSeatVisibility(1, View.GONE);
        setSeatVisibility(2, View.GONE);
        setSeatVisibility(3, View.GONE);
        setSeatVisibility(4, View.GONE);
    }

    // A record without a seat is treated as too few coins and cancels the repeat run. Otherwise it
    // stores the seat, grab and bill ids, marks the user as playing, hides every seat button,
    // shows the controls and enables the end-game button.
    private void onSelfSeated(LotoWebSocketMessage message) {
        if (message.game_pos == null) {
            ToastUtil.showShortToast("金币不足,请充值!");
            cancelRepeatBet();
            return;
        }
        canShowSettlement = true;
        isRequestingGrab = false;
        gameState = 1;
        gamePos = message.game_pos;
        // game_pos is one-based, so seat 3 marks index 2.
        seatOccupied[message.game_pos - 1] = true;
        gameController.setGrabId(message.grab_id);
        gameController.setBillId(message.bill_id);
        hideAllSeats();
        binding.controlPanel.getRoot().setVisibility(View.VISIBLE);
        watcherAdapter.updateUserPosition(message.user_id, (Integer) message.game_pos);
        binding.betPanel.endGameButton.setEnabled(true);
        cancelCountdown();
        refreshUserInfo();
        switch (message.game_pos) {
            case 1:
                binding.betPanel.positionText.setText(getString(R.string.lbl_game_position_1));
                break;
            case 2:
                binding.betPanel.positionText.setText(getString(R.string.lbl_game_position_2));
                break;
            case 3:
                binding.betPanel.positionText.setText(getString(R.string.lbl_game_position_3));
                break;
            case 4:
                binding.betPanel.positionText.setText(getString(R.string.lbl_game_position_4));
                break;
        }
        // Each seated record consumes one requested bet from the displayed total.
        if (totalBetCount.get() > 0) {
            totalBetCount.decrementAndGet();
            binding.controlPanel.betCountText.setText(String.valueOf(totalBetCount));
        }
    }

    // Appends every stored room user, then recounts the watchers.
    private void refreshWatchers() {
        if (pendingUsers == null) {
            return;
        }
        for (User user : pendingUsers) {
            watcherAdapter.addUser(user);
        }
        updateWatcherCount();
    }

    // Rebuilds the room from this user's enter message. The list is cleared and this user goes
    // first. Seats listed in errorPosition and seats held by players are hidden and marked
    // occupied, and the players are added with their positions.
    private void onSelfEnterRoom(LotoWebSocketMessage message) {
        binding.controlPanel.getRoot().setVisibility(View.GONE);
        watcherAdapter.clearUsers();

        // 设置自己
        User self = new User();
        self.set_id(AppStorage.getUserId());
        self.setAvatar(AppStorage.getAvatar());
        self.setNickname(AppStorage.getNickname());
        self.setVip(AppStorage.getVip());
        watcherAdapter.addUser(self);
        List<Integer> errorPosition = message.errorPosition;
        errorPosition.forEach(v -> {
            setSeatVisibility(v, View.GONE);
            seatOccupied[v - 1] = true;
        });

        List<Player> players = message.players;
        players.forEach(player -> {
            setSeatVisibility(player.game_pos, View.GONE);
            seatOccupied[player.game_pos - 1] = true;
            User user = new User();
            user.set_id(player.user_id);
            user.setAvatar(player.user_avatar);
            user.setPosition(player.game_pos);
            user.setNickname(player.user_name);
            user.setVip(player.user_vip);
            watcherAdapter.addUser(user);
            // Remembers each player already seated at entry, for onPlayerLeftSeat.
            leavingPlayers.put(player.user_id, 0);
        });
        updateWatcherCount();
        // Room-info users are added after the seated players.
        refreshWatchers();

        // On a login with action_from 0 while this user still holds a seat, only that seat stays
        // visible, drawn with the stop image.
        if (message.action_from != null && message.action_from == 0 && gamePos != null) {
            setSeatVisibility(1, View.GONE);
            setSeatVisibility(2, View.GONE);
            setSeatVisibility(3, View.GONE);
            setSeatVisibility(4, View.GONE);
            setSeatVisibility(gamePos, View.VISIBLE);
            switch (gamePos) {
                case 1:
                    binding.otherPanel.seatOne.setImageResource(R.drawable.live_btn_game_stop);
                    break;
                case 2:
                    binding.otherPanel.seatTwo.setImageResource(R.drawable.live_btn_game_stop);
                    break;
                case 3:
                    binding.otherPanel.seatThree.setImageResource(R.drawable.live_btn_game_stop);
                    break;
                case 4:
                    binding.otherPanel.seatFour.setImageResource(R.drawable.live_btn_game_stop);
                    break;
            }
        }
    }

    // User data is refreshed first, even for a settlement of an older grab; everything after that
    // needs the grab id to match the sender's current one. The result is shown 1 s later, the bill
    // id is cleared and the controls are hidden, and a seated user keeps only their own seat
    // visible with the stop image. gamePos stays set here and is cleared by the matching seat
    // release.
    private void onSettlementSelf(LotoWebSocketMessage message) {
        refreshUserInfo();
        if (!message.grab_id.equals(gameController.getGrabId())) {
            return;
        }
        postDelayed2(() -> showSettlement(message), 1000);
        gameController.setBillId(null);
        binding.betPanel.endGameButton.setEnabled(false);
        binding.controlPanel.getRoot().setVisibility(View.GONE);
        binding.controlPanel.playButton.setImageResource(R.drawable.live_btn_change_play);
        if (gamePos == null) {
            return;
        }
        setSeatVisibility(1, View.GONE);
        setSeatVisibility(2, View.GONE);
        setSeatVisibility(3, View.GONE);
        setSeatVisibility(4, View.GONE);
        setSeatVisibility(gamePos, View.VISIBLE);
        switch (gamePos) {
            case 1:
                binding.otherPanel.seatOne.setImageResource(R.drawable.live_btn_game_stop);
                break;
            case 2:
                binding.otherPanel.seatTwo.setImageResource(R.drawable.live_btn_game_stop);
                break;
            case 3:
                binding.otherPanel.seatThree.setImageResource(R.drawable.live_btn_game_stop);
                break;
            case 4:
                binding.otherPanel.seatFour.setImageResource(R.drawable.live_btn_game_stop);
                break;
        }
    }

    // SettlementResetEvent is posted every time. Through canShowSettlement, the dialog and the
    // state reset happen only once per seat. The dialog appears only with a win score, any
    // recorded score or catch, or the explode flag, but the state is reset even when no dialog
    // appears.
    private void showSettlement(LotoWebSocketMessage message) {
        SettlementResetEvent resetEvent = new SettlementResetEvent();
        EventBus.getDefault().post(resetEvent);
        if (canShowSettlement) {
            if (message.win_score != null || (soulCounts.size() > 0 || soulScores.size() > 0) || isExplodeMode) {
                RewardResultDialog dialog = new RewardResultDialog();
                dialog.setExtraValue(message.win_score);
                dialog.setCount(message.game_pos);
                dialog.setShowBonus(isExplodeMode);
                dialog.setRewards(soulScores);
                dialog.setBonuses(soulCounts);
                dialog.showWithTag(getSupportFragmentManager());
                canShowSettlement = false;
            }
            resetRoomState();
        }
    }

    // Finds the SoulView whose tag matches detect_id, adds the score increase to soulScores under
    // soul_type and shows the increase on that view.
    private void updateSoulScores(LotoWebSocketMessage message) {
        int childCount = binding.rootLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = binding.rootLayout.getChildAt(i);
            SoulView soulView = (SoulView) childAt;
            if (((String) soulView.getTag()).equals(message.detect_id)) {
                if (message.result == 1) {
                    int increase = message.soul_value - message.soul_oldValue;
                    Integer oldScore = soulScores.get(message.soul_type);
                    if (!(increase > 0)) {
                        // A non-positive difference is read as a wrap at 1000: old 950 and new 30
                        // give 30 - 950 = -920, so the increase becomes 1000 - 950 + 30 = 80.
                        increase = 1000 - message.soul_oldValue + message.soul_value;
                    }
                    int newScore = oldScore == null ? increase : oldScore + increase;
                    soulScores.put(message.soul_type, newScore);
                    soulView.showScore(increase);
                } else {
                    soulView.showScore(0);
                }
            }
        }
    }

    // Counts the catch, then animates the caught icon. The centre icon spins without end while the
    // frame fades in, bounces and flies to weaponIcon, and then the frame hides and hitCount goes
    // up.
    private void showCaughtSoul(LotoWebSocketMessage message) {
        Integer oldCount = soulCounts.get(message.soul_type);
        soulCounts.put(message.soul_type, oldCount == null ? 1 : oldCount + 1);
        binding.frame.setVisibility(View.VISIBLE);
        Glide.with(this)
                .load(getIconRes(message.soul_type))
                .fitCenter()
                .into(binding.rightIcon)
        ;
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        binding.centerIcon.startAnimation(rotateAnimation);
        AlphaAnimation animation = new AlphaAnimation(0, 1);
        animation.setDuration(300);
        animation.setFillAfter(true);
        binding.frame.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Resets the scale and offsets left by an earlier catch, so each animation starts
                // from the frame's own position.
                binding.frame.setScaleX(1);
                binding.frame.setScaleY(1);
                binding.frame.setTranslationY(0f);
                binding.frame.setTranslationX(0f);
                binding.frame.clearAnimation();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The bounce runs in sequence: up by 100 in 300 ms, down past rest to +10 in 200
                // ms, then two 100 ms settles, 700 ms in all.
                ValueAnimator valueAnimator1 = ValueAnimator.ofInt(0, -100);
                valueAnimator1.setDuration(300);
                valueAnimator1.addUpdateListener(this::updateTranslationY);

                ValueAnimator valueAnimator2 = ValueAnimator.ofInt(-100, 10);
                valueAnimator2.setDuration(200);
                valueAnimator2.addUpdateListener(this::updateTranslationY);

                ValueAnimator valueAnimator3 = ValueAnimator.ofInt(10, 0);
                valueAnimator3.setDuration(100);
                valueAnimator3.addUpdateListener(this::updateTranslationY);

                ValueAnimator valueAnimator4 = ValueAnimator.ofInt(0, 10);
                valueAnimator4.setDuration(100);
                valueAnimator4.addUpdateListener(this::updateTranslationY);

                ValueAnimator valueAnimator5 = ValueAnimator.ofInt(10, 0);
                valueAnimator5.setDuration(100);
                valueAnimator5.addUpdateListener(this::updateTranslationY);

                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playSequentially(valueAnimator1,
                        valueAnimator2,
                        valueAnimator3,
                        valueAnimator4,
                        valueAnimator5);
                animatorSet.start();
                animatorSet.addListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        int[] layoutWeaponLocation = new int[2];
                        int[] handlerLocation = new int[2];
                        binding.frame.getLocationInWindow(layoutWeaponLocation);
                        binding.betPanel.weaponIcon.getLocationInWindow(handlerLocation);

                        Log.e(TAG, "layoutWeaponX: " + layoutWeaponLocation[0]);
                        Log.e(TAG, "layoutWeaponY: " + layoutWeaponLocation[1]);
                        Log.e(TAG, "layoutWeapon Width: " + binding.frame.getWidth());
                        Log.e(TAG, "layoutWeapon Height: " + binding.frame.getHeight());

                        Log.e(TAG, "iconX: " + handlerLocation[0]);
                        Log.e(TAG, "iconY: " + handlerLocation[1]);
                        Log.e(TAG, "icon Width: " + binding.betPanel.weaponIcon.getWidth());
                        Log.e(TAG, "icon Height: " + binding.betPanel.weaponIcon.getHeight());

                        Log.e(TAG, "layoutWeapon centerX: " + (layoutWeaponLocation[0] + (binding.frame.getWidth() >> 1)));
                        Log.e(TAG, "layoutWeapon centerY: " + (layoutWeaponLocation[1] + (binding.frame.getHeight() >> 1)));

                        Log.e(TAG, "icon centerX: " + (handlerLocation[0] + (binding.betPanel.weaponIcon.getWidth() >> 1)));
                        Log.e(TAG, "icon centerY: " + (handlerLocation[1] + (binding.betPanel.weaponIcon.getHeight() >> 1)));

                        // The fly distance is the window-coordinate gap between the two centres:
                        // with weaponIcon centred at x 900 and the frame at x 500, the frame moves
                        // 400 to the right.
                        int translateX = handlerLocation[0] + (binding.betPanel.weaponIcon.getWidth() >> 1) - (layoutWeaponLocation[0] + (binding.frame.getWidth() >> 1));
                        int translateY = handlerLocation[1] + (binding.betPanel.weaponIcon.getHeight() >> 1) - (layoutWeaponLocation[1] + (binding.frame.getHeight() >> 1));
                        TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.ABSOLUTE, 0f, TranslateAnimation.ABSOLUTE, translateX, TranslateAnimation.ABSOLUTE, 0f, TranslateAnimation.ABSOLUTE, translateY);
                        // Movement and shrinking (1 to 0.2) run from 400 ms to 1900 ms, and the
                        // fade starts at 1900 ms and lasts 300 ms, after which the frame is
                        // hidden.
                        translateAnimation.setStartOffset(400);
                        translateAnimation.setDuration(1500);
                        translateAnimation.setFillAfter(true);
                        translateAnimation.setInterpolator(new LinearInterpolator());

                        AlphaAnimation animation1 = new AlphaAnimation(1, 0);
                        animation1.setInterpolator(new LinearInterpolator());
                        animation1.setStartOffset(1900);
                        animation1.setDuration(300);
                        animation1.setFillAfter(true);
                        AnimationSet set = new AnimationSet(true);
                        set.addAnimation(translateAnimation);
                        set.addAnimation(animation1);
                        set.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                binding.frame.clearAnimation();
                                binding.frame.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                        binding.frame.startAnimation(set);
                        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1, 0.2f);
                        valueAnimator.setStartDelay(400);
                        valueAnimator.setDuration(1500);
                        valueAnimator.setInterpolator(new LinearInterpolator());
                        valueAnimator.addUpdateListener(this::updateScale);
                        valueAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // hitCount advances once the shrink finishes.
                                binding.betPanel.hitCountText.setText(String.valueOf(++hitCount));
                            }
                        });
                        valueAnimator.start();
                    }

                    private void updateScale(ValueAnimator animation) {
                        float scale = (float) animation.getAnimatedValue();
                        binding.frame.setScaleX(scale);
                        binding.frame.setScaleY(scale);
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            private void updateTranslationY(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                Log.e(TAG, "value: " + value);
                binding.frame.setTranslationY(value);
            }
        });
    }

    // Ignores a missing or zero seat. The seat is marked free, and its button is shown unless this
    // user is playing or settling. If it is this user's own seat, the seat image, watcher entry,
    // position text, grab id, gamePos and gameState are reset and all four seats are redrawn.
    private void onSelfLeaveSeat(LotoWebSocketMessage message) {
        if (message.game_pos == null || message.game_pos == 0) {
            return;
        }
        seatOccupied[message.game_pos - 1] = false;
        if (gameState != 2 && gameState != 1) {
            setSeatVisibility(message.game_pos, View.VISIBLE);
        }
        if (gamePos == null) {
            return;
        }
        if (gamePos.intValue() != message.game_pos.intValue()) {
            return;
        }
        switch (gamePos) {
            case 1:
                binding.otherPanel.seatOne.setImageResource(R.drawable.live_btn_game_2_playing);
                break;
            case 2:
                binding.otherPanel.seatTwo.setImageResource(R.drawable.live_btn_game_3_playing);
                break;
            case 3:
                binding.otherPanel.seatThree.setImageResource(R.drawable.live_btn_game_4_playing);
                break;
            case 4:
                binding.otherPanel.seatFour.setImageResource(R.drawable.live_btn_game_5_playing);
                break;
        }
        watcherAdapter.removeOrResetUser(message.user_id, 0);
        binding.betPanel.endGameButton.setEnabled(false);
        binding.betPanel.positionText.setText(getString(R.string.lbl_game_position_none));
        binding.controlPanel.getRoot().setVisibility(View.GONE);
        gameController.setGrabId(null);
        gamePos = null;
        gameState = 0;
        setSeatVisibility(1, seatOccupied[0] ? View.GONE : View.VISIBLE);
        setSeatVisibility(2, seatOccupied[1] ? View.GONE : View.VISIBLE);
        setSeatVisibility(3, seatOccupied[2] ? View.GONE : View.VISIBLE);
        setSeatVisibility(4, seatOccupied[3] ? View.GONE : View.VISIBLE);
    }

    // Ignores a missing or zero seat. Otherwise it updates the player's watcher entry, frees the
    // seat and shows its button only while this user is not playing or settling.
    private void onPlayerLeftSeat(LotoWebSocketMessage message) {
        if (message.game_pos == null || message.game_pos == 0) {
            return;
        }
        watcherAdapter.removeOrResetUser(message.user_id, leavingPlayers.containsKey(message.user_id) ? 0 : 1);
        seatOccupied[message.game_pos - 1] = false;
        switch (gameState) {
            case 1:
            case 2:
                break;
            default:
                setSeatVisibility(message.game_pos, View.VISIBLE);
        }
        updateWatcherCount();
    }

    // Adds the new watcher and drops any leavingPlayers key for them.
    private void onPlayerEntered(LotoWebSocketMessage v) {
        User user = new User();
        user.set_id(v.user_id);
        user.setNickname(v.user_name);
        user.setVip(v.user_vip);
        user.setAvatar(v.user_avatar);
        watcherAdapter.addUser(user);
        updateWatcherCount();
        leavingPlayers.remove(v.user_id);
    }

    // Hides the taken seat, marks it occupied and records the position on the player's watcher
    // entry.
    private void onPlayerSeated(LotoWebSocketMessage message) {
        setSeatVisibility(message.game_pos, View.GONE);
        seatOccupied[message.game_pos - 1] = true;
        watcherAdapter.updateUserPosition(message.user_id, (Integer) message.game_pos);
    }

    // With three or fewer watchers the list wraps its content; with more it is fixed at 108 dp so
    // it scrolls.
    private void updateWatcherCount() {
        int itemCount = watcherAdapter.getItemCount();
        Log.e(TAG, "mWatcherAdapter: " + itemCount);
        binding.betPanel.watcherCountText.setText(getString(R.string.game_watcher_count, itemCount));
        if (itemCount <= 3) {
            ViewGroup.LayoutParams params = binding.betPanel.watcherList.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            binding.betPanel.watcherList.getLayoutParams().width = dpToPx(108);
        }
    }

    private void onPlayerExited(String v) {
        watcherAdapter.removeUser(v);
        updateWatcherCount();
    }

    // Requires coins for every requested bet: a price of 10 and a count of 5 need 50.
    private void placeBet(int count) {
        if (AppStorage.getCoins() < room.getPrice() * count) {
            ToastUtil.showShortToast("金币不足,请充值!");
            return;
        }
        // While a run is going, new bets only raise the counters, since the loop rereads
        // pendingBetCount. Otherwise a new run starts, sending one prize command every 300 ms, so
        // 3 bets take about 900 ms. The bet button stays disabled until success restores it.
        if (pendingBetCount.get() > 0) {
            pendingBetCount.addAndGet(count);
            totalBetCount.addAndGet(count);
        } else if (pendingBetCount.get() == 0) {
            cancelRepeatBet();
            pendingBetCount.addAndGet(count);
            totalBetCount.addAndGet(count);
            binding.controlPanel.betButton.setEnabled(false);
            binding.controlPanel.betButton.setImageResource(R.drawable.game_11_action_start_pressed);
            binding.controlPanel.betCountText.setVisibility(View.VISIBLE);
            binding.controlPanel.betCountText.setText(String.valueOf(pendingBetCount.get()));
            postDelayed2(hideTipTask, 1000);
            ThreadPool.execute(repeatBetTask = new ThreadPool.SimpleTask<Object>() {
                @Override
                public Object doingBackground() throws InterruptedException {
                    for (int i = 0; i < pendingBetCount.get(); i++) {
                        gameController.sendPrize(gamePos);
                        Thread.sleep(300);
                    }
                    return null;
                }

                @Override
                public void onSuccess(Object o) {
                    super.onSuccess(o);
                    pendingBetCount.set(0);
                    binding.controlPanel.betButton.setEnabled(true);
                    binding.controlPanel.betCountText.setVisibility(View.GONE);
                    binding.controlPanel.betButton.setImageResource(R.drawable.game_11_action_start);
                }
            });
        }
    }
}
