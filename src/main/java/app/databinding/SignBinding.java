/*
 * Abstract binding for the sign-in screen, exposing eight SignView cells, a list, a banner image,
 * a divider and the root layout. It also holds a bindable SignActivity.SignActions value, set
 * through setSignData, which a concrete subclass stores in the protected field and uses when it
 * binds.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drabenix.live.activity.SignActivity;
import com.drabenix.live.widget.ScaleImageView;
import com.drabenix.live.widget.SignView;

public abstract class SignBinding extends ViewDataBinding {

    @NonNull
    public final SignView signView1;

    @NonNull
    public final SignView signView2;

    @NonNull
    public final SignView signView3;

    @NonNull
    public final SignView signView4;

    @NonNull
    public final SignView signView5;

    @NonNull
    public final SignView signView6;

    @NonNull
    public final SignView signView7;

    @NonNull
    public final SignView signView8;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ScaleImageView bannerImage;

    @NonNull
    public final View divider;

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Protected so the concrete subclass can store what setSignData receives and read it during
     * binding.
     */
    @Bindable
    protected SignActivity.SignActions signData;

    /**
     * The eight SignView arguments are assigned to signView1 through signView8 in order, so the
     * caller must pass them in that sequence.
     */
    protected SignBinding(Object bindingComponent, View root, int localFieldCount
            , SignView signView1
            , SignView signView2
            , SignView signView3
            , SignView signView4
            , SignView signView5
            , SignView signView6
            , SignView signView7
            , SignView signView8
            , RecyclerView recyclerView
            , ScaleImageView bannerImage
            , View divider
            , RelativeLayout rootLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.signView1 = signView1;
        this.signView2 = signView2;
        this.signView3 = signView3;
        this.signView4 = signView4;
        this.signView5 = signView5;
        this.signView6 = signView6;
        this.signView7 = signView7;
        this.signView8 = signView8;
        this.recyclerView = recyclerView;
        this.bannerImage = bannerImage;
        this.divider = divider;
        this.rootLayout = rootLayout;
    }

    /**
     * Stores the actions object that the layout's bindings use; a null value is accepted.
     */
    public abstract void setSignData(@Nullable SignActivity.SignActions signData);
}
