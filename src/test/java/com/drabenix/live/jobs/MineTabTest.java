/*
 * Checks the Mine page in two states. Logged in through the splash with a TestServer token, the
 * card must show the server's nickname and uid, and KeyValueView numbers, and the wallet entry
 * must start WalletActivity. Logged out, with MainActivity opened directly, the wallet entry must
 * start LoginActivity with its task cleared, while the settings entry still opens. valueOf reads a
 * number by climbing from its label to the enclosing KeyValueView.
 */
package com.drabenix.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.drabenix.live.jobs.MineScreens.find;
import static com.drabenix.live.jobs.MineScreens.openMine;
import static com.drabenix.live.jobs.MineScreens.tap;

import android.content.Intent;
import android.view.View;

import com.drabenix.live.Flows;
import com.drabenix.live.TestServer;
import com.drabenix.live.activity.LoginActivity;
import com.drabenix.live.activity.MainActivity;
import com.drabenix.live.activity.SettingActivity;
import com.drabenix.live.activity.WalletActivity;
import com.drabenix.live.activity.WelcomeActivity;
import com.drabenix.live.util.AppStorage;
import com.drabenix.live.widget.KeyValueView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Mine tab shows the logged-in user's card; its entries open their screens behind the token gate. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Test
    public void loggedInCardShowsTheUserAndEntriesOpen() {
        AppStorage.setAgreeRule(true);
        AppStorage.saveToken(TestServer.get().state().issueToken("13800000000"));
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        MainActivity main = Flows.launch(Flows.nextStarted(welcome));
        View mine = openMine(main);
        JsonObject user = TestServer.get().state().user("13800000000");

        // find fails unless the text is shown exactly, so these calls are assertions even though
        // their results are unused.
        find(mine, user.get("nickname").getAsString());
        find(mine, "ID:" + user.get("uid").getAsInt());
        // The coin value is read at once, with no wait, once the Mine page is open.
        assertEquals(1000, valueOf(mine, "金币"));
        // followed rooms (subscribe/feed.info), loaded when the tab is shown
        Flows.idleUntil(() -> valueOf(mine, "关注房间") == 1);
        assertEquals(1, valueOf(mine, "关注房间"));

        tap(mine, "钱包");
        assertEquals(WalletActivity.class.getName(), Flows.nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void loggedOutCardAsksToLogInAndOnlySettingsOpens() {
        // No token is stored and the splash is skipped, so the page is browsed logged out.
        Intent browse = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        MainActivity main = Flows.launch(browse);
        View mine = openMine(main);

        find(mine, "未登录");
        find(mine, "登录后查看ID");
        tap(mine, "钱包");
        Intent login = Flows.nextStarted(main);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login intent clears the task, so the main screen does not stay beneath the login
        // screen.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        tap(mine, "设置");
        assertEquals(SettingActivity.class.getName(), Flows.nextStarted(main).getComponent().getClassName());
    }

    /**
     * A label and its value sit inside one KeyValueView, so climbing from the found label reaches
     * it; a label outside any KeyValueView ends in an exception.
     */
    private static int valueOf(View mine, String key) {
        View v = find(mine, key);
        while (!(v instanceof KeyValueView)) {
            v = (View) v.getParent();
        }
        return ((KeyValueView) v).getValue();
    }
}
