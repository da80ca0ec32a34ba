/*
 * Drives the contest list screen through its jobs: listing stored contests, adding and editing
 * them through the input dialog, deleting them with their dependent rows, selecting one to move
 * on, and navigating from the drawer, the options menu and Back. Each test builds a fresh
 * MainActivity over the shared DataBaseControler.mDB after setting up rows or a selection through
 * TestSupport. Results are read from the list adapter, the stored tables, the application object
 * and the drawer header. Dialog and toast checks use Robolectric's latest-dialog and latest-toast
 * records, so the helpers reset toasts before each expectation.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_hanwool_match;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void tearDown() {
        // Runs after every test so the database reached through TestSupport is closed before the
        // next test starts.
        TestSupport.closeDatabase();
    }

    @Test
    public void startOpensContestListOnCopiedAndUpgradedDatabase() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The database starts with no contests, so the list is empty, while the game type tables
        // are already filled.
        assertEquals(0, ((ListView) activity.findViewById(R.id.listview_contest_list_mainactivity)).getCount());
        assertEquals(8, DataBaseControler.mDB.getVersion());
        assertEquals(57, TestSupport.count("SELECT count(*) FROM tb_game_type_list"));
        // Every gt_no in tb_game_type_list must also appear in tb_game_team_list; the NOT IN query
        // counts the ones that do not, and it must find zero.
        assertEquals(0, TestSupport.count("SELECT count(*) FROM tb_game_type_list WHERE gt_no NOT IN (SELECT gt_no FROM tb_game_team_list)"));
    }

    @Test
    public void storedContestsAreListed() {
        TestSupport.addContest("Spring", "3", "0", "1", "1", "2", "3");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(1, list(activity).getCount());
        assertEquals("Spring", text(row(activity, 0), R.id.textview_contest_title_mainactivity));
    }

    // Job 2: add button -> dialog -> OK stores the contest with the priorities turned into methods.
    @Test
    public void addButtonCreatesContest() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.btn_add_contest_mainactivity).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog, R.id.edittext_contest_title_dialog_input_contest, "Autumn Cup");
        ((DatePicker) dialog.findViewById(R.id.datePicker_context_date_dialog_input_contest)).updateDate(2024, 4, 17);
        type(dialog, R.id.edittext_contest_win_score_dialog_input_contest, "2");
        type(dialog, R.id.edittext_contest_winscore_priority_dialog_input_contest, "2");
        type(dialog, R.id.edittext_contest_score_priority_dialog_input_contest, "1");
        type(dialog, R.id.edittext_contest_wincount_priority_dialog_input_contest, "3");
        dialog.findViewById(R.id.btn_ok_dialog_input_contest).performClick();

        assertFalse(dialog.isShowing());
        assertEquals(1, list(activity).getCount());
        assertEquals("Autumn Cup", text(row(activity, 0), R.id.textview_contest_title_mainactivity));
        Cursor c = DataBaseControler.mDB.rawQuery("SELECT com_title, com_date, com_win_score, com_lose_score, com_tie_score,"
                + " com_ranking_method_1, com_ranking_method_2, com_ranking_method_3 FROM tb_competition", null);
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals("Autumn Cup", c.getString(0));
        assertTrue(c.getString(1), c.getString(1).startsWith("2024-05-17 "));
        assertEquals("2 0 1", c.getString(2) + " " + c.getString(3) + " " + c.getString(4));
        // priority 1 is the total score (2), priority 2 the win points (1), priority 3 the win rate (3)
        assertEquals("2 1 3", c.getString(5) + " " + c.getString(6) + " " + c.getString(7));
        c.close();
    }

    // Job 2's checks: each refusal shows its toast, stores nothing and leaves the dialog open.
    @Test
    public void contestDialogRefusesIncompleteInput() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.btn_add_contest_mainactivity).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();

        // A title of only spaces counts as missing, so whitespace alone never passes the first
        // check.
        type(dialog, R.id.edittext_contest_title_dialog_input_contest, "  ");
        assertRefused(dialog, R.string.message_input_competition_name);

        type(dialog, R.id.edittext_contest_title_dialog_input_contest, "Cup");
        // Each step repairs the previous fault and brings in the next one, so every check is
        // reached in turn: title, then lose score, then duplicate priority, then the last refusal.
        type(dialog, R.id.edittext_contest_lose_score_dialog_input_contest, "");
        assertRefused(dialog, R.string.message_input_lose_point_on_win);

        type(dialog, R.id.edittext_contest_lose_score_dialog_input_contest, "0");
        type(dialog, R.id.edittext_contest_wincount_priority_dialog_input_contest, "1");
        // With the other two priority fields as the dialog left them, a value of 1 repeats one of
        // them, so the duplicate-order message is expected.
        assertRefused(dialog, R.string.message_choose_not_the_same_order);

        type(dialog, R.id.edittext_contest_wincount_priority_dialog_input_contest, "4");
        // 4 no longer repeats another priority, yet it is still refused, this time with
        // message_input_only_number.
        assertRefused(dialog, R.string.message_input_only_number);

        dialog.findViewById(R.id.btn_cancel_dialog_input_contest).performClick();
        assertFalse(dialog.isShowing());
        // Cancel closes the dialog after four refusals, and no row has reached tb_competition.
        assertEquals(0, TestSupport.count("SELECT count(*) FROM tb_competition"));
        assertEquals(0, list(activity).getCount());
    }

    // Job 3: the row's edit button opens the dialog filled from the row; OK stores the change.
    @Test
    public void editButtonChangesContestAndSelectedName() {
        String id = TestSupport.addContest("Spring", "3", "0", "1", "3", "1", "2");
        // The contest is selected before the edit, so the rename must also reach the application's
        // contest name and the drawer header.
        TestSupport.select(id, "Spring");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        row(activity, 0).findViewById(R.id.imgBtn_edit_mainactivity).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();

        assertEquals("Spring", text(dialog, R.id.edittext_contest_title_dialog_input_contest));
        assertEquals("3", text(dialog, R.id.edittext_contest_win_score_dialog_input_contest));
        // methods 3,1,2 -> win points 2nd, total score 3rd, win rate 1st
        assertEquals("2", text(dialog, R.id.edittext_contest_winscore_priority_dialog_input_contest));
        assertEquals("3", text(dialog, R.id.edittext_contest_score_priority_dialog_input_contest));
        assertEquals("1", text(dialog, R.id.edittext_contest_wincount_priority_dialog_input_contest));

        type(dialog, R.id.edittext_contest_title_dialog_input_contest, "Spring Open");
        dialog.findViewById(R.id.btn_ok_dialog_input_contest).performClick();

        assertFalse(dialog.isShowing());
        assertEquals("Spring Open", text(row(activity, 0), R.id.textview_contest_title_mainactivity));
        // The ranking methods stay 3, 1, 2 because only the title changed; the dialog's inverted
        // priorities must turn back into the same codes on save.
        assertEquals(1, TestSupport.count("SELECT count(*) FROM tb_competition WHERE com_no = ? AND com_title = 'Spring Open'"
                + " AND com_ranking_method_1 = 3 AND com_ranking_method_2 = 1 AND com_ranking_method_3 = 2", id));
        assertEquals("Spring Open", app().getContestName());
        assertTrue(headerTitle(activity).endsWith("Spring Open"));
    }

    // Job 4: the row's delete button removes the contest with its players, games and results.
    @Test
    public void deleteButtonRemovesContestAndClearsOnlyItsSelection() {
        String spring = TestSupport.addContest("Spring", "3", "0", "1", "1", "2", "3");
        String autumn = TestSupport.addContest("Autumn", "3", "0", "1", "1", "2", "3");
        // Both contests get a player, a game and a result row, so the final zero counts show that
        // deletion removes the dependent rows of each contest.
        for (String id : new String[]{spring, autumn}) {
            DataBaseControler.mDB.execSQL("INSERT INTO tb_player (com_no, pl_name, pl_num) VALUES (?, 'Kim', 1)", new Object[]{id});
            DataBaseControler.mDB.execSQL("INSERT INTO tb_game_team (com_no, gm_order) VALUES (?, 1)", new Object[]{id});
            DataBaseControler.mDB.execSQL("INSERT INTO tb_game_result (com_no, pl_no) VALUES (?, 1)", new Object[]{id});
        }
        TestSupport.select(spring, "Spring");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Row 1 is Autumn, the contest that is not selected, so deleting it must leave the Spring
        // selection and its id untouched.
        row(activity, 1).findViewById(R.id.imgBtn_delete_mainactivity).performClick();
        assertEquals(1, list(activity).getCount());
        assertEquals("Spring", text(row(activity, 0), R.id.textview_contest_title_mainactivity));
        assertTrue(app().getContestSelect());
        assertEquals(spring, app().getgContestId());
        // Pending main-looper tasks run before the header is read, so any update posted after the
        // delete has taken effect.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(headerTitle(activity).endsWith("Spring"));

        row(activity, 0).findViewById(R.id.imgBtn_delete_mainactivity).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With the selected contest gone, the header falls back to the title label followed by the
        // not-selected message.
        assertEquals(activity.getString(R.string.label_title_contest_name) + activity.getString(R.string.message_not_selected_competiton),
                headerTitle(activity));
        assertEquals(0, list(activity).getCount());
        assertFalse(app().getContestSelect());
        // "-1" is the id the application reports once no contest is selected.
        assertEquals("-1", app().getgContestId());
        assertEquals(0, TestSupport.count("SELECT count(*) FROM tb_competition"));
        assertEquals(0, TestSupport.count("SELECT (SELECT count(*) FROM tb_player) + (SELECT count(*) FROM tb_game_team)"
                + " + (SELECT count(*) FROM tb_game_result)"));
    }

    // Job 5: the row's view button selects the contest and goes on to its players.
    @Test
    public void viewButtonSelectsContestAndOpensPlayers() {
        TestSupport.addContest("Spring", "3", "0", "1", "1", "2", "3");
        String autumn = TestSupport.addContest("Autumn", "3", "0", "1", "1", "2", "3");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Clicking view on row 1 selects Autumn rather than the first contest, so the selection
        // follows the clicked row.
        row(activity, 1).findViewById(R.id.imgBtn_view_mainactivity).performClick();

        assertTrue(app().getContestSelect());
        assertEquals(autumn, app().getgContestId());
        assertEquals("Autumn", app().getContestName());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerManageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Building the players screen from the started intent checks that it accepts the new
        // selection and stays open.
        PlayerManageActivity players = Robolectric.buildActivity(PlayerManageActivity.class, next).setup().get();
        assertFalse(players.isFinishing());
    }

    // Job 6: drawer (with the selected-contest guard), options-menu help and the Back confirmation.
    @Test
    public void drawerHelpMenuAndBackNavigate() {
        // guarded and screens are parallel arrays: the drawer item at index i should open the
        // class at the same index once a contest is selected.
        int[] guarded = {R.id.nav_menu_player, R.id.nav_menu_match, R.id.nav_menu_result, R.id.nav_menu_final};
        Class<?>[] screens = {PlayerManageActivity.class, MatchActivity.class, ResultActivity.class, FinalResult.class};
        String noContest = RuntimeEnvironment.getApplication().getString(R.string.label_title_no_selection_contest);
        for (int menuId : guarded) {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // A fresh activity and a reset toast record for each item keep one item's toast or
            // started intent from satisfying the next check.
            ShadowToast.reset();
            activity.onNavigationItemSelected(navMenuItem(activity, menuId));
            assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), ShadowToast.getTextOfLatestToast().startsWith(noContest));
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertFalse(activity.isFinishing());
        }
        // Ranking and match-table editing open with no contest selected, unlike the four guarded
        // items.
        assertOpens(R.id.nav_menu_ranking, PersonalResultActivity.class);
        assertOpens(R.id.nav_menu_edit_match_table, TeamMatchTableActivity.class);
        TestSupport.select(TestSupport.addContest("Spring", "3", "0", "1", "1", "2", "3"), "Spring");
        for (int i = 0; i < guarded.length; i++) {
            assertOpens(guarded[i], screens[i]);
        }

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());

        // Back only asks first; the activity stays open until the dialog's positive button is
        // pressed and the looper idles.
        activity.onBackPressed();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Finish using this app?", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        assertFalse(activity.isFinishing());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    /**
     * Builds its own activity so getNextStartedActivity sees only the intent started by this menu
     * item, then checks the target class and that MainActivity finishes behind it.
     */
    private static void assertOpens(int menuId, Class<?> screen) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onNavigationItemSelected(navMenuItem(activity, menuId));
        assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * Resets toasts so an earlier message cannot pass, presses OK, and expects the given message
     * with the dialog still open and tb_competition still empty.
     */
    private static void assertRefused(Dialog dialog, int messageId) {
        ShadowToast.reset();
        dialog.findViewById(R.id.btn_ok_dialog_input_contest).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(messageId), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(0, TestSupport.count("SELECT count(*) FROM tb_competition"));
    }

    /**
     * Returns the real item from the drawer's menu, so onNavigationItemSelected can be called
     * directly without opening the drawer.
     */
    private static android.view.MenuItem navMenuItem(MainActivity activity, int menuId) {
        return ((NavigationView) activity.findViewById(R.id.nav_view_main)).getMenu().findItem(menuId);
    }

    private static String headerTitle(MainActivity activity) {
        // Header view 0 of the drawer holds the selected-contest title text.
        View header = ((NavigationView) activity.findViewById(R.id.nav_view_main)).getHeaderView(0);
        return text(header, R.id.nav_textview_selected_contest_title);
    }

    private static MyApplicationGlobalVariables app() {
        return (MyApplicationGlobalVariables) RuntimeEnvironment.getApplication();
    }

    private static ListView list(MainActivity activity) {
        return activity.findViewById(R.id.listview_contest_list_mainactivity);
    }

    private static View row(MainActivity activity, int position) {
        ListView list = list(activity);
        // A null convertView makes the adapter inflate a fresh row, so clicks reach the buttons
        // bound to that position.
        return list.getAdapter().getView(position, null, list);
    }

    private static void type(Dialog dialog, int id, String value) {
        ((EditText) dialog.findViewById(id)).setText(value);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
