/*
 * Holds the image, button, title and subtitle views of a card layout as public fields for callers.
 * A concrete subclass finds those views and passes them in through the protected constructor,
 * which first hands the root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.drabenix.live.widget.ScaleImageView;

public abstract class CardBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final ScaleImageView image;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  protected CardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScaleImageView image, AppCompatButton button, TextView title, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.button = button;
    this.title = title;
    this.subtitle = subtitle;
  }
}
