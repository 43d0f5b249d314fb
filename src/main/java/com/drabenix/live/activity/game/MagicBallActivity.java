/*
 * Runs a live game room: it reads the room from the launching intent, loads fresh room details
 * over HTTP, plays the room stream in a GameRoomFragment, and reacts to WebSocket messages that
 * messageHandler receives on the main looper. Incoming messages and local clicks together drive
 * three pieces of shared state: gameState, spectating and canStart. These decide the button
 * images, whether a countdown runs, and what gameController sends on play or exit. GameControls is
 * bound to the layout and turns clicks into GameEventSender calls or dialogs. gameController and
 * the socket exist only after initWebSocket, so handlers that use them depend on initView2 having
 * run.
 */
package com.drabenix.live.activity.game;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import adapter.UserAdapter;

import com.bumptech.glide.Glide;
import com.drabenix.live.R;
import com.drabenix.live.bean.User;
import com.drabenix.live.dialog.ReconnectDialog;
import com.drabenix.live.dialog.RechargeDialog;
import com.drabenix.live.dialog.ReportRoomDialog;
import com.drabenix.live.dialog.UrlDialog;
import com.drabenix.live.dialog.WinTicketDialog;
import com.drabenix.live.network.okhttp.ApiRequests;
import com.drabenix.live.network.okhttp.BaseObserver;
import com.drabenix.live.network.okhttp.RequestParams;
import com.drabenix.live.network.okhttp.response.RoomInfoResp;
import com.drabenix.live.network.websocket.LotoWebSocketMessage;
import com.drabenix.live.util.AppStorage;
import com.drabenix.live.util.NotchUtils;
import com.drabenix.live.util.ToastUtil;
import com.drabenix.live.webrtc.GameRoomFragment;

import app.databinding.MagicBallBinding;

import event.EnterRoomEvent;
import event.QuitRoomEvent;
import event.RoundStartEvent;
import event.SeatResetEvent;
import event.UserInfoEvent;

import java.util.ArrayList;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.webrtc.PeerConnection;

import socket.WebSocketClient;

import com.robinhood.ticker.TickerUtils;

public class MagicBallActivity extends BaseGameActivity<MagicBallBinding> {

