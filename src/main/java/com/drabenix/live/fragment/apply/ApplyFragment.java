/*
 * Drives the phone-binding step of an apply flow, and the same class is reused as a result screen
 * when its "type" argument is APPLY_TYPE_RESULT. In info mode the user enters a number and
 * requests a verification code, which starts a 60-second countdown on the resend text. The user
 * then toggles the agreement and submits number plus code to bindMobile. A successful bind calls
 * updateUserInfo and pushes AuthenticFragment onto the back stack in R.id.container.
 * AuthenticFragment in turn pushes a new instance in result mode. Layout clicks reach the
 * ClickHandler instance that is set on the binding.
 */
package com.drabenix.live.fragment.apply;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;

import com.drabenix.live.activity.H5WebActivity;
import com.drabenix.live.mvvm.BaseFragment;
import com.drabenix.live.network.okhttp.ApiRequests;
import com.drabenix.live.network.okhttp.BaseObserver;
import com.drabenix.live.network.okhttp.RequestParams;
import com.drabenix.live.network.okhttp.response.BindingResp;
import com.drabenix.live.network.okhttp.response.VerifyCodeResp;
import com.drabenix.live.util.ToastUtil;
import com.drabenix.live.R;

import java.util.TreeMap;

import app.databinding.ApplyFragmentBinding;

import event.SystemUiEvent;

import bus.EventDispatcher;

public class ApplyFragment extends BaseFragment<ApplyFragmentBinding> {
    /**
     * Values for the "type" argument. Any other value, including 0 from arguments that lack the
     * key, takes the result-mode branch in initView.
     */
    public static final int APPLY_TYPE_INFO = 1001;
    public static final int APPLY_TYPE_RESULT = 1002;

    private int type;

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apply;
    }

    @Override
    protected void initView() {
        // The layout params object is changed in place to the height returned by
        // getStatusBarHeight2, then the divider is redrawn.
        mBinding.dividerView.getLayoutParams().height = getStatusBarHeight2();
        mBinding.dividerView.invalidate();

        mBinding.setClickHandler(new ClickHandler());
        mBinding.nameInput.addTextChangedListener(mTextWatcher);

        // Without arguments, type stays 0 and neither branch runs, so the views keep their layout
        // defaults.
        if (getArguments() == null) return;
        type = getArguments().getInt("type");

        if (type == APPLY_TYPE_INFO) {
            mBinding.headerLayout.setVisibility(View.VISIBLE);
            mBinding.titleText.setVisibility(View.GONE);
        } else {
            mBinding.headerLayout.setVisibility(View.GONE);
            mBinding.titleText.setVisibility(View.VISIBLE);

            // Result mode replaces the four step images and flips the enabled state of hintText
            // and errorText, leaving the rest of the layout as inflated.
            mBinding.avatarImage.setImageResource(R.drawable.icon_live_verify01);
            mBinding.eyeImage.setImageResource(R.drawable.icon_live_success);
            mBinding.clearImage.setImageResource(R.drawable.img_live_second01);
            mBinding.closeImage.setImageResource(R.drawable.img_live_third);
            mBinding.hintText.setEnabled(true);
            mBinding.errorText.setEnabled(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted on every resume, including a return through back from AuthenticFragment, which
        // posts true. This keeps the dispatcher's last value matching the visible fragment.
        SystemUiEvent event = new SystemUiEvent(false);
        EventDispatcher.getInstance().post(event);
    }

    public boolean onBackPressed() {
        return false;
    }

    public class ClickHandler {
        public void onBack() {
            if (getActivity() == null) return;
            getActivity().finish();
        }

        public void onVerify() {
            // Only emptiness and length are checked. For example, a 10-character entry gets the
            // second toast and is never sent, and any 11 characters pass.
            String value = mBinding.nameInput.getText().toString();
            if (TextUtils.isEmpty(value)) {
                ToastUtil.showShortToast("手机号不能为空");
            } else if (value.length() != 11) {
                ToastUtil.showShortToast("手机号不正确");
            } else {
                getVerifyCode();
            }
        }

        public void onLiveProtocol() {
            H5WebActivity.openWeb(getContext(), "web_live_protocol");
        }

        public void onAgree() {
            // backImage's selected state doubles as the agreement checkbox. Each tap toggles it,
            // and onNext reads it before binding.
            mBinding.backImage.setSelected(!mBinding.backImage.isSelected());
        }

        public void onNext() {
            if (mBinding.backImage.isSelected()) {
                next();
            } else {
                ToastUtil.showShortToast("请先同意《直播服务条款》");
            }
        }
    }

    private void startCountdownEnable() {
        // Runs 60000 ms with ticks every 1000 ms. Each tick shows whole seconds left, so 45500 ms
        // remaining displays "45S", and the text stays disabled until onFinish restores the label
        // and enables it.
        CountDownTimer timer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                mBinding.strokeText.setText(String.format("%sS", millisUntilFinished / 1000));
                mBinding.strokeText.setEnabled(false);
            }

            public void onFinish() {
                mBinding.strokeText.setEnabled(true);
                mBinding.strokeText.setText(R.string.get_verify_code);
            }
        };
        timer.start();
    }

    /**
     * Registered on nameInput in initView; all three callbacks are empty, so typing triggers
     * nothing.
     */
    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
        @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
        @Override public void afterTextChanged(Editable s) { }
    };

    private void getVerifyCode() {
        TreeMap<String, Object> params = RequestParams.buildCommonParams();
        // The number is read from the input again here rather than reusing the value onVerify
        // checked; both happen in the same click.
        params.put("mobile", mBinding.nameInput.getText().toString());
        okhttp3.RequestBody string = RequestParams.buildSignedBody(params);
        ApiRequests.sendBindingVericode(string, new BaseObserver<VerifyCodeResp>() {
            @Override
            public void onNext(@NonNull VerifyCodeResp result) {
                super.onNext(result);
            }
        });
        // The countdown starts as soon as the request is issued, whatever the response. The
        // observer only hands the result to its base class.
        startCountdownEnable();
    }

    private void next(){
        TreeMap<String, Object> params = RequestParams.buildCommonParams();
        params.put("mobile", mBinding.nameInput.getText().toString());
        // Sends whatever is in codeInput, possibly empty, since onNext checks only the agreement
        // toggle.
        params.put("vericode", mBinding.codeInput.getText().toString());
        okhttp3.RequestBody string = RequestParams.buildSignedBody(params);
        ApiRequests.bindMobile(string, new BaseObserver<BindingResp>() {
            @Override
            public void onNext(@NonNull BindingResp resp) {
                super.onNext(resp);
                // Only a successful bind advances. Adding to the back stack lets back return to
                // this fragment, whose onResume then posts its event again.
                if (resp.isOk()) {
                    updateUserInfo();

                    AuthenticFragment fragment = new AuthenticFragment();
                    addFragmentToBackStack(R.id.container, fragment);
                }
            }
        });
    }
}
