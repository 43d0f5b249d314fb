/*
 * Tracks the buffered lead of a MagicBallActivity's player. doingBackground stores each reading
 * under keys 0 to 4 in turn. onSuccess sums what is stored and restarts playback from the room's
 * pull URL when the average is high enough and the 45 s gate allows.
 */
package com.drabenix.live.activity.game;

import android.util.SparseLongArray;

import com.drabenix.live.util.ThreadPool;

// Samples the player's buffered lead and restarts playback when it stays too high.
class MagicBallLatencyProbe extends ThreadPool.SimpleTask<Long> {
    /**
     * Must be set before the task runs, because both methods read its player and a restart also
     * reads its room.
     */
    MagicBallActivity owner;
    private SparseLongArray bufferSamples = new SparseLongArray();

    private int sampleIndex;

    /**
     * Starts at 0, so the first qualifying average restarts playback at once.
     */
    private long lastRestartMillis;

    @Override
    public Long doingBackground() {
        if (owner.player == null) {
            // No sample is stored when there is no player, so the stored set holds only real
            // readings.
            return 0L;
        }
        long value = owner.player.getBufferPosition() - owner.player.getCurrentPosition();
        // Index modulo 5 keeps only the last five samples, overwriting keys 0 to 4 in turn.
        bufferSamples.put(sampleIndex++ % 5, value);
        return value;
    }

    @Override
    public void onSuccess(Long result) {
        int total = 0;
        for (int i = 0; i < this.bufferSamples.size(); i++) {
            long value = this.bufferSamples.get(i);
            // Keys are always 0 to size − 1, so reading by i visits each sample.
            total = (int) (total + value);
        }
        int size = this.bufferSamples.size();
        // Restarts when the average sample is at least 400, but not within 45 s of the previous
        // restart. For example, five samples of 500 total 2500, which reaches 2000.
        if (total >= 400 * size && System.currentTimeMillis() - this.lastRestartMillis > 45000L) {
            this.lastRestartMillis = System.currentTimeMillis();
            if (this.owner.player != null) {
                this.owner.player.stop();
                String pullurl = this.owner.room.getRtmp().getPullurl();
                this.owner.player.setInputUrl(pullurl);
                this.owner.player.start();
            }
        }
    }
}
