/*
 * A mutable event filled through setters before it is posted. The pay type is written by
 * setPayType and read only through getPlatform, so both names refer to one field.
 */
package event;

/**
 * Posted by the pay dialog: the chosen pay type (sent to the server as "platform": 2 = first
 * option (default), 1 = second), the product or order to pay, and the tag of the screen that
 * opened the dialog (only that screen acts on it).
 */
public class PayEvent {

    /**
     * Holds the value sent as "platform"; it stays 0 until setPayType is called.
     */
    private int payType;
    private String tag;
    private String productId;
    private String orderId;

    public void setPayType(int payType) {
        this.payType = payType;
    }

    /** The pay type under the name the server uses. */
    public int getPlatform() {
        return payType;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
