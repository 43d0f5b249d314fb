/*
 * Measures how far the player's buffer runs ahead of playback and restarts the stream when that
 * lead stays high. doingBackground stores one sample per run in a five-slot SparseLongArray.
 * onSuccess shows the latest value in the title and averages the stored samples. At most once per
 * 45 s, it then reloads the room's pull URL.
 */
package com.drabenix.live.activity.game;

import android.util.SparseLongArray;

import com.drabenix.live.util.ThreadPool;

class CoinsLatencyProbe extends ThreadPool.SimpleTask<Long> {
	private SparseLongArray bufferDelays;
	private int sampleIndex;
	private long lastReconnectTime;
	/**
	 * Must be set before either method runs, since both dereference it.
	 */
	CoinsActivity activity;

	{
		bufferDelays = new SparseLongArray(5);
	}

	@Override
	public Long doingBackground() {
		if (activity.player == null) {
			return 0L;
		}
		long delay = activity.player.getBufferPosition() - activity.player.getCurrentPosition();
		// The slot index wraps with % 5, so only the last five samples count.
		bufferDelays.put(sampleIndex++ % 5, delay);
		return delay;
	}

	@Override
	public void onSuccess(Long result) {
		activity.binding.title.setText(String.valueOf(result));

		int totalDelay = 0;
		for (int i = 0; i < bufferDelays.size(); i++) {
			totalDelay += bufferDelays.get(i);
		}
		// Five samples summing 2000 ms average 400 ms, which restarts playback if the last restart
		// was more than 45 s ago.
		if (totalDelay >= bufferDelays.size() * 400 && (System.currentTimeMillis() - lastReconnectTime) > 45000) {
			lastReconnectTime = System.currentTimeMillis();
			if (activity.player != null) {
				activity.player.stop();
				String url = activity.room.getRtmp().getPullurl();
				activity.player.setInputUrl(url);
				activity.player.start();
			}
		}
	}
}
