/*
 * Binds each PlayGround to an item_play_ground row. The badge image is wired to a like toggle and
 * the cover image to an optional report listener. Liking needs a stored token; without one,
 * LoginActivity is started with FLAG_ACTIVITY_CLEAR_TASK and nothing is sent. With a token, the
 * current isLike state picks the unlike or like request. Only an ok reply flips the local like
 * flag, updates likes and redraws that single row.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import app.databinding.PlayGroundBinding2;

import listener.OnReportClickListener;

import com.drabenix.live.R;
import com.drabenix.live.activity.LoginActivity;
import com.drabenix.live.bean.PlayGround;
import com.drabenix.live.mvvm.BaseRecyclerAdapter;
import com.drabenix.live.mvvm.BindingViewHolder;
import com.drabenix.live.network.okhttp.ApiRequests;
import com.drabenix.live.network.okhttp.BaseObserver;
import com.drabenix.live.network.okhttp.RequestParams;
import com.drabenix.live.network.okhttp.response.PlayGroundResp;
import com.drabenix.live.util.AppStorage;
import com.drabenix.live.util.ImageLoader;

import java.util.TreeMap;

import okhttp3.RequestBody;

/**
 * Play ground list adapter.
 */
public class PlayGroundAdapter extends BaseRecyclerAdapter<PlayGround>{
    private OnReportClickListener reportListener;

    public PlayGroundAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_play_ground;
    }

    @Override
    protected void onBindItem(@NonNull BindingViewHolder holder, int position) {
        PlayGroundBinding2 binding = (PlayGroundBinding2) holder.getBinding();
        ImageLoader.loadRounded(binding.iconView, dpToPx(10));
        binding.setPlayGround(items.get(position));
        // The bind-time position is captured; it is used both to look up the item when clicked and
        // to redraw that row after the reply.
        binding.badgeImage.setOnClickListener((View view) -> onLikeClick(position, view));
        binding.coverImage.setOnClickListener(PlayGroundAdapter.this :: onReportClick);
        binding.executePendingBindings();
    }

    private void onLikeClick(int position, View view) {
        PlayGround playGround = items.get(position);
        toggleLike(playGround, position);
    }

    private void toggleLike(PlayGround playGround, int position) {
        if (!AppStorage.hasToken()) {
            Intent intent = new Intent();
            intent.setClass(context, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
            return;
        }
        TreeMap<String, Object> params = RequestParams.buildCommonParams();
        params.put("playground_id", playGround.get_id());
        RequestBody body = RequestParams.buildSignedBody(params);
        BaseObserver<PlayGroundResp> observer = new BaseObserver<PlayGroundResp>() {
            @Override
            public void onNext(@NonNull PlayGroundResp playGroundResp) {
                super.onNext(playGroundResp);
                if (playGroundResp.isOk()) {
                    // The flip happens only after success: a liked item becomes 0, any other
                    // becomes 1. setLikes then receives the new state, for example true just after
                    // liking.
                    playGround.setLike(playGround.isLike() ? 0 : 1);
                    playGround.setLikes(playGround.isLike());
                    notifyItemChanged(position);
                }
            }
        };
        // The endpoint is chosen from the state before the request; the observer reads isLike
        // again when the reply arrives.
        if (playGround.isLike()) {
            ApiRequests.unlikePlayGround(body, observer);
        } else {
            ApiRequests.likePlayGround(body, observer);
        }

    }

    private void onReportClick(View view) {
        // With no listener set, a cover click is ignored.
        if (null != reportListener) {
            reportListener.onReportClick();
        }
    }

    public void setReportListener(OnReportClickListener listener) {
        this.reportListener = listener;
    }


}
