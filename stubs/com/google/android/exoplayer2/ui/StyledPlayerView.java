/*
 * Stand-in for ExoPlayer 2.x's StyledPlayerView (com.google.android.exoplayer:exoplayer-ui, not
 * served here): a FrameLayout that holds the player it shows and whether controls are wanted. It
 * draws no video and no controls.
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

public class StyledPlayerView extends FrameLayout {
    private Player player;
    private boolean useController = true;

    public StyledPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Accepts any thread, whereas ExoPlayer's view requires the main thread.
     */
    public void setPlayer(Player player) {
        this.player = player;
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
    }
}
