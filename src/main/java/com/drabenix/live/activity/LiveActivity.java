/*
 * Shows a single live room: its video plays in a looping ExoPlayer with no controls, a random set
 * of canned comments is listed, and follow and enter actions come through the data-bound
 * LiveActions. The Room parceled under "room" drives everything. Its type picks both the video
 * source and the game screen to open. Its isSub flag is kept in step with the follow icon at
 * setup, by toggleFollow and by onRoomFollow events. The player is built in initView2, stopped in
 * onStop, prepared and restarted in onResume, and released in onDestroy.
 */
package com.drabenix.live.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.drabenix.live.R;
import com.drabenix.live.activity.game.CoinsActivity;
import com.drabenix.live.activity.game.GrabDollActivity;
import com.drabenix.live.activity.game.HalloweenActivity;
import com.drabenix.live.activity.game.MagicBallActivity;
import com.drabenix.live.bean.Comment;
import com.drabenix.live.bean.Room;
import com.drabenix.live.mvvm.BaseActivity;
import com.drabenix.live.network.okhttp.ApiRequests;
import com.drabenix.live.network.okhttp.BaseObserver;
import com.drabenix.live.network.okhttp.RequestParams;
import com.drabenix.live.network.okhttp.response.FollowResp;
import com.drabenix.live.network.okhttp.response.RoomInfoResp;
import com.drabenix.live.util.AppStorage;
import com.drabenix.live.util.JsonUtils;
import com.drabenix.live.util.ToastUtil;

import adapter.CommentAdapter;

import app.databinding.LiveRoomBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.TreeMap;

