/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android, not served here). There
 * is no Alipay to pay with, so payV2 never takes money: an order string without app_id, method and
 * biz_content answers "4000" (order failed), any other order "6001" (user cancelled). Only a
 * test's own call to answerPaidForTests(true) makes it answer "9000" (paid), with a result built
 * from the order it was given.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** How long the user stays on the (absent) Alipay pages. */
    private static final long USER_TIME_MS = 300;

    private static volatile boolean answerPaid;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** For tests only: makes every later payV2 answer "9000" (paid) while set. */
    public static void answerPaidForTests(boolean paid) {
        answerPaid = paid;
    }

    /**
     * Blocks like the real call, which returns only when the user leaves Alipay's pages (here after
     * a moment), so callers run it off the main thread; answers resultStatus/result/memo.
     */
    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        // The activity and isShowPayLoading are ignored, so no loading view or pay page is ever
        // shown.
        try {
            Thread.sleep(USER_TIME_MS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        Map<String, String> order = parseOrder(orderInfo);
        Map<String, String> answer = new HashMap<>();
        if (!order.containsKey("app_id") || !order.containsKey("method") || !order.containsKey("biz_content")) {
            answer.put("resultStatus", "4000");
            answer.put("result", "");
            answer.put("memo", "订单参数错误");
        } else if (!answerPaid) {
            answer.put("resultStatus", "6001");
            answer.put("result", "");
            answer.put("memo", "用户中途取消");
        } else {
            answer.put("resultStatus", "9000");
            answer.put("result", paidResult(order));
            answer.put("memo", "");
        }
        return answer;
    }

    private static Map<String, String> parseOrder(String orderInfo) {
        Map<String, String> order = new HashMap<>();
        if (orderInfo == null) {
            return order;
        }
        for (String pair : orderInfo.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            try {
                order.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                order.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return order;
    }

    private static String paidResult(Map<String, String> order) {
        try {
            JSONObject biz;
            try {
                biz = new JSONObject(order.get("biz_content"));
            } catch (JSONException e) {
                biz = new JSONObject();
            }
            JSONObject response = new JSONObject()
                    .put("code", "10000")
                    .put("msg", "Success")
                    .put("app_id", order.get("app_id"))
                    .put("out_trade_no", biz.optString("out_trade_no"))
                    .put("trade_no", "STAND-IN-" + System.currentTimeMillis())
                    .put("total_amount", biz.optString("total_amount"))
                    .put("charset", order.containsKey("charset") ? order.get("charset") : "utf-8");
            // The result has sign_type but no sign field, unlike Alipay's result JSON, which
            // carries both.
            return new JSONObject()
                    .put("alipay_trade_app_pay_response", response)
                    .put("sign_type", order.containsKey("sign_type") ? order.get("sign_type") : "RSA2")
                    .toString();
        } catch (JSONException e) {
            return "";
        }
    }
}
