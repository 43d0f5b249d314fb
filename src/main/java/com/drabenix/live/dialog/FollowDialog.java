/*
 * Shows a centered, non-cancelable popup that toggles whether the user follows a room or a shop;
 * the room wins whenever it is non-null. initView paints the icon and subtitle from the current
 * isSub flag. Tapping the icon builds a signed request and calls follow or unfollow depending on
 * that flag. followCallback flips the flag on success and repaints the same two views, and only
 * the room branch posts a RoomFollowEvent on the default EventBus. When room is null, shop must be
 * set before the dialog is shown, because the shop branches read it without a null check.
 */
package com.drabenix.live.dialog;

import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.drabenix.live.R;
import com.drabenix.live.bean.Room;
import com.drabenix.live.bean.Shop;
import com.drabenix.live.mvvm.BaseDialogFragment;
import com.drabenix.live.network.okhttp.ApiRequests;
import com.drabenix.live.network.okhttp.BaseObserver;
import com.drabenix.live.network.okhttp.RequestParams;
import com.drabenix.live.network.okhttp.response.FollowResp;

import java.util.TreeMap;

import app.databinding.TextPairBinding;
import event.RoomFollowEvent;
import okhttp3.RequestBody;

public class FollowDialog extends BaseDialogFragment<TextPairBinding> {

    /**
     * Target whose follow state is toggled; when non-null it takes precedence over shop in every
     * branch of this class.
     */
    private Room room;
    private Shop shop;

    /**
     * One response handler serves both the follow and the unfollow call. It never checks which
     * call was made and simply inverts the local isSub value, so that flag must match the state
     * the request was chosen from. Example: isSub 0, follow succeeds, the flag becomes 1, and the
     * followed icon appears with the unfollow caption.
     */
    private final BaseObserver<FollowResp> followCallback = new BaseObserver<FollowResp>() {
        @Override
        public void onNext(@NonNull FollowResp resp) {
            super.onNext(resp);
            // A response that is not ok leaves both the flag and the views unchanged.
            if (resp.isOk()) {
                if (room != null) {
                    room.setIsSub(room.getIsSub() == 1 ? 0 : 1);
                    if (room.getIsSub() == 1) {
                        binding.icon.setImageResource(R.drawable.popup_isfollowed);
                        binding.subtitle.setText(R.string.follow_dialog_unfollow);
                    } else {
                        binding.icon.setImageResource(R.drawable.popup_unfollowed);
                        binding.subtitle.setText(R.string.follow_dialog_follow);
                    }
                    // Listeners receive the new state: true right after a successful follow, false
                    // after a successful unfollow.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new RoomFollowEvent(room.getIsSub() == 1));
                } else {
                    // Shop branch mirrors the room branch but posts no event, so only this
                    // dialog's views show the change.
                    shop.setIsSub(shop.getIsSub() == 1 ? 0 : 1);
                    if (shop.getIsSub() == 1) {
                        binding.icon.setImageResource(R.drawable.popup_isfollowed);
                        binding.subtitle.setText(R.string.follow_dialog_unfollow);
                    } else {
                        binding.icon.setImageResource(R.drawable.popup_unfollowed);
                        binding.subtitle.setText(R.string.follow_dialog_follow);
                    }
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_follow;
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected int getStyleResId() {
        return R.style.TransparentDialog;
    }

    /**
     * Must be called before showing when no room is set, since initView and onFollowClick
     * dereference shop directly.
     */
    public void setShop(Shop shop) {
        this.shop = shop;
    }

    @Override
    protected void initView() {
        setCancelable(false);
        if (room != null) {
            // isSub 1 means already followed, so the subtitle offers the opposite action.
            if (room.getIsSub() == 1) {
                binding.icon.setImageResource(R.drawable.popup_isfollowed);
                binding.subtitle.setText(R.string.follow_dialog_unfollow);
            } else {
                binding.icon.setImageResource(R.drawable.popup_unfollowed);
                binding.subtitle.setText(R.string.follow_dialog_follow);
            }
        } else {
            if (shop.getIsSub() == 1) {
                binding.icon.setImageResource(R.drawable.popup_isfollowed);
                binding.subtitle.setText(R.string.follow_dialog_unfollow);
            } else {
                binding.icon.setImageResource(R.drawable.popup_unfollowed);
                binding.subtitle.setText(R.string.follow_dialog_follow);
            }
        }
        // Cancel is disabled above, so tapping label is the close path wired here.
        binding.label.setOnClickListener(v -> dismiss());
        binding.icon.setOnClickListener(this::onFollowClick);
    }

    private void onFollowClick(View view) {
        TreeMap<String, Object> params = RequestParams.buildCommonParams();
        // type 0 follows a room, type 1 follows a shop
        if (room != null) {
            params.put("type", 0);
            params.put("sub_id", room.get_id());
        } else {
            params.put("type", 1);
            params.put("sub_id", shop.get_id());
        }
        // The body is built once and then sent to whichever endpoint the flag selects below.
        RequestBody body = RequestParams.buildSignedBody(params);
        if (room != null) {
            if (room.getIsSub() == 1) {
                ApiRequests.unfollow(body, followCallback);
            } else {
                ApiRequests.follow(body, followCallback);
            }
        } else {
            if (shop.getIsSub() == 1) {
                ApiRequests.unfollow(body, followCallback);
            } else {
                ApiRequests.follow(body, followCallback);
            }
        }
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }
}