import event.RoomFollowEvent;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class LiveActivity extends BaseActivity<LiveRoomBinding> {

    private SimpleExoPlayer player;
    private Room room;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected boolean isLightSystemUi() {
        return true;
    }

    /**
     * Types 6, 5 and 2 play a bundled clip from LiveVideo under the cache directory. Every other
     * type, including 0, streams the room's pull URL, so room.getRtmp() must be non-null for those
     * types.
     */
    private MediaItem getMediaSource() {
        int type = room.getType();
        switch (type) {
            default:
                return MediaItem.fromUri(room.getRtmp().getPullurl());
            case 6:  //灌币机
                return MediaItem.fromUri(new File(this.getCacheDir(), "LiveVideo/coins.mp4").toURI().toString());
            case 5:  //魔术球
                return MediaItem.fromUri(new File(this.getCacheDir(), "LiveVideo/magicBall.mp4").toURI().toString());
            case 2:  //万圣节
                return MediaItem.fromUri(new File(this.getCacheDir(), "LiveVideo/halloween.mp4").toURI().toString());
        }
    }

    @Override
    protected void initView2() {
        // The extra must be present, because room is dereferenced right below and in every action.
        room = getIntent().getParcelableExtra("room");
        binding.setListener(new LiveActions());
        binding.setRoom(room);

        this.binding.playerView.setAlpha(1.0F);
        this.player = (new SimpleExoPlayer.Builder(this)).build();
        this.binding.playerView.setPlayer(this.player);
        this.binding.playerView.setUseController(false);
        player.setMediaItem(getMediaSource());
        // Repeat mode 2 is ExoPlayer's repeat-all, so the single item loops for as long as the
        // screen plays.
        player.setRepeatMode(2);
        player.prepare();
        player.play();

        // With music off, playback still runs; only the volume is set to zero.
        if (!AppStorage.isMusicEnabled()) {
            player.setVolume(0.0F);
        }

        // Comments are picked by the room's subtype, not by its type.
        ArrayList<Comment> comments = JsonUtils.getRandomComments(this, room.getSubtype());
        RecyclerView.Adapter adapter = new CommentAdapter(this, comments);
        this.binding.recyclerView.setAdapter(adapter);
        this.binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each comment row gets 15 dp of space on its left, right and top.
                outRect.left = dpToPx(15.0F);
                outRect.right = dpToPx(15.0F);
                outRect.top = dpToPx(15.0F);
            }
        });
        binding.nameText.setText(this.getString(R.string.per_coins, room.getPrice()));
        // isSub == 1 means followed; any other value shows the follow icon.
        if (room.getIsSub() == 1) {
            binding.closeButton.setIcon(R.mipmap.followed);
        } else {
            binding.closeButton.setIcon(R.mipmap.follow);
        }
    }

    public class LiveActions {

        public void close() {
            LiveActivity.this.finish();
        }

        public void toggleFollow() {
            // Without a token the user is sent to login and no request is made.
            if (!AppStorage.hasToken()) {
                Intent intent = new Intent();
                intent.setClass(LiveActivity.this, LoginActivity.class);
                LiveActivity.this.startActivity(intent);
                return;
            }

            // The same signed body, with type 0 and the room id as sub_id, serves both the follow
            // and the unfollow call.
            TreeMap<String, Object> params = RequestParams.buildCommonParams();
            params.put("type", 0);
            params.put("sub_id", room.get_id());
            okhttp3.RequestBody body = RequestParams.buildSignedBody(params);
            BaseObserver<FollowResp> observer = new BaseObserver<FollowResp>() {
                @Override
                public void onNext(@NonNull FollowResp resp) {
                    super.onNext(resp);
                    if (resp.isOk()) {
                        // The flag flips only after the server accepts, so a failed request leaves
                        // the state and the icon unchanged. For example, an isSub of 1 becomes 0
                        // and the follow icon is shown.
                        room.setIsSub(room.getIsSub() == 1 ? 0 : 1);
                        binding.closeButton.setIcon(room.getIsSub() == 1 ? R.mipmap.followed : R.mipmap.follow);
                    }
                }
            };
            // The endpoint is chosen from the state at tap time: an already followed room calls
            // unfollow, otherwise follow is called.
            if (room.getIsSub() == 1) {
                ApiRequests.unfollow(body, observer);
            } else {
                ApiRequests.follow(body, observer);
            }
        }

        public void enterRoom() {
            TreeMap<String, Object> params = RequestParams.buildCommonParams();
            params.put("room_id", room.get_id());
            okhttp3.RequestBody body = RequestParams.buildSignedBody(params);
            // Room info is fetched first, so a game screen opens only when the response is ok.
            ApiRequests.loadRoomInfo(body, new BaseObserver<RoomInfoResp>() {
                @Override
                public void onNext(@NonNull RoomInfoResp resp) {
                    if (resp.isOk()) {
                        Intent intent = new Intent();
                        // Type maps to screen: 6 coins, 5 magic ball, 2 Halloween, 0 grab doll.
                        // Any other type shows a toast and returns before anything starts.
                        switch (room.getType()) {
                            default:
                                ToastUtil.showShortToast("敬请期待");
                                return;
                            case 6:
                                intent.setClass(LiveActivity.this, CoinsActivity.class);
                                break;
                            case 5:
                                intent.setClass(LiveActivity.this, MagicBallActivity.class);
                                break;
                            case 2:
                                intent.setClass(LiveActivity.this, HalloweenActivity.class);
                                break;
                            case 1:
                                // type 1 has no target activity, so it is treated like the default case
                                ToastUtil.showShortToast("敬请期待");
                                return;
                            case 0:
                                intent.setClass(LiveActivity.this, GrabDollActivity.class);
                                break;
                        }
                        // The same Room object, including any isSub change made on this screen, is
                        // handed to the game screen.
                        intent.putExtra("room", room);
                        LiveActivity.this.startActivity(intent);
                    } else if (resp.invalid()) {
                        Intent intent = new Intent();
                        intent.setClass(LiveActivity.this, LoginActivity.class);
                        LiveActivity.this.startActivity(intent);
                    } else {
                        ToastUtil.showShortToast("机器维护中,请换个房间试试");
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Setting player to null after release lets onResume and onStop skip it.
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onRoomFollow(RoomFollowEvent event) {
        // Follow changes made elsewhere arrive here on the main thread and update both the icon
        // and the room flag, so a later toggleFollow picks the right endpoint.
        if (event.isFollowed()) {
            binding.closeButton.setIcon(R.mipmap.followed);
            room.setIsSub(1);
        } else {
            binding.closeButton.setIcon(R.mipmap.follow);
            room.setIsSub(0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The divider is resized to the status bar height on every resume.
        this.binding.divider.getLayoutParams().height = this.getStatusBarHeight2();
        this.binding.divider.invalidate();
        // After onStop's stop() the player must be prepared again before play(); the mute for
        // disabled music is applied again too.
        if (player != null && !player.isPlaying()) {
            if (!AppStorage.isMusicEnabled()) {
                player.setVolume(0.0F);
            }

            player.prepare();
            player.play();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping here pairs with the prepare and play in onResume.
        if (player != null) {
            player.stop();
        }

    }
}
