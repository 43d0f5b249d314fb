package event;

/** A room was followed ({@code true}) or unfollowed. */
public class RoomFollowEvent {

    private final boolean followed;

    public RoomFollowEvent(boolean followed) {
        this.followed = followed;
    }

    public boolean isFollowed() {
        return followed;
    }
}
