/*
 * Forwards each click, tagged with the fixed source id given at construction, to one callback.
 */
package callback;

import android.view.View;

/**
 * Click relay of the data-binding classes: a binding creates one per clickable view,
 * {@code new ClickListener(this, sourceId)}, and gets every click back as
 * {@code (sourceId, view)} through {@link ClickCallback}.
 */
public class ClickListener implements View.OnClickListener {

    /** Receives the clicks. */
    public interface ClickCallback {
        void _internalCallbackOnClick(int sourceId, View view);
    }

    private final ClickCallback callback;
    private final int sourceId;

    public ClickListener(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        // A null callback is allowed: the listener then swallows clicks instead of throwing.
        // sourceId is passed unchanged so that one callback can tell its views apart.
        if (callback != null) {
            callback._internalCallbackOnClick(sourceId, view);
        }
    }
}
