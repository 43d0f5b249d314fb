/*
 * Stand-in for ExoPlayer 2.x's SimpleExoPlayer (com.google.android.exoplayer:exoplayer-core, not
 * served here). It decodes nothing but keeps the player's states: prepare() makes it ready when a
 * media item is set and, for a file: URI, the file exists (a missing file leaves it idle, as a
 * failed load does; no item: ended); it is playing while ready and play() was asked for, until
 * stop() (idle, item kept, prepare again to resume) or release().
 */
package com.google.android.exoplayer2;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class SimpleExoPlayer implements Player {
    private static final int STATE_IDLE = 1;
    private static final int STATE_READY = 3;
    private static final int STATE_ENDED = 4;

    public static final class Builder {
        private final Context context;
        private boolean built;

        public Builder(Context context) {
            this.context = context;
        }

        public SimpleExoPlayer build() {
            if (built) {
                throw new IllegalStateException("build() already called");
            }
            built = true;
            return new SimpleExoPlayer(context);
        }
    }

    private final Context context;
    private MediaItem mediaItem;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private int repeatMode;
    private float volume = 1f;
    private boolean released;

    private SimpleExoPlayer(Context context) {
        this.context = context;
    }

    @Override
    public void setMediaItem(MediaItem mediaItem) {
        if (released) return;
        this.mediaItem = mediaItem;
        state = STATE_IDLE;
    }

    @Override
    public void prepare() {
        if (released || state != STATE_IDLE) return;
        if (mediaItem == null) {
            state = STATE_ENDED;
        } else if (canLoad(mediaItem.uri)) {
            state = STATE_READY;
        }
    }

    @Override
    public void play() {
        if (!released) playWhenReady = true;
    }

    @Override
    public void stop() {
        if (!released) state = STATE_IDLE;
    }

    @Override
    public void release() {
        state = STATE_IDLE;
        playWhenReady = false;
        released = true;
    }

    @Override
    public boolean isPlaying() {
        // Once playing, it stays true until stop() or release(). Nothing is played, so the item
        // never ends and the state never turns ended on its own, unlike ExoPlayer. Repeat mode and
        // volume are stored but affect nothing.
        return !released && state == STATE_READY && playWhenReady;
    }

    /** 0 off, 1 repeat one, 2 repeat all. */
    @Override
    public void setRepeatMode(int repeatMode) {
        if (repeatMode < 0 || repeatMode > 2) {
            throw new IllegalArgumentException("repeatMode " + repeatMode);
        }
        this.repeatMode = repeatMode;
    }

    /** Clamped to 0..1. */
    @Override
    public void setVolume(float volume) {
        this.volume = Math.max(0f, Math.min(1f, volume));
    }

    private static boolean canLoad(String uri) {
        Uri parsed = Uri.parse(uri);
        if ("file".equals(parsed.getScheme())) {
            return parsed.getPath() != null && new File(parsed.getPath()).isFile();
        }
        return parsed.getScheme() != null;
    }
}
