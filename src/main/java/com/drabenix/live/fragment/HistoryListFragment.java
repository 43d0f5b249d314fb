/*
 * Shows the user's bill history as a vertical list filled from paged server requests. init
 * installs the adapter and calls getHistory, which replaces the adapter's items with the first
 * page, and refresh repeats that. loadMore sends the cursor mNextId left by the previous response
 * and appends the next page, so it relies on a first-page request having run. Each response also
 * decides whether load-more stays enabled, and every subscription is added to the base class's
 * composite disposable.
 */
package com.drabenix.live.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabenix.live.mvvm.BaseListFragment;
import com.drabenix.live.network.okhttp.ApiRequests;
import com.drabenix.live.network.okhttp.BaseObserver;
import com.drabenix.live.network.okhttp.RequestParams;
import com.drabenix.live.network.okhttp.response.HistoryResp;

import adapter.BillAdapter;

import io.reactivex.disposables.Disposable;

import java.util.TreeMap;


public class HistoryListFragment extends BaseListFragment {

    /**
     * Cursor from the last ok response, sent by loadMore as "nextId"; it is null until a first
     * page has loaded.
     */
    private Integer mNextId;
    private BillAdapter mAdapter;

    /**
     * Loads the first page: common params plus the "needDoll" flag are signed into the body, and a
     * non-empty bill list replaces all adapter items, while a null or empty list or a non-ok
     * response shows the no-data page.
     */
    private void getHistory(){
        TreeMap<String, Object> params = RequestParams.buildCommonParams();
        params.put("needDoll", 1);
        ApiRequests.loadBillHistory(RequestParams.buildSignedBody(params), new BaseObserver<HistoryResp>(){

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                super.onSubscribe(d);
                // Collected so the request can be disposed together with the fragment's other
                // subscriptions.
                addToCompositeDisposable(d);
            }

            @Override
            public void onNext(@NonNull HistoryResp resp) {
                super.onNext(resp);
                if (resp.isOk()){
                    // Load-more follows the server's hasNext flag, and the cursor is replaced even
                    // when this page has no bills.
                    setEnableLoadMore(resp.hasNext());
                    mNextId = resp.getNextId();
                    if (resp.getBills() != null && resp.getBills().size() > 0){
                        mAdapter.setItems(resp.getBills());
                        setPageShowData();
                    }else{
                        setPageNoData();
                    }
                }else{
                    setPageNoData();
                }
                // The refresh indicator is finished with a 500 ms delay on success and failure
                // alike, and again in onError below.
                mBinding.refreshLayout.finishRefresh(500);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                setPageNoData();
                mBinding.refreshLayout.finishRefresh(500);
            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        return layoutManager;
    }

    @Override
    protected void init() {
        mAdapter = new BillAdapter(this.getContext());
        mBinding.list.setAdapter(mAdapter);

        getHistory();
    }

    /**
     * Appends the page after mNextId; unlike getHistory it never finishes the refresh indicator.
     */
    @Override
    protected void loadMore() {
        TreeMap<String, Object> params = RequestParams.buildCommonParams();
        params.put("nextId", mNextId);
        params.put("needDoll", 1);
        ApiRequests.loadBillHistory(RequestParams.buildSignedBody(params), new BaseObserver<HistoryResp>(){

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                super.onSubscribe(d);
                addToCompositeDisposable(d);
            }

            @Override
            public void onNext(@NonNull HistoryResp resp) {
                super.onNext(resp);
                if (resp.isOk()){
                    setEnableLoadMore(resp.hasNext());
                    mNextId = resp.getNextId();
                    // Only a null list counts as no data here: an empty page adds nothing and
                    // keeps the data page shown.
                    if (resp.getBills() != null){
                        mAdapter.addItems(resp.getBills());
                        setPageShowData();
                    }else{
                        setPageNoData();
                    }
                }else{
                    setPageNoData();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                setPageNoData();
            }
        });
    }

    /**
     * Pull-to-refresh reloads the first page, which replaces the items instead of appending them
     * and resets mNextId from the response.
     */
    @Override
    protected void refresh() {
        getHistory();
    }

}
