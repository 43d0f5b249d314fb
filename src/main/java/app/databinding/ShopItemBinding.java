/*
 * Holds typed references to a shop item's cover image, small icon image and circular avatar, plus
 * a bindable Shop. The protected constructor takes the views in the order cover, icon, avatar,
 * whatever its parameter names say. A subclass implements setShop to receive the shop into mShop.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.drabenix.live.bean.Shop;
import com.drabenix.live.widget.ScaleImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ShopItemBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final ScaleImageView coverImage;
    @NonNull
    public final ImageView iconImage;
    @Bindable
    protected Shop mShop;

    public abstract void setShop(@Nullable Shop shop);

    protected ShopItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ScaleImageView imageView2, ImageView leftLabel2, CircleImageView avatarView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = imageView2;
        this.iconImage = leftLabel2;
        this.avatarImage = avatarView2;
    }
}
