/*
 * Holds the view references of the settled-round dialog. A concrete subclass passes them in, and
 * each is assigned once. No bindable variable is declared here, so the dialog code fills these
 * views directly. The views fall into groups: the player row (avatar, nickname, status), the count
 * row, the bonus items 200 to 205 with their empty text, the rewards 0 to 5 with their empty text,
 * and an extra row.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.drabenix.live.widget.FlowLayout;
import com.drabenix.live.widget.ScaleImageView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract binding of the settled-round dialog (dialog_halloween_settled): player, hit count, bonus items 200-205 and rewards 0-5.
 */
public abstract class RewardResultBinding extends ViewDataBinding {
    /**
     * Every field is final and non-null. It is set once by the constructor and never replaced, so
     * it can be read safely right after construction.
     */
    @NonNull
    public final ScaleImageView closeButton;

    /**
     * A FlowLayout sits next to the fixed reward text views, so the reward group mixes fixed slots
     * and a flowing container.
     */
    @NonNull
    public final FlowLayout rewardFlow;

    @NonNull
    public final LinearLayoutCompat bonusLayout;

    @NonNull
    public final LinearLayoutCompat extraLayout;

    @NonNull
    public final LinearLayoutCompat countLayout;

    @NonNull
    public final LinearLayoutCompat userLayout;

    @NonNull
    public final LinearLayoutCompat rewardLayout;

    @NonNull
    public final LinearLayoutCompat bonusTitleLayout;

    /**
     * The reward text fields are declared in the order 2, 5, 4, 0, 1, 3, not numerically. Look
     * them up by name, not by position.
     */
    @NonNull
    public final TextView reward2Text;

    @NonNull
    public final TextView reward5Text;

    @NonNull
    public final TextView reward4Text;

    @NonNull
    public final TextView reward0Text;

    @NonNull
    public final TextView reward1Text;

    @NonNull
    public final TextView reward3Text;

    /**
     * nicknameText and avatarImage belong to userLayout's row of player data.
     */
    @NonNull
    public final TextView nicknameText;

    @NonNull
    public final TextView emptyRewardText;

    @NonNull
    public final TextView emptyBonusText;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView statusText;

    /**
     * The bonus item texts are declared in the order 203, 201, 205, 200, 202, 204. Each one is the
     * slot for the item with that number.
     */
    @NonNull
    public final TextView item203Text;

    @NonNull
    public final TextView item201Text;

    @NonNull
    public final TextView item205Text;

    @NonNull
    public final TextView item200Text;

    @NonNull
    public final TextView item202Text;

    @NonNull
    public final TextView item204Text;

    @NonNull
    public final TextView extraText;

    /**
     * The subclass must pass arguments in exactly this order. Many parameters share the types
     * TextView or LinearLayoutCompat, so two swapped arguments still compile and only show values
     * in the wrong view.
     */
    protected RewardResultBinding(Object bindingComponent, View root, int localFieldCount,
            ScaleImageView closeButton,
            FlowLayout rewardFlow,
            LinearLayoutCompat bonusLayout,
            LinearLayoutCompat extraLayout,
            LinearLayoutCompat countLayout,
            LinearLayoutCompat userLayout,
            LinearLayoutCompat rewardLayout,
            LinearLayoutCompat bonusTitleLayout,
            TextView reward2Text,
            TextView reward5Text,
            TextView reward4Text,
            TextView reward0Text,
            TextView reward1Text,
            TextView reward3Text,
            TextView nicknameText,
            TextView emptyRewardText,
            TextView emptyBonusText,
            CircleImageView avatarImage,
            TextView countText,
            TextView statusText,
            TextView item203Text,
            TextView item201Text,
            TextView item205Text,
            TextView item200Text,
            TextView item202Text,
            TextView item204Text,
            TextView extraText) {
        // localFieldCount is passed up unchanged; this class registers no observable fields
        // itself.
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.rewardFlow = rewardFlow;
        this.bonusLayout = bonusLayout;
        this.extraLayout = extraLayout;
        this.countLayout = countLayout;
        this.userLayout = userLayout;
        this.rewardLayout = rewardLayout;
        this.bonusTitleLayout = bonusTitleLayout;
        this.reward2Text = reward2Text;
        this.reward5Text = reward5Text;
        this.reward4Text = reward4Text;
        this.reward0Text = reward0Text;
        this.reward1Text = reward1Text;
        this.reward3Text = reward3Text;
        this.nicknameText = nicknameText;
        this.emptyRewardText = emptyRewardText;
        this.emptyBonusText = emptyBonusText;
        this.avatarImage = avatarImage;
        this.countText = countText;
        this.statusText = statusText;
        this.item203Text = item203Text;
        this.item201Text = item201Text;
        this.item205Text = item205Text;
        this.item200Text = item200Text;
        this.item202Text = item202Text;
        this.item204Text = item204Text;
        this.extraText = extraText;
    }
}
