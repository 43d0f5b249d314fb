package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drabenix.live.fragment.CharListFragment;
import com.drabenix.live.R;

import callback.ClickListener;

public class ChargeListBinding extends CharListBaseBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout rootLayout12;
    @NonNull
    private final TextView titleView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener payClickListener;

    static {
        // Maps each layout id to its slot in the bindings array. Slots 0 and 1, the root and the
        // title, are not listed here.
        ChargeListBinding.viewIdMap.put(R.id.balance_text, 2);
        ChargeListBinding.viewIdMap.put(R.id.item_list, 3);
        ChargeListBinding.viewIdMap.put(R.id.root_layout, 4);
        ChargeListBinding.viewIdMap.put(R.id.header_title, 5);
        ChargeListBinding.viewIdMap.put(R.id.empty_view, 6);
    }

    public ChargeListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 7 covers slots 0 through 6, matching the highest index in viewIdMap.
        this(bindingComponent, root, ChargeListBinding.mapBindings(bindingComponent, root, 7, ChargeListBinding.includes, ChargeListBinding.viewIdMap));
    }

    private ChargeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[4]
                , (View) bindings[6]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                );
        this.rootLayout12 = (RelativeLayout) bindings[0];
        this.rootLayout12.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        this.payClickListener = new ClickListener(this, 1);
        // Sets the dirty bits to 0x2, replacing the initial -1, so the first executeBindings
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-invalidate bit 0x2 attaches the listener. setClickHandler sets 0x1, which
        // needs no rebinding because the listener looks up the handler at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.titleView.setOnClickListener(payClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int _internalCallbackNum, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // The field is read once into a local, so the null check and the call see the same
        // handler. If no handler is set, a click does nothing.
        CharListFragment.ClickHandler clickHandler = this.clickHandler;



        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {


            clickHandler.onPay();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 6 is the only one accepted; it matches the id setClickHandler passes to
        // notifyPropertyChanged, and any other id returns false.
        if (6 == variableId) {
            setClickHandler((CharListFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable CharListFragment.ClickHandler ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
