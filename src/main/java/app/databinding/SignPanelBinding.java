/*
 * Binds a sign panel layout to a SignActivity.SignActions handler and routes two view clicks to
 * it. The constructor maps fourteen slots, passes eight SignViews, a RecyclerView and three more
 * views to SignBinding, keeps the root and one ScaleImageView itself, and creates two
 * ClickListener objects that call back into _internalCallbackOnClick with source ids 1 and 2.
 * executeBindings attaches those listeners only on a full rebind; the handler from setSignData is
 * never pushed into a view but read when a click arrives.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickListener;

import com.drabenix.live.R;
import com.drabenix.live.activity.SignActivity;
import com.drabenix.live.widget.ScaleImageView;
import com.drabenix.live.widget.SignView;

public class SignPanelBinding extends SignBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final RelativeLayout rootLayout10;
    @NonNull
    private final ScaleImageView positiveButton;
    @Nullable
    private final View.OnClickListener positiveClickListener;
    @Nullable
    private final View.OnClickListener negativeClickListener;
    // bit 0: sign actions changed, bit 1: full rebind requested
    private long dirtyFlags = -1;

    static {
        // Slots 3 to 13 are found by view id; slots 0 to 2 come from binding tags, which the
        // constructor clears.
        sViewsWithIds.put(R.id.backBackground, 3);
        sViewsWithIds.put(R.id.sky, 4);
        sViewsWithIds.put(R.id.dateList, 5);
        sViewsWithIds.put(R.id.moIcon, 6);
        sViewsWithIds.put(R.id.tuIcon, 7);
        sViewsWithIds.put(R.id.weIcon, 8);
        sViewsWithIds.put(R.id.thIcon, 9);
        sViewsWithIds.put(R.id.frIcon, 10);
        sViewsWithIds.put(R.id.saIcon, 11);
        sViewsWithIds.put(R.id.suIcon, 12);
        sViewsWithIds.put(R.id.monIcon, 13);
    }

    public SignPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 14 covers slots 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private SignPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order must match SignBinding's constructor: slots 6 to 13 as the eight SignViews, then
        // the RecyclerView, ScaleImageView, View and RelativeLayout.
        super(bindingComponent, root, 0
                , (SignView) bindings[6]
                , (SignView) bindings[7]
                , (SignView) bindings[8]
                , (SignView) bindings[9]
                , (SignView) bindings[10]
                , (SignView) bindings[11]
                , (SignView) bindings[12]
                , (SignView) bindings[13]
                , (RecyclerView) bindings[5]
                , (ScaleImageView) bindings[2]
                , (View) bindings[3]
                , (RelativeLayout) bindings[4]
        );
        this.rootLayout10 = (RelativeLayout) bindings[0];
        this.rootLayout10.setTag(null);
        this.positiveButton = (ScaleImageView) bindings[1];
        this.positiveButton.setTag(null);
        this.bannerImage.setTag(null);
        setRootTag(root);
        // listeners
        negativeClickListener = new ClickListener(this, 2);
        // Each listener is built once and reused across rebinds; its number is the sourceId that
        // reaches the switch in _internalCallbackOnClick.
        positiveClickListener = new ClickListener(this, 1);
        // Runs after both listener fields are set, so the scheduled full pass has listeners to
        // attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only bit executeBindings acts on.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 6 is accepted; other ids return false.
        if (6 == variableId) {
            setSignData((SignActivity.SignActions) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSignData(@Nullable SignActivity.SignActions SignData) {
        this.signData = SignData;
        synchronized (this) {
            // The bit is recorded but ignored by executeBindings; e.g. flags 0x1 alone give 0x1 &
            // 0x2 == 0, so the pass does nothing and the new handler takes effect at the next
            // click.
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Attaching only on a full rebind avoids resetting the listeners each time setSignData
        // runs.
        if (((dirtyFlags & 0x2L) != 0)) {
            this.positiveButton.setOnClickListener(positiveClickListener);
            this.bannerImage.setOnClickListener(negativeClickListener);
        }
    }

    // source id 1: positive button, source id 2: banner image
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                // Read into a local at click time, so the latest handler is used and a null
                // handler turns the click into a no-op.
                SignActivity.SignActions signData = this.signData;
                boolean hasSignData = false;
                hasSignData = (signData) != (null);
                if (hasSignData) {
                    signData.onPositiveClick();
                }
                break;
            }
            case 2: {
                // Same null check as case 1, calling the banner action instead.
                SignActivity.SignActions signData = this.signData;
                boolean hasSignData = false;
                hasSignData = (signData) != (null);
                if (hasSignData) {
                    signData.onBannerClick();
                }
                break;
            }
        }
    }
}
