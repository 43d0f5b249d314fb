/*
 * Routes every toast through showToast, which skips empty text, builds the toast on the main
 * thread (directly when already there, posted otherwise) and cancels the previous toast, so only
 * the newest message stays on screen. The other public methods only choose the text or the
 * duration.
 */
package com.drabenix.live.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.drabenix.live.MyApplication;

/**
 * Toasts from any thread, shown with the application context on the main thread. Empty texts
 * are not shown (server messages may be absent).
 */
public final class ToastUtil {

    public static final String NETWORK_ERROR = "网络连接失败，请检查网络";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Read and written only inside the main-thread runnable, so it needs no locking.
     */
    private static Toast current;

    private ToastUtil() {
    }

    /** {@link Toast#LENGTH_SHORT} or {@link Toast#LENGTH_LONG}. */
    public static void showToast(final CharSequence text, final int duration) {
        // Null text and zero-length text are both skipped.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        final Context context = MyApplication.getInstance();
        // Nothing is shown before the application instance exists.
        if (context == null) {
            return;
        }
        Runnable r = () -> {
            if (current != null) {
                // Cancelling the previous toast makes the new message appear at once instead of
                // queuing behind it.
                current.cancel();
            }
            current = Toast.makeText(context, text, duration);
            current.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }

    public static void show(CharSequence text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    public static void showShortToast(CharSequence text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    /** A plain short toast with just the text (no icon/title), used for in-game status lines. */
    public static void showEmptyToast(CharSequence text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    /** The common "network failed" toast; {@code tag} names the caller. */
    public static void showNetworkError(String tag) {
        showToast(NETWORK_ERROR, Toast.LENGTH_SHORT);
    }
}
