/*
 * Concrete binding for the main screen layout: a pager plus four tab text views whose clicks are
 * forwarded to a MainActivity.TabItem as a page index. The constructor maps ten views, tags each
 * tab with its index as a string, creates four fixed-id listeners and invalidates, so the first
 * executeBindings attaches the listeners. setTab only stores the handler and schedules a rebind.
 * _internalCallbackOnClick reads the handler when a tab is clicked and does nothing while it is
 * null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.drabenix.live.R;

public class MainBinding extends MainTabBinding implements callback.ClickListener.ClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(R.id.main_pager, 5);
    viewsWithIds.put(R.id.first_tab, 6);
    viewsWithIds.put(R.id.main_title, 7);
    viewsWithIds.put(R.id.tab_count_text, 8);
    viewsWithIds.put(R.id.second_tab, 9);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @Nullable
  private final android.view.View.OnClickListener callback1;
  @Nullable
  private final android.view.View.OnClickListener callback2;
  @Nullable
  private final android.view.View.OnClickListener callback3;
  @Nullable
  private final android.view.View.OnClickListener callback4;

  // Bit 0x1: tab handler changed; bit 0x2: click listeners still to be bound.
  private long dirtyFlags = -1;
  public MainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds));
  }
  private MainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Base class parameters are filled by position from the mapped slots. For example, bindings[5]
    // becomes the ViewPager parameter.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[9]
        , (com.drabenix.live.widget.StrokeGradientText) bindings[3]
        , (com.drabenix.live.widget.StrokeGradientText) bindings[1]
        , (com.drabenix.live.widget.StrokeGradientText) bindings[4]
        , (com.drabenix.live.widget.StrokeGradientText) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (androidx.viewpager.widget.ViewPager) bindings[5]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Each tag holds the tab's index as text, matching what its click sends. tab1Text carries "2",
    // and its listener, id 3, calls onTabClick(2). Likewise tab2Text carries "0" via id 1,
    // tab3Text "3" via id 4, and tab4Text "1" via id 2.
    this.tab1Text.setTag("2");
    this.tab2Text.setTag("0");
    this.tab3Text.setTag("3");
    this.tab4Text.setTag("1");
    setRootTag(root);
    // The listener ids map to page indexes in _internalCallbackOnClick: id 1 gives 0, id 2 gives
    // 1, id 3 gives 2 and id 4 gives 3.
    callback1 = new callback.ClickListener(this, 1);
    callback2 = new callback.ClickListener(this, 4);
    callback3 = new callback.ClickListener(this, 2);
    callback4 = new callback.ClickListener(this, 3);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment replaces the initial -1 with only the listener bit. No view reads the
        // tab handler, so 0x1 is not needed.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 6 is the binding id for the tab handler. Any other id returns false and leaves the binding
    // unchanged.
    if (6 == variableId) {
      setTab((com.drabenix.live.activity.MainActivity.TabItem) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setTab(@Nullable com.drabenix.live.activity.MainActivity.TabItem tab) {
    this.mTab = tab;
    synchronized(this) {
      // executeBindings never tests 0x1. The handler is read at click time, so replacing it needs
      // no view changes.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Listeners are attached only when invalidateAll set 0x2, which happens once on the first pass
    // after construction.
    if ((dirtyFlags & 0x2L) != 0) {
      this.tab1Text.setOnClickListener(this.callback4);
      this.tab2Text.setOnClickListener(this.callback1);
      this.tab3Text.setOnClickListener(this.callback2);
      this.tab4Text.setOnClickListener(this.callback3);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int callbackArg, android.view.View callbackArg_0) {
    // An unknown id matches no case and has no effect. A null handler also makes the click do
    // nothing.
    switch(callbackArg) {
      // Id 1 comes from tab2Text and selects index 0.
      case 1: {
        com.drabenix.live.activity.MainActivity.TabItem tab = this.mTab;
        boolean tabJavaLangObjectNull = false;

        tabJavaLangObjectNull = (tab) != (null);
        if (tabJavaLangObjectNull) {
          tab.onTabClick(0);
        }
        break;
      }
      // Id 4 comes from tab3Text and selects index 3.
      case 4: {
        com.drabenix.live.activity.MainActivity.TabItem tab = this.mTab;
        boolean tabJavaLangObjectNull = false;

        tabJavaLangObjectNull = (tab) != (null);
        if (tabJavaLangObjectNull) {
          tab.onTabClick(3);
        }
        break;
      }
      // Id 2 comes from tab4Text and selects index 1.
      case 2: {
        com.drabenix.live.activity.MainActivity.TabItem tab = this.mTab;
        boolean tabJavaLangObjectNull = false;

        tabJavaLangObjectNull = (tab) != (null);
        if (tabJavaLangObjectNull) {
          tab.onTabClick(1);
        }
        break;
      }
      // Id 3 comes from tab1Text and selects index 2.
      case 3: {
        com.drabenix.live.activity.MainActivity.TabItem tab = this.mTab;
        boolean tabJavaLangObjectNull = false;

        tabJavaLangObjectNull = (tab) != (null);
        if (tabJavaLangObjectNull) {
          tab.onTabClick(2);
        }
        break;
      }
    }
  }
}
