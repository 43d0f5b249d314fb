/*
 * Wires four clickable views of an authentication form to a click handler supplied at runtime.
 * mapBindings fills a 13-slot array: slots 1 to 4 are found by their layout tags, slots 5 to 12 by
 * the ids in the static block, and slot 0 is the root. The constructor creates one ClickListener
 * per source id and calls invalidateAll, whose bit 0x2 makes executeBindings attach those
 * listeners. setClickHandler only stores the handler and sets bit 0x1. Each click reads the
 * current handler inside _internalCallbackOnClick, so a handler set or replaced later takes effect
 * without reattaching listeners.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import callback.ClickListener;
import com.drabenix.live.R;

public class AuthenticBinding extends AuthenticFormBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each put maps a view id to its slot in the array mapBindings returns. Slot numbers must
        // agree with the bindings[...] casts in the private constructor, or a view is cast to the
        // wrong type.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.title_bar, 6);
        sViewsWithIds.put(R.id.caption_text, 7);
        sViewsWithIds.put(R.id.left_layout, 8);
        sViewsWithIds.put(R.id.divider_top, 9);
        sViewsWithIds.put(R.id.option_two, 10);
        sViewsWithIds.put(R.id.phone_input, 11);
        sViewsWithIds.put(R.id.code_input, 12);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout8;
    @androidx.annotation.NonNull
    private final android.widget.Button submitButton;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener submitClickListener;
    @Nullable
    private final android.view.View.OnClickListener positiveClickListener;
    @Nullable
    private final android.view.View.OnClickListener negativeClickListener;
    @Nullable
    private final android.view.View.OnClickListener backClickListener;

    public AuthenticBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AuthenticBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.drabenix.live.widget.ScaleImageView) bindings[1]
            , (android.widget.EditText) bindings[12]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            );
        // Slots 1 to 4 were located by tag, so their tags are cleared here once the views are
        // held.
        this.avatarImage.setTag(null);
        this.rootLayout8 = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout8.setTag(null);
        this.submitButton = (android.widget.Button) bindings[4];
        this.submitButton.setTag(null);
        this.frontImage.setTag(null);
        this.backImage.setTag(null);
        setRootTag(root);
        // listeners
        this.submitClickListener = new ClickListener(this, 4);
        this.positiveClickListener = new ClickListener(this, 2);
        this.negativeClickListener = new ClickListener(this, 3);
        this.backClickListener = new ClickListener(this, 1);
        // Sets bit 0x2 so that the first executeBindings pass attaches the four listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of ORing them, so the all-ones start value is
                // replaced before any binding pass. Bit 0x2 is the only bit executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
        // Only variable id 6 is accepted, and its value is cast to the fragment's ClickHandler
        // type. An object of another type throws ClassCastException. Any other id returns false
        // without storing anything.
        if (6 == variableId) {
            setClickHandler((com.drabenix.live.fragment.apply.AuthenticFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.drabenix.live.fragment.apply.AuthenticFragment.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x1 records the handler change. executeBindings tests only 0x2, so the rebind
            // this triggers changes no view.
            mDirtyFlags |= 0x1L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after the constructor the flags are 0x2, so the listeners are attached. After a
        // later setClickHandler the flags are 0x1, 0x1 & 0x2 is 0, and the listeners already in
        // place are kept.
        if ((dirtyFlags & 0x2L) != 0) {
            this.avatarImage.setOnClickListener(backClickListener);
            this.submitButton.setOnClickListener(submitClickListener);
            this.frontImage.setOnClickListener(negativeClickListener);
            this.backImage.setOnClickListener(positiveClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source ids map as follows: 1, the avatar image, calls onBack; 2, the back image, calls
        // onPositive; 3, the front image, calls onNegative; 4, the submit button, calls onSubmit.
        // Each case reads mClickHandler once into a local, so a handler cleared on another thread
        // between the check and the call cannot cause a NullPointerException. With no handler set,
        // the click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.drabenix.live.fragment.apply.AuthenticFragment.ClickHandler clickHandler1 = this.mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler1) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler1.onBack();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.drabenix.live.fragment.apply.AuthenticFragment.ClickHandler clickHandler2 = this.mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler2) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler2.onPositive();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.drabenix.live.fragment.apply.AuthenticFragment.ClickHandler clickHandler4 = this.mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler4) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler4.onNegative();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.drabenix.live.fragment.apply.AuthenticFragment.ClickHandler clickHandler3 = this.mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler3) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler3.onSubmit();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
