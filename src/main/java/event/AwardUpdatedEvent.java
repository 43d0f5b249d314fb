package event;

/** Posted (AwardListFragment) when the prize list was reloaded: AwardActivity clears its selection. */
public class AwardUpdatedEvent {
}
