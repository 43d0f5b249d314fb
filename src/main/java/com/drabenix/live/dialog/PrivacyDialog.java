/*
 * A centered, non-cancelable consent dialog showing a long privacy notice in which the two
 * bracketed titles are clickable links. Each span opens H5WebActivity with its own key and paints
 * its text in the protocol_link color. LinkMovementMethod is what makes the spans react to taps.
 * The agree and disagree buttons report to the PrivacyCallback given through setListener, and that
 * callback must be set before either button can close the dialog.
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

import callback.PrivacyCallback;

import com.drabenix.live.activity.H5WebActivity;
import com.drabenix.live.mvvm.BaseDialogFragment;
import com.drabenix.live.R;

import app.databinding.DialogButtonsBinding2;

public class PrivacyDialog extends BaseDialogFragment<DialogButtonsBinding2> {

    /**
     * Field initializers run when the object is built, but getContext and getResources are only
     * called on a tap or a redraw, when the fragment is attached.
     */
    private final ClickableSpan protocolSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View view) {
            H5WebActivity.openWeb(getContext(), "web_protocol");
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // super applies the default link look, including the underline. The color set
            // afterwards replaces the default link color.
            super.updateDrawState(ds);
            ds.setColor(getResources().getColor(R.color.protocol_link));
        }
    };

    private final ClickableSpan privacySpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View view) {
            H5WebActivity.openWeb(getContext(), "web_privacy");
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(getResources().getColor(R.color.protocol_link));
        }
    };

    private PrivacyCallback listener;

    @Override
    protected void initView() {
        String content = "为了更好地保障您的个人权益，在您使用产品的全部功能前，请仔细阅读并理解《服务协议》和《隐私政策》，（您可以在【APP-我的-设置-隐私政策】中查看）。大魔玩App是由示范集团（以下简称为“示范”或“我们”）向用户提供的娱乐型App。无须个人信息，即可使用基本功能服务。\n" +
                "1.【大魔玩】会根据您使用的具体功能需要，收集必要的用户信息（如申请设备系统权限收集设备信息、日志信息，并申请存储等相关权限）；涉及重要或敏感的权限时，我们会在您使用到相应业务功能时，另行弹窗再次征得您的同意后开启；权限开启后，您还可以随时通过设置关闭权限；您不同意开启权限，将不会影响其他相关业务功能的正常使用。\n" +
                "2. 为了为您提供持续稳定的服务运营支持，使您获得最优使用体验。【大魔玩】收集您所使用的设备信息包括设备名称、设备型号、硬件序列号、操作系统版本及类型、语言设置、分辨率、存储内存。\n" +
                "3. 为了通过微信注册账号、分享和支付，【大魔玩】使用微信SDK获取您的终端设备唯一标识符（IDFA、OAID）、操作系统版本、设备品牌及型号、设备配置、运营商类型、应用信息（应用名、应用版本号）、登录IP地址、接入网络的方式、类型和状态、网络质量数据；\n" +
                "4. 为了通过支付宝进行支付，【大魔玩】使用支付宝SDK获取IMEI/IMSI、MAC地址、安卓ID、登录IP地址、接入网络的方式、类型和状态、网络质量数据；\n" +
                "5. 为了进行应用的版本更新和升级，收集整理崩溃日志，提供稳定性支持，【大魔玩】使用腾讯Bugly SDK获取您设备的安卓ID 、APP崩溃堆栈信息、操作系统名称、操作系统版本。\n" +
                "您拒绝本《隐私政策》，您仍能够在无注册/登录状态下浏览本应用的基本功能以及查看“设置”页面。您也可以在后续使用服务过程中单独进行授权。";
        content = content.replace("大魔玩街机直播", "大魔玩");
        SpannableString spannableString = new SpannableString(content);
        // Each title is 6 characters including both book-title marks, so its span runs from its
        // first index to index + 6. indexOf returns the first match, which for 《隐私政策》 is the one
        // in the opening sentence, not the later one. If a title were absent, indexOf would return
        // -1 and setSpan would throw.
        spannableString.setSpan(protocolSpan, content.indexOf("《服务协议》"), content.indexOf("《服务协议》") + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacySpan, content.indexOf("《隐私政策》"), content.indexOf("《隐私政策》") + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.messageText.setText(spannableString);
        // Without this movement method, the spans still show their color but taps on them do
        // nothing.
        binding.messageText.setMovementMethod(LinkMovementMethod.getInstance());

        // With no listener, neither button dismisses the dialog, and since it is not cancelable it
        // then stays on screen.
        binding.confirmButton.setOnClickListener(view -> {
            if (listener != null) {
                listener.onAgree();
                dismiss();
            }
        });
        binding.cancelButton.setOnClickListener(this::onDisagreeClick);
        setCancelable(false);
    }

    private void onDisagreeClick(View view) {
        if (listener != null) {
            listener.onDisagree();
            dismiss();
        }
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_protocol;
    }

    @Override
    protected int getStyleResId() {
        return R.style.CenterDialog;
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    /**
     * The buttons read this field when clicked, so setting it before showing, or while the dialog
     * is shown, both take effect.
     */
    public void setListener(PrivacyCallback listener) {
        this.listener = listener;
    }

}
