/*
 * Checks the per-player ranking screen, which adds up each name's stored game results over the
 * chosen contests. setUp writes two contests straight into the database before the activity is
 * built. rows() then renders every adapter row as text, and the tests compare that text after
 * clicking the ordering buttons, narrowing the contests in the picker dialog, and pressing share.
 * Each contest has its own player rows, so Kim and Lee each get one summed row because results are
 * matched by name, while Choi and Park appear once.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_hanwool_match;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonalResultActivityTest {

    private PersonalResultActivity activity;

    @Before
    public void setUp() {
        // per contest: name, wins, losses, ties, win points, gain/loss (as ResultActivity stores them)
        contest("Spring", new Object[][]{{"Kim", 2, 0, 1, 7, 3}, {"Lee", 1, 1, 1, 4, 6}, {"Park", 0, 2, 1, 1, -9}});
        contest("Autumn", new Object[][]{{"Kim", 1, 1, 1, 4, -2}, {"Lee", 1, 0, 1, 4, 1}, {"Choi", 2, 0, 0, 6, 2}});
        // The activity is built after the data exists, because the rows are checked right away
        // with no refresh.
        activity = Robolectric.buildActivity(PersonalResultActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        TestSupport.closeDatabase();
    }

    /**
     * Kim sums to wins 2+1=3, ties 1+1=2, losses 0+1=1, gain/loss 3-2=1 and points 7+4=11, so he
     * leads on points ahead of Lee with 8, Choi with 6 and Park with 1.
     */
    @Test
    public void sumsPerNameOverAllContestsInBothOrderings() {
        // rows: rank, name, wins, ties, losses, gain/loss, points; the checked "points" button ranks by
        // points, then gain/loss
        assertEquals("1 Kim 3 2 1 1 11|2 Lee 2 2 1 7 8|3 Choi 2 0 0 2 6|4 Park 0 1 2 -9 1", rows());

        // By gain/loss the order becomes Lee 7, Choi 2, Kim 1, Park -9, so Kim drops from first to
        // third while his row values stay the same.
        activity.findViewById(R.id.rb_contest_gainloss_order_personal_rank).performClick();
        assertEquals("1 Lee 2 2 1 7 8|2 Choi 2 0 0 2 6|3 Kim 3 2 1 1 11|4 Park 0 1 2 -9 1", rows());

        activity.findViewById(R.id.rb_contest_game_point_order_personal_rank).performClick();
        // Switching back to points puts Kim on top again, and only the first row is compared.
        assertEquals("1 Kim 3 2 1 1 11", rows().split("\\|")[0]);
    }

    @Test
    public void pickedContestsRestrictTheSumAndShareSendsTheRankingText() {
        // Opens the contest picker, a multi-choice dialog that lists contests in the order they
        // were added; idling the main looper lets the dialog appear before it is fetched.
        activity.findViewById(R.id.btn_select_contest_personalrankactivity).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView choices = dialog.getListView();
        choices.performItemClick(choices.getChildAt(0), 0, 0); // untick "Spring"
        // Confirming applies the ticks, and the next idle lets the activity rebuild its list and
        // info text.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Autumn", ((TextView) activity.findViewById(R.id.txtView_select_contest_info_personalrankactivity)).getText().toString());
        // Lee and Kim have 4 points each: gain/loss decides
        assertEquals("1 Choi 2 0 0 2 6|2 Lee 1 1 0 1 4|3 Kim 1 1 1 -2 4", rows());

        // Sharing starts a chooser that wraps a plain-text ACTION_SEND intent. Its text is a
        // header line and then one line per shown row, joined by \r\n and kept in the current
        // order.
        activity.findViewById(R.id.btn_send_kakaotalk_personal).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("순  이름   승 무 패 게임합 승점"
                + "\r\n1     Choi    2   0   0   2   6"
                + "\r\n2     Lee    1   1   0   1   4"
                + "\r\n3     Kim    1   1   1   -2   4", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Adds one contest and its players, numbered from 1 in array order. It then looks up each
     * player's generated pl_no by name and stores one result row with games = wins + losses + ties
     * and win rate wins / games; for example, Kim in Spring gets 3 games and a rate of 2/3. A row
     * with no games would divide 0f by 0 and store NaN.
     */
    private static void contest(String title, Object[][] results) {
        String id = TestSupport.addContest(title, "3", "0", "1", "1", "2", "3");
        ArrayList<PlayerInfoItemClass> players = new ArrayList<>();
        for (int i = 0; i < results.length; i++) {
            players.add(new PlayerInfoItemClass(String.valueOf(i + 1), (String) results[i][0]));
        }
        TestSupport.db().insertPlayerData(id, players);
        for (Object[] r : results) {
            // TestSupport.count gives this query's integer result, which here is the player's
            // pl_no rather than a count.
            int plNo = TestSupport.count("SELECT pl_no FROM tb_player WHERE com_no=? AND pl_name=?", id, (String) r[0]);
            int wins = (Integer) r[1], losses = (Integer) r[2], ties = (Integer) r[3];
            TestSupport.db().insertGameResult(id, 1, plNo, wins, losses, ties, (Integer) r[4], (Integer) r[5],
                    wins + losses + ties, (float) wins / (wins + losses + ties));
        }
    }

    /** The shown rows, each as its seven TextViews, joined by "|". */
    private String rows() {
        ListView list = activity.findViewById(R.id.listview_result_list_personalactivity);
        int[] ids = {R.id.textview_player_order_personalrankactivity, R.id.textview_player_name_personalrankactivity,
                R.id.textview_win_count_personalrankactivity, R.id.textview_tie_count_personalrankactivity,
                R.id.textview_lose_count_personalrankactivity, R.id.textView_score_result_personalrankactivity,
                R.id.textView_win_score_personalrankactivity};
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Passing no view to reuse makes the adapter build every row fresh, so rows below the
            // visible ones are read too.
            View row = list.getAdapter().getView(i, null, list);
            out.append(i == 0 ? "" : "|");
            for (int j = 0; j < ids.length; j++) {
                out.append(j == 0 ? "" : " ").append(((TextView) row.findViewById(ids[j])).getText());
            }
        }
        return out.toString();
    }
}
