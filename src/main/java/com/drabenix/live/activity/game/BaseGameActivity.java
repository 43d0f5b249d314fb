/*
 * Abstract base for the game screens: from onCreate to onDestroy it keeps the screen on and holds
 * a ScreenStateReceiver registered for screen and system-dialog broadcasts. It gives subclasses
 * shared state: room, WebSocketClient, NodePlayer, countdown timer and task, and game status. Its
 * helpers open dialogs through showWithTag on the support fragment manager, mute or restore the
 * player's audio, map a type code to a drawable and make the window immersive fullscreen. Every
 * helper that touches the player checks it for null, since releasePlayer clears it. Clicking a
 * user in a list opens UserInfoDialog for that user's id.
 */
package com.drabenix.live.activity.game;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.nodemedia.NodePlayer;

import com.drabenix.live.bean.Room;
import com.drabenix.live.bean.User;
import com.drabenix.live.dialog.ChargeDialog;
import com.drabenix.live.dialog.ExchangeDialog;
import com.drabenix.live.dialog.SimpleDialog;
import com.drabenix.live.dialog.UserInfoDialog;
import com.drabenix.live.dialog.WaitingDialog;
import com.drabenix.live.mvvm.BaseActivity;
import com.drabenix.live.mvvm.OnRecyclerItemClickListener;
import com.drabenix.live.util.AppStorage;
import com.drabenix.live.util.ThreadPool;
import com.drabenix.live.R;

import adapter.UserAdapter;

import receiver.ScreenStateReceiver;

import socket.WebSocketClient;

import org.greenrobot.eventbus.EventBus;

import event.AudioStateEvent;

/**
 * 娃娃机游戏Activity 基类
 */

public abstract class BaseGameActivity<T extends ViewDataBinding> extends BaseActivity<T> implements OnRecyclerItemClickListener<User> {

    protected boolean audioEnabled = true;

    // 房间信息
    protected Room room;
    // 实时连接
    protected WebSocketClient connection;
    protected UserAdapter pollingHelper;
    // 倒计时
    protected CountDownTimer countdownTimer;
    /**
     * Null until a subclass creates it and again after releasePlayer, which is why the helpers
     * here check it before use.
     */
    protected NodePlayer player;

    protected int gameStatus;

    /**
     * Wall-clock milliseconds of the last showExchangeDialog call; zero until the first one.
     */
    protected long lastExchangeTime;

    protected ThreadPool.SimpleTask<Long> countdownTask;

    /**
     * 显示游戏弹出窗口，静音房间声音
     */
    protected void showGameAlertAndMuteAudio() {
        WaitingDialog dialog = new WaitingDialog();
        dialog.showWithTag(getSupportFragmentManager());
        // 静音播放器 (the games play through GameRoomFragment and leave player null, as after
        // releasePlayer(); like onStop and onResume, only a player that is there is touched)
        if (player != null) {
            player.setAudioEnable(false);
        }
    }

    /**
     * 显示兑换对话框
     */
    protected void showExchangeDialog() {
        ExchangeDialog dialog = new ExchangeDialog();
        dialog.showWithTag(getSupportFragmentManager());
        // Stamped after the dialog is shown, so it records when the exchange dialog last opened.
        lastExchangeTime = System.currentTimeMillis();
    }

    /**
     * 按设置恢复播放器音频，并发送音频状态事件
     */
    protected void restoreAudioAndNotify() {
        if (player != null) {
            // Audio comes back as the stored music setting, not as plain on, so a user who turned
            // music off stays muted.
            player.setAudioEnable(AppStorage.isMusicEnabled());
        }
        // Posted whether or not a player exists, so listeners hear of the change even after
        // releasePlayer.
        EventBus.getDefault().post(new AudioStateEvent());
    }

    @Override
    public void onRecyclerItemClick(User item, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("user_id", item.get_id());
        // 用户信息
        UserInfoDialog dialog = new UserInfoDialog();
        // Arguments are attached before showWithTag so the fragment has the id when it is shown.
        dialog.setArguments(bundle);
        dialog.showWithTag(getSupportFragmentManager());
    }

    /**
     * Mutes, stops and releases in that order, then drops the reference so the other helpers' null
     * checks see no player; a second call finds null and does nothing.
     */
    protected void releasePlayer() {
        if (player != null) {
            player.setAudioEnable(false);
            player.stop();
            player.release();
            player = null;
        }
    }

    /**
     * Maps a type code to a drawable: 200 through 205 each have their own icon, and any other
     * value, such as 199 or 206, falls to game_xtbj_collect.
     */
    @DrawableRes
    protected int getIconRes(int type) {
        switch (type) {
            case 200:
                return R.drawable.game_mxd_collect;
            case 201:
                return R.drawable.game_dgp_collect;
            case 202:
                return R.drawable.game_lhbl_collect;
            case 203:
                return R.drawable.game_slfy_collect;
            case 204:
                return R.drawable.game_qmly_collect;
            case 205:
                return R.drawable.game_mfzh_collect;
            default:
                return R.drawable.game_xtbj_collect;
        }
    }

    protected void setImmersiveFullscreen() {
        Window window = getWindow();
        View view = window.getDecorView();
        // The window flag hides the status bar; the system UI flags below also hide the navigation
        // bar and let the layout extend under both bars.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // IMMERSIVE_STICKY lets a swipe show the bars only for a moment before they hide again, so
        // the hide flags are not cleared by the swipe.
        int flags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        view.setSystemUiVisibility(flags);
        // Transparent bar colours keep a bar shown by a swipe from drawing a solid band over the
        // game.
        window.setNavigationBarColor(Color.TRANSPARENT);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    protected void showGameRuleDialog() {
        SimpleDialog dialog = new SimpleDialog();
        dialog.showWithTag(getSupportFragmentManager());
    }

    protected void showGameSettingsDialog() {
        ChargeDialog dialog = new ChargeDialog();
        dialog.showWithTag(getSupportFragmentManager());

    }

    /**
     * Created and registered in onCreate and unregistered in onDestroy; null before onCreate runs.
     */
    private ScreenStateReceiver screenStateReceiver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置游戏界面保持常亮，不允许息屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Screen off/on, unlock and system-dialog actions go to ScreenStateReceiver. The system
        // sends them, so it is registered with the activity (and let go in onDestroy).
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);

        screenStateReceiver = new ScreenStateReceiver();
        registerReceiver(screenStateReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this depends on onCreate having registered it.
        unregisterReceiver(screenStateReceiver);
    }
}
