/*
 * Shows the about screen: it binds a handler for the back, update-check and protocol clicks, sizes
 * a divider to the status bar height, and fills in the version and footer text.
 */
package com.drabenix.live.activity;

import android.view.View;

import app.databinding.AboutBinding;

import com.drabenix.live.R;
import com.drabenix.live.mvvm.BaseActivity;
import com.drabenix.live.util.update.MyUpdateUtils;
import com.drabenix.live.util.ToastUtil;

public class AboutActivity extends BaseActivity<AboutBinding> {

    /**
     * Set on the binding through setAbout, and its methods are the click targets named in the
     * layout.
     */
    public class AboutHandler {

        public void onBackClick() { finish(); }

        public void onCheckUpdateClick() {
            MyUpdateUtils.checkUpdate(AboutActivity.this, false);
        }

        public void onProtocolClick() {
            H5WebActivity.openWeb(AboutActivity.this, "web_protocol");
        }
    }

    @Override
    protected int getLayoutId() { return R.layout.activity_about; }

    @Override
    protected void initView2() {
        binding.setAbout(new AboutHandler());

        // The divider's height is set to the status bar height so the content starts below the
        // bar.
        binding.divider.getLayoutParams().height = getStatusBarHeight2();
        binding.divider.invalidate();
        // The version is a fixed literal formatted through the version_format string resource.
        binding.versionText.setText(getString(R.string.version_format, "1.1.7"));
        binding.logoImage.setOnLongClickListener(AboutActivity::onVivoLongClick);
        binding.footerText.setText("Example Corp");
    }

    @Override
    protected boolean isLightSystemUi() { return true; }

    @Override
    protected boolean useEventBus() { return false; }

    /**
     * Shows a short toast on a long press of the logo.
     */
    private static boolean onVivoLongClick(View v) {
        ToastUtil.showShortToast("vivo");
        // Returning false leaves the long press unconsumed, so ordinary click handling on the logo
        // can still run.
        return false;
    }
}
