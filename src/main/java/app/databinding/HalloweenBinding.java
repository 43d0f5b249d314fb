package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drabenix.live.activity.game.HalloweenActivity;
import com.drabenix.live.bean.User;
import com.drabenix.live.widget.ScaleImageView;
import com.drabenix.live.widget.StrokeGradientText;
import com.robinhood.ticker.TickerView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the Halloween screen views and two bindable values, user and halloweenData.
 */
public abstract class HalloweenBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ScaleImageView leftImage;
    @NonNull
    public final ScaleImageView rightImage;
    /**
     * scoreTicker, amountTicker and balanceTicker share the TickerView type, so the compiler
     * cannot tell them apart.
     */
    @NonNull
    public final TickerView scoreTicker;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final LinearLayout centerPanel;
    @NonNull
    public final LinearLayout rightPanel;
    @NonNull
    public final LinearLayout bottomLeftPanel;
    @NonNull
    public final LinearLayout bottomCenterPanel;
    @NonNull
    public final LinearLayout bottomRightPanel;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final LinearLayout listPanel;
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final TickerView amountTicker;
    @NonNull
    public final StrokeGradientText titleText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final TextView rankText;
    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final TickerView balanceTicker;
    /**
     * Only halloweenData has an abstract setter declared in this class.
     */
    @Bindable
    protected User user;
    @Bindable
    protected HalloweenActivity.ControlListener halloweenData;

    /**
     * The argument order must match the subclass call exactly. Runs of TextView, LinearLayout and
     * TickerView parameters share types, so swapping two of them still compiles but wires the
     * wrong view.
     */
    protected HalloweenBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView iconImage
            , com.drabenix.live.widget.ScaleImageView leftImage
            , com.drabenix.live.widget.ScaleImageView rightImage
            , TickerView scoreTicker
            , TextView labelText
            , TextView valueText
            , ImageView arrowImage
            , TextView timeText
            , LinearLayout leftPanel
            , LinearLayout centerPanel
            , LinearLayout rightPanel
            , LinearLayout bottomLeftPanel
            , LinearLayout bottomCenterPanel
            , LinearLayout bottomRightPanel
            , RelativeLayout headerLayout
            , TextView countText
            , TextView totalText
            , LinearLayout listPanel
            , de.hdodenhof.circleimageview.CircleImageView avatarImage
            , TickerView amountTicker
            , com.drabenix.live.widget.StrokeGradientText titleText
            , TextView statusText
            , TextView hintText
            , ImageView closeImage
            , TextView rankText
            , androidx.recyclerview.widget.RecyclerView recyclerList
            , TickerView balanceTicker
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is final and assigned once here, so a view reference never changes for the
        // life of the binding.
        this.iconImage = iconImage;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.scoreTicker = scoreTicker;
        this.labelText = labelText;
        this.valueText = valueText;
        this.arrowImage = arrowImage;
        this.timeText = timeText;
        this.leftPanel = leftPanel;
        this.centerPanel = centerPanel;
        this.rightPanel = rightPanel;
        this.bottomLeftPanel = bottomLeftPanel;
        this.bottomCenterPanel = bottomCenterPanel;
        this.bottomRightPanel = bottomRightPanel;
        this.headerLayout = headerLayout;
        this.countText = countText;
        this.totalText = totalText;
        this.listPanel = listPanel;
        this.avatarImage = avatarImage;
        this.amountTicker = amountTicker;
        this.titleText = titleText;
        this.statusText = statusText;
        this.hintText = hintText;
        this.closeImage = closeImage;
        this.rankText = rankText;
        this.recyclerList = recyclerList;
        this.balanceTicker = balanceTicker;
    }

    /**
     * The implementation stores the value, flags it dirty and requests a rebind.
     */
    public abstract void setHalloweenData(@Nullable HalloweenActivity.ControlListener HalloweenData);
}
