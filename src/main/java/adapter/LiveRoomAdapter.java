/*
 * Binds live room rows and routes taps. A cover tap reports to an optional listener. A row tap
 * opens the room, with its list index and the room object as extras, when a token is stored, and
 * opens the login screen otherwise.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.drabenix.live.R;
import com.drabenix.live.activity.LiveRoomActivity;
import com.drabenix.live.activity.LoginActivity;
import com.drabenix.live.bean.LiveRoom;
import com.drabenix.live.mvvm.BaseRecyclerAdapter;
import com.drabenix.live.mvvm.BindingViewHolder;
import com.drabenix.live.util.AppStorage;

import app.databinding.LiveRoomBinding3;
import listener.OnReportClickListener;

public class LiveRoomAdapter extends BaseRecyclerAdapter<LiveRoom> {

    /**
     * Set through setReportListener; while it is unset, cover taps do nothing.
     */
    private OnReportClickListener reportListener;

    public LiveRoomAdapter(Context context) {
        super(context);
    }

    private void onReportClick(View view) {
        if (reportListener != null) {
            reportListener.onReportClick();
        }
    }

    private void onRoomClick(final int position, final LiveRoom liveRoom, View view) {
        Intent intent = new Intent();
        // Without a stored token the user is sent to login instead, with no room extras.
        if (AppStorage.hasToken()) {
            intent.setClass(context, LiveRoomActivity.class);
            intent.putExtra("index", position);
            intent.putExtra("live_room", liveRoom);
            context.startActivity(intent);
        } else {
            intent.setClass(context, LoginActivity.class);
            context.startActivity(intent);
            // Applies a fade-in transition through the activity held by the base adapter, so that
            // activity has to be set before this path runs.
            activity.overridePendingTransition(R.anim.pp_fade_in, R.anim.pp_hold);
        }
    }

    @Override
    protected void onBindItem(@NonNull BindingViewHolder holder, final int position) {
        LiveRoomBinding3 binding = (LiveRoomBinding3) holder.getBinding();
        final LiveRoom liveRoom = items.get(position);
        binding.setLiveRoom(liveRoom);
        holder.getBinding().executePendingBindings();
        // Both listeners are set again on every bind so a recycled view captures the current
        // position and room.
        binding.coverImage.setOnClickListener(view -> onReportClick(view));
        binding.rootLayout.setOnClickListener(view -> onRoomClick(position, liveRoom, view));
    }

    public void setReportListener(OnReportClickListener listener) {
        this.reportListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_live;
    }
}
