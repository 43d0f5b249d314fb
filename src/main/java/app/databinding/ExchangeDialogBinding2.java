/*
 * Binds an amount string and a ClickHandler to a dialog layout of 16 mapped views; slots 0 to 5
 * are found by binding tag and slots 6 to 15 by id. setAmount sets dirty bit 0x1, setOption sets
 * 0x2 and invalidateAll sets 0x4. executeBindings refreshes the title text on 0x1 or 0x4 and
 * attaches the four click listeners only on 0x4. Each click reads mOption at that moment and
 * routes by id to one of four handler methods.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.drabenix.live.R;

public class ExchangeDialogBinding2 extends ExchangeBinding implements callback.ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 6 to 15 are located by these resource ids; slots 0 to 5 by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root_container, 6);
        sViewsWithIds.put(R.id.option_three, 7);
        sViewsWithIds.put(R.id.balance_ticker, 8);
        sViewsWithIds.put(R.id.price_ticker, 9);
        sViewsWithIds.put(R.id.balance_label, 10);
        sViewsWithIds.put(R.id.option_two, 11);
        sViewsWithIds.put(R.id.copy_icon, 12);
        sViewsWithIds.put(R.id.arrow_left, 13);
        sViewsWithIds.put(R.id.arrow_right, 14);
        sViewsWithIds.put(R.id.option_one, 15);
    }

    /**
     * root2 is slot 0, the top-level view of the layout.
     */
    @NonNull
    private final android.widget.RelativeLayout root2;

    /**
     * leftImage is slot 1 and carries minusListener, whose id 1 calls onResetClick.
     */
    @NonNull
    private final com.drabenix.live.widget.ScaleImageView leftImage;

    /**
     * rightImage is slot 3 and carries plusListener, whose id 2 calls onCloseClick.
     */
    @NonNull
    private final com.drabenix.live.widget.ScaleImageView rightImage;

    /**
     * confirmButton is slot 4 and carries confirmListener, whose id 3 calls onTipClick.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton confirmButton;

    /**
     * cancelButton is slot 5 and carries cancelListener, whose id 4 calls onExchangeClick.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton cancelButton;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener confirmListener;

    @Nullable
    private final android.view.View.OnClickListener cancelListener;

    @Nullable
    private final android.view.View.OnClickListener minusListener;

    @Nullable
    private final android.view.View.OnClickListener plusListener;

    /**
     * -1 marks everything pending until the constructor's invalidateAll sets it to 0x4.
     */
    private long mDirtyFlags = -1;

    public ExchangeDialogBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // Get the current flag information
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the lock is released; a setAmount that lands after the flag copy sets its own
        // bit and triggers another pass.
        final String amount = mAmount;
        // 0x5 covers setAmount (0x1) and invalidateAll (0x4). Example: after setAmount("25")
        // alone, the flags are 0x1, so the text is set but the listener block is skipped. A null
        // amount is passed to setText as it is.
        if ((0x5L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleText, amount);
        }
        // The listeners never change, so they are attached only on a full invalidation. A pass
        // caused by setOption (0x2) does nothing here, because the handler is read on each click.
        if ((0x4L & dirtyFlags) != 0) {
            this.leftImage.setOnClickListener(minusListener);
            this.rightImage.setOnClickListener(plusListener);
            this.confirmButton.setOnClickListener(confirmListener);
            this.cancelButton.setOnClickListener(cancelListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x4; since 0x5 includes 0x4, the title is still
            // refreshed on the next pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        boolean optionNonNull = false;
        // option
        com.drabenix.live.dialog.ExchangeDialog.ClickHandler option = mOption;
        // Ids 1 to 4 come from the four listeners; any other id reaches default and does nothing.
        switch(sourceId) {
            case 4: {
                // mOption.onExchangeClick()
                // mOption != null
                optionNonNull = (option) != (null);
                // mOption != null? mOption.onExchangeClick()
                if (optionNonNull) {
                    // mOption.onExchangeClick()
                    option.onExchangeClick();
                }
                break;
            }
            case 3: {
                // mOption.onTipClick()
                // mOption != null
                optionNonNull = (option) != (null);
                // mOption != null? mOption.onTipClick()
                if (optionNonNull) {
                    // mOption.onTipClick()
                    option.onTipClick();
                }
                break;
            }
            case 1: {
                // mOption.onResetClick()
                // mOption != null
                optionNonNull = (option) != (null);
                // mOption != null? mOption.onResetClick()
                if (optionNonNull) {
                    // mOption.onResetClick()
                    option.onResetClick();
                }
                break;
            }
            case 2: {
                // mOption.onCloseClick()
                // mOption != null
                optionNonNull = (option) != (null);
                // mOption != null? mOption.onCloseClick()
                if (optionNonNull) {
                    // mOption.onCloseClick()
                    option.onCloseClick();
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void setAmount(@Nullable String Amount) {
        // mAmount is written before the lock and the dirty bit under it, and executeBindings reads
        // mAmount only after taking the flags.
        this.mAmount = Amount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 3 is the id setVariable maps to the amount; 6, used below, is the id for the option.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setOption(@Nullable com.drabenix.live.dialog.ExchangeDialog.ClickHandler Option) {
        this.mOption = Option;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only ids 3 and 6. The casts throw ClassCastException on a value of the wrong
        // type, and any other id returns false without changing anything.
        if (3 == variableId) {
            setAmount((String) variable);
        }
        else if (6 == variableId) {
            setOption((com.drabenix.live.dialog.ExchangeDialog.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private ExchangeDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The base class receives slot 2 as its first view and null for its second view parameter;
        // the remaining casts must match the slot numbers in sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , null
            , (android.widget.RelativeLayout) bindings[6]
            , (com.drabenix.live.widget.ScaleImageView) bindings[12]
            , (com.robinhood.ticker.TickerView) bindings[9]
            , (com.drabenix.live.widget.ScaleImageView) bindings[13]
            , (com.drabenix.live.widget.ScaleImageView) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (com.robinhood.ticker.TickerView) bindings[8]
            );
        // Binding tags are cleared once mapBindings has located the views.
        this.titleText.setTag(null);
        this.root2 = (android.widget.RelativeLayout) bindings[0];
        this.root2.setTag(null);
        this.leftImage = (com.drabenix.live.widget.ScaleImageView) bindings[1];
        this.leftImage.setTag(null);
        this.rightImage = (com.drabenix.live.widget.ScaleImageView) bindings[3];
        this.rightImage.setTag(null);
        this.confirmButton = (androidx.appcompat.widget.AppCompatButton) bindings[4];
        this.confirmButton.setTag(null);
        this.cancelButton = (androidx.appcompat.widget.AppCompatButton) bindings[5];
        this.cancelButton.setTag(null);
        setRootTag(root);
        // listeners
        this.confirmListener = new callback.ClickListener(this, 3);
        this.cancelListener = new callback.ClickListener(this, 4);
        this.minusListener = new callback.ClickListener(this, 1);
        this.plusListener = new callback.ClickListener(this, 2);
        // Runs last, so the first pass finds the listeners and also sets the title.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { 
        // The observed-field count is 0, so nothing here ever triggers a rebind.
        return false;
    }

}
