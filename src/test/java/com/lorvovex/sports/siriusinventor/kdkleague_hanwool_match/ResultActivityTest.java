/*
 * Fills in scores on the results screen and checks what saving writes: the typed scores in
 * tb_game_team, and in tb_game_result each player's wins, losses, ties, win points, gain/loss,
 * games, win rate and rank. Each test builds a contest, its players and its games directly through
 * the database helper and makes it the selected contest. It then builds ResultActivity so that the
 * screen lists those games. row() and type() write into the list's EditTexts, and the SQL helpers
 * flatten the stored rows into short strings for comparison.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_hanwool_match;

import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    @After
    public void tearDown() {
        TestSupport.closeDatabase();
    }

    @Test
    public void doublesScoresAreStoredWithStandingsThenFinalOpens() {
        // win 3, lose 0, tie 1; ranking by win points, then gain/loss, then win rate
        String id = contest("Doubles", "1", "2", "3", 1, "A", "B", "C", "D");
        int a = plNo(id, "A"), b = plNo(id, "B"), c = plNo(id, "C"), d = plNo(id, "D");
        // Each player partners every other player once: game 1 is A+B against C+D, game 2 is A+C
        // against B+D, and game 3 is A+D against B+C.
        TestSupport.db().insertTeamData(id, 1, a, b, c, d);
        TestSupport.db().insertTeamData(id, 2, a, c, b, d);
        TestSupport.db().insertTeamData(id, 3, a, d, b, c);

        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listview_result_list_resultactivity);
        assertEquals(3, list.getCount());
        // Team labels show each player's number in brackets, then the name.
        assertEquals("[1].A : [2].B", text(row(list, 0), R.id.textview_team_first_resultactivity));
        assertEquals("[3].C : [4].D", text(row(list, 0), R.id.textview_team_second_resultactivity));

        type(list, 0, "6", "2");
        // The second score of game 2 is left blank.
        type(list, 1, "3", "");
        type(list, 2, "4", "4");
        activity.findViewById(R.id.btn_save_result_resultactivity).performClick();

        // a blank score is refused, naming the game, and nothing is stored
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("2" + activity.getString(R.string.message_what_times_game)));
        // Game 1 was filled in correctly but was not written either, so every game is checked
        // before anything is stored.
        assertEquals(0, TestSupport.count("SELECT count(*) FROM tb_game_result WHERE com_no=?", id));
        assertEquals(0, TestSupport.count("SELECT count(*) FROM tb_game_team WHERE com_no=? AND gm_a_player_score<>0", id));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // Filling in the blank lets the same save go through.
        type(list, 1, "3", "6");
        activity.findViewById(R.id.btn_save_result_resultactivity).performClick();

        // B wins game 1 (6-2, +4) and game 2 as B+D (6-3, +3), then ties game 3, for 3+3+1 = 7
        // points and +7. A and D both reach 4 points, so gain/loss of +1 against -1 puts A second.
        assertEquals("1:6-2 2:3-6 3:4-4", scores(id));
        // wins/losses/ties, win points, gain/loss, games, rank
        assertEquals("w2 l0 t1 p7 s7 g3 r1", standing(b));
        assertEquals("w1 l1 t1 p4 s1 g3 r2", standing(a));
        assertEquals("w1 l1 t1 p4 s-1 g3 r3", standing(d));
        assertEquals("w0 l2 t1 p1 s-7 g3 r4", standing(c));
        // Win rate is wins over games, so B's 2 wins out of 3 games give 2/3.
        assertEquals(2 / 3f, Float.parseFloat(join("SELECT gr_win_rate FROM tb_game_result WHERE pl_no=?", "" + b)), 0.001);
        // A successful save opens FinalResult and finishes this screen.
        assertEquals(FinalResult.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void singlesRanksFollowTheContestPrioritiesWithSharedRanks() {
        // same singles games, once ranked by win points first, once by gain/loss first
        String byPoints = singlesContestWithScores("By points", "1", "2", "3");
        String byGain = singlesContestWithScores("By gain", "2", "1", "3");

        // singles keep their empty second slots
        assertEquals(0, TestSupport.count("SELECT count(*) FROM tb_game_team WHERE gm_a_player_no_2<>-1 OR gm_b_player_no_2<>-1"));
        // P1 and P2: 3 points, +5 each; P3: 6 points, -4; P4: 3 points, -6
        assertEquals("2 2 1 4", ranks(byPoints));
        assertEquals("1 1 3 4", ranks(byGain));
        assertEquals("w2 l1 t0 p6 s-4 g3 r1", standing(plNo(byPoints, "P3")));
    }

    /**
     * Plays five singles games with the first player winning each, scored 6-5, 6-5, 6-0, 6-0 and
     * 6-0. So P3 wins twice by 1 and loses to P4 by 6, P1 and P2 each lose by 1 and beat P4 by 6,
     * and P4 loses twice by 6.
     */
    private String singlesContestWithScores(String title, String m1, String m2, String m3) {
        String id = contest(title, m1, m2, m3, 32, "P1", "P2", "P3", "P4");
        int p1 = plNo(id, "P1"), p2 = plNo(id, "P2"), p3 = plNo(id, "P3"), p4 = plNo(id, "P4");
        int[][] games = {{p3, p1}, {p3, p2}, {p1, p4}, {p2, p4}, {p4, p3}};
        for (int i = 0; i < games.length; i++) {
            TestSupport.db().insertTeamData(id, i + 1, games[i][0], games[i][1]);
        }
        TestSupport.select(id, title);
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listview_result_list_resultactivity);
        // A singles label shows only the one player on each side.
        assertEquals("[3].P3", text(row(list, 0), R.id.textview_team_first_resultactivity));
        String[][] scores = {{"6", "5"}, {"6", "5"}, {"6", "0"}, {"6", "0"}, {"6", "0"}};
        for (int i = 0; i < scores.length; i++) {
            type(list, i, scores[i][0], scores[i][1]);
        }
        activity.findViewById(R.id.btn_save_result_resultactivity).performClick();
        // A finishing activity shows that the save passed the score checks.
        assertTrue(activity.isFinishing());
        return id;
    }

    /** A contest with its players (numbers 1..n) and game type, made the selected one. */
    private static String contest(String title, String m1, String m2, String m3, int gameType, String... names) {
        String id = TestSupport.addContest(title, "3", "0", "1", m1, m2, m3);
        ArrayList<PlayerInfoItemClass> players = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            players.add(new PlayerInfoItemClass(String.valueOf(i + 1), names[i]));
        }
        TestSupport.db().insertPlayerData(id, players);
        TestSupport.db().saveGameTypeInCompetition(id, gameType, 0, "2");
        TestSupport.select(id, title);
        return id;
    }

    /**
     * count() here returns the pl_no of the named player.
     */
    private static int plNo(String contest, String name) {
        return TestSupport.count("SELECT pl_no FROM tb_player WHERE com_no=? AND pl_name=?", contest, name);
    }

    private static View row(ListView list, int position) {
        // rows below the visible ones are built by the adapter, as the list does when scrolled
        View row = list.getChildAt(position);
        return row != null ? row : list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Writes both scores of one row into its two EditTexts; an empty string leaves that score
     * blank.
     */
    private static void type(ListView list, int position, String first, String second) {
        View row = row(list, position);
        ((EditText) row.findViewById(R.id.editText_first_team_result_resultactivity)).setText(first);
        ((EditText) row.findViewById(R.id.editText_second_team_result_resultactivity)).setText(second);
    }

    /**
     * Gives "order:A-B" for each game in game order, for example "1:6-2".
     */
    private static String scores(String contest) {
        return join("SELECT gm_order || ':' || gm_a_player_score || '-' || gm_b_player_score FROM tb_game_team"
                + " WHERE com_no=? ORDER BY gm_order", contest);
    }

    /**
     * Ranks are listed by player number, so each position in the string matches P1, P2 and so on.
     */
    private static String ranks(String contest) {
        return join("SELECT r.gr_ranking FROM tb_game_result r JOIN tb_player p ON p.pl_no = r.pl_no"
                + " WHERE r.com_no=? ORDER BY p.pl_num", contest);
    }

    private static String standing(int plNo) {
        return join("SELECT 'w' || gr_win_count || ' l' || gr_lose_count || ' t' || gr_tie_count || ' p' || gr_game_win_score"
                + " || ' s' || gr_game_sum_score || ' g' || gr_game_total_game_count || ' r' || gr_ranking"
                + " FROM tb_game_result WHERE pl_no=?", String.valueOf(plNo));
    }

    /**
     * Joins the first column of every row with single spaces; a query with no rows gives an empty
     * string.
     */
    private static String join(String sql, String arg) {
        StringBuilder out = new StringBuilder();
        Cursor c = DataBaseControler.mDB.rawQuery(sql, new String[]{arg});
        while (c.moveToNext()) {
            out.append(out.length() == 0 ? "" : " ").append(c.getString(0));
        }
        c.close();
        return out.toString();
    }
}
