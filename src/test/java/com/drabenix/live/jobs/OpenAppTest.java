package com.drabenix.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.drabenix.live.Flows;
import com.drabenix.live.TestServer;
import com.drabenix.live.activity.LoginActivity;
import com.drabenix.live.activity.MainActivity;
import com.drabenix.live.activity.WelcomeActivity;
import com.drabenix.live.util.AppStorage;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J1: the splash leads to the main tabs with a valid stored token, else to login. */
@RunWith(RobolectricTestRunner.class)
public class OpenAppTest {

    private static Intent afterSplash() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        return Flows.nextStarted(welcome);
    }

    @Test
    public void storedTokenOpensTheMainTabs() {
        AppStorage.setAgreeRule(true);
        AppStorage.saveToken(TestServer.get().state().issueToken("13800000000"));
        Intent next = afterSplash();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Flows.launch(next);
        assertEquals("13800000000", AppStorage.getUser().getMobile()); // user/info stored for the tabs
    }

    @Test
    public void refusedTokenIsDroppedAndTheSplashGoesToLogin() {
        AppStorage.setAgreeRule(true);
        AppStorage.saveToken("expired-token");
        Intent next = afterSplash();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(AppStorage.hasToken());
    }

    @Test
    public void withoutTokenTheSplashGoesToLogin() {
        Intent next = afterSplash();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        Flows.launch(next);
    }
}
