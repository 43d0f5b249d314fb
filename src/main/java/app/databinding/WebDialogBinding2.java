/*
 * Connects a dialog's close image to a WebDialog.JsInterface. The constructor captures six views,
 * creates one click listener with id 1 and calls invalidateAll, which sets bit 0x2.
 * executeBindings attaches the listener when that bit is set. A click reaches
 * _internalCallbackOnClick, which reads the current dialogData and calls its close method, so
 * setDialogData, which sets bit 0x1, changes what a click does without re-attaching anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;

import cn.nodemedia.R;

import com.drabenix.live.dialog.WebDialog;
import com.drabenix.live.widget.H5WebView;
import com.drabenix.live.widget.ScaleImageView;

public class WebDialogBinding2 extends WebDialogBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 2 to 5 of the six-slot array; slot 1, the first view passed to the
        // parent, comes from a view tag, and slot 0 is the root.
        sViewsWithIds.put(com.drabenix.live.R.id.closeImage, 2);
        sViewsWithIds.put(com.drabenix.live.R.id.headerLayout, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(com.drabenix.live.R.id.webView, 5);
    }
    // views
    @NonNull
    private final LinearLayout mRootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener mCloseListener;

    public WebDialogBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WebDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ScaleImageView) bindings[1]
            , (View) bindings[2]
            , (TextView) bindings[4]
            , (RelativeLayout) bindings[3]
            , (H5WebView) bindings[5]
            );
        this.closeImage.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCloseListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 6 is the id that setDialogData passes to notifyPropertyChanged; other ids return false
        // and store nothing.
        if (6 == variableId) {
            setDialogData((WebDialog.JsInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialogData(@Nullable WebDialog.JsInterface DialogData) {
        this.dialogData = DialogData;
        synchronized(this) {
            // executeBindings tests only bit 0x2, so this rebind changes no view; the listener
            // reads the new field when clicked.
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
        // Flags are read and zeroed under the lock, so a setter running during this pass leaves
        // its bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x2 comes only from invalidateAll, so the listener is attached on the first bind and
        // on later full invalidations.
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeImage.setOnClickListener(mCloseListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // dialogData
        WebDialog.JsInterface dialogData = this.dialogData;
        // dialogData != null
        boolean dialogDataJavaLangObjectNull = false;

        dialogDataJavaLangObjectNull = (dialogData) != (null);
        // With no dialogData set, a click does nothing. The source id is not checked because only
        // one listener exists.
        if (dialogDataJavaLangObjectNull) {
            dialogData.close();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): dialogData
        flag 1 (0x2L): null
        flag mapping end*/
}
