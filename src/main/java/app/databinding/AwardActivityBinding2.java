/*
 * Binds the award screen's layout to an AwardHandler and routes three clicks to it. The
 * constructor gets an 11-slot array of views from mapBindings, passes most of them to
 * AwardActivityBinding and keeps the root, back image and action button itself. Three
 * ClickListener objects carry source ids 1 to 3 into _internalCallbackOnClick, which calls the
 * handler stored in award. invalidateAll sets bit 0x2 so that executeBindings attaches the
 * listeners, and setAward sets bit 0x1. dirtyFlags is read and cleared under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.drabenix.live.activity.AwardActivity;
import com.drabenix.live.widget.ScaleImageView;
import com.drabenix.live.R;

import callback.ClickListener;

public class AwardActivityBinding2 extends AwardActivityBinding implements ClickListener.ClickCallback {

    // views
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray  viewIdMap;

    // variable
    @NonNull
    private final RelativeLayout root;
    @NonNull
    private final ScaleImageView backImage;
    @NonNull
    private final AppCompatButton actionButton;
    @Nullable
    private final View.OnClickListener  firstListener;
    @Nullable
    private final View.OnClickListener  secondListener;
    @Nullable
    private final View.OnClickListener  thirdListener;

    // data binding
    private long dirtyFlags = 0xFFFFFFFFFFFFFFFFL;

    static {
        includedLayouts = null;
        viewIdMap       = new SparseIntArray();
        viewIdMap.put(R.id.divider, 4);
        viewIdMap.put(R.id.title_bar, 5);
        viewIdMap.put(R.id.tabs, 6);
        viewIdMap.put(R.id.award_pager, 7);
        viewIdMap.put(R.id.award_content, 8);
        viewIdMap.put(R.id.text_switcher, 9);
        viewIdMap.put(R.id.header_layout, 10);
    }

    public AwardActivityBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size, one slot for each index from 0 to 10 used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }

    private AwardActivityBinding2(DataBindingComponent bindingComponent, View root
            , Object[] views) {
        // localFieldCount is 0 because no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (ViewPager) views[7]
                , (RelativeLayout) views[8]
                , (LinearLayoutCompat) views[10]
                , (TextSwitcher) views[9]
                , (ImageView) views[2]
                , (View) views[4]
                , (TabLayout) views[6]
                , (RelativeLayout) views[5]);
        this.root = (RelativeLayout) views[0];
        // Clears the binding tag that mapBindings used to find this view; the same is done for
        // slots 1, 3 and 2 below.
        this.root.setTag(null);
        backImage = (ScaleImageView) views[1];
        backImage.setTag(null);
        actionButton = (AppCompatButton) views[3];
        actionButton.setTag(null);
        imageView.setTag(null);
        // Attaches this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        firstListener  = new ClickListener(this, 1);
        secondListener = new ClickListener(this, 2);
        thirdListener  = new ClickListener(this, 3);
        // Runs after the listeners exist, so the first executeBindings never attaches a null
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending bits with 0x2, the bit that attaches
            // the listeners.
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
        // 6 is the variable id for award; any other id returns false to tell the caller the
        // variable is not used here.
        if (6 == variableId) {
            setAward((AwardActivity.AwardHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAward(@Nullable AwardActivity.AwardHandler award) {
        this.award = award;
        synchronized (this) {
            // Bit 0x1 only records the change; executeBindings has no view work for it, because
            // clicks read award when they happen.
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
        // Listeners are set only on a full rebind, so a later setAward does not reattach them.
        if ((dirtyFlags & 0x2L) != 0) {
            backImage.setOnClickListener(firstListener);
            actionButton.setOnClickListener(thirdListener);
            imageView.setOnClickListener(secondListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // award != null
        boolean awardJavaLangObjectNull = false;
        // award
        AwardActivity.AwardHandler award = this.award;

        awardJavaLangObjectNull = (award) != (null);
        // With no handler set, clicks are ignored.
        if (awardJavaLangObjectNull) {
            // A sourceId outside 1 to 3 matches no case and does nothing.
            switch (sourceId) {
                case 3: {
                    award.onSubmitClick();
                    break;
                }
                case 2: {
                    award.onSelectAllClick();
                    break;
                }
                case 1: {
                    award.onBackClick();
                    break;
                }
            }
        }
    }
}
