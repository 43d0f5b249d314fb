/*
 * Declares typed references to the views of a game screen, from header, avatar and counters to
 * menu, notice and watcher list, plus two bindable values: a user and a controls listener. The
 * constructor just stores the twenty-seven views handed in by a subclass. Only setHalloweenData is
 * declared abstract, so the user value has no setter here and can only be written through the
 * protected field.
 */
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

public abstract class HalloweenBinding extends ViewDataBinding {
    /**
     * Every view field is marked non-null, so callers skip null checks; a subclass must pass a
     * real view for each parameter.
     */
    @NonNull
    public final ImageView weaponIcon;
    @NonNull
    public final ScaleImageView leftImage;
    @NonNull
    public final ScaleImageView menuToggle;
    /**
     * scoreText, hitCountText and coinText share the TickerView type, so the compiler
     * cannot tell them apart.
     */
    @NonNull
    public final TickerView scoreText;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final TextView userIdText;
    @NonNull
    public final ImageView menuIcon;
    @NonNull
    public final TextView countdownText;
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final LinearLayout menuPanel;
    @NonNull
    public final LinearLayout countdownLayout;
    @NonNull
    public final LinearLayout noticeLayout;
    @NonNull
    public final LinearLayout vipBadge;
    @NonNull
    public final LinearLayout bottomRightPanel;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final TextView watcherCountText;
    @NonNull
    public final TextView positionText;
    @NonNull
    public final LinearLayout listPanel;
    /**
     * CircleImageView draws its image cropped to a circle.
     */
    @NonNull
    public final CircleImageView avatarImage;
    /**
     * TickerView animates each character change when its text is set, so the counter rolls to a
     * new value rather than jumping.
     */
    @NonNull
    public final TickerView hitCountText;
    @NonNull
    public final StrokeGradientText titleText;
    @NonNull
    public final TextView noticeText;
    @NonNull
    public final TextView latencyText;
    /**
     * Declared as an ImageView, not a Button; it responds to clicks only through a listener set on
     * it.
     */
    @NonNull
    public final ImageView endGameButton;
    @NonNull
    public final TextView rankText;
    /**
     * A RecyclerView shows no rows until a layout manager and an adapter are set on it.
     */
    @NonNull
    public final RecyclerView watcherList;
    @NonNull
    public final TickerView coinText;
    @Bindable
    protected User user;
    /**
     * Written through setHalloweenData in a subclass.
     */
    @Bindable
    protected HalloweenActivity.ControlListener halloweenData;

    protected HalloweenBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView weaponIcon
            , com.drabenix.live.widget.ScaleImageView leftImage
            , com.drabenix.live.widget.ScaleImageView menuToggle
            , TickerView scoreText
            , TextView nicknameText
            , TextView userIdText
            , ImageView menuIcon
            , TextView countdownText
            , LinearLayout leftPanel
            , LinearLayout menuPanel
            , LinearLayout countdownLayout
            , LinearLayout noticeLayout
            , LinearLayout vipBadge
            , LinearLayout bottomRightPanel
            , RelativeLayout headerLayout
            , TextView watcherCountText
            , TextView positionText
            , LinearLayout listPanel
            , de.hdodenhof.circleimageview.CircleImageView avatarImage
            , TickerView hitCountText
            , com.drabenix.live.widget.StrokeGradientText titleText
            , TextView noticeText
            , TextView latencyText
            , ImageView endGameButton
            , TextView rankText
            , androidx.recyclerview.widget.RecyclerView watcherList
            , TickerView coinText
    ) {
        // Fields are assigned in exact parameter order; since many parameters share a type
        // (TextView, LinearLayout, ImageView), a subclass passing views out of order still
        // compiles and fills the wrong fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.weaponIcon = weaponIcon;
        this.leftImage = leftImage;
        this.menuToggle = menuToggle;
        this.scoreText = scoreText;
        this.nicknameText = nicknameText;
        this.userIdText = userIdText;
        this.menuIcon = menuIcon;
        this.countdownText = countdownText;
        this.leftPanel = leftPanel;
        this.menuPanel = menuPanel;
        this.countdownLayout = countdownLayout;
        this.noticeLayout = noticeLayout;
        this.vipBadge = vipBadge;
        this.bottomRightPanel = bottomRightPanel;
        this.headerLayout = headerLayout;
        this.watcherCountText = watcherCountText;
        this.positionText = positionText;
        this.listPanel = listPanel;
        this.avatarImage = avatarImage;
        this.hitCountText = hitCountText;
        this.titleText = titleText;
        this.noticeText = noticeText;
        this.latencyText = latencyText;
        this.endGameButton = endGameButton;
        this.rankText = rankText;
        this.watcherList = watcherList;
        this.coinText = coinText;
    }

    /**
     * Accepts null; the abstract declaration leaves storing the value and rebinding to the
     * subclass.
     */
    public abstract void setHalloweenData(@Nullable HalloweenActivity.ControlListener HalloweenData);
}
