/*
 * Checks where WelcomeActivity sends the user for each stored login state, all against TestServer.
 * A token it issued leads to MainActivity and stores the user. A token it refuses is dropped and
 * login follows, and with no token the splash also goes to login. A banned account's token clears
 * the stored token, agreement and user, and starts the splash again.
 */
package com.drabenix.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.drabenix.live.Flows;
import com.drabenix.live.TestServer;
import com.drabenix.live.activity.LoginActivity;
import com.drabenix.live.activity.MainActivity;
import com.drabenix.live.activity.WelcomeActivity;
import com.drabenix.live.util.AppStorage;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubState;

/** The splash leads to the main tabs with a valid stored token, else to login (a banned account: the splash again). */
@RunWith(RobolectricTestRunner.class)
public class OpenAppTest {

    private static Intent afterSplash() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Only the first intent the splash started is returned.
        return Flows.nextStarted(welcome);
    }

    @Test
    public void storedTokenOpensTheMainTabs() {
        AppStorage.setAgreeRule(true);
        AppStorage.saveToken(TestServer.get().state().issueToken("13800000000"));
        Intent next = afterSplash();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The main screen is launched before the stored mobile is compared, since the user is
        // stored only after it opens.
        Flows.launch(next);
        assertEquals("13800000000", AppStorage.getUser().getMobile()); // user/info stored for the tabs
    }

    @Test
    public void bannedAccountIsLoggedOutAndTheSplashStartsAgain() {
        AppStorage.setAgreeRule(true);
        AppStorage.saveToken(TestServer.get().state().issueToken(StubState.BANNED_MOBILE));
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The splash starts itself again instead of going on to the main tabs.
        assertEquals(WelcomeActivity.class.getName(), Flows.nextStarted(welcome).getComponent().getClassName());
        Flows.idleFor(Duration.ofSeconds(5)); // past the 3 s after which the main tabs would open
        // Null means the old splash started nothing more during the wait.
        assertNull("the main tabs do not open", shadowOf(welcome).getNextStartedActivity());
        assertFalse(AppStorage.hasToken());
        // Logging out here clears the agreement flag as well as the token and the user.
        assertFalse(AppStorage.isAgreeRule());
        assertNull(AppStorage.getUser());
    }

    @Test
    public void refusedTokenIsDroppedAndTheSplashGoesToLogin() {
        AppStorage.setAgreeRule(true);
        // A token that TestServer never issued is one the server refuses.
        AppStorage.saveToken("expired-token");
        Intent next = afterSplash();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(AppStorage.hasToken());
    }

    @Test
    public void withoutTokenTheSplashGoesToLogin() {
        // Nothing is stored, neither agreement nor token, before the splash is built.
        Intent next = afterSplash();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        Flows.launch(next);
    }
}
