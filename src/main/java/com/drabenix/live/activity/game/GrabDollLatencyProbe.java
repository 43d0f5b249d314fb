/*
 * Watches the gap between the buffered and current positions of a GrabDollActivity's player.
 * doingBackground adds one sample to a rolling set of five. onSuccess sums that set, and when the
 * threshold and the 45 s gate allow, it stops the player, sets the room's pull URL again and
 * starts it.
 */
package com.drabenix.live.activity.game;

import android.util.SparseLongArray;

import com.drabenix.live.util.ThreadPool;

/**
 * Samples stream latency in the background and restarts the player when it stays high.
 */
class GrabDollLatencyProbe extends ThreadPool.SimpleTask<Long> {
    /**
     * Must be set before the task runs, because both methods read its player and the restart reads
     * its room.
     */
    GrabDollActivity activity;

    private SparseLongArray delays=new SparseLongArray();
    private int index;
    /**
     * Starts at 0, so the first restart is not held back by the 45 s gate.
     */
    private long lastSwitchTime;

    @Override
    public Long doingBackground() {
        if (activity.player == null) {
            // With no player, the run records no sample and returns null; onSuccess does not use
            // that value.
            return null;
        }
        long bufferPosition = activity.player.getBufferPosition();
        long currentPosition = activity.player.getCurrentPosition();
        long delay = bufferPosition - currentPosition;
        // Keeps the last five buffer-minus-playback delays in slots 0 to 4, overwriting the
        // oldest.
        delays.put(index++%5, delay);
        return delay;
    }

    @Override
    public void onSuccess(Long aLong) {
        // Average of up to five samples, e.g. 300, 500, 450, 400 and 380 sum to 2030, at least 5 ×
        // 400, so the stream restarts.
        int sum=0;
        for (int i = 0; i < delays.size(); i++) {
            long delay = delays.get(i);
            sum+= delay;
        }
        // 平均延迟达到 400 且距上次重新拉流超过 45 秒时，重新拉流
        if (sum>=400*delays.size()){
            // At most one restart per 45 s.
            if (System.currentTimeMillis()-lastSwitchTime>45000){
                lastSwitchTime=System.currentTimeMillis();
                if (activity.player!=null){
                    activity.player.stop();
                    String pullurl = activity.room.getRtmp().getPullurl();
                    activity.player.setInputUrl(pullurl);
                    activity.player.start();
                }
            }
        }
    }
}
