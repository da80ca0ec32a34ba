/*
 * Drives the player entry screen as a user would. A game type and an order type are picked in
 * spinners, names are typed straight into the RecyclerView's row holders, the game count is
 * stepped with its buttons, and Process is confirmed in an alert dialog. The tests then read
 * tb_player, tb_game_team and tb_competition to see what was stored, and check that MatchActivity
 * is started. Helpers that change the rows call layout() so holders match the current adapter
 * state before they are read, and idle() runs the main-looper work posted by spinners, dialogs and
 * clicks.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_hanwool_match;

import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayerManageActivityTest {

    /**
     * Names are typed into rows in this order, so row i is stored as player number i+1; Ann is 1
     * and Hal is 8.
     */
    private static final String[] EIGHT = {"Ann", "Bob", "Cid", "Dan", "Eve", "Fay", "Gus", "Hal"};
    /**
     * This is the contest added and selected in setUp, and the database queries filter on it.
     */
    private String contestId;

    @Before
    public void setUp() {
        // Every test starts with Spring as the selected contest, so the load dialog lists it next
        // to any contest added later.
        contestId = TestSupport.addContest("Spring", "3", "0", "1", "1", "2", "3");
        TestSupport.select(contestId, "Spring");
    }

    @After
    public void tearDown() {
        TestSupport.closeDatabase();
    }

    @Test
    public void processDoublesFixedOrderSavesPlayersDrawsGamesAndOpensMatches() {
        PlayerManageActivity activity = open();
        assertEquals(57, ((Spinner) activity.findViewById(R.id.spinner_game_type_in_player_manage)).getCount());
        pickGameType(activity, 5, 0); // doubles, 8 players
        assertEquals(8, rows(activity).getAdapter().getItemCount());
        // The count starts at 1, so one press gives 2.
        click(activity, R.id.btn_game_count_up_playermanageactivity);
        assertEquals("2", gameCount(activity));
        typeNames(activity, EIGHT);

        processAndAnswerYes(activity);

        assertEquals(8, TestSupport.count("SELECT count(*) FROM tb_player WHERE com_no=?", contestId));
        // Players are numbered in row order, which is checked at both ends.
        assertEquals(2, TestSupport.count("SELECT count(*) FROM tb_player WHERE com_no=?"
                + " AND (pl_num=1 AND pl_name='Ann' OR pl_num=8 AND pl_name='Hal')", contestId));
        // 8 players × 2 games each / 4 places per doubles game = 4 stored games.
        assertEquals(4, TestSupport.count("SELECT count(*) FROM tb_game_team WHERE com_no=?", contestId));
        // first pairing of game type 5 is (1,8) against (2,7)
        assertEquals(Arrays.asList("Ann", "Hal", "Bob", "Gus"), gameNames(1));
        // The second game pairs numbers 3 and 6 against 4 and 5.
        assertEquals(Arrays.asList("Cid", "Fay", "Dan", "Eve"), gameNames(2));
        // The competition row keeps the game type, the order spinner position (0 here, 1 for the
        // random order used later) and the game count as text.
        assertEquals(1, TestSupport.count("SELECT count(*) FROM tb_competition WHERE com_no=? AND com_game_type_list=5"
                + " AND com_game_team_fixed_type=0 AND com_tag1='2'", contestId));
        // After saving, the screen hands over to MatchActivity and finishes itself.
        assertEquals(MatchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void blankNameAndGameCountNotMultipleOfFourAreRefused() {
        PlayerManageActivity activity = open();
        pickGameType(activity, 2, 0); // doubles, 5 players
        typeNames(activity, "Ann", "", "Cid", "Dan", "Eve");
        // A blank name is reported with its row number in front, here "2" for the second row, and
        // the check stops before the confirm dialog.
        click(activity, R.id.btn_process_playermanageactivity);
        assertEquals("2" + activity.getString(R.string.message_error_blank_player_name), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        typeNames(activity, "Ann", "Bob", "Cid", "Dan", "Eve");
        // 5 players × 1 game = 5 places, which four-place doubles games cannot fill, so the draw
        // is refused and nothing reaches tb_player.
        click(activity, R.id.btn_process_playermanageactivity);
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(activity.getString(R.string.message_error_not_make_game)));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(0, TestSupport.count("SELECT count(*) FROM tb_player"));
    }

    @Test
    public void gameCountButtonsStopAtTheirBounds() {
        PlayerManageActivity activity = open();
        pickGameType(activity, 1, 0); // 4 players: at most 3 games each
        // The count cannot go below 1, so the minus press only shows a toast.
        click(activity, R.id.btn_game_count_minus_playermanageactivity);
        assertEquals(activity.getString(R.string.message_error_not_can_make_less_one_game), ShadowToast.getTextOfLatestToast());
        assertEquals("1", gameCount(activity));
        // The first two presses give 2 and 3; the third hits the limit of 3 games for four players
        // and is refused with a toast.
        for (int i = 0; i < 3; i++) click(activity, R.id.btn_game_count_up_playermanageactivity);
        assertEquals("3", gameCount(activity));
        assertEquals(activity.getString(R.string.message_error_not_can_make_some_game), ShadowToast.getTextOfLatestToast());

        // The count of 3 carries over to the new type, so one press reaches its limit of 4.
        pickGameType(activity, 5, 0); // 8 players: never more than 4
        click(activity, R.id.btn_game_count_up_playermanageactivity);
        assertEquals("4", gameCount(activity));
        // Counting toasts shows that the refused press still reports, even when its text matches
        // the previous toast.
        int toasts = ShadowToast.shownToastCount();
        click(activity, R.id.btn_game_count_up_playermanageactivity);
        assertEquals("4", gameCount(activity));
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp") // a phone with room below the rows, so the drag never scrolls
    public void dragThenResetOrderRenumbersAndResetNamesClears() {
        PlayerManageActivity activity = open();
        pickGameType(activity, 1, 0); // 4 players
        typeNames(activity, "Ann", "Bob", "Cid", "Dan");
        // After the drag, the first row shows Bob with his old number 2, so numbers travel with
        // names until the order is reset.
        dragFirstRowBelowSecond(activity);
        assertEquals("2", rowNumber(activity, 0));
        assertEquals("Bob", rowName(activity, 0));
        holder(activity, 1).mPlayerName.setText("Anne"); // corrected in the row that now shows Ann

        // Resetting the order renumbers the rows 1..n in their current order and keeps typed
        // edits, so Bob becomes 1 and Anne becomes 2.
        click(activity, R.id.btn_reset_order_playermanageactivity);
        // Rebinds the holders so they show the adapter's new state.
        layout(activity);
        assertEquals("1", rowNumber(activity, 0));
        assertEquals("Bob", rowName(activity, 0));
        assertEquals("2", rowNumber(activity, 1));
        assertEquals("Anne", rowName(activity, 1));

        // Reset empties every row's name.
        click(activity, R.id.btn_reset_playermanageactivity);
        layout(activity);
        for (int i = 0; i < 4; i++) assertEquals("", rowName(activity, i));
    }

    @Test
    public void singlesStoreMinusOneInSecondSlotsAndRandomOrderKeepsTheNames() {
        PlayerManageActivity activity = open();
        pickGameType(activity, 32, 1); // singles, 4 players, random order
        typeNames(activity, "Ann", "Bob", "Cid", "Dan");
        // Four singles players × 1 game / 2 places = 2 games; with random order only the set of
        // stored names is checked, not their numbers.
        processAndAnswerYes(activity);

        assertEquals(4, TestSupport.count("SELECT count(DISTINCT pl_name) FROM tb_player WHERE com_no=?"
                + " AND pl_name IN ('Ann', 'Bob', 'Cid', 'Dan')", contestId));
        assertEquals(2, TestSupport.count("SELECT count(*) FROM tb_game_team WHERE com_no=?", contestId));
        // Singles games store -1 in both second-player slots.
        assertEquals(2, TestSupport.count("SELECT count(*) FROM tb_game_team WHERE com_no=? AND gm_a_player_no_2=-1 AND gm_b_player_no_2=-1", contestId));
        // count() reads the stored order type here, which is 1 for the random order picked.
        assertEquals(1, TestSupport.count("SELECT com_game_team_fixed_type FROM tb_competition WHERE com_no=?", contestId));
    }

    @Test
    public void loadPlayerDialogFillsNamesFromAnEarlierContest() {
        // The earlier contest is added but not selected, so Spring stays the target contest.
        storeEarlierContestWithFourPlayers();
        PlayerManageActivity activity = open();
        pickGameType(activity, 1, 0); // 4 players
        // Row 1 is Winter because Spring, added in setUp, comes first.
        Dialog dialog = loadFromDialogRow(activity, 1, "Winter");

        for (int i = 0; i < 4; i++) assertEquals(EIGHT[i], rowName(activity, i));
        // Choosing a contest also closes the dialog.
        assertFalse(dialog.isShowing());
    }

    /** A game type picked after loading names resizes the list to its player count. */
    @Test
    public void gameTypePickedAfterLoadingPlayersResizesTheList() {
        storeEarlierContestWithFourPlayers();
        PlayerManageActivity activity = open();
        pickGameType(activity, 1, 0); // 4 players
        loadFromDialogRow(activity, 1, "Winter");

        // Loading four names must not fix the list size, so a later type for 8 players gets 8
        // rows.
        pickGameType(activity, 5, 0); // 8 players
        assertEquals(8, rows(activity).getAdapter().getItemCount());
    }

    // ---- helpers ----

    private static void storeEarlierContestWithFourPlayers() {
        String earlier = TestSupport.addContest("Winter", "3", "0", "1", "1", "2", "3");
        ArrayList<PlayerInfoItemClass> old = new ArrayList<>();
        for (int i = 0; i < 4; i++) old.add(new PlayerInfoItemClass(String.valueOf(i + 1), EIGHT[i]));
        TestSupport.db().insertPlayerData(earlier, old);
    }

    /** Opens the load dialog, checks the row's title and presses its select button. */
    private static Dialog loadFromDialogRow(PlayerManageActivity activity, int row, String title) {
        // Expects exactly two contests in the dialog. The row is built by the adapter rather than
        // taken from the screen, then its select button is pressed and the activity's list is laid
        // out again.
        click(activity, R.id.btn_load_player_playermanageactivity);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.listview_load_player_dialogloadplayer);
        assertEquals(2, list.getAdapter().getCount());
        View rowView = list.getAdapter().getView(row, null, list);
        assertEquals(title, ((TextView) rowView.findViewById(R.id.textview_contest_title_dialogloadplayer)).getText().toString());
        rowView.findViewById(R.id.btn_select_contest_dialogloadplayer).performClick();
        idle();
        layout(activity);
        return dialog;
    }

    private PlayerManageActivity open() {
        // setup() takes the activity through create, start and resume, and the idle lets its
        // posted work, such as spinner selection callbacks, run before the test acts.
        PlayerManageActivity activity = Robolectric.buildActivity(PlayerManageActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int spinnerPosition(int gtNo) {
        // Maps a game type number to a spinner position by reading tb_game_type_list in query
        // order. This relies on the spinner listing all 57 rows in that same order, and the result
        // is -1 when the number is absent.
        Cursor c = DataBaseControler.mDB.rawQuery("SELECT gt_no FROM tb_game_type_list", null);
        int pos = -1;
        while (c.moveToNext()) {
            if (c.getInt(0) == gtNo) pos = c.getPosition();
        }
        c.close();
        return pos;
    }

    /**
     * Selections are set without animation; idling delivers the posted selection callbacks, and
     * layout binds the resized row list.
     */
    private void pickGameType(PlayerManageActivity activity, int gtNo, int order) {
        ((Spinner) activity.findViewById(R.id.spinner_game_type_in_player_manage)).setSelection(spinnerPosition(gtNo), false);
        ((Spinner) activity.findViewById(R.id.spinner_team_fixed_type_in_player_manage)).setSelection(order, false);
        idle();
        layout(activity);
    }

    private static RecyclerView rows(PlayerManageActivity activity) {
        return activity.findViewById(R.id.rv_player_list);
    }

    private static void layout(PlayerManageActivity activity) {
        RecyclerView rv = rows(activity);
        // Exact 1000 × 5000 pixel specs give the list room to bind holders before they are read,
        // because findViewHolderForAdapterPosition returns null for a position with no laid-out
        // holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 5000);
    }

    /** Long-presses the first row and drags it down past the second, as a finger does. */
    private static void dragFirstRowBelowSecond(PlayerManageActivity activity) {
        View row = holder(activity, 0).itemView;
        // The touch lands near the left edge, at the row's vertical middle.
        float x = row.getLeft() + 20, y = (row.getTop() + row.getBottom()) / 2f;
        long down = SystemClock.uptimeMillis();
        touch(activity, MotionEvent.ACTION_DOWN, x, y, down);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // long press
        // Ten moves of 1/8 row height each end 1.25 rows below the start. With rows 100 pixels
        // high, the finger goes from y 50 to y 175, past the second row's middle at 150, so the
        // first row swaps with the second.
        for (int step = 1; step <= 10; step++) {
            touch(activity, MotionEvent.ACTION_MOVE, x, y + step * row.getHeight() / 8f, down);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        touch(activity, MotionEvent.ACTION_UP, x, y + 10 * row.getHeight() / 8f, down);
        // Lets the drop finish before the list is laid out and read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        layout(activity);
    }

    private static void touch(PlayerManageActivity activity, int action, float x, float y, long down) {
        // Every event carries the same down time, so the list treats them as one gesture; each
        // event is recycled after dispatch because obtain takes it from a pool.
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        rows(activity).dispatchTouchEvent(event);
        event.recycle();
    }

    private static PlayerInfoAdapter.ViewHolder holder(PlayerManageActivity activity, int pos) {
        // Returns null unless layout has bound a holder at that position.
        return (PlayerInfoAdapter.ViewHolder) rows(activity).findViewHolderForAdapterPosition(pos);
    }

    private static void typeNames(PlayerManageActivity activity, String... names) {
        // Names go to rows 0..n-1, and any rows past the last name keep their text.
        for (int i = 0; i < names.length; i++) holder(activity, i).mPlayerName.setText(names[i]);
    }

    private static String rowName(PlayerManageActivity activity, int pos) {
        return holder(activity, pos).mPlayerName.getText().toString();
    }

    private static String rowNumber(PlayerManageActivity activity, int pos) {
        return holder(activity, pos).mNumber.getText().toString();
    }

    private static String gameCount(PlayerManageActivity activity) {
        return ((EditText) activity.findViewById(R.id.edittext_gamecount_playermanageactivity)).getText().toString();
    }

    private static void click(PlayerManageActivity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Process first shows a confirm dialog; pressing its positive button starts the save, and
     * idling runs the work that follows.
     */
    private static void processAndAnswerYes(PlayerManageActivity activity) {
        click(activity, R.id.btn_process_playermanageactivity);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private List<String> gameNames(int order) {
        // Reads the four player names of the game with the given order, team A first and then team
        // B. The inner joins need a player in every slot, so this suits doubles games.
        Cursor c = DataBaseControler.mDB.rawQuery("SELECT a1.pl_name, a2.pl_name, b1.pl_name, b2.pl_name FROM tb_game_team g"
                + " JOIN tb_player a1 ON a1.pl_no=g.gm_a_player_no_1 JOIN tb_player a2 ON a2.pl_no=g.gm_a_player_no_2"
                + " JOIN tb_player b1 ON b1.pl_no=g.gm_b_player_no_1 JOIN tb_player b2 ON b2.pl_no=g.gm_b_player_no_2"
                + " WHERE g.com_no=? AND g.gm_order=?", new String[]{contestId, String.valueOf(order)});
        // Only the first matching row is read.
        c.moveToFirst();
        List<String> out = Arrays.asList(c.getString(0), c.getString(1), c.getString(2), c.getString(3));
        c.close();
        return out;
    }
}
