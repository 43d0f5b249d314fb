/*
 * Stand-in for ExoPlayer 2.x's MediaItem (com.google.android.exoplayer:exoplayer-core, not served
 * here): the URI of one thing to play.
 */
package com.google.android.exoplayer2;

public final class MediaItem {
    final String uri;

    private MediaItem(String uri) {
        this.uri = uri;
    }

    public static MediaItem fromUri(String uri) {
        if (uri == null) {
            throw new NullPointerException("uri");
        }
        return new MediaItem(uri);
    }

    @Override
    public String toString() {
        return "MediaItem{" + uri + "}";
    }
}
