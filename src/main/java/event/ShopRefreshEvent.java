package event;

/**
 * A shop was followed/unfollowed. {@code listType} is the type of the list it came from (1000 =
 * followed shops: toggle locally; 1001 = all shops: reload).
 */
public class ShopRefreshEvent {

    private final int listType;
    private String shopId;

    public ShopRefreshEvent(int listType) {
        this.listType = listType;
    }

    public int getListType() {
        return listType;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
