/*
 * Exposes twenty-five view references of the coins game panel plus one bindable RoomControls
 * variable. A concrete subclass inflates the layout, resolves every view and hands them to the
 * constructor in the declared order. Code using the panel reaches its views only through these
 * public final fields. The variable is written by the subclass's setCoinsInfo and read back
 * through getCoinsInfo.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.drabenix.live.activity.game.CoinsActivity;
import com.drabenix.live.widget.ScaleImageView;
import com.drabenix.live.widget.StrokeGradientText;
import com.robinhood.ticker.TickerView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract binding of the coins game panel included in activity_game_coins: seat list, counters, countdown, notice and the side buttons.
 */
public abstract class CoinsInfoBinding extends ViewDataBinding {
    @NonNull
    public final ScaleImageView rechargeView;

    @NonNull
    public final ScaleImageView backView;

    /**
     * A ticker view, which animates from the old value to the new one when its text changes
     * instead of swapping it at once.
     */
    @NonNull
    public final TickerView coinsCounter;

    @NonNull
    public final TextView countdownHintText;

    @NonNull
    public final StrokeGradientText countdownText;

    @NonNull
    public final StrokeGradientText infoView;

    @NonNull
    public final TextView idText;

    @NonNull
    public final LinearLayout betButton;

    @NonNull
    public final LinearLayout countdownLayout;

    /**
     * Typed LinearLayoutCompat rather than LinearLayout, unlike countdownLayout, so the view
     * passed in for it must be of that widget type.
     */
    @NonNull
    public final LinearLayoutCompat countdownHintLayout;

    @NonNull
    public final LinearLayout menuPanel;

    /**
     * Normal and VIP badges are separate containers; nothing in this class shows or hides either,
     * that is left to the code holding the binding.
     */
    @NonNull
    public final LinearLayout normalBadge;

    @NonNull
    public final LinearLayout vipBadge;

    @NonNull
    public final LinearLayout seatLayout;

    @NonNull
    public final StrokeGradientText menuButton;

    @NonNull
    public final TextView nicknameView;

    @NonNull
    public final TextView noticeText;

    @NonNull
    public final LinearLayout noticeView;

    @NonNull
    public final CircleImageView avatarView;

    /**
     * Same ticker type as coinsCounter, so score changes animate the same way coin changes do.
     */
    @NonNull
    public final TickerView scoreCounter;

    @NonNull
    public final StrokeGradientText volumeButton;

    @NonNull
    public final StrokeGradientText leaveSeatView;

    @NonNull
    public final TextView stateText;

    @NonNull
    public final ImageView featureIcon;

    @NonNull
    public final RecyclerView seatList;

    /**
     * Backing field of the bindable variable exposed as getCoinsInfo and setCoinsInfo despite its
     * field name; null until a handler is stored.
     */
    @Bindable
    protected CoinsActivity.RoomControls mCoinsCallback;

    /**
     * Argument order must match the field order exactly: there are seven LinearLayouts, five
     * StrokeGradientTexts and five TextViews, so swapping two of the same type compiles yet binds
     * the wrong view.
     */
    protected CoinsInfoBinding(Object bindingComponent, View root, int localFieldCount,
            ScaleImageView rechargeView,
            ScaleImageView backView,
            TickerView coinsCounter,
            TextView countdownHintText,
            StrokeGradientText countdownText,
            StrokeGradientText infoView,
            TextView idText,
            LinearLayout betButton,
            LinearLayout countdownLayout,
            LinearLayoutCompat countdownHintLayout,
            LinearLayout menuPanel,
            LinearLayout normalBadge,
            LinearLayout vipBadge,
            LinearLayout seatLayout,
            StrokeGradientText menuButton,
            TextView nicknameView,
            TextView noticeText,
            LinearLayout noticeView,
            CircleImageView avatarView,
            TickerView scoreCounter,
            StrokeGradientText volumeButton,
            StrokeGradientText leaveSeatView,
            TextView stateText,
            ImageView featureIcon,
            RecyclerView seatList) {
        super(bindingComponent, root, localFieldCount);
        this.rechargeView = rechargeView;
        this.backView = backView;
        this.coinsCounter = coinsCounter;
        this.countdownHintText = countdownHintText;
        this.countdownText = countdownText;
        this.infoView = infoView;
        this.idText = idText;
        this.betButton = betButton;
        this.countdownLayout = countdownLayout;
        this.countdownHintLayout = countdownHintLayout;
        this.menuPanel = menuPanel;
        this.normalBadge = normalBadge;
        this.vipBadge = vipBadge;
        this.seatLayout = seatLayout;
        this.menuButton = menuButton;
        this.nicknameView = nicknameView;
        this.noticeText = noticeText;
        this.noticeView = noticeView;
        this.avatarView = avatarView;
        this.scoreCounter = scoreCounter;
        this.volumeButton = volumeButton;
        this.leaveSeatView = leaveSeatView;
        this.stateText = stateText;
        this.featureIcon = featureIcon;
        this.seatList = seatList;
    }

    /**
     * getCoinsInfo reads mCoinsCallback, so an implementation must store the handler in that field
     * for the getter to return it.
     */
    public abstract void setCoinsInfo(@Nullable CoinsActivity.RoomControls mCoinsCallback);

    @Nullable
    public CoinsActivity.RoomControls getCoinsInfo() {
        return mCoinsCallback;
    }
}
