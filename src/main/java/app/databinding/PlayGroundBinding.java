package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.drabenix.live.bean.PlayGround;
import com.drabenix.live.R;

import java.util.ArrayList;

public class PlayGroundBinding extends PlayGroundBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS;

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Starts at -1 so the first executeBindings runs with every bit set and fills all views.
     */
    private long dirtyFlags = -1L;

    public PlayGroundBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.play_cover, 8);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int priceViewTextColor = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read after the flags are taken, so a setPlayGround racing with the bind either lands
        // here or leaves a new bit for the next pass.
        PlayGround playGround = this.mPlayGround;
        String content = null;
        String time = null;
        String firstImage = null;
        String author = null;
        String likes = null;
        Drawable badgeDrawable = null;
        String avatar = null;

        // Bit 0x1 (new bean) or 0x2 (invalidateAll) triggers the reads; otherwise nothing is
        // recomputed and the views keep their values.
        if ((dirtyFlags & 3L) != 0) {
            int playGroundLikes = 0;
            boolean playGroundIsLike = false;
            ArrayList<String> playGroundGallery = null;

            if (playGround != null) {
                // read playGround.content
                content = playGround.getContent();
                // read playGround.time
                time = playGround.getTime();
                // read playGround.author
                author = playGround.getAuthor();
                // read playGround.likes
                playGroundLikes = playGround.getLikes();
                // read playGround.isLike()
                playGroundIsLike = playGround.isLike();
                // read playGround.avatar
                avatar = playGround.getAvatar();
                // read playGround.gallery
                playGroundGallery = playGround.getGallery();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (playGroundIsLike) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
                if (playGroundIsLike) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // Liked posts get play_ground_liked and all others, a null bean included, get
            // play_ground_unliked, resolved against priceView's context.
            priceViewTextColor = playGroundIsLike ? ViewDataBinding.getColorFromResource(priceView, R.color.play_ground_liked) : ViewDataBinding.getColorFromResource(priceView, R.color.play_ground_unliked);
            // Same choice for the badge: icon_square_heart01 when liked, icon_square_heart
            // otherwise.
            badgeDrawable = playGroundIsLike ? AppCompatResources.getDrawable(badgeImage.getContext(), R.drawable.icon_square_heart01) : AppCompatResources.getDrawable(badgeImage.getContext(), R.drawable.icon_square_heart);
            // With a null bean playGroundLikes stays 0, so the count reads "0" in the unliked
            // color with the plain heart.
            likes = String.valueOf(playGroundLikes);
            // getFromList returns null for an index outside the list, so an empty gallery gives
            // loadImage null instead of throwing.
            if (playGroundGallery != null) {
                // read playGround.gallery.get(0)
                firstImage = getFromList(playGroundGallery, 0);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, content);
            TextViewBindingAdapter.setText(this.subtitleView, time);
            com.drabenix.live.util.ImageLoader.loadImage(this.iconView, firstImage);
            TextViewBindingAdapter.setText(this.nameView, author);
            com.drabenix.live.util.ImageLoader.loadAvatar(this.avatarView, avatar);
            TextViewBindingAdapter.setText(this.priceView, likes);
            this.priceView.setTextColor(priceViewTextColor);
            ImageViewBindingAdapter.setImageDrawable(this.badgeImage, badgeDrawable);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 12 is the only one accepted; other ids return false.
        if (12 == variableId) {
            setPlayGround((PlayGround) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPlayGround(@Nullable PlayGround PlayGround) {
        this.mPlayGround = PlayGround;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private PlayGroundBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 8 is the only view listed in VIEW_IDS; the other seven views come from slots 1 to 7
        // in this argument order.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (com.drabenix.live.widget.ScaleImageView) bindings[8]
                , (android.widget.TextView) bindings[2]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (com.drabenix.live.widget.ScaleImageView) bindings[6]
        );
        // Clears the tags of the seven views executeBindings writes to and of the root, then
        // queues the first full bind.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        this.avatarView.setTag(null);
        this.priceView.setTag(null);
        this.badgeImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
