/*
 * Plays the upgrade server's part for the Bugly SDK and checks the app's upgrade screen.
 * receiveUpgrade builds an upgrade strategy, stores it where the SDK reads one, then calls
 * Beta.upgradeListener with Beta.getUpgradeInfo, and the listener starts UpgradeActivity. The two
 * tests open that activity and check the optional and the forced screen.
 */
package com.drabenix.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.drabenix.live.jobs.MineScreens.all;
import static com.drabenix.live.jobs.MineScreens.find;
import static com.drabenix.live.jobs.MineScreens.openMine;
import static com.drabenix.live.jobs.MineScreens.tap;

import android.os.Parcelable;
import android.view.View;

import com.drabenix.live.Flows;
import com.drabenix.live.TestServer;
import com.drabenix.live.activity.MainActivity;
import com.drabenix.live.activity.SettingActivity;
import com.drabenix.live.activity.UpgradeActivity;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.upgrade.BetaGrayStrategy;
import com.tencent.bugly.proguard.B;
import com.tencent.bugly.proguard.x;
import com.tencent.bugly.proguard.y;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * An app update delivered through Bugly. Bugly's upgrade server is not here: the test does its
 * part, keeping the upgrade where the SDK keeps a received one and handing it to the listener that
 * UpgradeHelper.initBugly registered when the app started.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeJobsTest extends OpenedScreens {

    @Test
    public void aBuglyUpgradeIsShownAndCanBeLeftForLater() {
        MainActivity main = openAppAs("13914000030");
        // With no upgrade info the listener only shows the 暂无更新 toast.
        Beta.upgradeListener.onUpgrade(0, null, true, false);
        assertEquals("暂无更新", ShadowToast.getTextOfLatestToast());
        // a screen opened over the main one and closed again: the main one is in front again
        tap(openMine(main), "设置");
        Robolectric.buildActivity(SettingActivity.class, Flows.nextStarted(main)).setup().pause().stop().destroy();

        UpgradeActivity upgrade = receiveUpgrade(main, false);
        View screen = upgrade.getWindow().getDecorView();
        find(screen, "新版本 1.2.0");
        find(screen, "版本：1.2.0");
        find(screen, "大小：3.25M");
        find(screen, "更新内容：修复已知问题");
        find(screen, "开始下载");
        // The optional screen offers 以后再说 and has no 立即更新 button; tapping 以后再说 finishes it.
        assertTrue(all(screen, "立即更新").isEmpty());
        tap(screen, "以后再说");
        assertTrue(upgrade.isFinishing());
    }

    @Test
    public void aForcedBuglyUpgradeCannotBeLeft() {
        MainActivity main = openAppAs("13914000031");
        UpgradeActivity upgrade = receiveUpgrade(main, true);
        View screen = upgrade.getWindow().getDecorView();
        find(screen, "立即更新");
        assertTrue(all(screen, "以后再说").isEmpty());
        // A back press on the forced screen leaves it open.
        upgrade.onBackPressed();
        assertFalse(upgrade.isFinishing());
    }

    /** Bugly's server part: an upgrade strategy as it sends one, kept by the SDK, handed to the app's listener. */
    private UpgradeActivity receiveUpgrade(MainActivity main, boolean forced) {
        String url = TestServer.get().getBaseUrl() + "/download/app-1.2.0.apk";
        long published = 1_700_000_000_000L;
        Map<String, String> extras = new HashMap<>();
        extras.put("IMG_title", "");
        extras.put("VAL_style", "0");
        // Between the two tests only the byte built from forced changes, 2 or 1; the title, notes
        // and version passed here are the texts the tests then look for on screen.
        B strategy = new B("新版本 1.2.0", "修复已知问题", published, 0,
                new y("stub-bugly", (byte) 1, 120, "1.2.0", 0, "", 1L, "", "", "", ""),
                new x("", url, "", 3_407_872L, ""), (byte) (forced ? 2 : 1), 3, 0L, null, "",
                extras, "strategy-1", 1, published, 1);
        BetaGrayStrategy kept = new BetaGrayStrategy();
        kept.a = strategy;
        // The strategy has to be stored before Beta.getUpgradeInfo on the next line, which
        // supplies the upgrade info handed to the listener.
        com.tencent.bugly.beta.global.a.a("app.upgrade.strategy.bch", (Parcelable) kept);
        Beta.upgradeListener.onUpgrade(0, Beta.getUpgradeInfo(), false, false);
        // The started activity is taken from the application's queue of started intents, not from
        // main's.
        return open(shadowOf(main.getApplication()).getNextStartedActivity());
    }
}
