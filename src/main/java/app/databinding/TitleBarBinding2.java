package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drabenix.live.widget.ScaleImageView;
import com.drabenix.live.R;

public class TitleBarBinding2 extends ScaleImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayoutCompat rootLayout14;

    static {
        // Slots 1 to 4 come from these ids in the app's R class. Slot 0 is the root and is not
        // listed.
        TitleBarBinding2.viewIdMap.put(R.id.divider, 1);
        TitleBarBinding2.viewIdMap.put(R.id.title_bar, 2);
        TitleBarBinding2.viewIdMap.put(R.id.back_image, 3);
        TitleBarBinding2.viewIdMap.put(R.id.container, 4);
    }

    public TitleBarBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indices 0 through 4.
        this(bindingComponent, root, TitleBarBinding2.mapBindings(bindingComponent, root, 5, TitleBarBinding2.includes, TitleBarBinding2.viewIdMap));
    }

    private TitleBarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the ScaleImageBinding constructor: slot 3 becomes scaleImage, slot 4
        // frameContainer, slot 1 divider and slot 2 rootLayout. The inherited rootLayout is
        // therefore the title bar, not this layout's root.
        super(bindingComponent, root, 0
                , (ScaleImageView) bindings[3]
                , (FrameLayout) bindings[4]
                , (View) bindings[1]
                , (RelativeLayout) bindings[2]
                );
        this.rootLayout14 = (LinearLayoutCompat) bindings[0];
        this.rootLayout14.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
