/*
 * Receives broadcasts but acts on none: the switch over the intent's action has no cases, so every
 * intent is ignored.
 */
package com.drabenix.live.broadcast;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import receiver.BaseReceiver;

public class TimeBroadcastReceiver extends BaseReceiver {
    @Override
    public void onReceive(Context context, @NonNull Intent intent) {
        // No action is handled yet.
        switch (intent.getAction()) {
        }
    }
}
