/*
 * Binds each Room to an item_room row. The avatar shows the doll thumbnail unless the room is
 * under maintenance, in which case it shows a fixed mipmap. Tapping a row runs enterRoom, which
 * loads room info twice in a chain; the second call uses the id from the first reply. The game
 * activity is then chosen by room type and started with the room as an extra. Tapping the cover
 * toggles following, which needs a stored token; an ok reply flips isSub and rebinds the whole
 * list. In enterRoom an invalid reply leads to LoginActivity, and any other failure shows a
 * maintenance toast.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import app.databinding.RoomItemBinding;

import com.drabenix.live.R;
import com.drabenix.live.activity.LoginActivity;
import com.drabenix.live.activity.game.CoinsActivity;
import com.drabenix.live.activity.game.GrabDollActivity;
import com.drabenix.live.activity.game.HalloweenActivity;
import com.drabenix.live.activity.game.MagicBallActivity;
import com.drabenix.live.bean.Room;
import com.drabenix.live.mvvm.BaseRecyclerAdapter;
import com.drabenix.live.mvvm.BindingViewHolder;
import com.drabenix.live.network.okhttp.ApiRequests;
import com.drabenix.live.network.okhttp.BaseObserver;
import com.drabenix.live.network.okhttp.RequestParams;
import com.drabenix.live.network.okhttp.response.FollowResp;
import com.drabenix.live.network.okhttp.response.RoomInfoResp;
import com.drabenix.live.util.AppStorage;
import com.drabenix.live.util.ImageLoader;
import com.drabenix.live.util.ToastUtil;

import java.util.List;
import java.util.TreeMap;

import okhttp3.RequestBody;

/**
 * Room list adapter.
 */
public class RoomAdapter extends BaseRecyclerAdapter<Room>{

    public RoomAdapter(Context context) {
        super(context);
    }

    public RoomAdapter(Context context, List<Room> items) {
        super(context, items);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_room;
    }

    @Override
    protected void onBindItem(@NonNull BindingViewHolder holder, int position) {
        RoomItemBinding binding = (RoomItemBinding) holder.getBinding();
        Room room = items.get(position);
        binding.setRoom(room);
        // Only getMaintained() == 0 loads the thumbnail; any other value, for example 1, shows the
        // fixed R.mipmap.zwz image.
        if(room.getMaintained() == 0){
            ImageLoader.loadThumbnail(binding.imageAvatar, room.getDoll().getThumbnail());
        }
        else{
            binding.imageAvatar.setImageResource(R.mipmap.zwz);
        }
        binding.executePendingBindings();
        binding.layoutRoot.setOnClickListener((View view) -> enterRoom(room, view));
        binding.imageCover.setOnClickListener((View view) -> onFollowClick(room, position, view));
    }

    private void onFollowClick(Room room, int position, View view) {
        toggleFollow(room, position);
    }

    private void enterRoom(Room room, View view) {
        TreeMap<String, Object> params = RequestParams.buildCommonParams();
        // The first request carries the tapped room's id.
        params.put("room_id", room.get_id());

        ApiRequests.loadRoomInfo(RequestParams.buildSignedBody(params),
                new BaseObserver<RoomInfoResp>(){
                    @Override
                    public void onNext(@NonNull RoomInfoResp resp) {
                        if(resp.isOk()){
                            // The second request is keyed on the room from the first reply rather
                            // than on the tapped Room, so the activity gets the room object from
                            // this last reply.
                            TreeMap<String, Object> params = RequestParams.buildCommonParams();
                            params.put("room_id", resp.getRoom().get_id());

                            ApiRequests.loadRoomInfo(
                                    RequestParams.buildSignedBody(params),
                                    new BaseObserver<RoomInfoResp>(){
                                        @Override
                                        public void onNext(@NonNull RoomInfoResp resp) {
                                            if(resp.isOk()){
                                                Intent intent = new Intent();
                                                // The room type selects the activity: 0, 2, 5 and 6
                                                // each set a class. Type 1 and any other type show
                                                // a toast and return without starting anything.
                                                switch (resp.getRoom().getType()){
                                                    case 0://抓娃娃
                                                        intent.setClass(context, GrabDollActivity.class);
                                                        break;
                                                    case 1:
                                                        // no target activity is set for this type
                                                        ToastUtil.showShortToast("敬请期待");
                                                        return;
                                                    case 2://杰克灯
                                                        intent.setClass(context, HalloweenActivity.class);
                                                        break;
                                                    case 5:
                                                        intent.setClass(context, MagicBallActivity.class);
                                                        break;
                                                    case 6://扔金币
                                                        intent.setClass(context, CoinsActivity.class);
                                                        break;
                                                    default:
                                                        ToastUtil.showShortToast("敬请期待");
                                                        return;
                                                }
                                                // The room from the second reply is passed as the
                                                // 'room' extra, so Room must be a type that putExtra
                                                // accepts.
                                                intent.putExtra("room", resp.getRoom());
                                                context.startActivity(intent);
                                            }
                                            else if (resp.invalid()) {
                                                Intent intent = new Intent();
                                                intent.setClass(context, LoginActivity.class);
                                                context.startActivity(intent);
                                            }else {
                                                // Any reply that is neither ok nor invalid ends with
                                                // the maintenance toast and no navigation.
                                                ToastUtil.showShortToast("机器维护中,请换个房间试试");
                                            }
                                        }
                                    }
                            );

                        }
                        else if (resp.invalid()) {
                            Intent intent = new Intent();
                            intent.setClass(context, LoginActivity.class);
                            context.startActivity(intent);
                            // Called right after startActivity, this applies the zoom enter and
                            // exit animations to that transition.
                            activity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                        } else {
                            ToastUtil.showShortToast("机器维护中,请换个房间试试");
                        }
                    }
                }
        );
    }

    private void toggleFollow(Room room, int position) {
        // Without a token the user goes to LoginActivity and no follow request is sent.
        if (!AppStorage.hasToken()) {
            Intent intent = new Intent();
            intent.setClass(context, LoginActivity.class);
            context.startActivity(intent);
            return;
        }

        TreeMap<String, Object> params = RequestParams.buildCommonParams();
        // type 0 marks the subscription target as a room; ShopAdapter sends 1 for shops.
        params.put("type", 0);
        params.put("sub_id", room.get_id());
        RequestBody body = RequestParams.buildSignedBody(params);
        BaseObserver<FollowResp> observer = new BaseObserver<FollowResp>(){
            @Override
            public void onNext(@NonNull FollowResp followResp) {
                super.onNext(followResp);
                if (followResp.isOk()) {
                    // Flip after success: 1 becomes 0 and any other value becomes 1, so a room
                    // with isSub 0 reads 1 after following.
                    room.setIsSub(room.getIsSub() == 1 ? 0 : 1);
                    // Every row is rebound, not only this position.
                    notifyDataSetChanged();
                }
            }
        };
        // The endpoint is chosen from isSub before the request: 1 sends unfollow, anything else
        // sends follow.
        if (room.getIsSub() == 1) {
            ApiRequests.unfollow(body, observer);
        } else {
            ApiRequests.follow(body, observer);
        }

    }

}
