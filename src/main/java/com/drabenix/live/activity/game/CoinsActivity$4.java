package com.drabenix.live.activity.game;

import android.util.SparseLongArray;

import com.drabenix.live.util.ThreadPool;

class CoinsActivity$4 extends ThreadPool.SimpleTask<Long> {
	private SparseLongArray bufferDelays;
	private int sampleIndex;
	private long lastReconnectTime;
	CoinsActivity this$0;

	{
		bufferDelays = new SparseLongArray(5);
	}

	@Override
	public Long doingBackground() {
		if (this$0.player == null) {
			return 0L;
		}
		long delay = this$0.player.getBufferPosition() - this$0.player.getCurrentPosition();
		// The slot index wraps with % 5, so only the last five samples count.
		bufferDelays.put(sampleIndex++ % 5, delay);
		return delay;
	}

	@Override
	public void onSuccess(Long result) {
		this$0.binding.title.setText(String.valueOf(result));

		int totalDelay = 0;
		for (int i = 0; i < bufferDelays.size(); i++) {
			totalDelay += bufferDelays.get(i);
		}
		// Five samples summing 2000 ms average 400 ms, which restarts playback if the last restart
		// was more than 45 s ago.
		if (totalDelay >= bufferDelays.size() * 400 && (System.currentTimeMillis() - lastReconnectTime) > 45000) {
			lastReconnectTime = System.currentTimeMillis();
			if (this$0.player != null) {
				this$0.player.stop();
				String url = this$0.room.getRtmp().getPullurl();
				this$0.player.setInputUrl(url);
				this$0.player.start();
			}
		}
	}
}
