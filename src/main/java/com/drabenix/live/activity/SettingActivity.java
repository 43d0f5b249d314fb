/*
 * Wires the settings screen: it sizes a spacer to the status bar and binds a sound switch to the
 * stored music setting. It also hands the layout a click handler whose methods open other screens,
 * show a toast or clear the cache directory.
 */
package com.drabenix.live.activity;

import android.content.Intent;

import com.drabenix.live.R;
import com.drabenix.live.mvvm.BaseActivity;
import com.drabenix.live.util.AppStorage;
import com.drabenix.live.util.ToastUtil;

import java.io.File;

import app.databinding.SettingBinding;

/**
 * Settings, opened from the Mine tab (no token needed). The binding labels the login/logout item
 * from AppStorage.isLoggedIn() and the youth-mode item from isYoungMode().
 */
public class SettingActivity extends BaseActivity<SettingBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }


    @Override
    protected void initView2() {
        // The divider is stretched to the status bar height so the content below it starts under
        // the bar.
        binding.divider.getLayoutParams().height = getStatusBarHeight2();
        binding.divider.invalidate();
        binding.setSettingData(new SettingActions());
        // The switch is set from storage before its listener is attached, so restoring the state
        // does not write the same value back.
        binding.soundSwitch.setChecked(AppStorage.isMusicEnabled());
        binding.soundSwitch.setOnCheckedChangeListener((button, checked) -> AppStorage.setMusicEnabled(checked));
    }

    private static void deleteContents(File dir) {
        // listFiles returns null for a plain file or an unreadable directory, which ends the
        // recursion there. Children are emptied before their own delete, since a non-empty
        // directory cannot be deleted. Failed deletes are ignored, and the starting directory
        // itself is kept.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                deleteContents(file);
                file.delete();
            }
        }
    }

    /** Click handler of the settings layout (binding variable "settingData"). */
    public class SettingActions {

        /** The top image of the screen: back. */
        public void onAvatarClick() {
            finish();
        }

        /** The login/logout item: logs out (if logged in) and opens login. */
        public void onProfileClick() {
            goToLogin();
        }

        public void onPrivacyClick() {
            H5WebActivity.openWeb(SettingActivity.this, "web_privacy");
        }

        /** The row titled 注销账号: account deletion. */
        public void onLanguageClick() {
            startActivity(new Intent(SettingActivity.this, UnregisterActivity.class));
        }

        public void onThemeClick() {
            ToastUtil.showShortToast("敬请期待");
        }

        /** The row titled 清除缓存: empties the cache dir (the start's prefetched game clips, LiveVideo/). */
        public void onCacheClick() {
            // Runs on the click's thread and shows the toast afterwards, whether or not every file
            // was removed.
            deleteContents(getCacheDir());
            ToastUtil.showShortToast("缓存已清除");
        }

        public void onLanguageSettingClick() {
            ToastUtil.showShortToast("敬请期待");
        }

        /** The row titled 关于我们: about and the update check. */
        public void onNotifyClick() {
            startActivity(new Intent(SettingActivity.this, AboutActivity.class));
        }

        /** The last item, titled by the binding "青少年模式（已开启/未开启）": youth mode. */
        public void onAboutClick() {
            Intent intent = new Intent();
            intent.setClass(SettingActivity.this, YoungModeActivity.class);
            startActivity(intent);
        }
    }
}
