/*
 * Binds the apply form: the constructor sorts the layout's views into a bindings array, hands most
 * of them to ApplyFragmentBinding, keeps four locally and schedules a first binding pass.
 * executeBindings attaches five click listeners. Each click comes back through
 * _internalCallbackOnClick, which calls the matching method on the current
 * ApplyFragment.ClickHandler. Because the handler is read when the click happens, setClickHandler
 * can run before or after binding without re-attaching listeners. dirtyFlags is read and written
 * only under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drabenix.live.fragment.apply.ApplyFragment;
import com.drabenix.live.widget.ScaleImageView;
import com.drabenix.live.widget.StrokeGradientText;
import com.drabenix.live.R;

public class ApplyFragmentBinding2 extends ApplyFragmentBinding implements callback.ClickListener.ClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray sparseIds = new SparseIntArray();

  static {
    // Views found by id fill slots 6 to 19 of the 20-slot bindings array. Slots 0 to 5 hold the
    // root and the views whose tags the constructor clears.
    sparseIds.put(R.id.divider, 6);
    sparseIds.put(R.id.title_bar, 7);
    sparseIds.put(R.id.form_layout, 8);
    sparseIds.put(R.id.apply_avatar, 9);
    sparseIds.put(R.id.clear_image, 10);
    sparseIds.put(R.id.apply_hint_text, 11);
    sparseIds.put(R.id.eye_image, 12);
    sparseIds.put(R.id.close_icon, 13);
    sparseIds.put(R.id.error_text, 14);
    sparseIds.put(R.id.option_two, 15);
    sparseIds.put(R.id.name_input, 16);
    sparseIds.put(R.id.verify_code_input, 17);
    sparseIds.put(R.id.submit_layout, 18);
    sparseIds.put(R.id.apply_title, 19);
  }

  @NonNull
  private final RelativeLayout root;

  @NonNull
  private final ScaleImageView backgroundImage;

  @NonNull
  private final Button submitButton;

  @NonNull
  private final TextView protocolText;

  @Nullable
  private final View.OnClickListener verifyListener;

  @Nullable
  private final View.OnClickListener nextListener;

  @Nullable
  private final View.OnClickListener backListener;

  @Nullable
  private final View.OnClickListener agreeListener;

  @Nullable
  private final View.OnClickListener protocolListener;

  /**
   * Bit 0x1 marks a new click handler and bit 0x2 marks a full rebind. Starting at -1 sets every
   * bit until invalidateAll narrows it in the constructor.
   */
  private long dirtyFlags = -1;

  public ApplyFragmentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, includedLayouts, sparseIds));
  }
  private ApplyFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view type at that slot, or construction throws ClassCastException.
    super(bindingComponent, root, 0
      , (ImageView) bindings[4]
      , (RelativeLayout) bindings[15]
      , (LinearLayout) bindings[8]
      , (EditText) bindings[16]
      , (LinearLayout) bindings[18]
      , (TextView) bindings[19]
      , (View) bindings[6]
      , (ImageView) bindings[9]
      , (TextView) bindings[11]
      , (ImageView) bindings[10]
      , (ImageView) bindings[12]
      , (TextView) bindings[14]
      , (ImageView) bindings[13]
      , (RelativeLayout) bindings[7]
      , (StrokeGradientText) bindings[2]
      , (EditText) bindings[17]
      );
    this.backImage.setTag(null);
    this.root = (RelativeLayout) bindings[0];
    this.root.setTag(null);
    this.backgroundImage = (ScaleImageView) bindings[1];
    this.backgroundImage.setTag(null);
    this.submitButton = (Button) bindings[3];
    this.submitButton.setTag(null);
    this.protocolText = (TextView) bindings[5];
    this.protocolText.setTag(null);
    this.strokeText.setTag(null);
    setRootTag(root);
    // listeners
    verifyListener = new callback.ClickListener(this, 2);
    nextListener = new callback.ClickListener(this, 3);
    backListener = new callback.ClickListener(this, 1);
    agreeListener = new callback.ClickListener(this, 4);
    protocolListener = new callback.ClickListener(this, 5);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 0x2. That is the bit executeBindings checks before attaching listeners, so
        // without it the listeners would never be set.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // The flags are copied and cleared under the lock, so a setter that runs during this pass
    // raises its bit again for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Wiring by view: backImage gets case 4 (onAgree), backgroundImage case 1 (onBack),
    // submitButton case 3 (onNext), protocolText case 5 (onLiveProtocol) and strokeText case 2
    // (onVerify).
    if ((dirtyFlags & 0x2L) != 0) {
      this.backImage.setOnClickListener(this.agreeListener);
      this.backgroundImage.setOnClickListener(this.backListener);
      this.submitButton.setOnClickListener(this.nextListener);
      this.protocolText.setOnClickListener(this.protocolListener);
      this.strokeText.setOnClickListener(this.verifyListener);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void _internalCallbackOnClick(int viewId, View v) {
    // The handler is read once, so every branch uses the same instance. With no handler set, a
    // click does nothing.
    ApplyFragment.ClickHandler handler = this.mClickHandler;
    boolean handlerSet = (handler != null) ? true : false;
    // Example: a tap on submitButton fires the listener built with 3, so viewId is 3 and
    // handler.onNext() runs. Any other id falls through with no effect.
    switch(viewId) {
      case 1: {
        if (handlerSet) {
            handler.onBack();
        }
        break;
      }
      case 2: {
        if (handlerSet) {
            handler.onVerify();
        }
        break;
      }
      case 4: {
        if (handlerSet) {
            handler.onAgree();
        }
        break;
      }
      case 5: {
        if (handlerSet) {
            handler.onLiveProtocol();
        }
        break;
      }
      case 3: {
        if (handlerSet) {
            handler.onNext();
        }
        break;
      }
    }
  }
  @Override
  public void setClickHandler(@Nullable ApplyFragment.ClickHandler clickHandler) {
    this.mClickHandler = clickHandler;
    synchronized(this) {
      // Only bit 0x1 is raised, so the requested rebind leaves the attached listeners alone. They
      // reach the new handler on the next click.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 6 matches notifyPropertyChanged in setClickHandler. Any other id returns false.
    if (6 == variableId) {
      setClickHandler((ApplyFragment.ClickHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

}
