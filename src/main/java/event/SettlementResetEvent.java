package event;

/** Posted (HalloweenActivity) when the settlement is done: SettlingDialog/RewardResultDialog close. */
public class SettlementResetEvent {
}
