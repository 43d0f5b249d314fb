/*
 * Binds the Halloween game's control panel. Four views get click listeners, and their clicks come
 * back through _internalCallbackOnClick to the HalloweenActivity.ControlListener set with
 * setHalloweenHandler. Three of the clicks start a continuous bet of 5, 10 or 20, and the fourth
 * calls onDropStart. The listener is read from mHandler when the click happens, so it can be set
 * or replaced after binding without re-attaching anything. Under the object's lock, dirtyFlags
 * uses 0x1 for a new handler and 0x2 for a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drabenix.live.activity.game.HalloweenActivity;
import com.drabenix.live.widget.DirectionController;
import com.drabenix.live.R;

public class HalloweenControlBinding extends HalloweenBinding2 implements callback.ClickListener.ClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray sparseIds = new SparseIntArray();

  static {
    // Views found by id fill slots 5 to 10 of the 11-slot bindings array.
    sparseIds.put(R.id.direction_pad, 5);
    sparseIds.put(R.id.bet_option_two, 6);
    sparseIds.put(R.id.bet_option_three, 7);
    sparseIds.put(R.id.fire_button, 8);
    sparseIds.put(R.id.count_hint_text, 9);
    sparseIds.put(R.id.bet_options_layout, 10);
  }

  @NonNull
  private final ConstraintLayout root;

  @Nullable
  private final View.OnClickListener bet20Listener;

  @Nullable
  private final View.OnClickListener bet5Listener;

  @Nullable
  private final View.OnClickListener bet10Listener;

  @Nullable
  private final View.OnClickListener backListener;

  private long dirtyFlags = -1;

  public HalloweenControlBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, sparseIds));
  }
  private HalloweenControlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view type at that slot, or construction throws ClassCastException.
    super(bindingComponent, root, 0
      , (ImageView) bindings[1]
      , (DirectionController) bindings[5]
      , (ImageView) bindings[8]
      , (ImageView) bindings[6]
      , (LinearLayout) bindings[10]
      , (ImageView) bindings[3]
      , (ImageView) bindings[4]
      , (ImageView) bindings[2]
      , (TextView) bindings[9]
      , (ImageView) bindings[7]
      );
    this.resultCard.setTag(null);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.betButton.setTag(null);
    this.playButton.setTag(null);
    this.actionButton.setTag(null);
    setRootTag(root);
    // listeners
    bet20Listener = new callback.ClickListener(this, 4);
    bet5Listener = new callback.ClickListener(this, 2);
    bet10Listener = new callback.ClickListener(this, 3);
    backListener = new callback.ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 0x2, which executeBindings requires before it attaches the listeners.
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
    // The flags are copied and cleared under the lock, so a handler set during this pass raises
    // its bit again instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Wiring: resultCard fires case 1, betButton case 3, playButton case 4 and actionButton case
    // 2.
    if ((dirtyFlags & 0x2L) != 0) {
      this.resultCard.setOnClickListener(this.backListener);
      this.betButton.setOnClickListener(this.bet10Listener);
      this.playButton.setOnClickListener(this.bet20Listener);
      this.actionButton.setOnClickListener(this.bet5Listener);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void _internalCallbackOnClick(int viewId, View v) {
    // With no listener set, a click is ignored. Example: a tap on playButton arrives as viewId 4
    // and calls onContinuousBet(20).
    HalloweenActivity.ControlListener listener = this.mHandler;
    boolean listenerSet = (listener != null) ? true : false;
    switch(viewId) {
      case 1: {
        if (listenerSet) {
            listener.onDropStart();
        }
        break;
      }
      case 4: {
        if (listenerSet) {
            listener.onContinuousBet(20);
        }
        break;
      }
      case 3: {
        if (listenerSet) {
            listener.onContinuousBet(10);
        }
        break;
      }
      case 2: {
        if (listenerSet) {
            listener.onContinuousBet(5);
        }
        break;
      }
    }
  }
  @Override
  public void setHalloweenHandler(@Nullable HalloweenActivity.ControlListener halloweenHandler) {
    this.mHandler = halloweenHandler;
    synchronized(this) {
      // Raising only bit 0x1 skips the listener step in executeBindings. The new listener is still
      // used from the next click, because callbacks read mHandler directly.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 6 matches notifyPropertyChanged in setHalloweenHandler. Any other id returns false.
    if (6 == variableId) {
      setHalloweenHandler((HalloweenActivity.ControlListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

}
