/*
 * Declares the three views of a frame that holds a ScaleImageView and an overlay view, supplied by
 * a concrete binding through the constructor. It has no bindable variables.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.drabenix.live.widget.ScaleImageView;

public abstract class ScaleImageFrameBinding extends ViewDataBinding {
  @NonNull
  public final ScaleImageView image;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View overlay;

  protected ScaleImageFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScaleImageView image, FrameLayout container, View overlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.container = container;
    this.overlay = overlay;
  }
}
