/*
 * Runs the daily sign-in draw. initView2 labels up to eight prize cells from the items passed in,
 * then sets up the winners list and loads it. The positive button calls signIn, and a successful
 * response goes to showResult. showResult marks the matching cell, opens a RewardDialog and
 * refreshes the user's info. Labelling and marking both walk the same items list against the same
 * cell array, so item i always belongs to cell i.
 */
package com.drabenix.live.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drabenix.live.R;
import com.drabenix.live.bean.SignItem;
import com.drabenix.live.bean.SignResult;
import com.drabenix.live.dialog.RewardDialog;
import com.drabenix.live.mvvm.BaseActivity;
import com.drabenix.live.network.okhttp.ApiRequests;
import com.drabenix.live.network.okhttp.BaseObserver;
import com.drabenix.live.network.okhttp.response.SignInResp;
import com.drabenix.live.network.okhttp.response.SignNewsResp;
import com.drabenix.live.widget.SignView;

import java.util.ArrayList;

import adapter.SignNewsAdapter;

import app.databinding.SignBinding;

import io.reactivex.disposables.Disposable;

/**
 * Daily sign-in lottery. The eight prize cells show the items from the "sign_items" extra
 * (lottery/info.sign); the positive button draws (lottery/signIn), the list shows recent winners
 * (lottery/feed.sign).
 */
public class SignActivity extends BaseActivity<SignBinding> {

    private ArrayList<SignItem> items;
    private SignView[] signViews;
    private SignNewsAdapter newsAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign;
    }


    @Override
    protected void initView2() {
        binding.setSignData(new SignActions());
        // The order of this array decides which item each cell shows: item i goes to signViews[i].
        signViews = new SignView[]{binding.signView1, binding.signView2, binding.signView3, binding.signView4,
                binding.signView5, binding.signView6, binding.signView7, binding.signView8};
        // This can be null when the extra is absent; the cells then keep their own labels, and
        // showResult marks none.
        items = getIntent().getParcelableArrayListExtra("sign_items");
        if (items != null) {
            // The loop stops at the shorter of the two lists. Ten items fill all eight cells and
            // the last two are dropped, while five items leave cells 6 to 8 unlabelled.
            for (int i = 0; i < items.size() && i < signViews.length; i++) {
                signViews[i].setName(items.get(i).getDesc());
            }
        }

        // The adapter must exist before loadNews runs, because its onNext callback writes into it.
        newsAdapter = new SignNewsAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(newsAdapter);
        loadNews();
    }

    private void loadNews() {
        ApiRequests.loadSignNews(new BaseObserver<SignNewsResp>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                super.onSubscribe(d);
                addDisposable(d);
            }

            @Override
            public void onNext(@NonNull SignNewsResp resp) {
                super.onNext(resp);
                // A response that is not ok leaves the list as it was; only this branch fills it.
                if (resp.isOk()) {
                    newsAdapter.setItems(resp.getNews());
                }
            }
        });
    }

    private void signIn() {
        ApiRequests.loadSignIn(new BaseObserver<SignInResp>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                super.onSubscribe(d);
                addDisposable(d);
            }

            @Override
            public void onNext(@NonNull SignInResp resp) {
                super.onNext(resp);
                // Only an ok response shows the prize and refreshes the user; any other response
                // shows nothing here.
                if (resp.isOk()) {
                    showResult(resp.getResult());
                    // The prize changes the user's coins.
                    refreshUserInfo();
                }
            }
        });
    }

    /** Marks the drawn item among the cells and shows it: type 0 "谢谢参与", type 1 coins. */
    private void showResult(SignResult result) {
        if (items != null) {
            for (int i = 0; i < items.size() && i < signViews.length; i++) {
                // Every cell is set, not just the winner, so a mark left by an earlier draw is
                // cleared. TextUtils.equals treats two null ids as equal.
                signViews[i].setSelected(TextUtils.equals(items.get(i).get_id(), result.get_id()));
            }
        }
        RewardDialog dialog = new RewardDialog();
        Bundle bundle = new Bundle();
        // The draw's type and coin count go to the dialog under the keys type and amount.
        bundle.putInt("type", result.getType());
        bundle.putInt("amount", result.getCoins());
        dialog.setArguments(bundle);
        dialog.showWithTag(getSupportFragmentManager());
    }

    /** Click handler of the sign layout (binding variable "signData"). */
    public class SignActions {

        public void onPositiveClick() {
            signIn();
        }

        public void onBannerClick() {
            finish();
        }
    }
}
