/*
 * Static helpers for the Robolectric job tests, which drive the app on the main looper while it
 * talks to the stub server over real sockets. idleUntil and nextStarted both poll. Each round
 * moves the shadow main looper on, then sleeps 10 ms of wall time so that background threads can
 * answer, and they give up after 1500 rounds. touch builds a tap and sends it through the root
 * view. launch turns an intent that a screen started into a set-up activity, so tests usually
 * chain nextStarted into launch.
 */
package com.drabenix.live;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

/** Steps of the jobs' tests: waiting on the main looper while the app talks to the stand-ins. */
public final class Flows {

    private Flows() {
    }

    /**
     * Runs the main looper until the condition holds or about fifteen seconds pass (answers of the
     * stand-ins take more than five at times on a loaded two-core machine). Meanwhile the looper's
     * clock follows the wall clock, as a device's does while it waits on a server: frames wait for
     * their time instead of moving the clock on by themselves (Robolectric's default), which let a
     * running animation carry the app's timers (the games' 30-second seat countdown) past their
     * end within a few wall-clock seconds.
     */
    public static boolean idleUntil(BooleanSupplier condition) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Pausing the Choreographer stops frames from moving the looper's clock on by themselves.
        // The finally block undoes it whether the loop returns, times out or throws.
        ShadowChoreographer.setPaused(true);
        try {
            long last = System.nanoTime();
            for (int i = 0; ; i++) {
                long now = System.nanoTime();
                // Moves the looper clock on by exactly the wall time since the previous round,
                // about 10 ms after a sleep. The first round idles for close to zero, which still
                // runs anything already due.
                looper.idleFor(Duration.ofNanos(now - last));
                last = now;
                // The condition is checked after each idle, so work already queued when the call
                // starts gets one chance to run first.
                if (condition.getAsBoolean()) {
                    return true;
                }
                // Round 1500 returns false after its check. With a 10 ms sleep per round that is
                // at least fifteen seconds of wall time, and more when idling itself is slow.
                if (i == 1500) {
                    return false;
                }
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag so callers still see it, and treats the
                    // interrupt as a timeout.
                    Thread.currentThread().interrupt();
                    return false;
                }
            }
        } finally {
            // a frame asked for meanwhile (a layout, an animation's step) runs as the frames do again
            ShadowChoreographer.setPaused(false);
            // One frame delay of looper time lets the frames requested while paused be delivered
            // before the caller goes on.
            looper.idleFor(ShadowChoreographer.getFrameDelay());
        }
    }

    /** Moves the main looper's clock on, running what falls due (e.g. a splash's delayed step). */
    public static void idleFor(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /**
     * The activity that {@code from} starts next, waiting for it while the app works; the looper's
     * clock runs on meanwhile, so delayed steps (such as the splash's) fall due.
     */
    public static Intent nextStarted(Activity from) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        Intent next = null;
        // up to about fifteen seconds: a request under a loaded two-core run can take more than five
        for (int i = 0; i < 1500 && (next = shadowOf(from).getNextStartedActivity()) == null; i++) {
            looper.idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                // An interrupt ends the wait; the assertion below then fails unless an activity
                // had already been found.
                break;
            }
        }
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), next);
        return next;
    }

    /**
     * A finger's tap on the view: pressed and lifted at its centre, dispatched to its window, so
     * whichever view takes touches there (the view itself, or one under a word) gets the click.
     */
    public static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre in window coordinates is the view's offset in the window plus half its size.
        // For example, a 100 x 40 view at (20, 300) is tapped at (70, 320).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Sent at the root so that the normal hit testing picks the view that takes the touch.
        // Both events share one down time, and the up follows 50 ms later, well inside a click
        // rather than a long press.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling for zero runs what the tap posted for now, such as the click that a view performs
        // through a posted runnable.
        idleFor(Duration.ZERO);
    }

    /** Creates, starts and resumes the activity that an intent of the app names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            // The class comes from the intent's component, so only explicit intents work; a null
            // component throws before the lookup.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup() creates, starts, post-creates, resumes and makes the activity visible in one
            // call.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
