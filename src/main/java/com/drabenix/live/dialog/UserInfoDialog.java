/*
 * Loads and displays another user's profile, fetched by the user_id argument through a signed
 * request. The response user is bound to the layout with setUser. A VIP icon is added after the
 * nickname when vip is above 0. Tapping the background closes the dialog, and tapping nameText
 * opens ReportUserDialog and closes this one.
 */
package com.drabenix.live.dialog;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.drabenix.live.R;
import com.drabenix.live.mvvm.BaseDialogFragment;
import com.drabenix.live.network.okhttp.ApiRequests;
import com.drabenix.live.network.okhttp.BaseObserver;
import com.drabenix.live.network.okhttp.RequestParams;
import com.drabenix.live.network.okhttp.response.UserInfoResp;
import com.drabenix.live.util.AppStorage;

import java.util.TreeMap;

import app.databinding.UserInfoBinding;

public class UserInfoDialog extends BaseDialogFragment<UserInfoBinding> {

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_user_info;
    }

    @Override
    protected int getStyleResId() {
        return R.style.TransparentDialog;
    }

    @Override
    protected void initView() {
        setCancelable(false);
        Bundle arguments = getArguments();
        // Without arguments the method returns before the request and before both click listeners
        // below are set.
        if (arguments == null) {
            return;
        }
        String userId = arguments.getString("user_id");
        TreeMap<String, Object> params = RequestParams.buildCommonParams();
        params.put("user_id", userId);
        ApiRequests.loadUserInfoByBody(RequestParams.buildSignedBody(params), new BaseObserver<UserInfoResp>() {
            @Override
            public void onNext(@NonNull UserInfoResp resp) {
                super.onNext(resp);
                if (resp.isOk()) {
                    // Any status other than 1 clears local login data and calls the base logout;
                    // the returned user is still bound below.
                    if (resp.getUser().getStatus() != 1) {
                        AppStorage.logout();
                        logout();
                    }
                    binding.setUser(resp.getUser());
                    if (resp.getUser().getVip() > 0) {
                        Drawable icon = ContextCompat.getDrawable(binding.nickname.getContext(), R.drawable.ic_vip);
                        binding.nickname.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
                    } else {
                        // Clears the right drawable so a non-VIP result shows no VIP icon.
                        binding.nickname.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }
                }
            }
        });
        binding.background.setOnClickListener(v -> dismiss());
        binding.nameText.setOnClickListener(this::onReportClick);
    }

    private void onReportClick(View view) {
        // getFragmentManager is null when the fragment is detached. The report dialog is shown on
        // that same manager before this dialog is dismissed.
        if (getFragmentManager() == null) {
            return;
        }
        ReportUserDialog dialog = new ReportUserDialog();
        dialog.showWithTag(getFragmentManager());
        dismiss();
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }
}
