/*
 * Declares an IntentService named "aa" whose onHandleIntent body is empty, so delivered intents
 * trigger no work.
 */
package com.drabenix.live.service;

import android.app.IntentService;
import android.content.Intent;

import androidx.annotation.Nullable;

public class LocationService extends IntentService {

    public LocationService() {
        super("aa");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {

    }
}
