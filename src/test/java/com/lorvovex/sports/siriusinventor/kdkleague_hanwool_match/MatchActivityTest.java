/*
 * Exercises the match-order screen on a selected contest: how each game's teams are shown, moving
 * games up and down, deleting and adding games through dialogs, and the Go on button that saves
 * the order and opens the results screen. setUp stores and selects a contest before every test,
 * and seedPlayers or seedAbContest fill in players, game type and games directly in the database.
 * Screen state is read from the list adapter and its rows, and stored state from tb_game_team, so
 * tests can show that moves stay on screen until Go on saves them. Helpers idle the main looper
 * after each action so posted work finishes first.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_hanwool_match;

import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MatchActivityTest {

    private String contestId;

    @Before
    public void setUp() {
        // Every test works on this contest, which is selected so the match screen finds one when
        // it is built.
        contestId = TestSupport.addContest("Spring", "3", "0", "1", "1", "2", "3");
        TestSupport.select(contestId, "Spring");
    }

    @After
    public void tearDown() {
        TestSupport.closeDatabase();
    }

    @Test
    public void abGamesShowTranslatedNumbersMoveAndGoOnSavesTheOrder() {
        seedAbContest(); // games 1: Ann+Eve v Bob+Fay, 2: Cid+Gus v Dan+Hal, 3: Ann+Fay v Cid+Hal
        MatchActivity activity = open();
        assertEquals(3, list(activity).getCount());
        // Stored numbers 1 and 51 appear as A1 and B1, and 2 and 52 as A2 and B2, each before the
        // player's name.
        assertEquals("[A1].Ann : [B1].Eve", firstTeam(activity, 0));
        assertEquals("[A2].Bob : [B2].Fay", secondTeam(activity, 0));

        // Moving the first game up is refused with the never-order message.
        press(activity, 0, R.id.imgbtn_team_order_up_matchactivity);
        assertEquals(activity.getString(R.string.label_message_never_order), ShadowToast.getTextOfLatestToast());
        // Moving the last game down is refused too, which brings the toast count to two.
        press(activity, 2, R.id.imgbtn_team_order_down_matchactivity);
        assertEquals(2, ShadowToast.shownToastCount());

        press(activity, 0, R.id.imgbtn_team_order_down_matchactivity); // 2, 1, 3
        press(activity, 2, R.id.imgbtn_team_order_up_matchactivity);   // 2, 3, 1
        assertEquals(Arrays.asList("Cid", "Ann", "Ann"), firstPlayers(activity));
        // Order labels follow the row position, not the game, so after the moves row 0 still shows
        // 1 and row 2 shows 3.
        assertEquals("1", order(activity, 0));
        assertEquals("3", order(activity, 2));

        activity.findViewById(R.id.btn_process_decided_team_matchactivity).performClick();
        // With no stored results, Go on saves the screen order at once and opens ResultActivity.
        assertEquals(Arrays.asList("Cid", "Ann", "Ann"), storedFirstPlayers());
        assertEquals(ResultActivity.class.getName(), nextActivity(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deleteAsksAndYesRemovesTheGame() {
        seedAbContest();
        MatchActivity activity = open();
        // count here reads the gm_no of the game in second position, so its removal can be checked
        // by id.
        int secondGame = TestSupport.count("SELECT gm_no FROM tb_game_team WHERE com_no=? AND gm_order=2", contestId);

        press(activity, 1, R.id.btn_team_delete_matchactivity);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The confirmation message contains 2, the order of the game being deleted.
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains("2"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals(0, TestSupport.count("SELECT count(*) FROM tb_game_team WHERE gm_no=?", String.valueOf(secondGame)));
        assertEquals(2, TestSupport.count("SELECT count(*) FROM tb_game_team WHERE com_no=?", contestId));
        assertEquals(Arrays.asList("Ann", "Ann"), firstPlayers(activity));
        // The remaining games are renumbered, so the former third game now shows order 2.
        assertEquals("2", order(activity, 1));
    }

    @Test
    public void addGameRefusesTheSamePlayerTwiceAndAppendsAValidGame() {
        seedAbContest();
        MatchActivity activity = open();
        activity.findViewById(R.id.btn_add_new_game_matchactivity).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Index 0 in all four spinners puts one player on both sides, which is refused while the
        // dialog stays open.
        pick(dialog, 0, 0, 0, 0);
        dialog.findViewById(R.id.btn_ok_dialog_input_new_game).performClick();
        assertEquals(activity.getString(R.string.message_double_the_same_player_matched), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        pick(dialog, 0, 1, 4, 5); // rows by number: Ann+Bob (1, 2) v Eve+Fay (51, 52)
        dialog.findViewById(R.id.btn_ok_dialog_input_new_game).performClick();
        idle();

        assertFalse(dialog.isShowing());
        assertEquals(4, list(activity).getCount());
        // The new game is appended after the existing three, with order 4.
        assertEquals("4", order(activity, 3));
        assertEquals("[A1].Ann : [A2].Bob", firstTeam(activity, 3));
        assertEquals("[B1].Eve : [B2].Fay", secondTeam(activity, 3));
        // storedName checks that the saved B side second slot holds Fay, not just that the screen
        // shows her.
        assertEquals("Fay", storedName("SELECT gm_b_player_no_2 FROM tb_game_team WHERE com_no=? AND gm_order=4"));
    }

    @Test
    public void goOnWithSavedResultsAsksFirstNoKeepsEverythingYesSaves() {
        seedAbContest();
        // A stored result for game 1 makes Go on ask before saving.
        TestSupport.db().insertGameResult(contestId, 1, playerNo("Ann"), 2, 0, 0, 12, 12, 2, 1f);
        MatchActivity activity = open();
        press(activity, 0, R.id.imgbtn_team_order_down_matchactivity);

        activity.findViewById(R.id.btn_process_decided_team_matchactivity).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // No keeps everything: no screen starts, the stored order stays Ann, Cid, Ann although the
        // screen shows the moved order, and the result row remains.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        assertEquals(Arrays.asList("Ann", "Cid", "Ann"), storedFirstPlayers());
        assertEquals(1, TestSupport.count("SELECT count(*) FROM tb_game_result WHERE com_no=?", contestId));

        activity.findViewById(R.id.btn_process_decided_team_matchactivity).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Yes saves the moved order Cid, Ann, Ann, removes the contest's stored results and opens
        // ResultActivity.
        assertEquals(Arrays.asList("Cid", "Ann", "Ann"), storedFirstPlayers());
        assertEquals(0, TestSupport.count("SELECT count(*) FROM tb_game_result WHERE com_no=?", contestId));
        assertEquals(ResultActivity.class.getName(), nextActivity(activity));
    }

    /** A game added in a singles contest has -1 in both second slots. */
    @Test
    public void singlesGameAddedThroughDialogHasOnePlayerASide() {
        int[] no = seedPlayers(32, 1, new String[]{"1", "2", "3", "4"}, "Ann", "Bob", "Cid", "Dan");
        TestSupport.db().insertTeamData(contestId, 1, no[0], no[1]);
        MatchActivity activity = open();
        // Singles numbers show without a side letter, as [1].
        assertEquals("[1].Ann", firstTeam(activity, 0));

        activity.findViewById(R.id.btn_add_new_game_matchactivity).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only one player per side is asked for, so the B side's second spinner is hidden.
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.spinner_bteam_player2).getVisibility());
        // Indexes 2 and 2 put Cid on both sides; the second-spinner values are 0 in both picks,
        // and the next pick is accepted with them, so they do not count in singles.
        pick(dialog, 2, 0, 2, 0);
        dialog.findViewById(R.id.btn_ok_dialog_input_new_game).performClick();
        assertEquals(activity.getString(R.string.message_double_the_same_player_matched), ShadowToast.getTextOfLatestToast());
        pick(dialog, 2, 0, 3, 0); // Cid v Dan
        dialog.findViewById(R.id.btn_ok_dialog_input_new_game).performClick();
        idle();

        assertEquals(1, TestSupport.count("SELECT count(*) FROM tb_game_team WHERE com_no=? AND gm_order=2"
                + " AND gm_a_player_no_2=-1 AND gm_b_player_no_2=-1", contestId));
        assertEquals("Dan", storedName("SELECT gm_b_player_no_1 FROM tb_game_team WHERE com_no=? AND gm_order=2"));
        assertEquals("[3].Cid", firstTeam(activity, 1));
        assertEquals("[4].Dan", secondTeam(activity, 1));
    }

    /** Singles games (second-player slots empty) move up and down like doubles ones. */
    @Test
    public void singlesGamesMoveUpAndDown() {
        int[] no = seedPlayers(32, 1, new String[]{"1", "2", "3", "4"}, "Ann", "Bob", "Cid", "Dan");
        TestSupport.db().insertTeamData(contestId, 1, no[0], no[1]);
        TestSupport.db().insertTeamData(contestId, 2, no[2], no[3]);
        TestSupport.db().insertTeamData(contestId, 3, no[0], no[2]);
        MatchActivity activity = open();

        // Down on row 0 and then up on row 2 gives the order 2, 3, 1, the same sequence as the
        // doubles test.
        press(activity, 0, R.id.imgbtn_team_order_down_matchactivity);
        press(activity, 2, R.id.imgbtn_team_order_up_matchactivity);
        assertEquals(Arrays.asList("Cid", "Ann", "Ann"), firstPlayers(activity));
        assertEquals("[1].Ann", firstTeam(activity, 2));
    }

    // ---- helpers ----

    /** AB:AB contest, game type 42 (team type 3): A side numbered 1-4, B side 51-54. */
    private void seedAbContest() {
        int[] no = seedPlayers(42, 3, new String[]{"1", "2", "3", "4", "51", "52", "53", "54"},
                "Ann", "Bob", "Cid", "Dan", "Eve", "Fay", "Gus", "Hal");
        TestSupport.db().insertTeamData(contestId, 1, no[0], no[4], no[1], no[5]);
        TestSupport.db().insertTeamData(contestId, 2, no[2], no[6], no[3], no[7]);
        TestSupport.db().insertTeamData(contestId, 3, no[0], no[5], no[2], no[7]);
    }

    /**
     * numbers and names are parallel arrays, with numbers at least as long as names; player
     * numbers are looked up by name afterwards, so names must be unique in the contest.
     */
    private int[] seedPlayers(int gameType, int teamType, String[] numbers, String... names) {
        ArrayList<PlayerInfoItemClass> players = new ArrayList<>();
        for (int i = 0; i < names.length; i++) players.add(new PlayerInfoItemClass(numbers[i], names[i]));
        TestSupport.db().insertPlayerData(contestId, players);
        TestSupport.db().saveGameTypeInCompetition(contestId, gameType, 0, String.valueOf(teamType));
        int[] no = new int[names.length];
        // Numbers are read back in the same order as names, so no[i] belongs to names[i].
        for (int i = 0; i < names.length; i++) no[i] = playerNo(names[i]);
        return no;
    }

    private int playerNo(String name) {
        return TestSupport.count("SELECT pl_no FROM tb_player WHERE com_no=? AND pl_name=?", contestId, name);
    }

    private String storedName(String plNoQuery) {
        // Two lookups: the query yields a pl_no for the contest, and its name is then read from
        // tb_player.
        int plNo = TestSupport.count(plNoQuery, contestId);
        Cursor c = DataBaseControler.mDB.rawQuery("SELECT pl_name FROM tb_player WHERE pl_no=?", new String[]{String.valueOf(plNo)});
        c.moveToFirst();
        String name = c.getString(0);
        c.close();
        return name;
    }

    private List<String> storedFirstPlayers() {
        List<String> out = new ArrayList<>();
        // Joins each game's A side first player and orders by gm_order, giving the saved order as
        // a list of names.
        Cursor c = DataBaseControler.mDB.rawQuery("SELECT p.pl_name FROM tb_game_team g JOIN tb_player p"
                + " ON p.pl_no=g.gm_a_player_no_1 WHERE g.com_no=? ORDER BY g.gm_order", new String[]{contestId});
        while (c.moveToNext()) out.add(c.getString(0));
        c.close();
        return out;
    }

    private static MatchActivity open() {
        MatchActivity activity = Robolectric.buildActivity(MatchActivity.class).setup().get();
        // Idles after setup so any work the activity posts while building its list has run before
        // the test reads it.
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ListView list(MatchActivity activity) {
        return activity.findViewById(R.id.listview_team_list_matchactivity);
    }

    private static View row(MatchActivity activity, int pos) {
        ListView list = list(activity);
        // A null convertView inflates a fresh row bound to that position, so its buttons act on
        // the right game.
        return list.getAdapter().getView(pos, null, list);
    }

    private static void press(MatchActivity activity, int pos, int buttonId) {
        row(activity, pos).findViewById(buttonId).performClick();
        // Idles after the click so anything it posted, such as a refresh or toast, has run before
        // the next check.
        idle();
    }

    private static String text(MatchActivity activity, int pos, int id) {
        return ((TextView) row(activity, pos).findViewById(id)).getText().toString();
    }

    private static String order(MatchActivity activity, int pos) {
        return text(activity, pos, R.id.textview_team_order_matchactivity);
    }

    private static String firstTeam(MatchActivity activity, int pos) {
        return text(activity, pos, R.id.textview_team_first_matchactivity);
    }

    private static String secondTeam(MatchActivity activity, int pos) {
        return text(activity, pos, R.id.textview_team_second_matchactivity);
    }

    private static List<String> firstPlayers(MatchActivity activity) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list(activity).getCount(); i++) {
            // Reads names from the adapter's items rather than the row views; field 1 of a
            // TeamListItem holds the A side's first player, as the expected names show.
            out.add(((TeamListItem) list(activity).getAdapter().getItem(i)).getData(1));
        }
        return out;
    }

    private static void pick(Dialog dialog, int a1, int a2, int b1, int b2) {
        ((Spinner) dialog.findViewById(R.id.spinner_ateam_player1)).setSelection(a1);
        ((Spinner) dialog.findViewById(R.id.spinner_ateam_player2)).setSelection(a2);
        ((Spinner) dialog.findViewById(R.id.spinner_bteam_player1)).setSelection(b1);
        ((Spinner) dialog.findViewById(R.id.spinner_bteam_player2)).setSelection(b2);
        // Idles so posted spinner selection callbacks run before OK is pressed.
        idle();
    }

    private static String nextActivity(MatchActivity activity) {
        // Robolectric removes the intent it returns here, so each started activity is seen only
        // once.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}
