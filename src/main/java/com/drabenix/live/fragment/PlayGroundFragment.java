/*
 * Shows the play-ground list. init builds a PlayGroundAdapter, attaches it with a bottom-spacing
 * decoration and makes the first request, and refresh repeats that same request. getPlayerGrounds
 * sends the common parameters plus the stored token as a signed body and fills the adapter from
 * the reply. Report taps from rows come back through onReportClick. That method opens a report
 * dialog for users with a token and calls logoutWithoutLogin for everyone else.
 */
package com.drabenix.live.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabenix.live.dialog.ReportDialog2;
import com.drabenix.live.mvvm.BaseListFragment;
import com.drabenix.live.network.okhttp.ApiRequests;
import com.drabenix.live.network.okhttp.BaseObserver;
import com.drabenix.live.network.okhttp.RequestParams;
import com.drabenix.live.network.okhttp.response.PlayGroundResp;
import com.drabenix.live.util.AppStorage;
import com.drabenix.live.util.ToastUtil;

import adapter.PlayGroundAdapter;

import listener.OnReportClickListener;

import java.util.TreeMap;

public class PlayGroundFragment extends BaseListFragment implements OnReportClickListener {
    private PlayGroundAdapter mAdapter;

    private void getPlayerGrounds() {
        TreeMap<String, Object> params = RequestParams.buildCommonParams();
        String token = AppStorage.getToken();
        // The token goes into the map before buildSignedBody is called, so it is part of what gets
        // signed together with the common parameters.
        params.put("token", token);
        ApiRequests.loadPlayGround(RequestParams.buildSignedBody(params), new BaseObserver<PlayGroundResp>() {
            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                ToastUtil.showNetworkError("BaseObserver");
            }

            @Override
            public void onNext(@NonNull PlayGroundResp playGroundResp) {
                super.onNext(playGroundResp);
                // Only an ok reply changes the page. A null or empty list calls setPageNoData,
                // while a reply that is not ok leaves both the page and the adapter as they were.
                if (playGroundResp.isOk()) {
                    if (playGroundResp.getPlayGrounds() != null) {
                        if (playGroundResp.getPlayGrounds().size() > 0) {
                            mAdapter.setItems(playGroundResp.getPlayGrounds());
                            setPageShowData();
                        } else {
                            setPageNoData();
                        }
                    } else {
                        setPageNoData();
                    }
                }
            }
        });
    }

    @Override
    protected void loadMore() {

    }

    @Override
    protected void refresh() {
        getPlayerGrounds();
    }

    @Override
    protected boolean needRefreshOnResume() {
        return false;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return linearLayoutManager;
    }

    @Override
    protected void init() {
        mAdapter = new PlayGroundAdapter(getContext());
        mAdapter.setActivity(getActivity());
        //举报点击事件
        mAdapter.setReportListener(this);
        mBinding.list.setAdapter(mAdapter);
        mBinding.list.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only the last row gets extra space: 200 raw pixels below it. For example, with 5
                // items only position 4 gets outRect.bottom = 200. The null-adapter check returns
                // before the item count is read.
                int position = parent.getChildAdapterPosition(view);
                if (parent.getAdapter() == null) return;
                if (position == parent.getAdapter().getItemCount() - 1) {
                    //最后一条
                    outRect.bottom = 200;
                }
            }
        });
        getPlayerGrounds();
    }

    //举报事件
    @Override
    public void onReportClick() {
        //举报游戏广场
        if (AppStorage.hasToken()) {
            // getFragmentManager is null while the fragment is not attached, and in that case the
            // tap does nothing.
            if (getFragmentManager() != null) {
                ReportDialog2 reportDialog2 = new ReportDialog2();
                reportDialog2.showWithTag(getFragmentManager());
            }
        } else {
            // Users without a token go through logoutWithoutLogin instead of seeing the report
            // dialog.
            logoutWithoutLogin();
        }

    }
}
