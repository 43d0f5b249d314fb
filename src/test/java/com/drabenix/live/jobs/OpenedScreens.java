package com.drabenix.live.jobs;

import android.app.Activity;
import android.content.Intent;

import com.drabenix.live.Flows;
import com.drabenix.live.TestServer;
import com.drabenix.live.activity.MainActivity;
import com.drabenix.live.activity.WelcomeActivity;
import com.drabenix.live.util.AppStorage;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** For tests that open the app's screens: opens them from intents and closes them after each test. */
abstract class OpenedScreens {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Screens a test opened are closed after it, so none stays on the event bus for the next test. */
    @After
    public void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            ActivityController<?> c = opened.get(i);
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
    }

    /** Creates, starts and resumes the activity that an intent of the app names. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
            opened.add(c);
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens the app as the user with this mobile, as a stored login does. */
    protected MainActivity openAppAs(String mobile) {
        AppStorage.setAgreeRule(true);
        AppStorage.saveToken(TestServer.get().state().issueToken(mobile));
        WelcomeActivity welcome = open(new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class));
        return open(Flows.nextStarted(welcome));
    }
}
