package listener;

import com.drabenix.live.bean.Shop;

/** "Enter shop" was tapped on a shop row. */
public interface OnEnterShopClickListener {
    void onEnterShopClick(Shop shop);
}
