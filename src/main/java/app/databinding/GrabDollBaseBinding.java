package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.nodemedia.NodePlayerView;

import com.drabenix.live.activity.game.GrabDollActivity;
import com.drabenix.live.widget.ScaleImageView;
import com.drabenix.live.widget.StrokeGradientText;
import com.robinhood.ticker.TickerView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract holder for the grab-doll layout's views. A subclass passes the views in and implements
 * setGrabDoll.
 */
public abstract class GrabDollBaseBinding extends ViewDataBinding {
    @NonNull
    public final ScaleImageView mImageView1;
    @NonNull
    public final ScaleImageView mImageView2;
    @NonNull
    public final TickerView mTickerView1;
    @NonNull
    public final FrameLayout mFrameLayout1;
    @NonNull
    public final StrokeGradientText mStrokeTextView1;
    @NonNull
    public final ScaleImageView mImageView3;
    @NonNull
    public final StrokeGradientText mStrokeTextView2;
    @NonNull
    public final ScaleImageView mImageView4;
    @NonNull
    public final ScaleImageView mImageView5;
    @NonNull
    public final TextView mTextView1;
    @NonNull
    public final LinearLayout mLinearLayout1;
    @NonNull
    public final LinearLayout mLinearLayout2;
    @NonNull
    public final LinearLayout mLinearLayout3;
    @NonNull
    public final LinearLayout mLinearLayout4;
    @NonNull
    public final RelativeLayout mRelativeLayout1;
    @NonNull
    public final RelativeLayout mRelativeLayout2;
    @NonNull
    public final ScaleImageView mImageView6;
    @NonNull
    public final StrokeGradientText mStrokeTextView3;
    @NonNull
    public final TextView mTextView2;
    @NonNull
    public final NodePlayerView mPlayerView;
    @NonNull
    public final TextView mTextView3;
    @NonNull
    public final LinearLayout mLinearLayout5;
    @NonNull
    public final FrameLayout mFrameLayout2;
    @NonNull
    public final CircleImageView mAvatarView;
    @NonNull
    public final StrokeGradientText mStrokeTextView4;
    @NonNull
    public final ScaleImageView mImageView7;
    @NonNull
    public final StrokeGradientText mStrokeTextView5;
    @NonNull
    public final TextView mTextView4;
    @NonNull
    public final LinearLayout mLinearLayout6;
    @NonNull
    public final ConstraintLayout mConstraintRoot;
    @NonNull
    public final ScaleImageView mImageView8;
    @NonNull
    public final ImageView mImageView9;
    @NonNull
    public final RecyclerView mRecyclerView;
    /**
     * Written through setGrabDoll. How a change leads to a rebind is left to the subclass.
     */
    @Bindable
    protected GrabDollActivity.ClickHandler mGrabDoll;
    /**
     * Each parameter is stored in the field of the same position. Many share a type
     * (ScaleImageView, LinearLayout, StrokeGradientText), so callers that swap two of them still
     * compile and bind the wrong view.
     */
    protected GrabDollBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ScaleImageView imageView1, ScaleImageView imageView2, TickerView tickerView1,
                                  FrameLayout frameLayout1, StrokeGradientText strokeTextView1, ScaleImageView imageView3,
                                  StrokeGradientText strokeTextView2, ScaleImageView imageView4, ScaleImageView imageView5,
                                  TextView textView1, LinearLayout linearLayout1, LinearLayout linearLayout2,
                                  LinearLayout linearLayout3, LinearLayout linearLayout4, RelativeLayout relativeLayout1,
                                  RelativeLayout relativeLayout2, ScaleImageView imageView6, StrokeGradientText strokeTextView3,
                                  TextView textView2, NodePlayerView playerView, TextView textView3, LinearLayout linearLayout5,
                                  FrameLayout frameLayout2, CircleImageView avatarView, StrokeGradientText strokeTextView4,
                                  ScaleImageView imageView7, StrokeGradientText strokeTextView5, TextView textView4,
                                  LinearLayout linearLayout6, ConstraintLayout constraintRoot, ScaleImageView imageView8,
                                  ImageView imageView9, RecyclerView recyclerView) {
        // _localFieldCount tells ViewDataBinding how many observable fields this binding tracks
        // for change callbacks.
        super(_bindingComponent, _root, _localFieldCount);
        // The fields are final and marked @NonNull, but nothing here checks the arguments, so a
        // null passed in is stored as null.
        this.mImageView1 = imageView1;
        this.mImageView2 = imageView2;
        this.mTickerView1 = tickerView1;
        this.mFrameLayout1 = frameLayout1;
        this.mStrokeTextView1 = strokeTextView1;
        this.mImageView3 = imageView3;
        this.mStrokeTextView2 = strokeTextView2;
        this.mImageView4 = imageView4;
        this.mImageView5 = imageView5;
        this.mTextView1 = textView1;
        this.mLinearLayout1 = linearLayout1;
        this.mLinearLayout2 = linearLayout2;
        this.mLinearLayout3 = linearLayout3;
        this.mLinearLayout4 = linearLayout4;
        this.mRelativeLayout1 = relativeLayout1;
        this.mRelativeLayout2 = relativeLayout2;
        this.mImageView6 = imageView6;
        this.mStrokeTextView3 = strokeTextView3;
        this.mTextView2 = textView2;
        this.mPlayerView = playerView;
        this.mTextView3 = textView3;
        this.mLinearLayout5 = linearLayout5;
        this.mFrameLayout2 = frameLayout2;
        this.mAvatarView = avatarView;
        this.mStrokeTextView4 = strokeTextView4;
        this.mImageView7 = imageView7;
        this.mStrokeTextView5 = strokeTextView5;
        this.mTextView4 = textView4;
        this.mLinearLayout6 = linearLayout6;
        this.mConstraintRoot = constraintRoot;
        this.mImageView8 = imageView8;
        this.mImageView9 = imageView9;
        this.mRecyclerView = recyclerView;
    }
    /**
     * Implementations store the handler that the layout's click bindings read.
     */
    public abstract void setGrabDoll(@Nullable GrabDollActivity.ClickHandler grabDoll);
}
