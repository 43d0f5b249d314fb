/*
 * Startup of the Application for Robolectric. onCreate performs the steps of
 * MyApplication.onCreate that follow its checks, reaches the private members by reflection, and
 * first points the base URL at the stub server. The order matters. The stale frame is delivered
 * before any screen exists, TestServer.get() sets the base URL before any init step runs, and the
 * static instance field is filled before the private init methods are called. onTerminate resets
 * the process-wide handler and cache that a test leaves behind.
 */
package com.drabenix.live;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import android.view.Choreographer;

import androidx.appcompat.app.AppCompatDelegate;

import com.drabenix.live.util.Loto;
import com.drabenix.live.util.update.MyUpdateUtils;

/**
 * The tests' Application. MyApplication.onCreate begins with the signature check and holds the
 * anti-debug checks, which end any build that is not the signed release; the tests begin behind
 * them: this class does what MyApplication.onCreate does after those checks, in the same order,
 * with the app's base URL pointed at the server stand-in ({@link TestServer}).
 */
public class TestApplication extends MyApplication {

    /** The JVM's handler of uncaught exceptions, before the app's crash reporter (Bugly) takes over. */
    private static final Thread.UncaughtExceptionHandler JVM_HANDLER = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void onCreate() {
        giveTheMainChoreographerItsFrame();
        // Called for its side effect: the first call starts the stub server and sets the base URL,
        // so it has to come before any init step.
        TestServer.get();
        Loto.initialize(this);
        try {
            // super.onCreate is not called, so the private static instance field is set here by
            // reflection before the init methods run.
            Field instance = MyApplication.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, this);
            // Private init methods are invoked by name. A renamed or removed method shows up as
            // NoSuchMethodException, which is rethrown below as IllegalStateException.
            call("initStorage");
            MyUpdateUtils.init(this);
            // A fixed day mode keeps resources and colours the same in every test.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            call("initWebRtc");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Robolectric ends every test with onTerminate (a device never calls it); MyApplication's
     * ends the process there, which would end the test run. For the same reason the crash reporter
     * that the app starts (Bugly ends the process after an uncaught exception) hands uncaught
     * exceptions back to the JVM's handler once a test is over. FileProvider keeps the folders it
     * read first in a static cache, and Robolectric gives each test new ones.
     */
    @Override
    public void onTerminate() {
        Thread.setDefaultUncaughtExceptionHandler(JVM_HANDLER);
        // The static cache is cleared rather than replaced, so the next lookup reads the new
        // test's folders. super.onTerminate is not called.
        org.robolectric.util.ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(
                androidx.core.content.FileProvider.class, "sCache").clear();
    }

    /**
     * Between tests Robolectric resets the main Choreographer and clears the main looper's queue. A
     * frame that the previous test's screens ask for in between (from their background work) leaves
     * the Choreographer waiting for a frame whose message was cleared: each layout of the next test
     * then puts its sync barrier in the queue and no frame ever lifts it, so no delayed step (the
     * splash's) runs. Before this test's first screen that frame is delivered.
     */
    private static void giveTheMainChoreographerItsFrame() {
        try {
            Choreographer choreographer = Choreographer.getInstance();
            // A vsync is asked for again only while the private flag marks a frame as scheduled,
            // so a Choreographer with nothing pending is left alone.
            Field scheduled = Choreographer.class.getDeclaredField("mFrameScheduled");
            scheduled.setAccessible(true);
            if (scheduled.getBoolean(choreographer)) {
                // Asking for the vsync again puts a frame message back on the looper; when it
                // runs, the frame lifts the layouts' sync barrier.
                Method vsync = Choreographer.class.getDeclaredMethod("scheduleVsyncLocked");
                vsync.setAccessible(true);
                vsync.invoke(choreographer);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Calls a private no-argument method of MyApplication on this instance. An exception thrown
     * inside it arrives as InvocationTargetException, which is a ReflectiveOperationException.
     */
    private void call(String name) throws ReflectiveOperationException {
        Method method = MyApplication.class.getDeclaredMethod(name);
        method.setAccessible(true);
        method.invoke(this);
    }
}
