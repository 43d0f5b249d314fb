/*
 * Subclasses NodePlayerView and overrides its surface texture callbacks only to forward them to
 * the parent. setRenderCallback ignores its argument and stores nothing, and RenderCallback
 * declares no members.
 */
package com.drabenix.live.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import cn.nodemedia.NodePlayerView;

public class LotoNodePlayerView extends NodePlayerView {
    public LotoNodePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRenderCallback(RenderCallback renderCallback) {
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
        super.onSurfaceTextureAvailable(surfaceTexture, width, height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surfaceTexture) {
        super.onSurfaceTextureDestroyed(surfaceTexture);
        // Returning false tells the TextureView not to release the SurfaceTexture itself after
        // this callback.
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
        super.onSurfaceTextureSizeChanged(surfaceTexture, width, height);
    }

    public abstract static class RenderCallback {
    }

}
