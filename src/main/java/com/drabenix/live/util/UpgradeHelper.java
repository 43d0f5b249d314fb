/*
 * Sets up crash reporting and upgrade checks with Tencent Bugly and shows the upgrade screen when
 * a new version is offered. initBugly configures the Beta settings and listeners, then builds a
 * strategy, using getProcessName to limit uploads to the main process, before calling Bugly.init;
 * Bugly later calls the listener, which routes to showUpgradeActivity. buglyAppId must be assigned
 * before initBugly, or Bugly is never initialised.
 */
package com.drabenix.live.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.text.TextUtils;

import com.drabenix.live.R;
import com.drabenix.live.activity.LoginActivity;
import com.drabenix.live.activity.MainActivity;
import com.drabenix.live.activity.UpgradeActivity;
import com.drabenix.live.activity.WelcomeActivity;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.upgrade.UpgradeStateListener;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import tracker.CurrentActivityTracker;

public class UpgradeHelper {
    /**
     * Read only at initialisation; null or empty skips Bugly.init entirely.
     */
    public static String buglyAppId;

    private static String getProcessName(int pid) {
        String processName = null;
        BufferedReader reader = null;
        try {
            // cmdline holds the process's arguments separated by NUL characters, so the first line
            // is the process name followed by NULs.
            reader = new BufferedReader(new FileReader("/proc/" + pid
                    + "/cmdline"));
            processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                // trim removes the trailing NUL characters as well, since it strips every char at
                // or below a space.
                processName = processName.trim();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        // Null when the file can't be read.
        return processName;
    }

    /**
     * bugly 更新初始化
     */
    public static void initBugly(Context context) {
        // Nothing is configured until the user has agreed to the rules stored in AppStorage.
        if (!AppStorage.isAgreeRule()) {
            return;
        }
        Beta.autoCheckUpgrade = false; // 取消启动默认检查
        Beta.canNotShowUpgradeActs.add(WelcomeActivity.class); // 欢迎页不显示更新
        Beta.canNotShowUpgradeActs.add(LoginActivity.class); // 登录页不显示更新
        Beta.canShowUpgradeActs.add(MainActivity.class); // 首页显示更新
        Beta.upgradeListener = (ret, upgradeInfo, isManual, isSilence) -> {
            showUpgradeActivity(context, ret, upgradeInfo, isManual, isSilence);
        };
        // 设置更新状态回调接口
        Beta.upgradeStateListener = new UpgradeStateListener() {

            @Override
            public void onUpgradeFailed(boolean b) {
                ToastUtil.showEmptyToast("UPGRADE_FAILED");
            }

            @Override
            public void onUpgradeSuccess(boolean b) {
                ToastUtil.showEmptyToast("UPGRADE_SUCCESS");
            }

            @Override
            public void onUpgradeNoVersion(boolean b) {
                ToastUtil.showEmptyToast("UPGRADE_NO_VERSION");
            }

            @Override
            public void onUpgrading(boolean b) {
                ToastUtil.showEmptyToast("UPGRADE_CHECKING");
            }

            @Override
            public void onDownloadCompleted(boolean b) {
                ToastUtil.showEmptyToast("UPGRADE_COMPLETED");
            }
        };
        Bugly.setIsDevelopmentDevice(context, false);
        String packageName = context.getPackageName();
        String processName = getProcessName(Process.myPid());
        BuglyStrategy strategy = new BuglyStrategy();
        // Only the main process, whose name equals the package name, uploads reports; an unknown
        // name is treated as the main process.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        strategy.setAppChannel(AppStorage.getChannel());
        strategy.setAppVersion("1.1.7");
        strategy.setAppPackageName("com.drabenix.live");
        if (!TextUtils.isEmpty(buglyAppId)){
            Bugly.init(context, buglyAppId, false, strategy);
        }
    }

    /**
     * 更新弹窗
     */
    private static void showUpgradeActivity(Context context, int ret, UpgradeInfo upgradeInfo, boolean isManual, boolean isSilence) {
        if (upgradeInfo == null) {
            // A null upgradeInfo means no newer version; the toast appears only for checks the
            // user started.
            if (isManual) {
                ToastUtil.showShortToast("暂无更新");
            }
        } else {
            // Without a tracked foreground activity the offer is ignored and no screen opens.
            if (CurrentActivityTracker.getCurrentActivity() == null) {
                return;
            }
            Activity activity = CurrentActivityTracker.getCurrentActivity();
            Intent intent = new Intent();
            intent.setClass(context, UpgradeActivity.class);
            // NEW_TASK lets startActivity work even when the stored context is not an activity,
            // such as an application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            // The fade transition is applied to the tracked activity rather than to context, since
            // overridePendingTransition belongs to Activity.
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }
}
