/*
 * Shows the current user's grab records as a paged list. refresh loads the first page and stores
 * the nextId cursor from the server. loadMore sends that cursor back and appends the next page.
 * Both requests use the stored user id and type 0. A nextId of 0 turns load-more off, so paging
 * stops once the server returns 0. Row clicks are received but do nothing.
 */
package com.drabenix.live.fragment;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabenix.live.bean.GrabRecord;
import com.drabenix.live.mvvm.BaseListFragment;
import com.drabenix.live.mvvm.OnRecyclerItemClickListener;
import com.drabenix.live.network.okhttp.ApiRequests;
import com.drabenix.live.network.okhttp.BaseObserver;
import com.drabenix.live.network.okhttp.RequestParams;
import com.drabenix.live.network.okhttp.response.GrabRecordResp;
import com.drabenix.live.util.AppStorage;

import adapter.GrabRecordAdapter;

import java.util.TreeMap;


public class GrabRecordFragment extends BaseListFragment implements OnRecyclerItemClickListener<GrabRecord> {

    private GrabRecordAdapter mAdapter;
    /**
     * Paging cursor taken from the last successful response. It is 0 before the first load and
     * whenever there are no further pages.
     */
    private long nextId;

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        return layoutManager;
    }

    @Override
    protected void init() {
        mAdapter = new GrabRecordAdapter(getContext());
        mAdapter.setItemClickListener(this);
        mBinding.list.setBackgroundColor(Color.WHITE);
        // With the item animator set to null, replaced and appended rows appear without change
        // animations.
        mBinding.list.setItemAnimator(null);
        mBinding.list.setAdapter(mAdapter);
        // The first load goes through refresh, the same path used for later reloads.
        refresh();
    }

    /**
     * Replaces all rows and resets the cursor. On a null or empty list, a non-ok response or a
     * failed request, the no-data page is shown and nextId and load-more keep their earlier values.
     */
    @Override
    protected void refresh() {
        TreeMap<String, Object> params = RequestParams.buildCommonParams();
        params.put("user_id", AppStorage.getUserId());
        // Unlike loadMore, refresh sends no nextId key, so the server returns the first page.
        params.put("type", 0);

        ApiRequests.loadGrabRecords(RequestParams.buildSignedBody(params), new BaseObserver<GrabRecordResp>() {
            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                setPageNoData();
            }

            @Override
            public void onNext(@NonNull GrabRecordResp response) {
                super.onNext(response);
                if (response.isOk()) {
                    if (response.getGrabs() != null && response.getGrabs().size() > 0) {
                        mAdapter.setItems(response.getGrabs());
                        // For example, a response with nextId 57 turns load-more on, and the next
                        // loadMore sends nextId=57. A response with nextId 0 turns it off.
                        nextId = response.getNextId();
                        setEnableLoadMore(nextId == 0 ? false : true);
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

    /**
     * Sends the current cursor and appends the returned rows. On a non-ok response or a failed
     * request the cursor stays unchanged; load-more is finished either way.
     */
    @Override
    protected void loadMore() {
        TreeMap<String, Object> params = RequestParams.buildCommonParams();
        params.put("user_id", AppStorage.getUserId());
        params.put("nextId", nextId);
        params.put("type", 0);
        ApiRequests.loadGrabRecords(RequestParams.buildSignedBody(params), new BaseObserver<GrabRecordResp>() {
            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                mBinding.refreshLayout.finishLoadMore(500);
            }

            @Override
            public void onNext(@NonNull GrabRecordResp response) {
                super.onNext(response);
                if (response.isOk()) {
                    mAdapter.addItems(response.getGrabs());
                    // An ok response with no rows but a nonzero nextId still keeps load-more
                    // turned on.
                    nextId = response.getNextId();
                    setEnableLoadMore(nextId != 0);
                }
                // Load-more is finished after a 500ms delay for both ok and non-ok responses, and
                // onError does the same, so the loading state ends in every case.
                mBinding.refreshLayout.finishLoadMore(500);
            }
        });
    }

    @Override
    public void onRecyclerItemClick(GrabRecord item, int position) {
    }

}
