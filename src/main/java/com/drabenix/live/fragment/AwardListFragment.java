/*
 * Lists awards in one of two modes, chosen through setAwardType before init. AWARD_INVALID
 * requests expired awards, and AWARD_UNSENT requests unexpired awards with dollStatus 1. Both
 * requests share one observer, which fills the adapter or shows the no-data page and posts
 * AwardUpdatedEvent after every ok response. In unsent mode the fragment also reacts to PayEvent:
 * it places an order, hands the returned Alipay data to PayManager, and registers itself to
 * receive the result code. A successful payment, like an AwardRefreshEvent, reloads the user info
 * and the list.
 */
package com.drabenix.live.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabenix.live.R;
import com.drabenix.live.bean.Award;
import com.drabenix.live.mvvm.BaseListFragment;
import com.drabenix.live.network.okhttp.ApiRequests;
import com.drabenix.live.network.okhttp.BaseObserver;
import com.drabenix.live.network.okhttp.RequestParams;
import com.drabenix.live.network.okhttp.response.AwardResp;
import com.drabenix.live.network.okhttp.response.PayResp;
import com.drabenix.live.util.PayManager;
import com.drabenix.live.util.ToastUtil;

import adapter.AwardAdapter;

import listener.PayListener;

import java.util.TreeMap;


import event.AwardRefreshEvent;
import event.AwardSelectEvent;
import event.AwardUpdatedEvent;
import event.PayEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AwardListFragment extends BaseListFragment implements PayListener {
    /**
     * These are the two mode values for awardType. The field's default of 0 matches neither, so if
     * setAwardType is not called before init, getAward sends no request.
     */
    public static final int AWARD_INVALID = 1000;
    public static final int AWARD_UNSENT = 2000;

    private AwardAdapter mAdapter;

    /**
     * This field is read by init, the item decoration, getAward, onPay and selectAll, so changing
     * it after init leaves the adapter's mode out of step with the rest.
     */
    private int awardType;

    @Override
    protected void init() {
        mAdapter = new AwardAdapter(getContext());
        // The adapter is given the mode only once, here, which is why setAwardType has to come
        // before the view is built.
        mAdapter.setMode(awardType);
        mAdapter.setActivity(getActivity());
        mBinding.list.setAdapter(mAdapter);
        mBinding.list.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each row gets 5dp below it. In unsent mode the last row gets 75dp instead.
                outRect.bottom = dp2px(5);

                if (parent.getAdapter() == null)
                    return;

                if (awardType == AWARD_UNSENT) {
                    int itemCount = parent.getAdapter().getItemCount();
                    if (parent.getChildAdapterPosition(view) == itemCount - 1) {
                        outRect.bottom = dp2px(75);
                    }
                }
            }
        });
        getAward();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        return layoutManager;
    }

    @Override
    protected boolean needRefreshOnResume() {
        return false;
    }

    @Override
    protected void loadMore() {

    }

    /**
     * This single observer is reused by both request kinds, so whatever it does has to suit both
     * modes. AwardUpdatedEvent is posted for any ok response, including one with an empty list,
     * but never after an error or a non-ok response.
     */
    private final BaseObserver<AwardResp> observer = new BaseObserver<AwardResp>() {
        @Override
        public void onError(@NonNull Throwable e) {
            setPageNoData();
        }

        @Override
        public void onNext(@NonNull AwardResp response) {
            super.onNext(response);
            if (response.isOk()) {
                if (response.getAwards().size() > 0) {
                    setPageShowData();
                    mAdapter.setItems(response.getAwards());
                } else {
                    setPageNoData();
                }
                EventBus.getDefault().post(new AwardUpdatedEvent());
            } else
                setPageNoData();
        }
    };

    private void getAward() {
        // Any other awardType sends no request and leaves the page as it is.
        if (awardType == AWARD_INVALID) {
            getInvalidAward();
        } else if (awardType == AWARD_UNSENT) {
            getUnsentAward();
        }
    }

    private void getInvalidAward() {
        TreeMap<String, Object> params = RequestParams.buildCommonParams();
        // Both queries send ordered=false. They differ in expired (1 here, 0 for unsent), and only
        // the unsent query adds dollStatus=1. Every key is put into the map before buildSignedBody
        // is called, so all of them go into the signed body.
        params.put("ordered", "false");
        params.put("expired", 1);
        ApiRequests.loadAwardDoll(RequestParams.buildSignedBody(params), observer);
    }

    private void getUnsentAward() {
        TreeMap<String, Object> params = RequestParams.buildCommonParams();
        params.put("ordered", "false");
        params.put("expired", 0);
        params.put("dollStatus", 1);
        ApiRequests.loadAwardDoll(RequestParams.buildSignedBody(params), observer);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAwardRefresh(@NonNull AwardRefreshEvent event) {
        // Reloads both the user info and the list, whichever mode this fragment is in.
        updateUserInfo();
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPay(PayEvent event) {
        // Only an unsent-mode instance places an order, so when both modes are shown, a single
        // PayEvent leads to at most one order from these fragments.
        if (awardType == AWARD_UNSENT) {
            TreeMap<String, Object> params = RequestParams.buildCommonParams();
            params.put("platform", event.getPlatform());
            // Unlike the charge list, this order is identified by the event's order id rather than
            // a product id.
            params.put("order_id", event.getOrderId());
            ApiRequests.placeOrder(RequestParams.buildSignedBody(params), new BaseObserver<PayResp>(){
                @Override
                public void onNext(@NonNull PayResp response) {
                    super.onNext(response);
                    // Payment starts only when the response is ok and carries Alipay data;
                    // otherwise nothing visible happens. This fragment is then registered so that
                    // onPayResult receives the outcome.
                    if (response.isOk() && response.getAlipay() != null) {
                        PayManager.getInstance().pay(getActivity(), response.getAlipay());
                        PayManager.getInstance().setCallback(AwardListFragment.this, "BaseObserver");
                    }
                }
            });
        }
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    protected int getTipText() {
        return R.string.award_tip;
    }

    @Override
    protected int getTipIcon() {
        return R.mipmap.award_empty;
    }

    @Override
    protected void refresh() {
        getAward();
    }

    /**
     * In unsent mode, sets every award's selected flag and posts one AwardSelectEvent per award,
     * carrying that award, its new state and the total row count. For example, three awards give
     * three events, each with a total of 3. In invalid mode nothing happens.
     */
    public void selectAll(boolean select) {
        if (awardType == AWARD_UNSENT) {
            for (Award award : mAdapter.getItems()) {
                award.setSelected(select);
                mAdapter.notifyDataSetChanged();
                AwardSelectEvent event = new AwardSelectEvent("点击");
                event.setSelected(award.isSelected());
                event.setAward(award);
                event.setTotal(mAdapter.getItems().size());
                EventBus.getDefault().post(event);
            }
        }
    }

    public void setAwardType(int awardType) {
        this.awardType = awardType;
    }

    @Override
    public void onPayResult(int resultCode) {
        // Code 9000 shows a success toast and reloads both user info and the list. Code 6001 shows
        // a cancel toast, and every other code shows a failure toast.
        switch (resultCode) {
            case 6001:
                ToastUtil.showShortToast("支付取消");
                break;
            case 9000:
                ToastUtil.showShortToast("支付成功");
                updateUserInfo();
                refresh();
                break;
            default:
                ToastUtil.showShortToast("支付失败");
                break;
        }
    }
}
