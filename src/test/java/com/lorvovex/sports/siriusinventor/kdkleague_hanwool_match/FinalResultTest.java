/*
 * Checks the final-results screen against rows written straight into the database, first for a
 * contest with two players and two stored results, then for a contest with none. Each test selects
 * its contest before building FinalResult. The row helper turns one adapter row into a
 * space-separated string of seven text fields, so a whole row is compared at once.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_hanwool_match;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FinalResultTest {

    /**
     * Runs after every test so the database reached through TestSupport is closed before the next
     * test builds its own screen.
     */
    @After
    public void tearDown() {
        TestSupport.closeDatabase();
    }

    @Test
    public void storedResultsAreListedInRankOrderEachValueInItsField() {
        String id = TestSupport.addContest("Final", "3", "0", "1", "1", "2", "3");
        TestSupport.db().insertPlayerData(id, new ArrayList<>(Arrays.asList(
                new PlayerInfoItemClass("1", "Kim"), new PlayerInfoItemClass("2", "Lee"))));
        // count here reads back the single pl_no value of the named player, which insertGameResult
        // takes as the player argument.
        int kim = TestSupport.count("SELECT pl_no FROM tb_player WHERE pl_name='Kim'");
        int lee = TestSupport.count("SELECT pl_no FROM tb_player WHERE pl_name='Lee'");
        // as ResultActivity stores them: rank, player, wins, losses, ties, points, gain/loss, games, rate
        TestSupport.db().insertGameResult(id, 2, kim, 1, 3, 2, 5, -8, 6, 1 / 6f);
        // Lee is stored second but with rank 1, so the expected order shows the list follows rank,
        // not insertion order.
        TestSupport.db().insertGameResult(id, 1, lee, 4, 1, 2, 14, 9, 7, 4 / 7f);
        TestSupport.select(id, "Final");

        FinalResult activity = Robolectric.buildActivity(FinalResult.class).setup().get();
        ListView list = activity.findViewById(R.id.listview_final_list_finalactivity);

        assertEquals(2, list.getCount());
        // rank, name, wins, ties, losses, gain/loss, points
        assertEquals("1 Lee 4 2 1 9 14", row(list, 0));
        // Kim was stored as 1 win, 3 losses and 2 ties, and the row reads 1 2 3 because ties come
        // before losses on screen; a swapped field would show 1 3 2.
        assertEquals("2 Kim 1 2 3 -8 5", row(list, 1));
    }

    @Test
    public void contestWithoutResultsShowsAnEmptyList() {
        String id = TestSupport.addContest("Empty", "3", "0", "1", "1", "2", "3");
        // The contest is selected but has no results, so the list should show no rows at all.
        TestSupport.select(id, "Empty");

        FinalResult activity = Robolectric.buildActivity(FinalResult.class).setup().get();

        assertEquals(0, ((ListView) activity.findViewById(R.id.listview_final_list_finalactivity)).getCount());
    }

    private static String row(ListView list, int position) {
        // A null convertView makes the adapter build a fresh row, so no recycled view carries old
        // text.
        View row = list.getAdapter().getView(position, null, list);
        int[] ids = {R.id.textview_player_order_finalactivity, R.id.textview_player_name_finalactivity,
                R.id.textview_win_count_finalactivity, R.id.textview_tie_count_finalactivity,
                R.id.textview_lose_count_finalactivity, R.id.textView_score_result_finalactivity,
                R.id.textView_win_score_finalactivity};
        StringBuilder out = new StringBuilder();
        for (int id : ids) {
            out.append(out.length() == 0 ? "" : " ").append(((TextView) row.findViewById(id)).getText());
        }
        return out.toString();
    }
}
