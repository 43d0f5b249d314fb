package callback;

/** {@link ClickListener} under the name some bindings use; its callback type is {@link Listener}. */
public class ClickCallback extends ClickListener {

    public interface Listener extends ClickListener.ClickCallback {
    }

    public ClickCallback(Listener listener, int sourceId) {
        super(listener, sourceId);
    }
}
