package listener;

/** {@link callback.ClickListener} under the package name some bindings import. */
public class ClickListener extends callback.ClickListener {

    public interface ClickCallback extends callback.ClickListener.ClickCallback {
    }

    public ClickListener(ClickCallback callback, int sourceId) {
        super(callback, sourceId);
    }
}
