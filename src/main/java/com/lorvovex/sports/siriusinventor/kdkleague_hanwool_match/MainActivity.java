/*
 * Lists every stored contest, and is where a contest is created, edited, deleted or chosen as the
 * current one. onCreate sets up the ad, toolbar, drawer and header, builds the list from the
 * competition table, and wires the adapter's three row buttons plus the add button. Adding and
 * editing share one dialog field, mContestDialog, which each click replaces and which the dialog
 * listeners read when a button is pressed. A save happens only when the dialog reports complete
 * content, and every change reloads the whole list. Choosing a contest writes its id and name into
 * the application object, which the other screens read.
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

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Database helper; the delete, insert and update calls below go through it and are each
     * followed by a full reload.
     */
    DataBaseControler mDBControler;
    MyApplicationGlobalVariables gMyAppVariables;
    /**
     * Adapter behind the contest list; it also reports the row-button clicks through the listener
     * set in onCreate.
     */
    ContestListAdapter mAdapter;
    ListView mContestList;
    /**
     * The dialog currently open, or the last one opened; the shared OK and cancel listeners act on
     * whatever this points to at click time.
     */
    ContestDialog mContestDialog;
    /**
     * Kept as a field so the delete and edit handlers can refresh the shown contest name after
     * onCreate has finished.
     */
    TextView mTitleCompetitionName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //for Google AD..............
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        //...........................
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view_main);
        navigationView.setNavigationItemSelectedListener(this);
        // Checks the first drawer entry, the contest list, as the current screen.
        navigationView.getMenu().getItem(0).setChecked(true);
        navigationView.setItemIconTintList(null);// for visualize color of image icon
        View header = navigationView.getHeaderView(0);
        mTitleCompetitionName = (TextView) header.findViewById(R.id.nav_textview_selected_contest_title);

        gMyAppVariables = (MyApplicationGlobalVariables) getApplicationContext();
        // The header shows a label plus the contest name held in the application object, which may
        // be a contest chosen on an earlier visit.
        mTitleCompetitionName.setText(getResources().getText(R.string.label_title_contest_name).toString() + gMyAppVariables.getContestName());

        // Set after setSupportActionBar, which makes the toolbar the action bar that
        // getSupportActionBar returns.
        getSupportActionBar().setTitle(getResources().getText(R.string.label_manage_kdk_contest).toString());

        //DataBaseControler
        mDBControler = new DataBaseControler(getApplicationContext()).getmDBControler();

        mContestList = (ListView) findViewById(R.id.listview_contest_list_mainactivity);
        mAdapter = new ContestListAdapter(this);
        // Loading before setAdapter means the first layout already has the rows.
        loadingContestList();
        mContestList.setAdapter(mAdapter);

        // Each callback receives the row's item, whose id and data fields were filled from the
        // competition row in loadingContestList.
        mAdapter.setOnButtonClickListener(new ContestListAdapter.onButtonClickListener() {
            @Override
            public void onDeleteButtonClick(ContestListItem item) {
                // 선택된 대회의 해제는 어댑터가 처리한다.
                mDBControler.deleteCompetitionData(item.getItemID());
                // Reloading re-reads every row, so the deleted contest leaves the list at once.
                loadingContestList();
                // 어댑터가 선택을 해제한 뒤의 대회명을 표시
                mTitleCompetitionName.post(new Runnable() {
                    @Override
                    public void run() {
                        mTitleCompetitionName.setText(getResources().getText(R.string.label_title_contest_name).toString() + gMyAppVariables.getContestName());
                    }
                });
            }

            @Override
            public void onEditButtonClick(ContestListItem item) {
                // The edit dialog is prefilled with the nine stored fields, data 0 to 8, matching
                // columns 0 to 8 of the competition row; the edit listener later asks the dialog
                // for the id to update.
                mContestDialog = new ContestDialog(MainActivity.this, item.getData(0), item.getData(1), item.getData(2),
                        item.getData(3), item.getData(4), item.getData(5), item.getData(6), item.getData(7), item.getData(8),
                        editOkClickListener, cancelClickListener);
                mContestDialog.show();
            }

            @Override
            public void onProcessButtonClick(ContestListItem item) {
                // 선택된 대회로 설정 후 선수관리 화면으로 이동
                gMyAppVariables.setgContestId(item.getItemID());
                gMyAppVariables.setContestName(item.getData(1));
                gMyAppVariables.setContestSelect(true);

                Intent playerIntent = new Intent(MainActivity.this, PlayerManageActivity.class);
                startActivity(playerIntent);
                // Finishing removes the list screen, so the player screen replaces it instead of
                // stacking on top.
                finish();
            }
        });

        final Button addContestButton = (Button) findViewById(R.id.btn_add_contest_mainactivity);
        addContestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add dialog is built with no field values and with the add listener; the
                // cancel listener is shared with editing.
                mContestDialog = new ContestDialog(MainActivity.this, addOkClickListener, cancelClickListener);
                mContestDialog.show();
            }
        });
    }

    // tb_competition 의 행을 읽어 리스트를 다시 채운다. (columns 0..8)
    private void loadingContestList() {
        // Clearing first keeps rows from doubling, since this runs again after every insert,
        // update and delete.
        mAdapter.removeAllItems();
        Cursor cursor = mDBControler.getDataBaseRows(DataBaseControler.TB_COMPETITION);
        // On an empty table the cursor starts after its last row, so the list is simply empty.
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            mAdapter.addItem(new ContestListItem(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                    cursor.getString(3), cursor.getString(4), cursor.getString(5),
                    cursor.getString(6), cursor.getString(7), cursor.getString(8)));
        }
        cursor.close();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Created as a field initializer, before onCreate runs, so it exists by the time the add
     * button builds a dialog.
     */
    private View.OnClickListener addOkClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // With incomplete content nothing is saved and the dialog stays open for correction.
            if (mContestDialog.isCompleteContent()) {
                // The three ranking-method calls fetch the methods chosen for slots 1, 2 and 3, in
                // that order.
                mDBControler.insertCompetitionData(mContestDialog.getCompetitionTitle(), mContestDialog.getCompetitionDate(),
                        mContestDialog.getCompetitionWinScore(), mContestDialog.getCompetitionLoseScore(), mContestDialog.getCompetitionTieScore(),
                        mContestDialog.getCompetitionRankingMethod("1"), mContestDialog.getCompetitionRankingMethod("2"), mContestDialog.getCompetitionRankingMethod("3"));
                loadingContestList();
                mContestDialog.dismiss();
            }
        }
    };

    private View.OnClickListener editOkClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mContestDialog.isCompleteContent()) {
                // The id comes from the dialog, which received it from the row being edited.
                String id = mContestDialog.getCompetitionId();
                mDBControler.updateCompetitionData(id, mContestDialog.getCompetitionTitle(), mContestDialog.getCompetitionDate(),
                        mContestDialog.getCompetitionWinScore(), mContestDialog.getCompetitionLoseScore(), mContestDialog.getCompetitionTieScore(),
                        mContestDialog.getCompetitionRankingMethod("1"), mContestDialog.getCompetitionRankingMethod("2"), mContestDialog.getCompetitionRankingMethod("3"));
                // 선택된 대회를 수정한 경우 표시되는 대회명도 변경
                if (id.equals(gMyAppVariables.getgContestId())) {
                    gMyAppVariables.setContestName(mContestDialog.getCompetitionTitle());
                    mTitleCompetitionName.setText(getResources().getText(R.string.label_title_contest_name).toString() + gMyAppVariables.getContestName());
                }
                loadingContestList();
                mContestDialog.dismiss();
            }
        }
    };

    private View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Cancel saves nothing and does not reload the list; it only dismisses the dialog.
            mContestDialog.dismiss();
        }
    };

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // With the drawer open, back only closes it; otherwise a confirmation dialog decides
        // whether this activity finishes.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            android.app.AlertDialog.Builder alertbox = new android.app.AlertDialog.Builder(MainActivity.this);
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

            // The cancel handler is empty since pressing either button already dismisses the
            // dialog.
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
        // consumes the event; other items go to default handling.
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

        // Choosing the contest entry here does nothing except close the drawer below.
        if (id == R.id.nav_menu_contest) {
            // already on this screen
        } else if (id == R.id.nav_menu_player) {
            // The player, match, result and final screens need a chosen contest; when none is set
            // a toast asks for one and the user stays here.
            if (gMyAppVariables.getContestSelect()) {
                Intent playerIntent = new Intent(MainActivity.this, PlayerManageActivity.class);
                startActivity(playerIntent);
                finish();
            } else {
                Toast.makeText(MainActivity.this, getResources().getText(R.string.label_title_no_selection_contest).toString() + "\r\n" + getResources().getText(R.string.label_title_prior_select_contest).toString(), Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.nav_menu_match) {
            if (gMyAppVariables.getContestSelect()) {
                Intent matchIntent = new Intent(MainActivity.this, MatchActivity.class);
                startActivity(matchIntent);
                finish();
            } else {
                Toast.makeText(MainActivity.this, getResources().getText(R.string.label_title_no_selection_contest).toString() + "\r\n" + getResources().getText(R.string.label_title_prior_select_contest).toString(), Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.nav_menu_result) {
            if (gMyAppVariables.getContestSelect()) {
                Intent resultIntent = new Intent(MainActivity.this, ResultActivity.class);
                startActivity(resultIntent);
                finish();
            } else {
                Toast.makeText(MainActivity.this, getResources().getText(R.string.label_title_no_selection_contest).toString() + "\r\n" + getResources().getText(R.string.label_title_prior_select_contest).toString(), Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.nav_menu_final) {
            if (gMyAppVariables.getContestSelect()) {
                Intent finalIntent = new Intent(MainActivity.this, FinalResult.class);
                startActivity(finalIntent);
                finish();
            } else {
                Toast.makeText(MainActivity.this, getResources().getText(R.string.label_title_no_selection_contest).toString() + "\r\n" + getResources().getText(R.string.label_title_prior_select_contest).toString(), Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.nav_menu_ranking) {
            // The ranking and match-table screens are opened without checking for a chosen
            // contest.
            Intent rankingIntent = new Intent(MainActivity.this, PersonalResultActivity.class);
            startActivity(rankingIntent);
            finish();
        } else if (id == R.id.nav_menu_edit_match_table) {
            Intent tableIntent = new Intent(MainActivity.this, TeamMatchTableActivity.class);
            startActivity(tableIntent);
            finish();
        }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning true tells the navigation view to mark the tapped entry as selected.
        return true;
    }
}
