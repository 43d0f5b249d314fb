package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.nodemedia.NodePlayerView;

import com.drabenix.live.R;
import com.drabenix.live.activity.game.MagicBallActivity;
import com.drabenix.live.util.AppStorage;
import com.drabenix.live.widget.ScaleImageView;
import com.drabenix.live.widget.StrokeGradientText;
import com.robinhood.ticker.TickerView;

import de.hdodenhof.circleimageview.CircleImageView;

import callback.ClickListener;

/**
 * Binds the magic ball game screen to MagicBallActivity.GameControls. Ten click listeners share
 * onButtonClick, told apart by source id.
 */
public class MagicBallBinding2 extends MagicBallBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 12 to 34 are views found by id, while lower slots come from layout tags. The count
        // of 35 passed to mapBindings must stay above the highest slot.
        sViewsWithIds.put(R.id.live_shadow, 12);
        sViewsWithIds.put(R.id.layout, 13);
        sViewsWithIds.put(R.id.live_view, 14);
        sViewsWithIds.put(R.id.container, 15);
        sViewsWithIds.put(R.id.money_text, 16);
        sViewsWithIds.put(R.id.score_layout, 17);
        sViewsWithIds.put(R.id.rank_layout, 18);
        sViewsWithIds.put(R.id.rank_name, 19);
        sViewsWithIds.put(R.id.recharge_layout, 20);
        sViewsWithIds.put(R.id.tops_layout, 21);
        sViewsWithIds.put(R.id.panel_layout, 22);
        sViewsWithIds.put(R.id.count_text, 23);
        sViewsWithIds.put(R.id.rules_layout, 24);
        sViewsWithIds.put(R.id.voice_layout, 25);
        sViewsWithIds.put(R.id.exit_layout, 26);
        sViewsWithIds.put(R.id.action_layout, 27);
        sViewsWithIds.put(R.id.center_layout, 28);
        sViewsWithIds.put(R.id.bottom_left_layout, 29);
        sViewsWithIds.put(R.id.choose_money_layout, 30);
        sViewsWithIds.put(R.id.choose_time, 31);
        sViewsWithIds.put(R.id.bottom_right_layout, 32);
        sViewsWithIds.put(R.id.rule_layout, 33);
        sViewsWithIds.put(R.id.help_layout, 34);
    }

    /**
     * The root (slot 0) and titleText3 (slot 6) are kept here because the base constructor takes
     * neither.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final StrokeGradientText titleText3;
    @Nullable
    private final View.OnClickListener listener2;
    @Nullable
    private final View.OnClickListener listener10;
    @Nullable
    private final View.OnClickListener listener5;
    @Nullable
    private final View.OnClickListener listener3;
    @Nullable
    private final View.OnClickListener listener7;
    @Nullable
    private final View.OnClickListener listener6;
    @Nullable
    private final View.OnClickListener listener8;
    @Nullable
    private final View.OnClickListener listener4;
    @Nullable
    private final View.OnClickListener listener1;
    @Nullable
    private final View.OnClickListener listener9;
    /**
     * Starts with every bit set, so a binding is pending at once. Bit 1 marks new controls and bit
     * 2 marks a full rebind.
     */
    private long pendingFlags = -1L;

    public MagicBallBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    private MagicBallBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the slot the layout assigns. A mismatch throws
        // ClassCastException when the binding is created.
        super(bindingComponent, root, 0
               , (ScaleImageView) bindings[3]
               , (ScaleImageView) bindings[2]
               , (TickerView) bindings[28]
               , (FrameLayout) bindings[15]
               , (TextView) bindings[33]
               , (ScaleImageView) bindings[10]
               , (TextView) bindings[32]
               , (StrokeGradientText) bindings[7]
               , (LinearLayout) bindings[12]
               , (TextView) bindings[22]
               , (ConstraintLayout) bindings[13]
               , (LinearLayout) bindings[27]
               , (LinearLayout) bindings[25]
               , (LinearLayout) bindings[20]
               , (LinearLayout) bindings[31]
               , (LinearLayout) bindings[11]
               , (LinearLayout) bindings[29]
               , (StrokeGradientText) bindings[4]
               , (TextView) bindings[21]
               , (NodePlayerView) bindings[14]
               , (TextView) bindings[19]
               , (LinearLayout) bindings[18]
               , (CircleImageView) bindings[24]
               , (StrokeGradientText) bindings[34]
               , (TextView) bindings[16]
               , (StrokeGradientText) bindings[9]
               , (TickerView) bindings[30]
               , (StrokeGradientText) bindings[5]
               , (StrokeGradientText) bindings[8]
               , (TextView) bindings[23]
               , (ConstraintLayout) bindings[17]
               , (ImageView) bindings[1]
               , (RecyclerView) bindings[26]
        );
        // Clears the tags that mapBindings used to find these views.
        this.backgroundImage.setTag(null);
        this.coverImage.setTag(null);
        this.iconImage.setTag(null);
        this.goldText.setTag(null);
        this.bottomRightLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText3 = (StrokeGradientText) bindings[6];
        this.titleText3.setTag(null);
        this.scoreText.setTag(null);
        this.rankText.setTag(null);
        this.shadowText.setTag(null);
        this.outlineText.setTag(null);
        this.arrowImage.setTag(null);
        this.setRootTag(root);
        // Source ids 1 to 10 must match the cases in onButtonClick. Which view gets which id is
        // decided in executeBindings.
        this.listener2 = new ClickListener(this, 2);
        this.listener10 = new ClickListener(this, 10);
        this.listener5 = new ClickListener(this, 5);
        this.listener3 = new ClickListener(this, 3);
        this.listener7 = new ClickListener(this, 7);
        this.listener6 = new ClickListener(this, 6);
        this.listener8 = new ClickListener(this, 8);
        this.listener4 = new ClickListener(this, 4);
        this.listener1 = new ClickListener(this, 1);
        this.listener9 = new ClickListener(this, 9);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping a pending controls bit. Nothing is lost, because
            // only bit 2 leads to view changes.
            pendingFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Id 6 is the id setMagicBall passes to notifyPropertyChanged. Any other id returns false.
        if (6 == variableId) {
            setMagicBall((MagicBallActivity.GameControls) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMagicBall(@Nullable MagicBallActivity.GameControls MagicBall) {
        this.mMagicBall = MagicBall;
        synchronized (this) {
            // Setting controls reattaches nothing, because the listeners read magicBall at click
            // time.
            pendingFlags |= 1;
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
            // Example: after construction the flags are 2, and setMagicBall makes them 3. This
            // call reads 3 and resets to 0, and since bit 2 is set the listeners are attached.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        if ((dirtyFlags & 0x2) != 0) {
            // marks which branch of the VIP-dependent visibility applies
            dirtyFlags |= AppStorage.isVip() ? 0x8 : 0x4;
        }
        // Listeners and VIP-dependent visibility are applied only on a full rebind. isVip is read
        // here, so a later change in VIP status shows only after the next invalidateAll.
        if ((dirtyFlags & 0x2) != 0) {
            this.backgroundImage.setOnClickListener(this.listener2);
            this.coverImage.setOnClickListener(this.listener1);
            this.iconImage.setOnClickListener(this.listener9);
            this.goldText.setOnClickListener(this.listener6);
            // Non-VIP users get GONE, so the view takes no layout space. arrowImage below follows
            // the same rule.
            this.goldText.setVisibility(AppStorage.isVip() ? View.VISIBLE : View.GONE);
            this.bottomRightLayout.setOnClickListener(this.listener10);
            this.titleText3.setOnClickListener(this.listener5);
            this.scoreText.setOnClickListener(this.listener4);
            this.rankText.setOnClickListener(this.listener8);
            this.shadowText.setOnClickListener(this.listener3);
            this.outlineText.setOnClickListener(this.listener7);
            this.arrowImage.setVisibility(AppStorage.isVip() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View v) {
        // Every case reads magicBall once and does nothing when it is null. Clicks before
        // setMagicBall are therefore ignored, and ids outside 1 to 10 fall through with no effect.
        switch (sourceId) {
            case 1: {
                final MagicBallActivity.GameControls controls = this.mMagicBall;
                boolean controlsNonNull = (controls != null);
                if (controlsNonNull) {
                    controls.onExitClick();
                }
                return;
            }
            case 2: {
                final MagicBallActivity.GameControls controls = this.mMagicBall;
                boolean controlsNonNull = (controls != null);
                if (controlsNonNull) {
                    controls.onRechargeClick();
                }
                return;
            }
            case 3: {
                final MagicBallActivity.GameControls controls = this.mMagicBall;
                boolean controlsNonNull = (controls != null);
                if (controlsNonNull) {
                    controls.onChooseMoneyClick();
                }
                return;
            }
            case 4: {
                final MagicBallActivity.GameControls controls = this.mMagicBall;
                boolean controlsNonNull = (controls != null);
                if (controlsNonNull) {
                    controls.onPanelToggleClick();
                }
                return;
            }
            case 5: {
                final MagicBallActivity.GameControls controls = this.mMagicBall;
                boolean controlsNonNull = (controls != null);
                if (controlsNonNull) {
                    controls.onActionClick();
                }
                return;
            }
            case 6: {
                final MagicBallActivity.GameControls controls = this.mMagicBall;
                boolean controlsNonNull = (controls != null);
                if (controlsNonNull) {
                    controls.onRuleClick();
                }
                return;
            }
            case 7: {
                final MagicBallActivity.GameControls controls = this.mMagicBall;
                boolean controlsNonNull = (controls != null);
                if (controlsNonNull) {
                    controls.onVolumeClick();
                }
                return;
            }
            case 8: {
                final MagicBallActivity.GameControls controls = this.mMagicBall;
                boolean controlsNonNull = (controls != null);
                if (controlsNonNull) {
                    controls.onHelpClick();
                }
                return;
            }
            case 9: {
                final MagicBallActivity.GameControls controls = this.mMagicBall;
                boolean controlsNonNull = (controls != null);
                if (controlsNonNull) {
                    controls.onPlayClick();
                }
                return;
            }
            case 10: {
                final MagicBallActivity.GameControls controls = this.mMagicBall;
                boolean controlsNonNull = (controls != null);
                if (controlsNonNull) {
                    controls.onActionClick();
                }
                return;
            }
        }
    }
}
