/*
 * Submits a name and an ID card number for real-name verification, then routes the user by the age
 * the server returns. The fields named amountInput and codeInput hold the name and the ID number.
 * A TextWatcher keeps the submit button enabled only while both fields are non-empty. The click
 * handler checks for empty fields and an 18-character length, and submit then sends a signed
 * request through bindIdCardTcloud. On an ok response it calls updateUserInfo and shows either a
 * MessageDialog that logs the user out or a RewardDialog, then closes this dialog.
 */
package com.drabenix.live.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.drabenix.live.R;
import com.drabenix.live.mvvm.BaseDialogFragment;
import com.drabenix.live.network.okhttp.ApiRequests;
import com.drabenix.live.network.okhttp.BaseObserver;
import com.drabenix.live.network.okhttp.RequestParams;
import com.drabenix.live.network.okhttp.response.RealNameResp;
import com.drabenix.live.util.AppStorage;
import com.drabenix.live.util.ToastUtil;

import java.util.TreeMap;

import app.databinding.InputFormBinding;

public class RealNameDialog extends BaseDialogFragment<InputFormBinding> implements TextWatcher {

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_real_name;
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected int getStyleResId() {
        return R.style.TransparentDialog;
    }

    @Override
    protected void initView() {
        // Back and outside taps dismiss the dialog only when AppStorage reports adult mode 1; any
        // other value makes it non-cancelable.
        setCancelable(AppStorage.getAdultMode() == 1);
        binding.amountInput.addTextChangedListener(this);
        binding.codeInput.addTextChangedListener(this);
        binding.submitButton.setOnClickListener(v -> {
            String name = binding.amountInput.getText().toString();
            String idCard = binding.codeInput.getText().toString();
            if (TextUtils.isEmpty(name)) {
                ToastUtil.showShortToast("请输入姓名");
                return;
            }
            if (TextUtils.isEmpty(idCard)) {
                ToastUtil.showShortToast("请输入身份证号");
                return;
            }
            // Only the length is checked here, so any 18 characters reach submit.
            if (idCard.length() != 18) {
                ToastUtil.showShortToast("身份证号错误");
                return;
            }
            submit();
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String name = binding.amountInput.getText().toString();
        String idCard = binding.codeInput.getText().toString();
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(idCard)) {
            binding.submitButton.setTextColor(Color.WHITE);
            binding.submitButton.setEnabled(true);
        } else {
            binding.submitButton.setTextColor(Color.parseColor("#bbbbbb"));
            binding.submitButton.setEnabled(false);
        }
    }

    private void submit() {
        TreeMap<String, Object> params = RequestParams.buildCommonParams();
        // Values are read from the fields again at send time. The click handler reads the same
        // views, so both see the same text.
        params.put("name", binding.amountInput.getText().toString());
        params.put("idcard_no", binding.codeInput.getText().toString());
        ApiRequests.bindIdCardTcloud(RequestParams.buildSignedBody(params), new BaseObserver<RealNameResp>() {
            @Override
            public void onNext(@NonNull RealNameResp resp) {
                super.onNext(resp);
                // A response that is not ok does nothing, so the dialog stays open for another
                // attempt.
                if (resp.isOk()) {
                    // updateUserInfo runs before the age branch, so it is called on both outcomes.
                    updateUserInfo();
                    // Minors are signed out and blocked from using the app
                    if (resp.getAge() < 18) {
                        AppStorage.logout();
                        MessageDialog dialog = new MessageDialog();
                        dialog.setTitle("防沉迷提醒");
                        dialog.setContent("为守护未成年人的成长环境，本应用不向未成年人提供娱乐服务。检测到您是未成年用户，您不能登录本应用");
                        // The button calls MessageDialog's logout instead of a plain dismiss.
                        dialog.setButtonListener(v -> dialog.logout());
                        dialog.showWithTag(requireActivity().getSupportFragmentManager());
                    } else {
                        RewardDialog dialog = new RewardDialog();
                        Bundle bundle = new Bundle();
                        // Type 1 is paired with the award from the response; for example,
                        // getRealNameAward returning 50 puts amount 50 in the RewardDialog
                        // arguments.
                        bundle.putInt("type", 1);
                        bundle.putInt("amount", resp.getRealNameAward());
                        dialog.setArguments(bundle);
                        dialog.showWithTag(requireActivity().getSupportFragmentManager());
                    }
                    // Dismissal comes after the next dialog is shown, because requireActivity
                    // above needs this fragment still attached.
                    dismiss();
                }
            }
        });
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }
}
