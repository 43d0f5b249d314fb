/*
 * Samples the activity player's buffer lag (buffered position minus playing position) in the
 * background and keeps the last five samples. It shows the newest sample in latencyText and
 * restarts the stream from the room's pull URL when the samples average 400 or more.
 */
package com.drabenix.live.activity.game;

import android.util.SparseLongArray;

import com.drabenix.live.util.ThreadPool;

class LatencyProbeTask extends ThreadPool.SimpleTask<Long> {
    HalloweenActivity activity;
    private int index;
    private SparseLongArray records = new SparseLongArray();
    private long restartMark;

    @Override
    public Long doingBackground() {
        if (activity.player == null) {
            return 0L;
        }
        long delay = activity.player.getBufferPosition() - activity.player.getCurrentPosition();
        // index++ % 5 cycles through slots 0 to 4, so the sixth sample overwrites slot 0; before
        // five samples exist, the average covers only those present.
        records.put(index++ % 5, delay);
        return delay;
    }

    @Override
    public void onSuccess(Long l) {
        activity.binding.betPanel.latencyText.setText(String.valueOf(l));
        int total = 0;
        for (int i = 0; i < records.size(); i++) {
            total += records.get(i);
        }
        // Restart the stream when the average buffer lag is too high, at most every 45 seconds
        if (total >= records.size() * 400 && System.currentTimeMillis() - restartMark > 45 * 1000) {
            restartMark = System.currentTimeMillis();
            if (activity.player != null) {
                activity.player.stop();
                String pull = activity.room.getRtmp().getPullurl();
                activity.player.setInputUrl(pull);
                activity.player.start();
            }
        }
    }
}
