/*
 * Binds one GrabRecord to a row layout: the constructor maps the inflated views into a ten-slot
 * array, hands six to the base class, keeps four privately and marks everything dirty.
 * setGrabRecord, or setVariable with id 14, stores the record, sets bit 0 and requests a rebind;
 * executeBindings later takes and clears the flags and, if bit 0 or 1 was set, writes the cover
 * image, doll name, date and formatted uid. Every flag access is under synchronized(this), so a
 * bit set by a setter cannot be lost between the pass's read and clear.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.drabenix.live.R;
import com.drabenix.live.bean.Doll;
import com.drabenix.live.bean.GrabRecord;
import com.drabenix.live.util.ImageLoader;
import com.drabenix.live.widget.ScaleImageView;

public class GrabRecordItemBinding3 extends GrabRecordBaseBinding {

    // views
    @NonNull
    private final ConstraintLayout rootLayout11;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView dateText;
    @NonNull
    private final TextView uidText;
    // values
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 9 are located through these view ids; slots 0 to 4, read in the constructor, are
     * the views mapBindings finds by their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bit 0: grab record changed, bit 1: full rebind requested
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.backBackground, 5);
        sViewsWithIds.put(R.id.sky, 6);
        sViewsWithIds.put(R.id.arrow, 7);
        sViewsWithIds.put(R.id.progress, 8);
        sViewsWithIds.put(R.id.successMark, 9);
    }

    public GrabRecordItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size and must exceed the highest slot used, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10 , sIncludes, sViewsWithIds));
    }
    private GrabRecordItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ScaleImageView) bindings[7]
                , (AppCompatButton) bindings[9]
                , (ImageView) bindings[1]
                , (TextView) bindings[8]
                , (View) bindings[5]
                , (RelativeLayout) bindings[6]
        );
        this.coverImage.setTag(null);
        this.rootLayout11 = (ConstraintLayout) bindings[0];
        this.rootLayout11.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.dateText = (TextView) bindings[3];
        this.dateText.setTag(null);
        this.uidText = (TextView) bindings[4];
        this.uidText.setTag(null);
        // Stores this binding on the root view so the data-binding library can look it up from
        // that view.
        setRootTag(root);
        // Sets bit 1 so the first pass fills every view even before any record is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: bit 1 alone already makes executeBindings rebind
                // everything, so earlier bits add nothing.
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
        // Only id 14 is handled; any other id returns false, reporting the variable as unknown to
        // this binding.
        if (14 == variableId) {
            setGrabRecord((GrabRecord) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGrabRecord(@Nullable GrabRecord GrabRecord) {
        this.grabRecord = GrabRecord;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // requestRebind only schedules the pass, so the views change later, after listeners for
        // property 14 have been told.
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
        long uid = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so a bit set during this pass survives
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GrabRecord grabRecord = this.grabRecord;
        String coverImg = null;
        // Example: a fresh binding holds 0x2 and setGrabRecord adds 0x1; both mask to non-zero and
        // rebind all four views, while 0 skips every write.
        long dirtyFlagsAnd0x3 = dirtyFlags & 0x3L;
        String date;
        String name;
        String uidString;
        if (dirtyFlagsAnd0x3 != 0) {
            Doll doll;
            if (grabRecord != null) {
                doll = grabRecord.getDoll();
                date = grabRecord.getDate();
                uid = grabRecord.getUid();
            } else {
                doll = null;
                date = null;
            }
            if (doll != null) {
                coverImg = doll.getCoverimg();
                name = doll.getName();
            } else {
                name = null;
            }
            // Formatted even for a null record, in which case uid stays 0; a record with uid 1234
            // passes Long 1234 into the grab_record_uid format.
            uidString = this.uidText.getResources().getString(R.string.grab_record_uid, Long.valueOf(uid));
        } else {
            name = null;
            date = null;
            uidString = null;
        }

        if (dirtyFlagsAnd0x3 != 0) {
            ImageLoader.loadImage(this.coverImage, coverImg);
            TextViewBindingAdapter.setText(this.nameText, name);
            TextViewBindingAdapter.setText(this.dateText, date);
            TextViewBindingAdapter.setText(this.uidText, uidString);
        }
    }
}
