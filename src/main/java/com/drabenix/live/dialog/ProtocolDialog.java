/*
 * Centered, non-cancelable consent dialog. It shows a sentence with two tappable links, each
 * opening an in-app web page, and reports the agree and disagree buttons to a ProtocolListener.
 */
package com.drabenix.live.dialog;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.drabenix.live.activity.H5WebActivity;
import com.drabenix.live.mvvm.BaseDialogFragment;
import com.drabenix.live.R;

import app.databinding.ContentBinding;

public class ProtocolDialog extends BaseDialogFragment<ContentBinding> {

    private ProtocolListener listener;

    public void setListener(ProtocolListener listener) {
        this.listener = listener;
    }

    public interface ProtocolListener {

        void onAgree();

        void onDisagree();
    }

    /**
     * Opens the web_protocol page. Its draw state keeps the default link styling from super but
     * replaces the color with protocol_link.
     */
    private final ClickableSpan serviceLinkSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            H5WebActivity.openWeb(getContext(), "web_protocol");
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(getResources().getColor(R.color.protocol_link));
        }
    };

    /**
     * Works like the service span but opens the web_privacy page.
     */
    private final ClickableSpan privacyLinkSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            H5WebActivity.openWeb(getContext(), "web_privacy");
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(getResources().getColor(R.color.protocol_link));
        }
    };

    /**
     * With no listener the click does nothing, and since the dialog is not cancelable it stays
     * open.
     */
    private void onAgreeClick(View v) {
        if (listener != null) {
            listener.onAgree();
            dismiss();
        }
    }

    @Override
    protected void initView() {
        String text = "如果您不同意《服务协议》和《隐私政策》，将只能浏览本应用的基本功能以及查看“设置”页面，会错过本应用的娱乐功能。";
        SpannableString spanText = new SpannableString(text);
        // Offsets are UTF-16 indices into the text above. 6 to 12 covers indices 6 through 11, the
        // bracketed service-agreement title. 13 to 19 covers the bracketed privacy-policy title.
        // Any edit to the sentence means recounting these offsets.
        spanText.setSpan(serviceLinkSpan, 6, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(privacyLinkSpan, 13, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.protocolText.setText(spanText);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        binding.protocolText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.disagreeButton.setOnClickListener(view -> {
            if (listener != null) {
                listener.onDisagree();
                dismiss();
            }
        });
        binding.agreeButton.setOnClickListener(this::onAgreeClick);
        setCancelable(false);
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getStyleResId() {
        return R.style.CenterDialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_privacy_confirm;
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }
}
