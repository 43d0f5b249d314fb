/*
 * Binds the home fragment layout and routes five clickable texts to a HomeFragment.ClickHandler.
 * The constructor maps 13 slots, passes the header, banner, menu, flow layout, footer, divider and
 * title views to HomeFragmentBinding, and keeps the root and two StrokeGradientText views. Five
 * ClickListener objects carry ids 1 to 5 into _internalCallbackOnClick, which calls the matching
 * handler method. invalidateAll sets bit 0x4 so that executeBindings attaches all five listeners.
 * setClickHandler sets bit 0x2, and setViewModel only stores a ShopAdapter in dataItem.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapter.ShopAdapter;
import cn.bingoogolapple.bgabanner.BGABanner;
import cn.nodemedia.R;

import com.drabenix.live.fragment.HomeFragment;
import com.drabenix.live.widget.FlowLayout;
import com.drabenix.live.widget.StrokeGradientText;

import callback.ClickListener;

public class HomeFragmentBinding2 extends HomeFragmentBinding implements ClickListener.ClickCallback {

    // views
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    // variable
    @NonNull
    private final RelativeLayout     root;
    @NonNull
    private final StrokeGradientText grabberText;
    @NonNull
    private final StrokeGradientText ballText;
    @Nullable
    private final View.OnClickListener    arcadeListener;
    @Nullable
    private final View.OnClickListener    ballListener;
    @Nullable
    private final View.OnClickListener    grabberListener;
    @Nullable
    private final View.OnClickListener    coinListener;
    @Nullable
    private final View.OnClickListener    halloweenListener;

    // data binding
    private long dirtyFlags = 0xFFFFFFFFFFFFFFFFL;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.drabenix.live.R.id.home_header, 6);
        viewIdMap.put(com.drabenix.live.R.id.banner, 7);
        viewIdMap.put(com.drabenix.live.R.id.home_divider, 8);
        // The title id comes from the imported R class rather than the app's R, which the other
        // entries use.
        viewIdMap.put(R.id.title, 9);
        viewIdMap.put(com.drabenix.live.R.id.menu_layout, 10);
        viewIdMap.put(com.drabenix.live.R.id.flow_layout, 11);
        viewIdMap.put(com.drabenix.live.R.id.home_footer, 12);
    }

    public HomeFragmentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size, covering slots 0 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, viewIdMap));
    }

    private HomeFragmentBinding2(DataBindingComponent bindingComponent, View root
            , Object[] views) {
        super(bindingComponent, root, 0
                , (StrokeGradientText) views[3]
                , (BGABanner) views[7]
                , (StrokeGradientText) views[2]
                , (StrokeGradientText) views[5]
                , (ConstraintLayout) views[6]
                , (LinearLayout) views[10]
                , (FlowLayout) views[11]
                , (LinearLayout) views[12]
                , (View) views[8]
                , (ImageView) views[9]);
        // Clears binding tags on the three text views set by the superclass; slots 1 and 4 are
        // cleared just below.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        this.root = (RelativeLayout) views[0];
        this.root.setTag(null);
        grabberText = (StrokeGradientText) views[1];
        grabberText.setTag(null);
        ballText = (StrokeGradientText) views[4];
        ballText.setTag(null);
        setRootTag(root);
        // listeners
        arcadeListener    = new ClickListener(this, 3);
        ballListener      = new ClickListener(this, 4);
        grabberListener   = new ClickListener(this, 1);
        coinListener      = new ClickListener(this, 2);
        halloweenListener = new ClickListener(this, 5);
        // Called last, so that all listeners exist before the first executeBindings attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the bit that makes executeBindings attach the listeners; assignment drops any
            // other pending bits.
            dirtyFlags = 0x4L;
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

        // Id 1 takes a ShopAdapter and id 6 a click handler; the cast throws if the object has
        // another type.
        if (1 == variableId) {
            setViewModel((ShopAdapter) variable);
        } else if (6 == variableId) {
            setClickHandler((HomeFragment.ClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable HomeFragment.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            // Bit 0x2 records the new handler; no view work depends on it, because clicks read
            // mClickHandler when they happen.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Stores the adapter only: it sets no dirty bit and asks for no rebind, so nothing is redrawn
     * by this call.
     */
    public void setViewModel(@Nullable ShopAdapter ViewModel) {
        this.dataItem = ViewModel;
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
        // Listeners are attached only on a full rebind, so changing the handler later does not
        // reattach them.
        if ((dirtyFlags & 0x4L) != 0) {
            // Pairs each view with its id: title to 3 (arcade), subtitle to 2 (coin), description
            // to 5 (halloween), grabber text to 1 and ball text to 4.
            this.titleText.setOnClickListener(arcadeListener);
            this.subtitleText.setOnClickListener(coinListener);
            this.descriptionText.setOnClickListener(halloweenListener);
            grabberText.setOnClickListener(grabberListener);
            ballText.setOnClickListener(ballListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler!= null
        boolean clickHandlerJavaLangObjectNull1 = false;
        // clickHandler
        HomeFragment.ClickHandler clickHandler = mClickHandler;


        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        // A null handler means the click is ignored.
        if (clickHandlerJavaLangObjectNull) {


            clickHandlerJavaLangObjectNull1 = (clickHandler) != (null);
            if (clickHandlerJavaLangObjectNull1) {
                // A sourceId outside 1 to 5 matches no case and does nothing.
                switch (sourceId) {
                    case 3: {
                        clickHandler.onArcade();
                        break;
                    }
                    case 4: {
                        clickHandler.onBall();
                        break;
                    }
                    case 1: {
                        clickHandler.onGrabber();
                        break;
                    }
                    case 2: {
                        clickHandler.onCoin();
                        break;
                    }
                    case 5: {
                        clickHandler.onHalloween();
                        break;
                    }
                }
            }
        }
    }
}
