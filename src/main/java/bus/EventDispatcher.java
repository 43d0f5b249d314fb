/*
 * Offers a single shared instance whose post only forwards to the default EventBus, so callers can
 * post without a bus reference. No state is kept here.
 */
package bus;

import org.greenrobot.eventbus.EventBus;

/**
 * Event posting for code that does not use EventBus directly; everything is handed on to
 * {@code EventBus.getDefault()}, so these posts reach the same {@code @Subscribe} listeners.
 */
public final class EventDispatcher {

    private static final EventDispatcher INSTANCE = new EventDispatcher();

    private EventDispatcher() {
    }

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
