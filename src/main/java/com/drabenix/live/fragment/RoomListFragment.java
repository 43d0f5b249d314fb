/*
 * Shows rooms in a two-column grid: either the rooms the user follows (listType 1000) or all rooms
 * for a tag (1001). The constructors store listType and tagId in the arguments and onCreate reads
 * them back, so both values survive the system rebuilding the fragment through the no-argument
 * constructor. init sets up the adapter and spacing, then runs initRoomList, which refresh also
 * calls and which picks the request by listType. The all-rooms reply goes through the shared
 * observer field and reads getRooms. The followed reply uses its own observer and reads
 * getSubscribe.
 */
package com.drabenix.live.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabenix.live.R;
import com.drabenix.live.mvvm.BaseListFragment;
import com.drabenix.live.network.okhttp.ApiRequests;
import com.drabenix.live.network.okhttp.BaseObserver;
import com.drabenix.live.network.okhttp.RequestParams;
import com.drabenix.live.network.okhttp.response.RoomResp;

import adapter.RoomAdapter;

import java.util.TreeMap;

public class RoomListFragment extends BaseListFragment {
    private RoomAdapter mAdapter;
    private String tagId;
    /**
     * Shared by every all-rooms request. A failure, a reply that is not ok, or a null or empty
     * room list all end in setPageNoData. onError does not call super.
     */
    private final BaseObserver<RoomResp> observer = new BaseObserver<RoomResp>() {
        @Override
        public void onError(@NonNull Throwable e) {
            setPageNoData();
        }

        @Override
        public void onNext(@NonNull RoomResp roomResp) {
            super.onNext(roomResp);
            if (roomResp.isOk()) {
                if (roomResp.getRooms() != null && roomResp.getRooms().size() > 0) {
                    mAdapter.setItems(roomResp.getRooms());
                    setPageShowData();
                } else {
                    setPageNoData();
                }
            } else {
                setPageNoData();
            }
        }
    };

    /**
     * tagId is only sent by the all-rooms request. The other constructors leave it null. Both
     * values are kept in the arguments, which the system hands back when it makes the fragment
     * again through the no-argument constructor.
     */
    public RoomListFragment(int listType, String tagId) {
        this.listType = listType;
        this.tagId = tagId;
        Bundle arguments = new Bundle();
        arguments.putInt("listType", listType);
        arguments.putString("tagId", tagId);
        setArguments(arguments);
    }

    public RoomListFragment(int listType) {
        this(listType, null);
    }

    public RoomListFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Restores listType and tagId from the arguments. When there are no arguments, both
            // keep their current field values.
            listType = getArguments().getInt("listType");
            tagId = getArguments().getString("tagId");
        }
    }

    @Override
    protected void loadMore() {

    }

    @Override
    protected void refresh() {
        initRoomList();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Two spans per row. No span-size lookup is set here, so each item takes one span.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 2);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return linearLayoutManager;
    }

    @Override
    protected void init() {
        mAdapter = new RoomAdapter(getContext());
        mAdapter.setActivity(getActivity());
        mBinding.list.setAdapter(mAdapter);
        mBinding.list.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Offsets are raw pixels. With one item per span, odd positions form the right
                // column and get 30 on the right and 15 on the left, while even positions get the
                // reverse. That puts two neighbours 15 + 15 = 30 apart and the outer edges 30 from
                // the sides; for example, position 3 gets left 15 and right 30.
                outRect.top = 10;
                outRect.bottom = 30;
                if ((parent.getChildAdapterPosition(view) & 1) == 1) {
                    outRect.right = 30;
                    outRect.left = 15;
                } else {
                    outRect.right = 15;
                    outRect.left = 30;
                }

                // Only the followed list adds dp2px(70) under its last row. With an even count
                // both cells of that row get it (count 6: positions 4 and 5). With an odd count
                // the last row holds one item (count 5: position 4). The null-adapter return comes
                // after the side offsets are already set.
                if (listType == 1000) {
                    int position = parent.getChildAdapterPosition(view);
                    if (parent.getAdapter() == null) return;
                    int count = parent.getAdapter().getItemCount();
                    if (count % 2 == 0 && position == count - 2) {
                        outRect.bottom = dp2px(70);
                    }
                    if (position == count - 1) {
                        outRect.bottom = dp2px(70);
                    }
                }
            }
        });
        initRoomList();
    }

    private void initRoomList() {
        // A listType other than 1000 or 1001 sends no request and leaves the page as it is.
        switch (listType) {
            case 1000:
                getFollowedRoom();
                break;
            case 1001:
                getAllRooms();
                break;
        }
    }

    // get rooms 加载所有房间
    private void getAllRooms() {
        TreeMap<String, Object> params = RequestParams.buildCommonParams();
        // tagId goes in as it stands, which is null when the one-argument constructor was used.
        params.put("tag_id", tagId);
        ApiRequests.loadRoomFeed(RequestParams.buildSignedBody(params), observer);
    }

    // get subscribed rooms 加载已关注房间
    private void getFollowedRoom() {
        // Followed rooms arrive in getSubscribe rather than getRooms. This observer calls neither
        // super.onNext nor super.onError.
        ApiRequests.loadSubscribedRooms(new BaseObserver<RoomResp>() {
            @Override
            public void onError(@NonNull Throwable e) {
                setPageNoData();
            }

            @Override
            public void onNext(@NonNull RoomResp roomResp) {
                if (roomResp.isOk()) {
                    if (roomResp.getSubscribe() != null && roomResp.getSubscribe().size() > 0) {
                        mAdapter.setItems(roomResp.getSubscribe());
                        setPageShowData();
                    } else {
                        setPageNoData();
                    }
                } else {
                    setPageNoData();
                }
            }
        });
    }

    @Override
    protected int getTipIcon() {
        return R.drawable.vector_drawable_ic_blank_room_h_200;
    }

    @Override
    protected int getTipText() {
        // Type 1000 gets the not-followed text; every other listType gets the share-a-new-room
        // text.
        return listType == 1000 ? R.string.text_blank_room_you_not_follow : R.string.text_blank_room_share_new_room;
    }

}
