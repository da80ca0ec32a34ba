/*
 * Shows the stored standings of the selected contest as a read-only list, inside the same
 * toolbar-and-drawer shell the other screens use. onCreate builds the toolbar, drawer and header,
 * reads the contest id and name from the application object, then fills the adapter through
 * loadingFinalResultWithContestId before attaching it to the list. The drawer menu moves to other
 * screens and finishes this activity each time. The back key either closes the drawer or asks
 * whether to exit.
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

public class FinalResult extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Database helper obtained in onCreate; every query on this screen goes through it.
     */
    DataBaseControler mDBControler;
    /**
     * Application-wide state read by all screens; supplies the selected contest's id and name.
     */
    MyApplicationGlobalVariables gMyAppVariables;
    /**
     * Id of the contest whose standings are listed, copied from the application object in
     * onCreate.
     */
    String mCompetitionId = "";
    FinalListAdapter mAdapter;
    ListView mFinalList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final_result);

        //for Google AD..............
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        //...........................
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_final);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout_final);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view_final);
        navigationView.setNavigationItemSelectedListener(this);
        // Checks the fifth drawer entry so the menu marks this screen as the current one.
        navigationView.getMenu().getItem(4).setChecked(true);
        navigationView.setItemIconTintList(null);// for visualize color of image icon
        View header = navigationView.getHeaderView(0);
        TextView titleCompetitionName = (TextView) header.findViewById(R.id.nav_textview_selected_contest_title);

        // The application context is cast to the shared state class, so that class must be the
        // app's registered application.
        gMyAppVariables = (MyApplicationGlobalVariables) getApplicationContext();
        String title = getResources().getText(R.string.label_title_contest_name).toString() + gMyAppVariables.getContestName();
        titleCompetitionName.setText(title);

        TextView textView = (TextView) findViewById(R.id.textview_contest_title_finalactivity);
        textView.setText(gMyAppVariables.getContestName());

        // This call works only after setSupportActionBar, which makes the toolbar the action bar
        // that getSupportActionBar returns.
        getSupportActionBar().setTitle(getResources().getText(R.string.label_manage_kdk_final).toString());

        //DataBaseControler
        mDBControler = new DataBaseControler(getApplicationContext()).getmDBControler();

        // Must be set before loading, because the query below is keyed on this id.
        mCompetitionId = gMyAppVariables.getgContestId();

        mFinalList = (ListView) findViewById(R.id.listview_final_list_finalactivity);
        mAdapter = new FinalListAdapter(this);
        // The adapter is filled before setAdapter, so the list already has its rows on first
        // layout.
        loadingFinalResultWithContestId(mCompetitionId);
        mFinalList.setAdapter(mAdapter);
    }

    // 저장된 결과를 순위순으로 (getFinalResultInfo 가 gr_ranking 으로 정렬)
    private void loadingFinalResultWithContestId(String competition_id) {
        // On an empty cursor moveToFirst leaves it after the last row, so the loop adds nothing
        // and the list stays empty.
        Cursor cursor = mDBControler.getFinalResultInfo(competition_id);
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            // Looks up the player by the number in column 2 and takes the name from column 2 of
            // that row; the player row must exist, as the result of moveToFirst is not checked
            // before reading.
            Cursor playerCursor = mDBControler.getPlayerName(String.valueOf(cursor.getInt(2)));
            playerCursor.moveToFirst();
            // rank, name, win, tie, lose, gain/loss, win points
            mAdapter.addItem(new FinalListItem(String.valueOf(cursor.getInt(10)), playerCursor.getString(2),
                    String.valueOf(cursor.getInt(3)), String.valueOf(cursor.getInt(5)), String.valueOf(cursor.getInt(4)),
                    String.valueOf(cursor.getInt(7)), String.valueOf(cursor.getInt(6))));
            // Each name cursor is closed inside the loop, so at most one is open beside the outer
            // cursor.
            playerCursor.close();
        }
        cursor.close();
        // The adapter is told of the change once, after all rows are added, not once per item.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only when the drawer is already closed does it ask to
        // leave.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout_final);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            android.app.AlertDialog.Builder alertbox = new android.app.AlertDialog.Builder(FinalResult.this);
            alertbox.setTitle("Confirm Exit");
            alertbox.setMessage("Finish using this app?");
            // Yes
            alertbox.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    // finish() ends only this activity.
                    finish();
                }
            });
            // No
            alertbox.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                }
            });

            // The cancel listener is empty because pressing a button already dismisses an
            // AlertDialog.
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

        // The settings item opens a help page in a viewer app through an ACTION_VIEW intent and
        // consumes the event; other items fall through to default handling.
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

        // Each branch that opens another screen also finishes this one, so it is not left
        // underneath the new screen.
        if (id == R.id.nav_menu_contest) {
            Intent competitionIntent = new Intent(FinalResult.this, MainActivity.class);
            startActivity(competitionIntent);
            finish();
        } else if (id == R.id.nav_menu_player) {
            // The player, match and result screens need a selected contest; without one a two-line
            // toast asks the user to pick one, and only the drawer closes.
            if (gMyAppVariables.getContestSelect()) {
                Intent playerIntent = new Intent(FinalResult.this, PlayerManageActivity.class);
                startActivity(playerIntent);
                finish();
            } else {
                Toast.makeText(FinalResult.this, getResources().getText(R.string.label_title_no_selection_contest).toString() + "\r\n" + getResources().getText(R.string.label_title_prior_select_contest).toString(), Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.nav_menu_match) {
            if (gMyAppVariables.getContestSelect()) {
                Intent matchIntent = new Intent(FinalResult.this, MatchActivity.class);
                startActivity(matchIntent);
                finish();
            } else {
                Toast.makeText(FinalResult.this, getResources().getText(R.string.label_title_no_selection_contest).toString() + "\r\n" + getResources().getText(R.string.label_title_prior_select_contest).toString(), Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.nav_menu_result) {
            if (gMyAppVariables.getContestSelect()) {
                Intent resultIntent = new Intent(FinalResult.this, ResultActivity.class);
                startActivity(resultIntent);
                finish();
            } else {
                Toast.makeText(FinalResult.this, getResources().getText(R.string.label_title_no_selection_contest).toString() + "\r\n" + getResources().getText(R.string.label_title_prior_select_contest).toString(), Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.nav_menu_final) {
            // already on this screen
        } else if (id == R.id.nav_menu_ranking) {
            // The ranking and match-table screens open without checking for a selected contest.
            Intent rankingIntent = new Intent(FinalResult.this, PersonalResultActivity.class);
            startActivity(rankingIntent);
            finish();
        } else if (id == R.id.nav_menu_edit_match_table) {
            Intent tableIntent = new Intent(FinalResult.this, TeamMatchTableActivity.class);
            startActivity(tableIntent);
            finish();
        }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout_final);
        drawer.closeDrawer(GravityCompat.START);
        // Returning true lets the navigation view mark the tapped entry as selected.
        return true;
    }
}
