/*
 * Shows the pending Bugly upgrade. initView2 reads Beta.getUpgradeInfo() into the title, version,
 * size, publish time and feature texts, decides whether the upgrade is forced, and registers a
 * download listener. Every download event, and every tap on the start action, goes through
 * updateDownloadButton, which relabels cancelButton according to the task status.
 * UpgradeActionHandler is bound to the layout as its listener and handles cancel and start, and
 * onDestroy removes the listener registered in initView2.
 */
package com.drabenix.live.activity;

import android.graphics.Color;
import android.view.View;

import com.drabenix.live.R;
import com.drabenix.live.mvvm.BaseActivity;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.databinding.UpgradeBinding;

public class UpgradeActivity extends BaseActivity<UpgradeBinding> {

    /**
     * True when upgradeType is 2. In that case the content layout is hidden, the OK button is
     * shown, and the back key is ignored.
     */
    private boolean forceUpgrade;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update;
    }

    @Override
    protected boolean isLightSystemUi() {
        return false;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void initView2() {
        binding.setListener(new UpgradeActionHandler());
        // 获取升级信息
        String desc = Beta.getUpgradeInfo().title;
        String time = getString(R.string.upgrade_version, Beta.getUpgradeInfo().versionName);
        // Converts bytes to megabytes, then cuts the value to two decimals by splitting the
        // string, so it is truncated rather than rounded. Example: 5,500,000 bytes gives
        // 5.2452083, decimals "2452083", displayed as "5.24".
        final float size = (float) (Beta.getUpgradeInfo().fileSize / 1024.0 / 1024.0);
        String sizeString = String.valueOf(size);
        int newSize = (int) size;
        String decimals = sizeString.split("\\.")[1];
        // Math.min keeps a one-digit fraction, as in "3.5", from overrunning substring.
        sizeString = String.valueOf(newSize) + "." + decimals.substring(0, Math.min(2, decimals.length()));
        String level = getString(R.string.file_size, sizeString);
        // The pattern uses Locale.CHINA and the device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String desc2 = getString(R.string.publish_time, format.format(Beta.getUpgradeInfo().publishTime));
        String newFeature = getString(R.string.new_feature, Beta.getUpgradeInfo().newFeature);
        forceUpgrade = Beta.getUpgradeInfo().upgradeType == 2;
        // 界面
        if (forceUpgrade) {
            binding.contentLayout.setVisibility(View.GONE);
        } else {
            binding.contentLayout.setVisibility(View.VISIBLE);
        }
        // The OK button's visibility is always the opposite of the content layout's.
        if (forceUpgrade) {
            binding.okButton.setVisibility(View.VISIBLE);
        } else {
            binding.okButton.setVisibility(View.GONE);
        }
        binding.descText.setText(desc);
        binding.timeText.setText(time);
        binding.levelText.setText(level);
        binding.priceText.setText(desc2);
        binding.titleText.setText(newFeature);
        // One handler serves progress, completion and failure, so the button label always follows
        // the latest reported status.
        Beta.registerDownloadListener(new DownloadListener() {
            @Override
            public void onReceive(DownloadTask downloadTask) {
                updateDownloadButton(downloadTask);
            }

            @Override
            public void onCompleted(DownloadTask downloadTask) {
                updateDownloadButton(downloadTask);
            }

            @Override
            public void onFailed(DownloadTask downloadTask, int i, String s) {
                updateDownloadButton(downloadTask);
            }
        });
    }

    public void updateDownloadButton(DownloadTask task) {
        // Statuses 0, 4 and 5 share the start label. Any status not listed here leaves the text
        // unchanged.
        switch (task.getStatus()) {
            case 0:
            case 4:
            case 5: {
                binding.cancelButton.setText("开始下载");
                break;
            }
            case 1: {
                binding.cancelButton.setText("安装");
                break;
            }
            case 2: {
                binding.cancelButton.setText("暂停");
                break;
            }
            case 3: {
                binding.cancelButton.setText("继续下载");
                break;
            }
        }
    }

    /**
     * Its public methods are called from the layout through data binding, since initView2 sets an
     * instance as the binding listener.
     */
    public class UpgradeActionHandler {
        public void onCancelUpgrade() {
            // Cancels any download before closing with the fade transition.
            Beta.cancelDownload();
            UpgradeActivity.this.finish();
            overridePendingTransition(R.anim.activity_fade_in2, R.anim.activity_fade_out);
        }

        public void onStartDownload() {
            // The returned task relabels the button at once. When its status is 2, the value
            // labelled for pausing, the screen closes.
            DownloadTask task = Beta.startDownload();
            updateDownloadButton(task);
            if (task.getStatus() == 2) {
                UpgradeActivity.this.finish();
                overridePendingTransition(R.anim.activity_fade_in2, R.anim.activity_fade_out);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // When the upgrade is forced the back key is swallowed.
        if (!forceUpgrade) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances registerDownloadListener from initView2, so later events no longer touch this
        // screen's views.
        Beta.unregisterDownloadListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume with a fixed ARGB colour string.
        setNavigationBarColor2(Color.parseColor("#80000000"));
    }
}
