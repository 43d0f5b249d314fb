/*
 * Event whose only content is an action label, returned by getAction.
 */
package event;

/** Posted after a prize was exchanged or an order changed: the prize list reloads. */
public class AwardRefreshEvent {

    private String action;

    public String getAction() {
        return action;
    }
}
