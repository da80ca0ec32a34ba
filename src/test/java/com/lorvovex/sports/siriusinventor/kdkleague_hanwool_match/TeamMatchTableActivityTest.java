/*
 * Checks the screen that edits the stored pairing table of each game type. A spinner picks the
 * type, and each RecyclerView row holds four player spinners, two for team A and two for team B.
 * Save writes the table only when each game has four different players and every player plays the
 * same number of games. table() reads tb_game_team_list back, so each refused save can be shown to
 * leave the stored rows unchanged. The last test covers the back-button confirmation and the
 * drawer's result entry.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_hanwool_match;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp") // a phone: fewer rows than holders, so rows are rebound
public class TeamMatchTableActivityTest {

    // game type 3: doubles for 6 players, each player in 4 of the 6 games
    private static final String GT3 = "1,6,2,5|3,4,1,5|2,4,3,6|1,4,2,3|5,6,1,3|2,6,5,4";

    private TeamMatchTableActivity activity;

    @Before
    public void setUp() {
        // Each test starts from a freshly built activity, and idling runs what it posts while
        // starting.
        activity = Robolectric.buildActivity(TeamMatchTableActivity.class).setup().get();
        idle();
    }

    @After
    public void tearDown() {
        TestSupport.closeDatabase();
    }

    @Test
    public void pickedGameTypeLoadsItsPairingsAndAValidEditIsSaved() {
        Spinner types = activity.findViewById(R.id.spinner_list_match_table_activity);
        assertEquals(41, types.getCount()); // the 16 tagged types added by the upgrade are left out
        assertEquals("KDK-2코트-팀(단식)-4인", types.getItemAtPosition(31));

        types.setSelection(2); // game type 3
        idle();
        // There are six rows, one per game of type 3.
        assertEquals(6, recycler().getAdapter().getItemCount());
        assertEquals("1 6 2 5", shown(0));
        assertEquals("3 4 1 5", shown(1));

        // swap the second player of team A with the first of team B
        pick(0, 2, 2);
        pick(0, 3, 6);
        save();

        assertEquals(activity.getString(R.string.message_save_database), ShadowToast.getTextOfLatestToast());
        // Only the first row changed, from 1,6,2,5 to 1,2,6,5; the other five are stored as
        // before.
        assertEquals(GT3.replaceFirst("1,6,2,5", "1,2,6,5"), table(3));
    }

    @Test
    public void badTablesAreRefusedAndNothingIsSaved() {
        Spinner types = activity.findViewById(R.id.spinner_list_match_table_activity);
        types.setSelection(2); // game type 3
        idle();
        String doublePlayer = activity.getString(R.string.message_double_player_game_error);
        String unequal = activity.getString(R.string.message_player_1_game_error);

        // Player 1 now appears twice in game 1 and five times overall, while player 2 drops to
        // three, yet the duplicate message is the one expected.
        pick(0, 3, 1); // 1,6,1,5
        assertRefused(doublePlayer);
        // Puts player 2 back so the next case starts from the stored table.
        pick(0, 3, 2);

        pick(0, 4, 6); // 1,6,2,6: player 6 twice in one game,
        pick(2, 4, 5); // though 2,4,3,5 keeps every player at 4 games
        assertRefused(doublePlayer);
        pick(0, 4, 5);
        pick(2, 4, 6);

        // Replacing 1 with 3 in game 1 leaves no duplicate in that game but makes the totals
        // uneven.
        pick(0, 1, 3); // 3,6,2,5: player 1 in 3 games, player 3 in 5
        assertRefused(unequal);
    }

    @Test
    public void backAsksBeforeFinishingAndDrawerResultNeedsASelectedContest() {
        // Back shows a confirm dialog instead of finishing at once.
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Finish using this app?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());

        // A second activity is used because the first one is finishing.
        TeamMatchTableActivity other = Robolectric.buildActivity(TeamMatchTableActivity.class).setup().get();
        NavigationView nav = other.findViewById(R.id.nav_view_result);
        // With no contest selected, the result entry only shows a two-line toast joined by \r\n
        // and starts nothing.
        other.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_menu_result));
        assertEquals(other.getString(R.string.label_title_no_selection_contest) + "\r\n"
                + other.getString(R.string.label_title_prior_select_contest), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(other).getNextStartedActivity());
        assertFalse(other.isFinishing());

        // Once a contest is selected, the same entry opens ResultActivity.
        TestSupport.select(TestSupport.addContest("Cup", "3", "0", "1", "1", "2", "3"), "Cup");
        other.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_menu_result));
        assertEquals(ResultActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A refused save must show the message at the end of the latest toast and leave type 3's
     * stored table equal to GT3.
     */
    private void assertRefused(String message) {
        save();
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().endsWith(message));
        assertEquals(GT3, table(3));
    }

    private void save() {
        activity.findViewById(R.id.btn_save_team_match_table_activity).performClick();
    }

    /**
     * Measuring and laying out at 1000 × 2000 on each call makes the holders match the adapter
     * before the spinners are read.
     */
    private RecyclerView recycler() {
        RecyclerView list = activity.findViewById(R.id.recyclerView_match_table_activity);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /**
     * Slots 1 to 4 are team A's first and second player, then team B's, matching the column order
     * that table() reads.
     */
    private Spinner[] spinners(int row) {
        MatchTableDataAdapter.ViewHolder holder = (MatchTableDataAdapter.ViewHolder) recycler().findViewHolderForAdapterPosition(row);
        return new Spinner[]{holder.spinner_player1, holder.spinner_player2, holder.spinner_player3, holder.spinner_player4};
    }

    /** Picks player number {@code number} in slot 1-4 of a row's spinners, as a user does. */
    private void pick(int row, int slot, int number) {
        // Spinner position 0 holds player 1, and idling delivers the posted selection callback.
        spinners(row)[slot - 1].setSelection(number - 1);
        idle();
    }

    private String shown(int row) {
        StringBuilder out = new StringBuilder();
        for (Spinner s : spinners(row)) {
            // Gives the four selected players separated by spaces, for example "1 6 2 5".
            out.append(out.length() == 0 ? "" : " ").append(s.getSelectedItem());
        }
        return out.toString();
    }

    /**
     * Gives one "a1,a2,b1,b2" entry per stored game in tl_no order, joined by "|", in the same
     * form as GT3.
     */
    private static String table(int gtNo) {
        StringBuilder out = new StringBuilder();
        Cursor c = DataBaseControler.mDB.rawQuery("SELECT tl_a_player_no_1, tl_a_player_no_2, tl_b_player_no_1, tl_b_player_no_2"
                + " FROM tb_game_team_list WHERE gt_no=? ORDER BY tl_no", new String[]{String.valueOf(gtNo)});
        while (c.moveToNext()) {
            out.append(out.length() == 0 ? "" : "|")
                    .append(c.getInt(0)).append(',').append(c.getInt(1)).append(',').append(c.getInt(2)).append(',').append(c.getInt(3));
        }
        c.close();
        return out.toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
