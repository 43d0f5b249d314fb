/*
 * Stand-in for NodeMediaClient's NodePlayerView (JitPack only, not served here; the real player
 * needs its native library): a FrameLayout holding the render view of the chosen RenderType (a
 * SurfaceView, or a TextureView whose surface events come to this view). Nothing is drawn on it.
 */
package cn.nodemedia;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

public class NodePlayerView extends FrameLayout implements TextureView.SurfaceTextureListener {
    public enum RenderType {
        SURFACEVIEW,
        TEXTUREVIEW
    }

    private View renderView;
    private SurfaceTexture surfaceTexture;

    public NodePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRenderType(RenderType.SURFACEVIEW);
    }

    /** Replaces the render view by one of the given type. */
    public void setRenderType(RenderType renderType) {
        if (renderView != null) {
            removeView(renderView);
        }
        if (renderType == RenderType.TEXTUREVIEW) {
            TextureView textureView = new TextureView(getContext());
            textureView.setSurfaceTextureListener(this);
            renderView = textureView;
        } else {
            renderView = new SurfaceView(getContext());
        }
        surfaceTexture = null;
        addView(renderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public View getRenderView() {
        return renderView;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        surfaceTexture = surface;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        surfaceTexture = surface;
    }

    /** Lets the TextureView release the texture. */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (surfaceTexture == surface) {
            surfaceTexture = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
