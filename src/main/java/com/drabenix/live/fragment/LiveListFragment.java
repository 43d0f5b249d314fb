/*
 * Shows live rooms in a two-column grid, with the rooms read through JsonUtils from the app
 * context and not from a network request. Refresh reloads the same source and load-more does
 * nothing. Room cards report taps back through OnReportClickListener, which opens a report dialog.
 */
package com.drabenix.live.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabenix.live.bean.LiveRoom;
import com.drabenix.live.dialog.ReportDialog2;
import com.drabenix.live.mvvm.BaseListFragment;
import com.drabenix.live.util.JsonUtils;

import adapter.LiveRoomAdapter;

import listener.OnReportClickListener;

import java.util.ArrayList;


public class LiveListFragment extends BaseListFragment implements OnReportClickListener {

    private LiveRoomAdapter mAdapter;

    /**
     * Replaces all items and finishes the refresh indicator after 500 ms; the data page is shown
     * even when the list is empty.
     */
    private void getLiveRoom(){
        ArrayList<LiveRoom> rooms = JsonUtils.getLiveRooms(this.getContext());
        mAdapter.setItems(rooms);
        setPageShowData();
        mBinding.refreshLayout.finishRefresh(500);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // GridLayoutManager extends LinearLayoutManager, so the two-span grid can be held in that
        // type and set to vertical.
        LinearLayoutManager layoutManager = new GridLayoutManager(this.getContext(), 2);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        return layoutManager;
    }

    @Override
    protected void init() {
        mAdapter = new LiveRoomAdapter(this.getContext());
        mAdapter.setActivity(getActivity());
        mAdapter.setReportListener(this);
        mBinding.list.setAdapter(mAdapter);
        mBinding.list.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Offsets are raw pixels. Odd adapter positions, the right column of a two-span
                // grid, get 15 inside and 30 outside, and even positions the mirror image; for
                // position 3, 3 & 1 = 1, so left = 15 and right = 30, and two neighbouring cards
                // add up to a 30 gap that matches the outer edges.
                outRect.top = 10;
                outRect.bottom = 30;
                if ((parent.getChildAdapterPosition(view)&1) == 1){
                    outRect.right = 30;
                    outRect.left = 15;
                }else{
                    outRect.right = 15;
                    outRect.left = 30;
                }
            }

        });

        getLiveRoom();
    }

    @Override
    public void onReportClick() {
        // The dialog is shown only while a fragment manager is attached.
        if (getFragmentManager() != null){
            new ReportDialog2().showWithTag(getFragmentManager());
        }
    }

    @Override
    protected void refresh() {
        getLiveRoom();
    }

    /**
     * Left empty because getLiveRoom returns every room in one call.
     */
    @Override
    protected void loadMore() {

    }
}