    /**
     * True while bottomLeftLayout sits at its resting translation; it starts true, onPlayClick and
     * onPanelToggleClick flip it, and hideTip reads it to decide whether to collapse the panel.
     */
    private boolean panelOpen = true;
    /**
     * Bound to the main looper so socket messages can touch views directly; msg.obj is cast
     * unconditionally, so a message carrying any other object type throws ClassCastException.
     */
    private Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            LotoWebSocketMessage socketMessage = (LotoWebSocketMessage) msg.obj;
            if (socketMessage.action == null) {
                return;
            }
            // A message tagged with another room only refreshes user info and stops here; a null
            // room_id is treated as belonging to this room.
            if (socketMessage.room_id != null && !Objects.equals(socketMessage.room_id, room.get_id())){
                refreshUserInfo();
                return;
            }
            // Dispatches on action first and then on event; any action or event not listed below
            // has no effect.
            switch (socketMessage.action) {
                case 2:
                    exitRoom();
                    break;
                case 3:
                    // For event 21, the current user's id runs onWinResult; another user only gets
                    // a toast, which is skipped when that user's name is null.
                    if (socketMessage.event == 21 && socketMessage.user_id != null) {
                        if (socketMessage.user_id.equals(AppStorage.getUserId())) {
                            ToastUtil.showEmptyToast("您结算完成");
                            onWinResult(socketMessage);
                        } else {
                            if (socketMessage.user_name == null) return;
                            ToastUtil.showEmptyToast("玩家 " + socketMessage.user_name + " 结算完成");
                        }
                    } else if (socketMessage.event == 20 && socketMessage.user_id != null) {
                        if (socketMessage.user_id.equals(AppStorage.getUserId())) {
                            ToastUtil.showEmptyToast("您空出了机位");
                            onMySeatLeft();
                        } else {
                            ToastUtil.showEmptyToast("玩家 " + socketMessage.user_name + " 空出了机位");
                            onPlayerLeftSeat(socketMessage);
                        }

                    }
                    break;
                case 4:
                    // The countdown starts only when the message carries one, and startCountdown
                    // itself ignores the request while gameState is 1.
                    if (socketMessage.event == 19 && socketMessage.countdown != null) {
                        startCountdown(socketMessage.countdown);
                    }
                    // Event 37 reloads the stream only when no restartStream call has yet
                    // succeeded, because streamLoaded is still false in that case.
                    if (socketMessage.event == 37){
                        if (!streamLoaded.get()) {
                            onStreamFailed();
                        }
                    }
                    break;
                case 6:
                    ToastUtil.showEmptyToast("房间更新");
                    break;
                // Event 17 runs the overridden showGameAlertAndMuteAudio, which also sends
                // sendEvent21; event 18 restores audio; event 33 shows a notice that expires at
                // notice_endTime.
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
                // The current user's own entry rebuilds the screen state through restoreState,
                // while any other user is appended to the seat list.
                case 33:
                    if (Objects.equals(AppStorage.getUserId(), socketMessage.user_id)) {
                        ToastUtil.showEmptyToast("您进入房间");
                        restoreState(socketMessage);
                    } else {
                        ToastUtil.showEmptyToast("用户 " + socketMessage.user_name + " 进入房间");
                        addUserToList(socketMessage);
                    }
                    break;
                case 34:
                    if (Objects.equals(AppStorage.getUserId(), socketMessage.user_id)) {
                        ToastUtil.showEmptyToast("您退出房间");
                    } else {
                        ToastUtil.showEmptyToast("用户 " + socketMessage.user_name + " 退出房间");
                        removeUserFromList(socketMessage);
                    }
                    break;
                case 35:
                    // With no user id, only the server's message text is shown; the current user's
                    // id starts this client's turn, and any other id switches this client to
                    // spectating.
                    if (socketMessage.user_id == null) {
                        ToastUtil.showEmptyToast(socketMessage.message);
                    } else {
                        if (Objects.equals(AppStorage.getUserId(), socketMessage.user_id)) {
                            ToastUtil.showEmptyToast("您投币上机");
                            startMyTurn(socketMessage);
                        } else {
                            ToastUtil.showEmptyToast("用户 " + socketMessage.user_name + " 投币上机");
                            setSpectating();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Set false when this client's turn starts and true when its countdown finishes; onWinResult
     * uses it to choose gameState 1 or 3 and to decide whether the win dialog dismisses itself.
     */
    private boolean canStart;
    /**
     * True while another user holds the seat; it blocks onPlayClick from sending anything and
     * makes onWinResult return early.
     */
    private boolean spectating;
    /**
     * Has no initializer, so it stays 0 until a message sets it; the exit paths treat every value
     * other than 1, including that initial 0, as being in play and ask for confirmation.
     */
    private int gameState;
    /**
     * Created in initWebSocket; any path that reaches it before then hits a null reference.
     */
    private GameEventSender gameController;
    private UserAdapter userAdapter;

    /**
     * Seat list loaded from the room detail response; refreshUserList merges it into the adapter
     * once restoreState runs.
     */
    private ArrayList<User> users;

    private GameRoomFragment playerFragment;
    /**
     * Attached to the layout through binding.setMagicBall in initRoomInfo, so its public methods
     * serve as click targets; its throttled handlers share the lastExchangeTime field.
     */
    public class GameControls {

        @SuppressLint("ResourceAsColor")
        public void onExitClick() {
            // gameState 1 leaves at once after notifying the server; any other value shows a
            // confirm dialog whose positive button runs confirmExit.
            if (gameState == 1) {
                gameController.sendEnterAndRefresh();
                releasePlayer();
                finish();
            } else {
                new AlertDialog.Builder(MagicBallActivity.this)
                        .setTitle("提示")
                        .setMessage("正在上机中，是否确认退出?")
                        .setNegativeButton("取消", GameControls::dismissDialog)
                        .setPositiveButton("确认", this::confirmExit).create().show();
            }
        }

        public void onPlayClick() {
            // If the panel is open, it first slides away by 700 px over 300 ms, and the pending
            // auto-hide is cancelled so hideTip cannot toggle it a second time.
            if (panelOpen){
                removeCallbacks(hideTipTask);
                final ValueAnimator anim = ValueAnimator.ofFloat(0f, -700f);
                anim.setInterpolator(new AccelerateDecelerateInterpolator());
                anim.setDuration(300);
                anim.start();
                anim.addUpdateListener(this::onFlingUpdate);
                Drawable drawable = ContextCompat.getDrawable(MagicBallActivity.this, R.drawable.closebootom);
                binding.scoreText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                panelOpen = !panelOpen;
            }
            // Throttle shared with the panel toggle, recharge and action clicks: if the last one
            // was at t=5000 ms, a click at 5800 returns here (800 <= 1000), while one at 6100 goes
            // through.
            long currentTimeMillis = System.currentTimeMillis();
            if ((currentTimeMillis - lastExchangeTime) <= 1000) {
                return;
            }
            lastExchangeTime = System.currentTimeMillis();
            // 未充值
            if (AppStorage.getVip() <= 0 && room.getVip() == 1) {
                new RechargeDialog()
                        .showAllowingStateLoss(getSupportFragmentManager());
            }
            // 观看中
            else if (spectating){
                ToastUtil.showShortToast("围观中,不可上机!");
            }
            // 已经见底，可以充值
            else if (AppStorage.getCoins() < room.getPrice()) {
                ToastUtil.showShortToast("金币不足,请充值!");
                showExchangeDialog();
            } else if (gameState == 1 || gameState == 3) {
                gameController.sendPrizeNotice();
            } else if (gameState == 2) {
                gameController.sendPlayAction();
                // The button stays disabled for 2 seconds so repeated taps cannot send several
                // play actions.
                binding.iconImage.setEnabled(false);
                postDelayed2(this::enablePlayButton, 2000);
            }
        }

        private void enablePlayButton() {
            binding.iconImage.setEnabled(true);
        }

        public void onRuleClick() {
            ReportRoomDialog reportDialog = new ReportRoomDialog();
            // Opens the report dialog for the current room id with room type 1000.
            reportDialog.setRoomType(1000);
            reportDialog.setRoomId(room.get_id());
            reportDialog.showAllowingStateLoss(getSupportFragmentManager());
        }

        public void onHelpClick() {
            // In state 2 the click sends sendEvent112; otherwise it opens a UrlDialog whose page
            // query includes the room price.
            if (gameState == 2) {
                gameController.sendEvent112();
            } else {
                String url = "https://help.example/doc/magic/?main=2&price="+ room.getPrice() + "&money=1";
                UrlDialog urlDialog = new UrlDialog();
                urlDialog.setUrl(url);
                urlDialog.showAllowingStateLoss(getSupportFragmentManager());
            }
        }

        /**
         * Sends sendEvent21 and moves to state 3; the countdown's onFinish later returns state 3
         * to 1.
         */
        public void onChooseMoneyClick() {
            gameController.sendEvent21();
            gameState = 3;
            new ReconnectDialog()
                    .showAllowingStateLoss(getSupportFragmentManager());
        }

        public void onPanelToggleClick() {
            long currentTimeMillis = System.currentTimeMillis();
            // Uses a shorter 300 ms throttle and, like the other throttled handlers, resets
            // lastExchangeTime at the end.
            if ((currentTimeMillis - lastExchangeTime) <=  300) return;
            binding.bottomLeftLayout.clearAnimation();
            ValueAnimator anim = new ValueAnimator();
            anim.setDuration(300L);
            anim.setInterpolator(new AccelerateDecelerateInterpolator());
            anim.addUpdateListener(this::onSlideUpdate);
            int icon;
            if (panelOpen){
                anim.setFloatValues(0, -700);
                icon = R.drawable.closebootom;
            }else {
                // Opening re-arms hideTipTask for 10 seconds, so a reopened panel collapses again
                // by itself unless the user closes it first.
                anim.setFloatValues(-700, 0);
                icon = R.drawable.openbootom;
                removeCallbacks(hideTipTask);
                postDelayed2(hideTipTask, 10000L);
            }
            anim.start();
            panelOpen = !panelOpen;
            Drawable drawable = ContextCompat.getDrawable(MagicBallActivity.this, icon);
            binding.scoreText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            lastExchangeTime = System.currentTimeMillis();
        }

        public void onRechargeClick() {
            long currentTimeMillis = System.currentTimeMillis();
            // Ignores clicks that come 500 ms or less after the last throttled action.
            if (!((currentTimeMillis - lastExchangeTime) > 500)) {
                return;
            }
            lastExchangeTime = System.currentTimeMillis();
            showExchangeDialog();
        }

        public void onVolumeClick() {
            // A selected outlineText means music is on; the player fragment receives the negation,
            // so changeVolume gets true when music has just been turned off.
            if (binding.outlineText.isSelected()) {
                binding.outlineText.setSelected(false);
                AppStorage.setMusicEnabled(false);
            } else {
                binding.outlineText.setSelected(true);
                AppStorage.setMusicEnabled(true);
            }
            if (playerFragment != null) {
                playerFragment.changeVolume(!binding.outlineText.isSelected());
            }
        }

        /**
         * Applies each animated value as the panel's vertical offset; onSlideUpdate does the same
         * for the toggle animation.
         */
        private void onFlingUpdate(ValueAnimator animation) {
            float progress = (float) animation.getAnimatedValue();
            binding.bottomLeftLayout.setTranslationY(progress);
        }

        private void onSlideUpdate(ValueAnimator animation) {
            float progress = (float) animation.getAnimatedValue();
            binding.bottomLeftLayout.setTranslationY(progress);
        }

        /**
         * Sends sendEvent20 before sendEnterAndRefresh, then stops the countdown and the player
         * before finishing, in the same order as onExitConfirmed.
         */
        private void confirmExit(DialogInterface dialog, int which) {
            dialog.dismiss();
            gameController.sendEvent20();
            gameController.sendEnterAndRefresh();
            cancelCountdown();
            releasePlayer();
            finish();
        }

        private static void dismissDialog(DialogInterface dialog, int which) {
            dialog.dismiss();
        }

        public void onActionClick() {
            long currentTimeMillis = System.currentTimeMillis();
            if (!((currentTimeMillis - lastExchangeTime) > 500)) {
                return;
            }
            lastExchangeTime = System.currentTimeMillis();
            showGameSettingsDialog();
        }
    }

    /**
     * Runs the same exit sequence as GameControls.confirmExit, but for the confirm dialog opened
     * by onBackPressed.
     */
    private void onExitConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        gameController.sendEvent20();
        gameController.sendEnterAndRefresh();
        cancelCountdown();
        releasePlayer();
        finish();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Ignores its argument and only acts in gameState 1: the button image is chosen in priority
     * order spectating, then VIP-locked, then start, and the balances are reread from AppStorage.
     */
    private void updateUserView(User user) {
        if (gameState == 1) {
            if (spectating) {
                binding.iconImage.setImageResource(R.drawable.unstart);
            } else if (room.getVip() >= 1 && !AppStorage.isVip()) {
                binding.iconImage.setImageResource(R.drawable.recharge);
            } else {
                binding.iconImage.setImageResource(R.drawable.start);
            }
            binding.goldText.setVisibility(AppStorage.isVip() ? View.VISIBLE : View.GONE);
            binding.arrowImage.setVisibility(AppStorage.isVip() ? View.VISIBLE : View.GONE);
            binding.timerTicker.setText(String.valueOf(AppStorage.getCoins()));
            binding.numberTicker.setText(String.valueOf(AppStorage.getScore()));
        }
    }

    private void hideNotice() {
        binding.avatarLayout.setVisibility(View.GONE);
    }

    /**
     * Sends sendEnterAndRefresh in state 1 and sendEvent20 otherwise, then finishes; the player
     * itself is released later in onDestroy.
     */
    private void exitRoom() {
        if (gameState == 1) {
            gameController.sendEnterAndRefresh();
        } else {
            gameController.sendEvent20();
        }
        cancelCountdown();
        finish();
    }

    /**
     * With up to three seats the list wraps its content; with more, for example four, it is fixed
     * at 108 dp and scrolls horizontally.
     */
    private void adjustSeatListWidth() {
        if (userAdapter.getItemCount() <= 3) {
            binding.recordList.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            binding.recordList.getLayoutParams().width = dpToPx(108);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_magic_ball;
    }

    @Override
    protected boolean isLightSystemUi() {
        return false;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }


    /**
     * Requests room info again with rtc=1 and, on an OK response, swaps the fragment to the new
     * pull URL and sets streamLoaded; a failed response or a missing fragment leaves streamLoaded
     * false.
     */
    private void restartStream() {
        TreeMap<String, Object> params = RequestParams.buildCommonParams();
        params.put("room_id", room.get_id());
        params.put("rtc", 1);
        ApiRequests.loadRoomInfo(RequestParams.buildSignedBody(params), new BaseObserver<RoomInfoResp>() {
            @Override
            public void onNext(@NonNull RoomInfoResp resp) {
                super.onNext(resp);
                if (!resp.isOk()) return;
                if (playerFragment == null) return;
                playerFragment.disposePlayer();
                String pullurl = resp.getRoom().getRtmp().getPullurl();
                playerFragment.streamUpdate(pullurl);
                streamLoaded.set(true);
            }
        });

    }

    /**
     * Ignored while spectating; otherwise it resets the round and seat through EventBus, clears
     * the bill id and sets gameState to 1 if the countdown already finished (canStart) or to 3 if
     * it did not.
     */
    private void onWinResult(LotoWebSocketMessage message) {
        if (spectating) return;
        refreshUserInfo();
        EventBus.getDefault().post(new RoundStartEvent());
        EventBus.getDefault().post(new SeatResetEvent());
        gameState = canStart ? 1 : 3;
        binding.iconImage.setEnabled(true);
        binding.hintText.setVisibility(View.INVISIBLE);
        binding.rankText.setText(R.string.unstart_txt);
        binding.iconImage.setImageResource(R.drawable.reconnect);
        gameController.setBillId(null);
        // The win dialog appears only for a non-null, non-zero win_score, and it is told to
        // dismiss itself when canStart is true.
        if (message.win_score != null && message.win_score != 0) {
            WinTicketDialog winDialog = new WinTicketDialog(message.win_score);
            winDialog.setShouldDismiss(canStart);
            winDialog.showAllowingStateLoss(getSupportFragmentManager());
        }
    }

    /**
     * Shows the notice and schedules hideNotice for notice_endTime minus now; for example, an end
     * time 5000 ms away hides it after 5 s, and an end time already past hides it at once. Any
     * exception is printed and swallowed.
     */
    private void showNotice(LotoWebSocketMessage message) {
        try {
            binding.avatarLayout.clearAnimation();
            binding.avatarLayout.setVisibility(View.VISIBLE);
            binding.balanceText.setText(message.notice_content);
            new Handler().postDelayed(this::hideNotice, (long) (message.notice_endTime - System.currentTimeMillis()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing in state 1, and it replaces any running timer. Each tick shows whole seconds
     * left, turns the text red at 9 or fewer, and hides it 500 ms later, so the last seconds blink
     * until the next tick shows it again.
     */
    private void startCountdown(int totalSeconds) {
        if (gameState == 1) {
            return;
        }
        cancelCountdown();
        binding.titleText.setVisibility(View.VISIBLE);
        countdownTimer = new CountDownTimer(1000 * totalSeconds, 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                binding.titleText.setVisibility(View.VISIBLE);
                // Integer division truncates, so 8500 ms left shows as 8.
                millisUntilFinished /= 1000;
                if (millisUntilFinished <= 9) {
                    binding.titleText.setTextColor(Color.RED);
                    new Handler().postDelayed(this::hideCountText, 500);
                } else {
                    binding.titleText.setTextColor(Color.WHITE);
                }
                binding.titleText.setText(millisUntilFinished + "\"");
            }

            private void hideCountText() {
                binding.titleText.setVisibility(View.GONE);
            }

            @Override
            public void onFinish() {
                binding.titleText.setVisibility(View.GONE);
                // When time runs out in state 2 or 3, the client sends sendEvent21, returns to
                // state 1 and shows ReconnectDialog; in every state it re-enables the button and
                // sets canStart.
                if (gameState == 2 || gameState == 3) {
                    gameState = 1;
                    gameController.sendEvent21();
                    new ReconnectDialog()
                            .showAllowingStateLoss(getSupportFragmentManager());
                }
                binding.iconImage.setEnabled(true);
                binding.rankText.setText(R.string.unstart_txt);
                canStart = true;
            }
        };
        countdownTimer.start();
    }


    /**
     * Cancels countdownTask if one was assigned; it is called from onDestroy.
     */
    private void cancelPendingTask() {
        if (countdownTask != null) {
            countdownTask.cancel();
        }
    }

    /**
     * Keeps the timer reference, so onDestroy can call cancel on it again without harm.
     */
    private void cancelCountdown() {
        if (countdownTimer == null) return;
        countdownTimer.cancel();
        binding.titleText.setVisibility(View.GONE);
    }


    /**
     * Another user took the seat: the play button is disabled and the hint is hidden until a
     * seat-left message clears spectating.
     */
    private void setSpectating() {
        spectating = true;
        binding.iconImage.setEnabled(false);
        binding.iconImage.setImageResource(R.drawable.start);
        binding.hintText.setVisibility(View.INVISIBLE);
    }

    /**
     * Another player freed the seat; the adapter removes or resets that user depending on
     * user_online, and the button image again depends on the VIP lock.
     */
    private void onPlayerLeftSeat(@NonNull LotoWebSocketMessage message) {
        spectating = false;
        binding.iconImage.setEnabled(true);
        binding.hintText.setVisibility(View.INVISIBLE);
        binding.tipText.setText(R.string.play_tip_text);
        userAdapter.removeOrResetUser(message.user_id, message.user_online);
        if (room.getVip() >= 1 && !AppStorage.isVip()) {
            binding.iconImage.setImageResource(R.drawable.recharge);
        } else {
            binding.iconImage.setImageResource(R.drawable.start);
        }
    }

    /**
     * Copies the message's user fields into a new User; vip is set only when present, so a null
     * user_vip keeps the User default.
     */
    private void addUserToList(LotoWebSocketMessage message) {
        User user = new User();
        user.setAvatar(message.user_avatar);
        user.set_id(message.user_id);
        user.setNickname(message.user_name);
        if (message.user_vip != null) {
            user.setVip(message.user_vip);
        }
        userAdapter.addUser(user);
        adjustSeatListWidth();
    }

    private void removeUserFromList(LotoWebSocketMessage message) {
        userAdapter.removeUser(message.user_id);
        adjustSeatListWidth();
    }

    /**
     * gameState becomes 2 before the final startCountdown(60) because startCountdown returns early
     * in state 1; the first call takes effect only if the state was already something other than
     * 1.
     */
    private void startMyTurn(LotoWebSocketMessage message) {
        refreshUserInfo();
        canStart = false;
        cancelCountdown();
        startCountdown(60);
        gameState = 2;
        gameController.setGrabId(message.grab_id);
        gameController.setBillId(message.bill_id);
        binding.rankText.setText(R.string.nickname);
        binding.tipText.setText(R.string.waiting_txt);
        binding.iconImage.setImageResource(R.drawable.player_pause);
        binding.hintText.setVisibility(View.VISIBLE);
        binding.shadowText.setEnabled(true);
        startCountdown(60);
    }

    /**
     * action_from 0 or 2 only shows a toast. Any other value, including null, rebuilds state 1
     * with the user added and spectates when grabuser is present; every branch then merges the
     * loaded users.
     */
    private void restoreState(LotoWebSocketMessage message) {
        if (message.action_from != null && message.action_from == 0) {
            ToastUtil.showShortToast("重连成功");
        } else if (message.action_from != null && message.action_from == 2) {
            ToastUtil.showShortToast(message.message);
        } else {
            gameState = 1;
            User user = new User();
            user.setAvatar(message.user_avatar);
            user.set_id(message.user_id);
            user.setNickname(message.user_name);
            user.setVip(message.user_vip);
            userAdapter.addUser(user);
            if (message.grabuser != null) {
                spectating = true;
                binding.tipText.setText(R.string.play_tip_text);
                binding.iconImage.setEnabled(false);
                binding.iconImage.setImageResource(R.drawable.start);
                binding.hintText.setVisibility(View.INVISIBLE);
                userAdapter.addGrabUser(message.grabuser);
            } else {
                if (room.getVip() >= 1 && !AppStorage.isVip()) {
                    binding.iconImage.setImageResource(R.drawable.recharge);
                } else {
                    binding.iconImage.setImageResource(R.drawable.start);
                }
                spectating = false;
                binding.iconImage.setEnabled(true);
                binding.hintText.setVisibility(View.INVISIBLE);
                binding.tipText.setText(R.string.play_tip_text);
                binding.shadowText.setEnabled(false);
            }
        }
        refreshUserList();
    }

    /**
     * The current user's seat was freed: this returns to state 1, stops spectating, clears the
     * grab id and posts SeatResetEvent so subscribers reset as well.
     */
    private void onMySeatLeft() {
        gameState = 1;
        spectating = false;
        binding.iconImage.setEnabled(true);
        binding.hintText.setVisibility(View.INVISIBLE);
        binding.tipText.setText(R.string.play_tip_text);
        EventBus.getDefault().post(new SeatResetEvent());
        gameController.setGrabId(null);
        if (room.getVip() >= 1 && !AppStorage.isVip()) {
            binding.iconImage.setImageResource(R.drawable.recharge);
        } else {
            binding.iconImage.setImageResource(R.drawable.start);
        }
    }

    /**
     * Returns until loadRoomDetail has stored a user list, then adds each user and resizes the
     * list.
     */
    private void refreshUserList() {
        if (users == null) {
            return;
        }
        for (User user : users) {
            userAdapter.addUser(user);
        }
        adjustSeatListWidth();
    }


    /**
     * Reads the room parcel first, because every later setup step reads room; it also arms the
     * 10-second auto-hide of the bottom panel.
     */
    private void initRoomInfo() {
        room = getIntent().getParcelableExtra("room");
        binding.setMagicBall(new GameControls());

        Window window = getWindow();
        window.setNavigationBarColor(Color.BLACK);
        window.setStatusBarColor(Color.BLACK);
        binding.goldText.setVisibility(AppStorage.isVip() ? View.VISIBLE : View.GONE);
        binding.outlineText.setSelected(AppStorage.isMusicEnabled());
        postDelayed2(hideTipTask, 10000L);
    }

    /**
     * Called only from the room detail response, so the stream uses the refreshed room's pull URL;
     * a FAILED peer connection disposes the player and fetches a new URL through restartStream.
     */
    private void initPlayerFragment() {
        playerFragment = GameRoomFragment.getInstance(room.getRtmp().getPullurl());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.roomFragment, playerFragment);
        transaction.commit();
        playerFragment.setPlayerCallback(new GameRoomFragment.PlayerCallBack() {

            @Override
            public void onNetworkStatus(int status) {

            }

            @Override
            public void onConnectionChange(@NonNull PeerConnection.PeerConnectionState newState) {
                if (newState == PeerConnection.PeerConnectionState.FAILED) {
                    playerFragment.disposePlayer();
                    restartStream();
                }
            }

            @Override
            public void onDelay(Long delay) {
            }
        });
    }

    /**
     * Fills the header and tickers from AppStorage; the level text uses ten times the price, for
     * example 200 for a price of 20.
     */
    private void bindRoomViews() {
        Glide.with(MagicBallActivity.this)
                .load(AppStorage.getAvatar())
                .error(R.drawable.defaultavatar)
                .placeholder(R.drawable.defaultavatar)
                .centerCrop()
                .dontAnimate()
                .into(binding.avatarView);
        binding.nameText.setText(AppStorage.getNickname());
        binding.countText.setText(getString(R.string.prize_num, AppStorage.getUid()));
        binding.timerTicker.setCharacterLists(TickerUtils.provideNumberList());
        binding.numberTicker.setCharacterLists(TickerUtils.provideNumberList());
        binding.timerTicker.setText(String.valueOf(AppStorage.getCoins()));
        binding.numberTicker.setText(String.valueOf(AppStorage.getScore()));
        binding.priceText.setText(getString(R.string.ticket_balance,  room.getPrice()));
        binding.levelText.setText(getString(R.string.get_racker,  room.getPrice() * 10));
    }

    /**
     * Horizontal snapping list with 3 dp on each side of every item, which leaves 6 dp between
     * neighbours.
     */
    private void initSeatList() {
        userAdapter = new UserAdapter(this);
        userAdapter.setItemClickListener(this);
        binding.recordList.setAdapter(userAdapter);
        new LinearSnapHelper().attachToRecyclerView(binding.recordList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        binding.recordList.setLayoutManager(manager);
        binding.recordList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = dpToPx(3);
                outRect.left = dpToPx(3);
            }
        });
        adjustSeatListWidth();
    }

    /**
     * The handler is attached before connect so the first messages are delivered, and
     * gameController shares the same room and connection.
     */
    private void initWebSocket() {
        connection = new WebSocketClient(true, room.getWebsocket());
        connection.setHandler(messageHandler);
        connection.connect();
        gameController = new GameEventSender();
        gameController.setRoom(room);
        gameController.setConnection(connection);
    }

    /**
     * Kept as one Runnable instance so that removeCallbacks cancels exactly the task posted by
     * postDelayed2.
     */
    private final Runnable hideTipTask = this::hideTip;

    /**
     * Collapses the panel by simulating a click on scoreText, but only if it is still open.
     */
    private void hideTip() {
        if (panelOpen) {
            performClickDelayed(binding.scoreText);
        }
    }

    /**
     * Set only by a successful restartStream and read by the event 37 branch.
     */
    AtomicBoolean streamLoaded = new AtomicBoolean(false);

    public void onStreamFailed() {
        restartStream();
    }

    /**
     * Replaces room with the server's copy and keeps its user list; the player fragment is created
     * only from this response.
     */
    public void loadRoomDetail() {
        TreeMap<String, Object> params = RequestParams.buildCommonParams();
        params.put("room_id", room.get_id());
        params.put("rtc", 1);
        ApiRequests.loadRoomInfo(RequestParams.buildSignedBody(params), new BaseObserver<RoomInfoResp>() {
            @Override
            public void onNext(@NonNull RoomInfoResp resp) {
                super.onNext(resp);
                if (!resp.isOk()) return;
                users = resp.getRoom().getUsers();
                room = resp.getRoom();
                initPlayerFragment();
            }
        });
    }

    /**
     * Order matters: the room must be read before views are bound and requests are built, and the
     * socket, which creates gameController, is set up last.
     */
    @Override
    protected void initView2() {
        initRoomInfo();
        bindRoomViews();
        loadRoomDetail();
        initSeatList();
        initWebSocket();
    }

    /**
     * Besides the base alert and mute, it sends sendEvent21 to the server.
     */
    @Override
    protected void showGameAlertAndMuteAudio() {
        super.showGameAlertAndMuteAudio();
        gameController.sendEvent21();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On notched displays the root layout is pushed down by the status bar height.
        if (NotchUtils.hasNotch(this)) {
            binding.rootConstraint.setPadding(0, getStatusBarHeight2(), 0, 0);
        }
    }

    /**
     * Same decision as GameControls.onExitClick: state 1 leaves at once, and any other state asks
     * for confirmation.
     */
    @Override
    public void onBackPressed() {
        if (gameState == 1) {
            gameController.sendEnterAndRefresh();
            releasePlayer();
            finish();
        } else {
            new AlertDialog.Builder(MagicBallActivity.this)
                    .setTitle("提示")
                    .setMessage("正在上机中，是否确认退出?")
                    .setNegativeButton("取消", MagicBallActivity::dismissDialog)
                    .setPositiveButton("确认", this::onExitConfirmed).create().show();
        }
    }

    /**
     * Drops the handler reference, closes the socket, cancels the countdown, releases the player
     * and cancels any pending task.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (messageHandler != null) {
            messageHandler = null;
        }
        if (connection != null) {
            connection.close();
            connection = null;
        }
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        releasePlayer();
        cancelPendingTask();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterRoom(EnterRoomEvent enterRoomEvent) {
        // Forwards the login outcome to gameController so it can send the signed login.
        gameController.sendLoginWithSign(enterRoomEvent.isSuccess());
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuitRoom(QuitRoomEvent quitRoomEvent) {
        // Sends sendEvent20 only in state 2 and sendEnterAndRefresh otherwise, then closes the
        // screen.
        if (gameState == 2) {
            gameController.sendEvent20();
        } else {
            gameController.sendEnterAndRefresh();
        }
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setImmersiveFullscreen();
        // Reapplies the stored music flag and restarts playback from the room's pull URL if the
        // player stopped, for example after onStop.
        if (player != null){
            player.setAudioEnable(AppStorage.isMusicEnabled());
            if (!player.isPlaying()) {
                String pullurl = room.getRtmp().getPullurl();
                player.setInputUrl(pullurl);
                player.start();
            }
        }
        // After user info refreshes, updateUserView redraws the button and balances, but only in
        // state 1.
        refreshUserInfoWithCallback(this::updateUserView);
    }


    @Override
    protected void onStart() {
        super.onStart();
        WindowManager wm = this.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // The countdown text gets half of the screen width minus 140 dp; for example, 1080 px at
        // density 3 gives (1080 - 420) >> 1 = 330 px.
        int dp140 = dm.widthPixels - dpToPx(140);
        int i = dp140 >> 1;
        binding.titleText.getLayoutParams().width = i;
        binding.titleText.invalidate();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops playback while hidden; onResume starts it again.
        if (player != null) {
            player.stop();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoUpdate(UserInfoEvent userInfoEvent) {
        // Redraws both tickers from the stored coin and score values.
        binding.timerTicker.setText(String.valueOf(AppStorage.getCoins()));
        binding.numberTicker.setText(String.valueOf(AppStorage.getScore()));
    }

}
