/*
 * Runs an Alipay payment off the calling thread: pay stores the activity and order string in the
 * singleton, starts a thread on this object, and run reports the parsed result status to the
 * listener. setCallback must be called first, as run uses the listener without checking it.
 */
package com.drabenix.live.util;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import listener.PayListener;

import java.util.Map;

@SuppressLint("StaticFieldLeak")
public class PayManager implements Runnable {
    private static PayManager instance;
    private PayListener callback;
    private Activity activity;
    private final String tag = getClass().getSimpleName();
    private String orderInfo;

    public static PayManager getInstance() {
        if (instance == null) {
            synchronized (PayManager.class) {
                if (instance == null) {
                    instance = new PayManager();
                }
            }
        }
        return instance;
    }

    public void pay(Activity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
        // payV2 blocks until the payment flow ends, hence the separate thread; the listener is
        // therefore called on that thread, not the main thread.
        new Thread(this).start();
    }


    public void setCallback(PayListener callback, String source) {
        this.callback = callback;
    }

    @Override
    public void run() {
        PayTask task = new PayTask(activity);
        Map<String, String> pay = task.payV2(orderInfo, true);
        String resultStatus = pay.get("resultStatus");
        if (resultStatus != null) {
            int status = Integer.parseInt(resultStatus);
            callback.onPayResult(status);
        }
    }
}
