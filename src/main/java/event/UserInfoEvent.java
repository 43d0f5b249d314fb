package event;

/** Posted after user/info was re-read and stored (AppStorage): listeners re-bind coins, score, VIP. */
public class UserInfoEvent {
}
