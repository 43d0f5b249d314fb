/*
 * Holds typed references to four player surfaces in one layout: a streaming player view, a
 * placeholder view, a WebRTC surface renderer and a web-view player. A subclass supplies them
 * through the protected constructor in that order, and callers reach them through the public final
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.nodemedia.NodePlayerView;

import com.drabenix.live.webrtc.WebRtcPlayerWebView;

import org.webrtc.SurfaceViewRenderer;

public abstract class PlayerLayoutBinding extends ViewDataBinding {
    @NonNull
    public final NodePlayerView playerView;
    @NonNull
    public final View placeholderView;
    @NonNull
    public final SurfaceViewRenderer surfaceRenderer;
    @NonNull
    public final WebRtcPlayerWebView webPlayer;

    protected PlayerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, NodePlayerView playerView2, View placeholderView2, SurfaceViewRenderer surfaceRenderer2, WebRtcPlayerWebView webPlayer2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playerView = playerView2;
        this.placeholderView = placeholderView2;
        this.surfaceRenderer = surfaceRenderer2;
        this.webPlayer = webPlayer2;
    }
}
