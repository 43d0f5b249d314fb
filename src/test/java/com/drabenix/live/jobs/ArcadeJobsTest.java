/*
 * Plays the arcade rooms end to end. Each test credits a user with coins in the TestServer state
 * and opens the game screen through Home, the category's shop list and the first room card
 * (openRoom). It then drives the screen's buttons and touches, and checks both the screen and the
 * server's coin and score balances. Waits use Flows.idleUntil on the main looper, or the local
 * idleUntil loop when the server side runs on real time. Dialogs are looked up by their class's
 * simple name as the fragment tag, either right after a tap (opened) or once shown
 * (MineScreens.shown). openAppAs, open, waitForOwnEntry and tapGuardOpen come from OpenedScreens,
 * which this class extends.
 */
package com.drabenix.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.drabenix.live.Flows;
import com.drabenix.live.R;
import com.drabenix.live.TestServer;
import com.drabenix.live.activity.MainActivity;
import com.drabenix.live.activity.ShopRoomActivity;
import com.drabenix.live.activity.game.CoinsActivity;
import com.drabenix.live.activity.game.HalloweenActivity;
import com.drabenix.live.activity.game.MagicBallActivity;
import com.drabenix.live.bean.Room;
import com.drabenix.live.dialog.LockedNoticeDialog;
import com.drabenix.live.dialog.ReconnectDialog;
import com.drabenix.live.dialog.RewardResultDialog;
import com.drabenix.live.dialog.SettlingDialog;
import com.drabenix.live.dialog.SimpleDialog;
import com.drabenix.live.dialog.WaitingDialog;
import com.drabenix.live.dialog.WaitingDialog2;
import com.drabenix.live.dialog.WinTicketDialog;
import com.drabenix.live.fragment.HomeFragment;
import com.drabenix.live.mvvm.BindingViewHolder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.Map;

import app.databinding.ButtonTextBinding2;
import app.databinding.CardBaseBinding;
import app.databinding.ConstraintLayoutBinding;
import app.databinding.RoomItemBinding;
import app.databinding.ShopItemBinding3;
import databinding.RewardResultBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;


