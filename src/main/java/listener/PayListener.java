package listener;

/** Result of a payment started through PayManager. */
public interface PayListener {
    void onPayResult(int status);
}
