/*
 * Fills one list row from a GrabRecord: the result text and its color, the date, and the doll's
 * cover image and name. setRecord stores the record, sets dirty bit 0x1 and asks for a rebind;
 * invalidateAll, called from the constructor, sets bit 0x2. executeBindings later takes and clears
 * the flags under the lock and, when either bit is set, reads the record and writes all five
 * values into the views. No views are found by id, so every bound view is located through its tag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.drabenix.live.bean.Doll;
import com.drabenix.live.bean.GrabRecord;

import de.hdodenhof.circleimageview.CircleImageView;

public class GrabRecordItemBinding2 extends GrabRecordItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // A null table means mapBindings fills the five slots only from view tags, with slot 0
        // being the root.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView3;

    public GrabRecordItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GrabRecordItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (CircleImageView) bindings[1]
            , (TextView) bindings[4]
            );
        // Each captured view has its lookup tag cleared.
        this.amountText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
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
        // 14 is the same id that setRecord reports through notifyPropertyChanged; any other id
        // leaves the binding unchanged and returns false.
        if (14 == variableId) {
            setRecord((GrabRecord) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecord(@Nullable GrabRecord Record) {
        this.record = Record;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setRecord that arrives during
        // binding sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // record
        GrabRecord record = this.record;
        // record.getColor()
        int recordColor = 0;
        // record.getResult()
        String recordResult = null;
        // record.getDate()
        String recordDate = null;
        // record.getDoll()
        Doll recordDoll = null;
        // record.getDoll().getCoverimg()
        String recordDollCoverimg = null;
        // record.getDoll().getName()
        String recordDollName = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null record leaves every value at its default: null texts, a null image url
                // and color 0, which as a color int is fully transparent.
                if (record != null) {
                    recordDoll = record.getDoll();
                    recordResult = record.getResult();
                    recordDate = record.getDate();
                    recordColor = record.getColor();
                }

                // The doll is read separately, so a record without a doll still shows its result
                // and date.
                if (recordDoll != null) {
                    recordDollCoverimg = recordDoll.getCoverimg();
                    recordDollName = recordDoll.getName();
                }
        }
        // Example: after only setRecord the flags are 0x1, and 0x1 & 0x3 is nonzero, so all five
        // views are rewritten; the same holds for 0x2 after invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.amountText, recordResult);
            this.amountText.setTextColor(recordColor);
            TextViewBindingAdapter.setText(this.mboundView3, recordDate);
            com.drabenix.live.util.ImageLoader.loadImage(this.avatarImage, recordDollCoverimg);
            TextViewBindingAdapter.setText(this.nameText, recordDollName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): record
        flag 1 (0x2L): null
        flag mapping end*/
}
