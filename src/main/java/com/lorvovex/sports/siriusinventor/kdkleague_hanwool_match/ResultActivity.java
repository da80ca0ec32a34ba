/*
 * Lets the user enter scores for each scheduled game of the selected contest and turns them into
 * stored standings. onCreate loads the games from the team table into the adapter, looking up
 * player names and display numbers for each slot. On save, saveResultInfo validates every score,
 * rewrites the game rows and calls saveStandings. saveStandings tallies each player's wins,
 * losses, ties, score difference and points in a Standing, ranks the players by the contest's
 * three ranking methods and replaces the stored results. Only a successful save moves on to the
 * final result screen.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_hanwool_match;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;

public class ResultActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    DataBaseControler mDBControler;
    MyApplicationGlobalVariables gMyAppVariables;
    /**
     * Id of the selected contest, taken from the application object; loading, saving and standings
     * all use it.
     */
    String mCompetitionId = "";
    ResultListAdapter mAdapter;
    ListView mResultList;
    /**
     * Game team type looked up from the competition row; it decides how player numbers are shown.
     */
    int mGameType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        //for Google AD..............
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        //...........................
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_result);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout_result);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view_result);
        navigationView.setNavigationItemSelectedListener(this);
        // Checks the fourth drawer entry, this screen.
        navigationView.getMenu().getItem(3).setChecked(true);
        navigationView.setItemIconTintList(null);// for visualize color of image icon
        View header = navigationView.getHeaderView(0);
        TextView titleCompetitionName = (TextView) header.findViewById(R.id.nav_textview_selected_contest_title);

        gMyAppVariables = (MyApplicationGlobalVariables) getApplicationContext();
        String title = getResources().getText(R.string.label_title_contest_name).toString() + gMyAppVariables.getContestName();
        titleCompetitionName.setText(title);

        TextView textView = (TextView) findViewById(R.id.textview_contest_title_resultactivity);
        textView.setText(gMyAppVariables.getContestName());

        // Works only after setSupportActionBar has made the toolbar the action bar.
        getSupportActionBar().setTitle(getResources().getText(R.string.label_manage_kdk_result).toString());

        //DataBaseControler
        mDBControler = new DataBaseControler(getApplicationContext()).getmDBControler();

        mCompetitionId = gMyAppVariables.getgContestId();

        mResultList = (ListView) findViewById(R.id.listview_result_list_resultactivity);
        mAdapter = new ResultListAdapter(this);
        // Filled before setAdapter so the first layout already shows every game.
        loadingResultInfoWithContestId(mCompetitionId);
        mResultList.setAdapter(mAdapter);

        final Button saveResultButton = (Button) findViewById(R.id.btn_save_result_resultactivity);
        saveResultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A failed save keeps the user here with the entered scores; success opens the
                // final results and finishes this screen.
                if (saveResultInfo()) {
                    Intent finalIntent = new Intent(ResultActivity.this, FinalResult.class);
                    startActivity(finalIntent);
                    finish();
                }
            }
        });
    }

    // 저장된 경기 순서대로 한 줄씩 (이름, 번호, 점수, etc1~4 = 선수 번호, etc5 = gm_no)
    private void loadingResultInfoWithContestId(String competition_id) {
        Cursor cursor = mDBControler.getCompetitionData(competition_id);
        cursor.moveToFirst();
        // Column 9 of the competition row is passed on to find the team type; the contest row must
        // exist, since moveToFirst is not checked.
        mGameType = mDBControler.getGameTeamTypeInfo(String.valueOf(cursor.getInt(9)));
        cursor.close();

        Cursor teamCursor = mDBControler.getTeamInfo(competition_id);
        // Display order starts at 1 and counts rows as they are read, so it is a list position
        // rather than a stored game number.
        int order = 1;
        for (teamCursor.moveToFirst(); !teamCursor.isAfterLast(); teamCursor.moveToNext()) {
            // Slots with no player keep null in both arrays, and the item receives those nulls for
            // empty positions.
            String[] names = new String[4];
            String[] numbers = new String[4];
            for (int i = 0; i < 4; i++) {
                // Columns 3 to 6 of the team row hold the four player numbers.
                int playerNo = teamCursor.getInt(3 + i);
                // -1 means no player in this slot (singles)
                if (playerNo != -1) {
                    Cursor playerCursor = mDBControler.getPlayerName(String.valueOf(playerNo));
                    playerCursor.moveToFirst();
                    names[i] = playerCursor.getString(2);
                    // Column 3 of the player row is translated with the game type into the number
                    // shown beside the name.
                    numbers[i] = TranslatePlayerNumber.getTranslatePlayerNumber(playerCursor.getInt(3), mGameType);
                    playerCursor.close();
                }
            }
            mAdapter.addItem(new ResultListItem(String.valueOf(order), names[0], names[1], names[2], names[3],
                    numbers[0], numbers[1], numbers[2], numbers[3],
                    teamCursor.getString(7), teamCursor.getString(8),
                    String.valueOf(teamCursor.getInt(3)), String.valueOf(teamCursor.getInt(4)),
                    String.valueOf(teamCursor.getInt(5)), String.valueOf(teamCursor.getInt(6)),
                    String.valueOf(teamCursor.getInt(0))));
            order++;
        }
        teamCursor.close();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Checks every score first; a bad one shows a toast and stores nothing. Otherwise rewrites the
     * games with their scores and the standings.
     */
    private boolean saveResultInfo() {
        // Scores for all rows are checked and collected before anything is written, so one bad row
        // leaves the stored games untouched.
        List<int[]> games = new ArrayList<int[]>();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            ResultListItem item = (ResultListItem) mAdapter.getItem(i);
            // Data 5 and 6 are read as the two sides' scores, and data 11 to 14 as the four player
            // numbers.
            int scoreA = parseScore(item.getData(5));
            int scoreB = parseScore(item.getData(6));
            // A negative value covers both non-numbers and negative entries. Example: if row 3
            // holds "x", the toast shows "3" plus the game and numbers-only messages, and false is
            // returned.
            if (scoreA < 0 || scoreB < 0) {
                Toast.makeText(ResultActivity.this, item.getData(0) + getResources().getString(R.string.message_what_times_game) + " : " + getResources().getString(R.string.message_input_only_number), Toast.LENGTH_SHORT).show();
                return false;
            }
            // a1, a2, b1, b2, scoreA, scoreB
            games.add(new int[]{Integer.parseInt(item.getData(11)), Integer.parseInt(item.getData(12)),
                    Integer.parseInt(item.getData(13)), Integer.parseInt(item.getData(14)), scoreA, scoreB});
        }

        // All games are deleted and inserted again, numbered 1 to n in list order, so earlier game
        // numbers are replaced by list positions.
        mDBControler.deleteAllTeamInfo(mCompetitionId);
        for (int i = 0; i < games.size(); i++) {
            int[] g = games.get(i);
            mDBControler.insertTeamData(mCompetitionId, i + 1, g[0], g[1], g[2], g[3], g[4], g[5]);
        }

        // Standings are computed from the in-memory list, the same values just written, not
        // re-read from the database.
        saveStandings(games);
        return true;
    }

    // 숫자가 아니면 -1
    private int parseScore(String score) {
        // isNumber is checked first, and parseInt may still fail, for example on digits beyond the
        // int range; the catch maps that to -1 as well.
        if (!mDBControler.isNumber(score)) {
            return -1;
        }
        try {
            return Integer.parseInt(score);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private void saveStandings(List<int[]> games) {
        Cursor cursor = mDBControler.getCompetitionData(mCompetitionId);
        cursor.moveToFirst();
        // Columns 3, 4 and 5 give the points for a win, a loss and a tie; columns 6 to 8 give the
        // ranking methods in priority order.
        int winScore = cursor.getInt(3);
        int loseScore = cursor.getInt(4);
        int tieScore = cursor.getInt(5);
        String[] methods = {cursor.getString(6), cursor.getString(7), cursor.getString(8)};
        cursor.close();

        List<Standing> standings = new ArrayList<Standing>();
        Cursor playerCursor = mDBControler.getPlayerRowsWithContestId(mCompetitionId);
        for (playerCursor.moveToFirst(); !playerCursor.isAfterLast(); playerCursor.moveToNext()) {
            // One Standing per player of the contest, keyed by column 0 of the player row; a
            // player with no games keeps all zeros.
            Standing s = new Standing(playerCursor.getInt(0));
            for (int[] g : games) {
                // A player in slot 1 or 2 takes the first score as their own; slot 3 or 4 takes
                // the second. The else-if counts a player listed on both sides only once, as the
                // first side. Example: game {5, 7, 9, 11, 6, 4} gives player 5 a win and +2, and
                // player 9 a loss and -2.
                if (s.plNo == g[0] || s.plNo == g[1]) {
                    s.addGame(g[4], g[5]);
                } else if (s.plNo == g[2] || s.plNo == g[3]) {
                    s.addGame(g[5], g[4]);
                }
            }
            // Example: with 3 points per win, 0 per loss and 1 per tie, 2 wins, 1 loss and 1 tie
            // give 2*3 + 0 + 1 = 7 points, and the win rate is 2/4 = 0.5.
            s.winPoint = s.win * winScore + s.lose * loseScore + s.tie * tieScore;
            // The zero-game guard gives 0 instead of the NaN that 0/0 would give in float
            // division.
            s.winRate = s.games == 0 ? 0 : (float) s.win / s.games;
            standings.add(s);
        }
        playerCursor.close();

        // Old standings are removed first, so each save leaves one row per player.
        mDBControler.deleteGameResult(mCompetitionId);
        for (Standing s : standings) {
            // 순위 = 1 + 앞선 선수 수 (동률은 같은 순위)
            int rank = 1;
            for (Standing other : standings) {
                if (other.isAheadOf(s, methods)) {
                    rank++;
                }
            }
            mDBControler.insertGameResult(mCompetitionId, rank, s.plNo, s.win, s.lose, s.tie,
                    s.winPoint, s.sumScore, s.games, s.winRate);
        }
    }

    /**
     * One player's totals over the games of the contest.
     */
    static class Standing {
        /**
         * Player number from column 0 of the player row, matched against the four slot numbers of
         * each game.
         */
        int plNo;
        /**
         * Counters start at zero; winPoint and winRate are filled by saveStandings after all games
         * are added.
         */
        int win, lose, tie, winPoint, sumScore, games;
        float winRate;

        Standing(int plNo) {
            this.plNo = plNo;
        }

        /**
         * Called once per game: an equal score counts as a tie, and the own-minus-other difference
         * adds into sumScore.
         */
        void addGame(int own, int other) {
            if (own > other) {
                win++;
            } else if (own < other) {
                lose++;
            } else {
                tie++;
            }
            sumScore += own - other;
            games++;
        }

        // method "1" 승점, "2" 득실, "3" 승률
        float key(String method) {
            if ("1".equals(method)) {
                return winPoint;
            } else if ("2".equals(method)) {
                return sumScore;
            }
            return winRate;
        }

        /**
         * Keys are compared in priority order; the first method where the two players differ
         * decides, and later methods only break exact ties. Returns false when all three keys are
         * equal.
         */
        boolean isAheadOf(Standing s, String[] methods) {
            for (String method : methods) {
                if (key(method) != s.key(method)) {
                    return key(method) > s.key(method);
                }
            }
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; otherwise a confirmation dialog decides whether this
        // activity finishes.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout_result);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            android.app.AlertDialog.Builder alertbox = new android.app.AlertDialog.Builder(ResultActivity.this);
            alertbox.setTitle("Confirm Exit");
            alertbox.setMessage("Finish using this app?");
            // Yes
            alertbox.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    finish();
                }
            });
            // No
            alertbox.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                }
            });

            // The cancel listener is empty because pressing a button already dismisses the dialog.
            alertbox.create().show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The help item opens a page through an ACTION_VIEW intent and consumes the event.
        if (id == R.id.action_settings) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://app-help.example/23")));
            Log.i("Video", "Video Playing....");
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // The contest list opens without a selected contest; the player, match and final screens
        // need one.
        if (id == R.id.nav_menu_contest) {
            Intent competitionIntent = new Intent(ResultActivity.this, MainActivity.class);
            startActivity(competitionIntent);
            finish();
        } else if (id == R.id.nav_menu_player) {
            if (gMyAppVariables.getContestSelect()) {
                Intent playerIntent = new Intent(ResultActivity.this, PlayerManageActivity.class);
                startActivity(playerIntent);
                finish();
            } else {
                Toast.makeText(ResultActivity.this, getResources().getText(R.string.label_title_no_selection_contest).toString() + "\r\n" + getResources().getText(R.string.label_title_prior_select_contest).toString(), Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.nav_menu_match) {
            if (gMyAppVariables.getContestSelect()) {
                Intent matchIntent = new Intent(ResultActivity.this, MatchActivity.class);
                startActivity(matchIntent);
                finish();
            } else {
                Toast.makeText(ResultActivity.this, getResources().getText(R.string.label_title_no_selection_contest).toString() + "\r\n" + getResources().getText(R.string.label_title_prior_select_contest).toString(), Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.nav_menu_result) {
            // already on this screen
        } else if (id == R.id.nav_menu_final) {
            if (gMyAppVariables.getContestSelect()) {
                Intent finalIntent = new Intent(ResultActivity.this, FinalResult.class);
                startActivity(finalIntent);
                finish();
            } else {
                Toast.makeText(ResultActivity.this, getResources().getText(R.string.label_title_no_selection_contest).toString() + "\r\n" + getResources().getText(R.string.label_title_prior_select_contest).toString(), Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.nav_menu_ranking) {
            // The ranking and match-table screens open with no selection check.
            Intent rankingIntent = new Intent(ResultActivity.this, PersonalResultActivity.class);
            startActivity(rankingIntent);
            finish();
        } else if (id == R.id.nav_menu_edit_match_table) {
            Intent tableIntent = new Intent(ResultActivity.this, TeamMatchTableActivity.class);
            startActivity(tableIntent);
            finish();
        }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout_result);
        drawer.closeDrawer(GravityCompat.START);
        // Returning true marks the tapped entry as selected in the navigation view.
        return true;
    }
}