/**
 * The Halloween, magic-ball and coin games played from their room cards against the
 * game-room stand-in (stubserver.ArcadeGames holds the machines' rules), and the round dialogs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class ArcadeJobsTest extends OpenedScreens {

    // ---- Halloween ----

    @Test
    public void halloweenRoundTakesACoinCatchesAWeaponAndSettles() {
        // Each test has its own mobile number, so its coins and score start fresh on the server.
        String mobile = "13913000001";
        TestServer.get().state().addCoins(mobile, 100);
        // A seat costs 10 of the 100 coins, which is why the checks below expect 90.
        HalloweenActivity game = openRoom(mobile, R.string.lb_home_halloween, HalloweenActivity.class);

        // Taking seat one starts the round and charges the seat's coin.
        game.binding.otherPanel.seatOne.performClick();
        // The control panel appears only once the seat is the user's, and the bet panel then shows
        // the coins left.
        assertTrue(Flows.idleUntil(() -> game.binding.controlPanel.getRoot().isShown()
                && "90".equals(game.binding.betPanel.coinText.getText())));
        assertEquals(game.getString(R.string.lbl_game_position_1), game.binding.betPanel.positionText.getText().toString());
        // The charge is checked on the server too, not only on the screen.
        assertEquals(90, coins(mobile));

        // the drop press fires the shot: the stand-in detects a weapon, the screen collects it
        touch(game.binding.controlPanel.playButton, MotionEvent.ACTION_DOWN);
        assertTrue(Flows.idleUntil(() -> ShadowToast.showedToast("收到武器")));
        // The release comes only after the toast, so the button is held down for the whole time
        // the shot is handled.
        touch(game.binding.controlPanel.playButton, MotionEvent.ACTION_UP);

        tapGuardOpen(game, 1000); // the screen holds taps for a second of the wall clock after the last one
        game.binding.betPanel.titleText.performClick(); // the settle tap (ControlListener.onCatchStart)
        // Looked for before any idle, because the settlement can close this dialog as soon as the
        // looper runs.
        SettlingDialog settling = opened(game, SettlingDialog.class); // the settlement closes it
        assertTrue(Flows.idleUntil(() -> !game.binding.controlPanel.getRoot().isShown())); // settled
        // A further looper second lets the result dialog replace the settling one.
        Flows.idleFor(Duration.ofSeconds(1));
        RewardResultDialog result = MineScreens.shown(game, RewardResultDialog.class);
        // By now the settling dialog has been removed.
        assertFalse(settling.isAdded());
        RewardResultBinding r = MineScreens.binding(result);
        // The result shows a bonus of 30 and one item of the 200 kind.
        assertEquals("+30", r.extraText.getText().toString());
        assertEquals("1", r.item200Text.getText().toString());
        // Score goes to 30 both on the screen and on the server.
        assertTrue(Flows.idleUntil(() -> "30".equals(game.binding.betPanel.scoreText.getText())));
        assertEquals(30, score(mobile));

        // leaving while seated asks first; confirming leaves the room
        game.onBackPressed();
        CardBaseBinding ask = MineScreens.binding(MineScreens.shown(game, SimpleDialog.class));
        // The dialog's button confirms leaving the seat and the room.
        ask.button.performClick();
        assertTrue(Flows.idleUntil(game::isFinishing));
        // The server's room/info no longer lists the user once the screen has left.
        assertTrue(Flows.idleUntil(() -> !inRoom(mobile, roomOf(game))));
    }

    @Test
    public void halloweenCatchButtonAutoPlaysEveryShotAndTheJackpotShowsItsBonus() {
        String mobile = "13913000003";
        TestServer.get().state().addCoins(mobile, 100);
        HalloweenActivity game = openRoom(mobile, R.string.lb_home_halloween, HalloweenActivity.class);
        game.binding.otherPanel.seatThree.performClick();
        // The seat charge takes 100 down to 90.
        assertTrue(Flows.idleUntil(() -> game.binding.controlPanel.getRoot().isShown() && coins(mobile) == 90));
        // Each held bet press buys one more shot for 10 coins: 90 → 80 → 70; the test waits for
        // each charge before it releases, so the two holds never overlap.
        for (int left : new int[] {80, 70}) { // two more shots bought with the bet button held
            touch(game.binding.controlPanel.betButton, MotionEvent.ACTION_DOWN);
            assertTrue(Flows.idleUntil(() -> coins(mobile) == left));
            touch(game.binding.controlPanel.betButton, MotionEvent.ACTION_UP);
        }

        // catch held: auto play fires the three shots (weapon, monster, jackpot)
        touch(game.binding.controlPanel.actionButton, MotionEvent.ACTION_DOWN);
        // The soul animation is added as the only child of rootLayout.
        assertTrue(Flows.idleUntil(() -> game.binding.rootLayout.getChildCount() == 1)); // the monster's soul
        touch(game.binding.controlPanel.actionButton, MotionEvent.ACTION_UP);
        Flows.idleFor(Duration.ofSeconds(2)); // its flight ends: the screen records it
        // Runs 200 ms of idle on each poll until the soul's view is removed from rootLayout.
        assertTrue(Flows.idleUntil(() -> {
            Flows.idleFor(Duration.ofMillis(200));
            return game.binding.rootLayout.getChildCount() == 0;
        }));

        tapGuardOpen(game, 1000);
        game.binding.betPanel.titleText.performClick();
        assertTrue(Flows.idleUntil(() -> !game.binding.controlPanel.getRoot().isShown()));
        Flows.idleFor(Duration.ofSeconds(1));
        RewardResultBinding r = MineScreens.binding(MineScreens.shown(game, RewardResultDialog.class));
        assertTrue(r.extraLayout.isShown());
        // 15 × 10 = 150, the price being the 10 coins that each shot cost.
        assertEquals("+150", r.extraText.getText().toString()); // (3 + 2 + 10) x price
        assertTrue(r.reward0Text.isShown());
        assertEquals("1", r.item200Text.getText().toString());
        // The server's score matches the bonus.
        assertEquals(150, score(mobile));
    }

    @Test
    public void halloweenReconnectTellsItAndShowsTheScoreSettledMeanwhile() {
        String mobile = "13913000002";
        TestServer.get().state().addCoins(mobile, 100);
        HalloweenActivity game = openRoom(mobile, R.string.lb_home_halloween, HalloweenActivity.class);
        game.binding.otherPanel.seatTwo.performClick();
        assertTrue(Flows.idleUntil(() -> game.binding.controlPanel.getRoot().isShown()));
        touch(game.binding.controlPanel.playButton, MotionEvent.ACTION_DOWN);
        assertTrue(Flows.idleUntil(() -> ShadowToast.showedToast("收到武器")));
        touch(game.binding.controlPanel.playButton, MotionEvent.ACTION_UP);

        // the connection drops: the stand-in settles the seat; the room client reconnects
        assertEquals(1, TestServer.get().gameRooms().drop(roomOf(game)));
        // Reconnection runs on real time, so the wait is bounded at 10000 ms of the wall clock.
        assertTrue(idleUntil(() -> ShadowToast.showedToast("重连成功"), 10000));
        // The score settled while the client was away shows once it is back.
        assertTrue(Flows.idleUntil(() -> "30".equals(game.binding.betPanel.scoreText.getText())));
        assertEquals(30, score(mobile));
        // The reconnected client has joined the room again.
        assertTrue(Flows.idleUntil(() -> inRoom(mobile, roomOf(game))));
    }

    @Test
    public void halloweenSettleDuringARepeatBetFreesTheBetButton() {
        String mobile = "13913000004";
        // 200 coins leave room for the seat charge and the ten shots.
        TestServer.get().state().addCoins(mobile, 200);
        HalloweenActivity game = openRoom(mobile, R.string.lb_home_halloween, HalloweenActivity.class);
        game.binding.otherPanel.seatFour.performClick();
        assertTrue(Flows.idleUntil(() -> game.binding.controlPanel.getRoot().isShown()));
        game.binding.controlPanel.betButton.performClick(); // ten shots, sent 300 ms apart
        // The bet button stays disabled while its repeat of shots is running.
        assertFalse(game.binding.controlPanel.betButton.isEnabled());

        tapGuardOpen(game, 1000);
        game.binding.betPanel.titleText.performClick(); // settled while the shots still go out
        // Checked straight after the tap with no idle: the settlement itself frees the button and
        // hides the shot count.
        assertTrue(game.binding.controlPanel.betButton.isEnabled());
        assertFalse(game.binding.controlPanel.betCountText.isShown());
    }

    // ---- magic ball ----

    @Test
    public void magicBallRoundTakesACoinAndItsWinTicketLeadsToTheSeatWait() {
        String mobile = "13913000011";
        TestServer.get().state().addCoins(mobile, 100);
        MagicBallActivity game = openRoom(mobile, R.string.lb_home_ball, MagicBallActivity.class);
        // Records in the list show that the room has loaded before anything is tapped.
        assertTrue(Flows.idleUntil(() -> game.binding.recordList.getAdapter().getItemCount() > 0));

        tapGuardOpen(game, 1000);
        // The play tap charges 10 coins; timerTicker shows the remaining 90.
        game.binding.iconImage.performClick(); // play
        assertTrue(Flows.idleUntil(() -> game.getString(R.string.waiting_txt).contentEquals(game.binding.tipText.getText())
                && "90".equals(game.binding.timerTicker.getText())));
        assertEquals(90, coins(mobile));

        game.binding.shadowText.performClick(); // choose money: the round is settled
        // Commits pending transactions so the wait dialog can be found by tag before the looper
        // runs and closes it.
        game.getSupportFragmentManager().executePendingTransactions();
        Fragment waiting = game.getSupportFragmentManager().findFragmentByTag(ReconnectDialog.class.getSimpleName());
        assertNotNull(waiting);
        WinTicketDialog win = MineScreens.shown(game, WinTicketDialog.class);
        // Removed once the round starts.
        assertFalse(waiting.isAdded()); // closed by the round's start
        ButtonTextBinding2 w = MineScreens.binding(win);
        // 10 tickets: one round at a price of 10.
        assertEquals("恭喜你,获得10奖票", w.textView.getText().toString());
        w.button.performClick();
        // Looked for right after the tap because the seat reset may already be queued to close it.
        WaitingDialog2 seat = opened(game, WaitingDialog2.class); // the seat's reset closes it
        // numberTicker shows the score the server now holds.
        assertTrue(Flows.idleUntil(() -> "10".equals(game.binding.numberTicker.getText())));
        assertEquals(10, score(mobile));
        // The seat reset runs on real time, hence the 8000 ms wall-clock wait.
        assertTrue("the seat is not ready", idleUntil(() -> !seat.isAdded(), 8000));

        // coverImage is the exit button; leaving also removes the user from the room on the
        // server.
        game.binding.coverImage.performClick(); // exit
        assertTrue(Flows.idleUntil(game::isFinishing));
        assertTrue(Flows.idleUntil(() -> !inRoom(mobile, roomOf(game))));
    }

    @Test
    public void magicBallPlayDuringATurnPlaysAnotherBallOnTheSameBill() {
        String mobile = "13913000012";
        TestServer.get().state().addCoins(mobile, 100);
        MagicBallActivity game = openRoom(mobile, R.string.lb_home_ball, MagicBallActivity.class);
        assertTrue(Flows.idleUntil(() -> game.binding.recordList.getAdapter().getItemCount() > 0));
        tapGuardOpen(game, 1000);
        game.binding.iconImage.performClick();
        assertTrue(Flows.idleUntil(() -> game.getString(R.string.waiting_txt).contentEquals(game.binding.tipText.getText())));

        tapGuardOpen(game, 1000);
        // A second play during the turn charges another 10 coins on the same round: 90 → 80.
        game.binding.iconImage.performClick(); // GameEventSender.sendPlayAction
        assertTrue(Flows.idleUntil(() -> coins(mobile) == 80 && "80".equals(game.binding.timerTicker.getText())));
        game.binding.shadowText.performClick();
        WinTicketDialog win = MineScreens.shown(game, WinTicketDialog.class);
        ButtonTextBinding2 w = MineScreens.binding(win);
        // 1 × 10 for the first ball plus 2 × 10 for the second gives 30.
        assertEquals("恭喜你,获得30奖票", w.textView.getText().toString()); // 1 x price, then 2 x price
        assertEquals(30, score(mobile));
        // after a rotation the system makes the shown dialog again from its class and arguments
        WinTicketDialog again = (WinTicketDialog) game.getSupportFragmentManager().getFragmentFactory()
                .instantiate(game.getClassLoader(), WinTicketDialog.class.getName());
        // Only the old dialog's arguments are given, so the same text below shows that the dialog
        // builds its text from its arguments alone.
        again.setArguments(win.getArguments());
        again.show(game.getSupportFragmentManager(), "again");
        // Runs the show transaction now so the new dialog's binding exists for the check.
        game.getSupportFragmentManager().executePendingTransactions();
        assertEquals("恭喜你,获得30奖票", ((ButtonTextBinding2) MineScreens.binding(again)).textView.getText().toString());
    }

    @Test
    public void magicBallPanelClosesItselfWithoutSettling() {
        MagicBallActivity game = openRoom("13913000013", R.string.lb_home_ball, MagicBallActivity.class);
        assertTrue(Flows.idleUntil(() -> game.binding.recordList.getAdapter().getItemCount() > 0));
        // Eleven looper seconds with no taps let the panel slide away by itself.
        Flows.idleFor(Duration.ofSeconds(11));
        // The panel ends at -700 px, within a tolerance of 0.1.
        assertEquals(-700f, game.binding.bottomLeftLayout.getTranslationY(), 0.1f);
        // No wait dialog was opened, so the panel's closing did not start a settlement.
        assertNull(game.getSupportFragmentManager().findFragmentByTag(ReconnectDialog.class.getSimpleName()));
    }

    // ---- coins ----

    @Test
    public void coinsRoundJoinsLocksFiresAndLeavesTheSeatWithItsWin() {
        String mobile = "13913000021";
        TestServer.get().state().addCoins(mobile, 100);
        CoinsActivity game = openRoom(mobile, R.string.lb_home_coin, CoinsActivity.class);
        // Joining charges the seat: 100 → 90.
        joinCoins(game);
        assertEquals(90, coins(mobile));

        // topPanel toggles the lock; the lock button's selected state reflects it.
        game.binding.operationView.topPanel.performClick(); // lock
        assertTrue(game.binding.operationView.lockButton.isSelected());
        // A single shot while locked wins the round.
        fireView(game).performClick(); // fire: the locked cannon hits the centre lane
        settleCoins(game);
        ButtonTextBinding2 w = MineScreens.binding(MineScreens.shown(game, WinTicketDialog.class));
        // 20 tickets for this one locked shot.
        assertEquals("恭喜你,获得20奖票", w.textView.getText().toString());
        w.button.performClick();
        WaitingDialog2 seat = opened(game, WaitingDialog2.class); // the seat's reset closes it
        // coinsView shows the score the server now holds.
        assertTrue(Flows.idleUntil(() -> "20".equals(game.binding.coinsView.scoreCounter.getText())));
        assertEquals(20, score(mobile));
        // The seat reset runs on real time, hence the 8000 ms wall-clock wait.
        assertTrue("the seat is not ready", idleUntil(() -> !seat.isAdded(), 8000));
        game.binding.coinsView.backView.performClick();
        assertTrue(Flows.idleUntil(game::isFinishing));
        assertTrue(Flows.idleUntil(() -> !inRoom(mobile, roomOf(game))));
    }

    @Test
    public void coinsUnlockUndoesTheLockSoTheShotSweeps() {
        String mobile = "13913000022";
        TestServer.get().state().addCoins(mobile, 100);
        CoinsActivity game = openRoom(mobile, R.string.lb_home_coin, CoinsActivity.class);
        joinCoins(game);
        game.binding.operationView.topPanel.performClick(); // lock
        // A second tap on the same panel unlocks.
        game.binding.operationView.topPanel.performClick(); // GameEventSender.sendUnlock
        assertFalse(game.binding.operationView.lockButton.isSelected());
        fireView(game).performClick(); // the first unlocked shot lands in lane 1 (nothing)
        // settleCoins returns the wait dialog it found, so it can be checked after the settlement.
        ReconnectDialog waiting = settleCoins(game);
        // the round's start closes the wait; nothing won: no win ticket
        assertFalse(waiting.isAdded());
        assertNull(game.getSupportFragmentManager().findFragmentByTag(WinTicketDialog.class.getSimpleName()));
        assertEquals(0, score(mobile));
        // Coins stay at 90: the seat charge is not refunded and nothing was won.
        assertEquals(90, coins(mobile));
    }

    // ---- maintenance, idle, round dialogs ----

    @Test
    public void maintenanceShowsTheWaitAndItsCancelLeavesTheRoom() {
        String mobile = "13913000031";
        CoinsActivity game = openRoom(mobile, R.string.lb_home_coin, CoinsActivity.class);
        String room = roomOf(game);
        // Maintenance is switched off in finally, so a failing check cannot leave the room in
        // maintenance for later tests.
        try {
            TestServer.get().gameRooms().maintain(room, true);
            // Turning maintenance on makes the screen show its wait dialog with a toast.
            WaitingDialog wait = MineScreens.shown(game, WaitingDialog.class);
            assertEquals("房间进入维护", ShadowToast.getTextOfLatestToast());
            ConstraintLayoutBinding b = MineScreens.binding(wait);
            // The wait's cancel button leaves the room.
            b.cancelButton.performClick();
            assertTrue(Flows.idleUntil(game::isFinishing));
        } finally {
            TestServer.get().gameRooms().maintain(room, false);
        }
        // Checked after the finally block, once maintenance is off again.
        assertTrue(Flows.idleUntil(() -> !inRoom(mobile, room)));
    }

    @Test
    public void idleSeatShowsTheLockedNoticeAndIsSettled() {
        String mobile = "13913000032";
        TestServer.get().state().addCoins(mobile, 100);
        CoinsActivity game = openRoom(mobile, R.string.lb_home_coin, CoinsActivity.class);
        joinCoins(game);
        // the stand-in's countdown (4/19) follows the seat: it must be running before time moves on
        assertTrue(Flows.idleUntil(() -> game.binding.coinsView.countdownLayout.isShown()));
        // the stand-in's countdown runs out on the screen (a later countdown message starts it again)
        assertTrue(Flows.idleUntil(() -> {
            Flows.idleFor(Duration.ofSeconds(1));
            return game.getSupportFragmentManager().findFragmentByTag(LockedNoticeDialog.class.getSimpleName()) != null;
        }));
        // The operation panel is hidden while the locked notice shows.
        assertFalse(game.binding.operationView.getRoot().isShown());
        // the screen settled the seat: the stand-in frees it
        assertTrue(idleUntil(() -> game.binding.infoView.getRoot().isShown(), 8000));
        // The idle seat ends with only the seat charge spent.
        assertEquals(90, coins(mobile));
    }

    @Test
    public void reconnectDialogClosesWhenReconnectingFails() {
        MagicBallActivity game = openRoom("13913000033", R.string.lb_home_ball, MagicBallActivity.class);
        assertTrue(Flows.idleUntil(() -> game.binding.recordList.getAdapter().getItemCount() > 0));
        // While set, the game-room server takes no connections; the finally block clears it for
        // later tests.
        TestServer.get().gameRooms().setAway(true);
        try {
            game.binding.shadowText.performClick(); // choose money while the connection is down
            ReconnectDialog waiting = MineScreens.shown(game, ReconnectDialog.class);
            // Reconnect retries run on real time; the dialog must close within 30000 ms once they
            // give up.
            assertTrue(idleUntil(() -> !waiting.isAdded(), 30000));
        } finally {
            TestServer.get().gameRooms().setAway(false);
        }
    }

    // ---- helpers ----

    /** The coin game's join tap (RoomControls.onMenuClick), until the seat is the user's. */
    private static void joinCoins(CoinsActivity game) {
        // The seat list has loaded before the join tap.
        assertTrue(Flows.idleUntil(() -> game.binding.coinsView.seatList.getAdapter().getItemCount() > 0));
        // Opens the tap guard with a 500 ms argument, where the other screens use 1000.
        tapGuardOpen(game, 500);
        game.binding.infoView.briefRuleView.performClick();
        // The join is done when the operation panel shows and the counter has dropped to 90 after
        // the 10-coin charge.
        assertTrue(Flows.idleUntil(() -> game.binding.operationView.getRoot().isShown()
                && "90".equals(game.binding.coinsView.coinsCounter.getText())));
    }

    /** The coin game's fire view (RoomControls.fireShot), which its binding keeps private. */
    private static View fireView(CoinsActivity game) {
        try {
            // Reflection on the declared field coinIcon2; any lookup or access failure is rethrown
            // as IllegalStateException so the test fails.
            java.lang.reflect.Field f = game.binding.operationView.getClass().getDeclaredField("coinIcon2");
            f.setAccessible(true);
            return (View) f.get(game.binding.operationView);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Leaves the coin seat (RoomControls.openLeaveSeatDialog): the wait shows until the round is settled. */
    private static ReconnectDialog settleCoins(CoinsActivity game) {
        // The leave tap opens the wait dialog and starts the settlement.
        game.binding.coinsView.leaveSeatView.performClick();
        ReconnectDialog waiting = opened(game, ReconnectDialog.class); // the settlement closes it
        // The hidden operation panel marks the seat as settled.
        assertTrue(Flows.idleUntil(() -> !game.binding.operationView.getRoot().isShown()));
        // One more looper second lets the dialogs that follow the settlement appear.
        Flows.idleFor(Duration.ofSeconds(1));
        return waiting;
    }

    /**
     * The dialog a tap has just opened, looked for before the looper runs: an idle with the screen's
     * animations running moves the looper's clock on, and what closes the dialog (a settlement a
     * looper second later, the stand-in's seat reset) may already be waiting on the looper.
     */
    private static <T> T opened(androidx.fragment.app.FragmentActivity game, Class<T> dialog) {
        // Commits the pending show so the dialog can be found by tag without running the looper.
        game.getSupportFragmentManager().executePendingTransactions();
        Fragment f = game.getSupportFragmentManager().findFragmentByTag(dialog.getSimpleName());
        assertNotNull(dialog.getSimpleName() + " not shown", f);
        // cast fails fast when a fragment with this tag is of another class.
        return dialog.cast(f);
    }

    /** Like Flows.idleUntil, for waits on the stand-in's own clock (seat resets, reconnect retries). */
    private static boolean idleUntil(java.util.function.BooleanSupplier condition, long ms) {
        // The deadline is real time: ms = 8000 sets it 8,000,000,000 ns ahead; each
        // Flows.idleUntil call returns false after its own budget, and the loop calls it again
        // until the deadline.
        long end = System.nanoTime() + ms * 1_000_000L;
        while (System.nanoTime() < end) {
            if (Flows.idleUntil(condition)) return true;
        }
        // After the deadline the condition gets one last direct check, so a change that came just
        // at the end still counts.
        return condition.getAsBoolean();
    }

    /** Opens the app as this user, then Home → category → the first shop's first room card → its game. */
    private <T extends Activity> T openRoom(String mobile, int category, Class<T> game) {
        // Opens the main screen logged in as this user.
        MainActivity main = openAppAs(mobile);
        // Home is the HomeFragment among the main screen's fragments; orElseThrow fails the test
        // if it is missing.
        Fragment home = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().orElseThrow();
        assertTrue(Flows.idleUntil(home::isVisible));
        // Taps the category label, found by its string resource.
        MineScreens.tap(home.requireView(), main.getString(category));
        ShopRoomActivity shops = open(Flows.nextStarted(main));
        // A one-slot array lets the lambda hand out the list it found.
        RecyclerView[] list = new RecyclerView[1];
        assertTrue(Flows.idleUntil(() -> (list[0] = shopList(shops.getWindow().getDecorView())) != null));
        // The first shop row's binding holds the grid of room cards.
        RecyclerView grid = ((ShopItemBinding3) holder(list[0])).productList;
        // The grid's first card must be bound before its view holder is read.
        assertTrue(Flows.idleUntil(() -> grid.findViewHolderForAdapterPosition(0) != null));
        ((RoomItemBinding) holder(grid)).layoutRoot.performClick();
        T screen = open(Flows.nextStarted(shops));
        // The card must open exactly the game screen the test expects.
        assertEquals(game, screen.getClass());
        // The user must be listed in the room on the server before the test goes on.
        assertTrue("not logged in to the room", Flows.idleUntil(() -> inRoom(mobile, roomOf(screen))));
        waitForOwnEntry(screen);
        tapGuardOpen(screen, 1000); // the screen folds its menu with a tap of its own ten looper seconds in
        return screen;
    }

    private static RecyclerView shopList(View v) {
        // Depth-first, returns the first shown RecyclerView that already has a holder at position
        // 0, which skips hidden or empty lists.
        if (v instanceof RecyclerView && v.isShown() && ((RecyclerView) v).findViewHolderForAdapterPosition(0) != null) {
            return (RecyclerView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = shopList(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        // null lets the caller keep polling until the list is bound.
        return null;
    }

    private static androidx.databinding.ViewDataBinding holder(RecyclerView list) {
        // Takes the holder at position 0; callers wait for it to exist, since its absence would
        // make this fail.
        return ((BindingViewHolder) list.findViewHolderForAdapterPosition(0)).getBinding();
    }

    private static String roomOf(Activity game) {
        // The room id comes from the Room parcelable passed to the game screen as the "room"
        // extra.
        return ((Room) game.getIntent().getParcelableExtra("room")).get_id();
    }

    /** A user's press or release on a view. */
    private static void touch(View v, int action) {
        long t = SystemClock.uptimeMillis();
        // Dispatches one event at the view's centre, with down time and event time equal to now.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, v.getWidth() / 2f, v.getHeight() / 2f, 0));
    }

    private static int coins(String mobile) {
        // Reads the user's balance from the server's state, not from the screen.
        return TestServer.get().state().user(mobile).get("coins").getAsInt();
    }

    private static int score(String mobile) {
        return TestServer.get().state().user(mobile).get("score").getAsInt();
    }

    /** Whether room/info lists the user among the room's joined users. */
    private static boolean inRoom(String mobile, String roomId) {
        // The user's server id, compared against each joined user's _id.
        String id = TestServer.get().state().user(mobile).get("_id").getAsString();
        // Queries room/info with the token the app has stored.
        JsonObject room = TestServer.post(com.drabenix.live.util.AppStorage.getToken(), "room/info", Map.of("room_id", roomId));
        for (JsonElement u : room.getAsJsonObject("room").getAsJsonArray("users")) {
            if (id.equals(u.getAsJsonObject().get("_id").getAsString())) return true;
        }
        return false;
    }
}
