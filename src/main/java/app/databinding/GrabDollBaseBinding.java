/*
 * Holds direct references to 33 views of one layout, among them buttons, text labels, a player
 * view, an avatar, a ticker and a RecyclerView, plus a bindable GrabDollActivity.ClickHandler. A
 * concrete subclass finds the views and passes them to the protected constructor, which stores
 * each one in its matching public final field. The subclass also implements setGrabDoll to store
 * the handler and bind it. Callers then reach the views through these fields instead of looking
 * them up by id.
 */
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

public abstract class GrabDollBaseBinding extends ViewDataBinding {
    @NonNull
    public final ScaleImageView exitButton;
    @NonNull
    public final ScaleImageView volumeButton;
    @NonNull
    public final TickerView coinTicker;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final StrokeGradientText countdownText;
    @NonNull
    public final ScaleImageView downButton;
    @NonNull
    public final StrokeGradientText detailText;
    @NonNull
    public final ScaleImageView cameraSwitchButton;
    @NonNull
    public final ScaleImageView playButton;
    @NonNull
    public final TextView uidText;
    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    public final LinearLayout infoRow;
    @NonNull
    public final LinearLayout optionTwo;
    @NonNull
    public final LinearLayout animLayout;
    @NonNull
    public final RelativeLayout playPanel;
    @NonNull
    public final RelativeLayout idlePanel;
    @NonNull
    public final ScaleImageView leftButton;
    @NonNull
    public final StrokeGradientText directionText;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final NodePlayerView mPlayerView;
    @NonNull
    public final TextView noticeText;
    @NonNull
    public final LinearLayout noticeLayout;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final CircleImageView mAvatarView;
    @NonNull
    public final StrokeGradientText priceText;
    @NonNull
    public final ScaleImageView rightButton;
    @NonNull
    public final StrokeGradientText exchangeText;
    @NonNull
    public final TextView tipsText;
    @NonNull
    public final LinearLayout settingsLayout;
    @NonNull
    public final ConstraintLayout mConstraintRoot;
    @NonNull
    public final ScaleImageView upButton;
    @NonNull
    public final ImageView vipImage;
    @NonNull
    public final RecyclerView mRecyclerView;
    @Bindable
    protected GrabDollActivity.ClickHandler mGrabDoll;
    /**
     * The constructor only stores references. It does not look views up, check them or bind any
     * value, so the subclass must finish binding itself.
     */
    protected GrabDollBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ScaleImageView exitButton, ScaleImageView volumeButton, TickerView coinTicker,
                                  FrameLayout container, StrokeGradientText countdownText, ScaleImageView downButton,
                                  StrokeGradientText detailText, ScaleImageView cameraSwitchButton, ScaleImageView playButton,
                                  TextView uidText, LinearLayout layoutContent, LinearLayout infoRow,
                                  LinearLayout optionTwo, LinearLayout animLayout, RelativeLayout playPanel,
                                  RelativeLayout idlePanel, ScaleImageView leftButton, StrokeGradientText directionText,
                                  TextView nicknameText, NodePlayerView mPlayerView, TextView noticeText, LinearLayout noticeLayout,
                                  FrameLayout rootLayout, CircleImageView mAvatarView, StrokeGradientText priceText,
                                  ScaleImageView rightButton, StrokeGradientText exchangeText, TextView tipsText,
                                  LinearLayout settingsLayout, ConstraintLayout mConstraintRoot, ScaleImageView upButton,
                                  ImageView vipImage, RecyclerView mRecyclerView) {
        // _localFieldCount sizes ViewDataBinding's table of watched observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        // Assignments follow the parameter order. Several parameters share a type, so swapping two
        // arguments in a subclass call still compiles but wires the wrong view to a field.
        this.exitButton = exitButton;
        this.volumeButton = volumeButton;
        this.coinTicker = coinTicker;
        this.container = container;
        this.countdownText = countdownText;
        this.downButton = downButton;
        this.detailText = detailText;
        this.cameraSwitchButton = cameraSwitchButton;
        this.playButton = playButton;
        this.uidText = uidText;
        this.layoutContent = layoutContent;
        this.infoRow = infoRow;
        this.optionTwo = optionTwo;
        this.animLayout = animLayout;
        this.playPanel = playPanel;
        this.idlePanel = idlePanel;
        this.leftButton = leftButton;
        this.directionText = directionText;
        this.nicknameText = nicknameText;
        this.mPlayerView = mPlayerView;
        this.noticeText = noticeText;
        this.noticeLayout = noticeLayout;
        this.rootLayout = rootLayout;
        this.mAvatarView = mAvatarView;
        this.priceText = priceText;
        this.rightButton = rightButton;
        this.exchangeText = exchangeText;
        this.tipsText = tipsText;
        this.settingsLayout = settingsLayout;
        this.mConstraintRoot = mConstraintRoot;
        this.upButton = upButton;
        this.vipImage = vipImage;
        this.mRecyclerView = mRecyclerView;
    }
    public abstract void setGrabDoll(@Nullable GrabDollActivity.ClickHandler grabDoll);
}
