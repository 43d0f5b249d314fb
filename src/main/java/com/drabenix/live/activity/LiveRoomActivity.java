/*
 * Shows one LiveRoom, passed as "live_room", with a follow toggle whose state is kept only locally
 * in AppStorage and keyed by the "index" position. Following adds one to the displayed follower
 * count. Unfollowing goes through a confirmation dialog, and its onConfirm puts back both the
 * count and the stored flag.
 */
package com.drabenix.live.activity;

import android.view.View;

import com.drabenix.live.R;
import com.drabenix.live.bean.LiveRoom;
import com.drabenix.live.dialog.ConfirmDialog2;
import com.drabenix.live.mvvm.BaseActivity;
import com.drabenix.live.util.AppStorage;

import callback.DataCallback;

import java.util.Locale;

import app.databinding.LiveRoomItemBinding;

public class LiveRoomActivity extends BaseActivity<LiveRoomItemBinding> implements DataCallback<Object> {

    private LiveRoom liveRoom;
    private int position;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_room;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected boolean isLightSystemUi() {
        return false;
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void onFollowClick(View view) {
        // When the room is already followed, the user is asked before unfollowing. onConfirm does
        // the unfollow; onCancel leaves everything as it is.
        if (AppStorage.isLiveRoom(position)) {
            ConfirmDialog2.Builder<Object> builder = new ConfirmDialog2.Builder<>();
            ConfirmDialog2 dialog = builder.setListener(this)
                    .setPositiveText("确认")
                    .setNegativeText("取消")
                    .setTitle("提示")
                    .setMessage("您确认要取消关注吗?")
                    .build();
            dialog.showWithTag(getSupportFragmentManager());
        } else {
            binding.title.setText(R.string.followed);
            AppStorage.setLiveRoom(position, true);
            // The count is derived, not stored: a room whose getFollow() is 120 shows 121 while
            // followed and 120 after unfollowing.
            String follow = String.format(Locale.CHINA, "%d人关注", liveRoom.getFollow() + 1);
            binding.viewerCount.setText(follow);
        }
    }

    @Override
    protected void initView2() {
        liveRoom = getIntent().getExtras().getParcelable("live_room");
        // Bundle.getInt returns 0 when "index" is missing, so the stored flag for position 0 would
        // then be used.
        position = getIntent().getExtras().getInt("index");
        binding.setLiveRoom(liveRoom);
        binding.divider.getLayoutParams().height = getStatusBarHeight2();
        binding.divider.invalidate();
        if (AppStorage.isLiveRoom(position)) {
            String follow = String.format(Locale.CHINA, "%d人关注", liveRoom.getFollow() + 1);
            binding.viewerCount.setText(follow);
            binding.title.setText(R.string.followed);
        } else {
            String follow = String.format(Locale.CHINA, "%d人关注", liveRoom.getFollow());
            binding.viewerCount.setText(follow);
            binding.title.setText(R.string.follow);
        }
        // Tapping the cover closes the screen; tapping the title toggles follow.
        binding.cover.setOnClickListener(this::onCloseClick);
        binding.title.setOnClickListener(this::onFollowClick);
    }

    @Override
    public void onConfirm(Object data) {
        String follow = String.format(Locale.CHINA, "%d人关注", liveRoom.getFollow());
        binding.viewerCount.setText(follow);
        binding.title.setText(R.string.follow);
        AppStorage.setLiveRoom(position, false);
    }

    @Override
    public void onCancel(Object data) {
    }
}
