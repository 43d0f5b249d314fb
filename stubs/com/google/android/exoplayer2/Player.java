/*
 * Stand-in for ExoPlayer 2.x's Player (com.google.android.exoplayer:exoplayer-common, not served
 * here): the controls LiveActivity uses, so a StyledPlayerView can be given a player.
 */
package com.google.android.exoplayer2;

public interface Player {
    void setMediaItem(MediaItem mediaItem);

    void prepare();

    void play();

    void stop();

    void release();

    boolean isPlaying();

    void setRepeatMode(int repeatMode);

    void setVolume(float volume);
}
