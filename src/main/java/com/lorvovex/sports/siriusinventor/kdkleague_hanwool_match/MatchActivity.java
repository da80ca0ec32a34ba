/*
 * Shows the games of the selected contest as a list that can be reordered, lets the user add or
 * delete games, and writes the final order to the database before opening the result screen.
 * loadingTeamInfoWithContestId rebuilds the adapter from the database. It runs at start, after a
 * delete and after a new game is saved. The up and down buttons only move adapter rows in memory.
 * processDeleteAndSaveInfo then replaces every stored game of the contest with the adapter rows,
 * numbered from 1. The contest id, game type, last order and pending delete target are static
 * fields that the listeners share.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_hanwool_match;

import android.content.Context;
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
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

public class MatchActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    DataBaseControler mDBControler;
    MyApplicationGlobalVariables gMyAppVariables;
    /**
     * Static, so the value outlives this activity instance and is shared with any other instance;
     * each onCreate overwrites it from the application object.
     */
    static String mCompetitionId = "";
    TeamListAdapter   mAdapter;
    ListView mTeamListView;
    /**
     * Order number of the last row read by the loader; the new-game handler adds 1 to it to place
     * a new game at the end. With no stored rows the loader leaves it unchanged.
     */
    static int mLastTeamOrder;
    /**
     * Set when a row's delete button is pressed and read later by the dialog's YES handler, which
     * runs after the click listener has returned.
     */
    static TeamListItem mSelectedDeleteItem;
    static String mSelectedDeleteItemId;
    /**
     * Team type of the contest, looked up by the loader from the contest's game type id; it is
     * compared with PlayerManageActivity.SINGLE_PLAYER and passed to the new-game dialog and to
     * TranslatePlayerNumber.
     */
    static int mGameType;
    DialogNewGame mDialogNewGame;
    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match);

        mContext = this;

        //for Google AD..............
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        //...........................
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_match);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout_match);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView)findViewById(R.id.nav_view_match);
        navigationView.setNavigationItemSelectedListener(this);
        // Marks the drawer entry at index 2 as the current screen.
        navigationView.getMenu().getItem(2).setChecked(true);
        navigationView.setItemIconTintList(null);// for visualize color of image icon
        View header = navigationView.getHeaderView(0);
        TextView titleCompetitionName = (TextView)header.findViewById(R.id.nav_textview_selected_contest_title);

        // The application object holds the selected contest's id and name; this cast requires the
        // app's application class to be MyApplicationGlobalVariables, or it throws
        // ClassCastException.
        gMyAppVariables = (MyApplicationGlobalVariables)getApplicationContext();
        String title = getResources().getText(R.string.label_title_contest_name).toString() + gMyAppVariables.getContestName();
        titleCompetitionName.setText(title);

        TextView textView = (TextView)findViewById(R.id.textview_contest_title_matchactivity);
        textView.setText(gMyAppVariables.getContestName());

        getSupportActionBar().setTitle(getResources().getText(R.string.label_title_kdk_manage_match).toString());

        //DataBaseControler
        mDBControler = new DataBaseControler(getApplicationContext()).getmDBControler();

        // Must be set before the loader runs below, since loading, saving and the new-game dialog
        // all read this id.
        mCompetitionId = gMyAppVariables.getgContestId();

        mTeamListView = (ListView) findViewById(R.id.listview_team_list_matchactivity);

        // Adapter 생성
        mAdapter = new TeamListAdapter(this);
        //팀리스트 로딩
        loadingTeamInfoWithContestId(mCompetitionId);
        //메신저 표시
        showMessages();

        // 리스트뷰에 어댑터 등록
        mTeamListView.setAdapter(mAdapter);

        // listener 설정
        mAdapter.setOnButtonClickListener(new TeamListAdapter.onButtonClickListener() {

            // Moves a row one place up. getData(0) holds the 1-based order shown on the row, so
            // its position is order - 1. For order 3: newIndex 1 and newNo 2, the copy goes in at
            // index 1, then reInsertItem(2, "3") is called for the row pushed down to index 2.
            // Only the adapter changes; nothing is written to the database here.
            @Override
            public void onUpButtonClick(TeamListItem item) {
                int prevNo = Integer.parseInt(item.getData(0).toString());
                // The first row cannot move up, so a toast refuses the move.
                if( prevNo == 1 ){
                    Toast.makeText(getApplicationContext(), getResources().getText(R.string.label_message_never_order).toString(), Toast.LENGTH_SHORT).show();
                }else {
                    int newIndex = prevNo - 2;
                    int newNo = prevNo - 1;

                    // Copies every field except the order; slots 2 and 4 (the second player's name
                    // on each side) are passed without toString because they are null when that
                    // slot is empty.
                    TeamListItem newItem = new TeamListItem(item.getTeamId(), String.valueOf(newNo), item.getData(1).toString(), item.getData(2),
                            item.getData(3).toString(), item.getData(4), item.getData(5).toString(), item.getData(6).toString(),
                            item.getData(7).toString(), item.getData(8).toString(), item.getData(9).toString(), item.getData(10).toString(),
                            item.getData(11).toString(), item.getData(12).toString());
                    mAdapter.removeItem(item);
                    mAdapter.addItem(newIndex, newItem);
                    int index = newIndex + 1; //Adapter에서 자동적으로 인덱스보다 +1 후에 처리한다.
                    int order = newNo + 1;    //Adapter에서 자동적으로 Order번호보다 +1후에 처리한다.
                    mAdapter.reInsertItem(index, String.valueOf(order));  //순서를 바꾸면 다음(아래 열)에 있는 차례가 자동적으로 밀려서 변경되기 때문에 그걸 다시 -1 시킨다.
                    mAdapter.notifyDataSetChanged();
                }
            }

            // Moves a row one place down, mirroring the up handler. For order 2 in a list of 4:
            // the row is removed, a copy with order 3 is added at index 2, and reInsertItem(1,
            // "2") is called for the row that now sits at the old position.
            @Override
            public void onDownButtonClick(TeamListItem item) {
                int prevNo = Integer.parseInt(item.getData(0).toString());
                int listCount = mAdapter.getCount();
                // The last row, whose order equals the row count, cannot move down.
                if( prevNo == listCount){
                    Toast.makeText(getApplicationContext(), getResources().getText(R.string.label_message_never_order).toString(), Toast.LENGTH_SHORT).show();
                }else {
                    int newIndex = prevNo-1;//Adapter에서 자동적으로 인덱스보다 +1 후에 처리한다.
                    int newNo = prevNo+1;

                    TeamListItem newItem = new TeamListItem(item.getTeamId(), String.valueOf(newNo), item.getData(1).toString(), item.getData(2),
                            item.getData(3).toString(), item.getData(4), item.getData(5).toString(), item.getData(6).toString(),
                            item.getData(7).toString(), item.getData(8).toString(), item.getData(9).toString(), item.getData(10).toString(),
                            item.getData(11).toString(), item.getData(12).toString());
                    mAdapter.removeItem(item);
                    // prevNo is used as the 0-based target index because the row must land one
                    // past its old index, which is prevNo - 1.
                    mAdapter.addItem(prevNo, newItem);
                    int index = newIndex; //Adapter에서 자동적으로 인덱스보다 +1 후에 처리한다.
                    int order = newNo - 1; //Adapter에서 자동적으로 Order번호보다 +1후에 처리한다.
                    mAdapter.reInsertItem(index, String.valueOf(order));  //순서를 바꾸면 다음(아래 열)에 있는 차례가 자동적으로 밀려서 변경되기 때문에 그걸 다시 -1 시킨다.
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onDeleteButtonClick(TeamListItem item) {
                // The id and item are kept in static fields so the YES handler below can read them
                // after this method returns.
                mSelectedDeleteItemId = item.getTeamId();
                mSelectedDeleteItem = item;
                //알람창띄우기

                AlertDialog.Builder alt_bld = new AlertDialog.Builder(mContext);

                alt_bld.setTitle("Delete Game");
                alt_bld.setMessage("Do you want to delete "+mSelectedDeleteItem.getOrder()+getResources().getString(R.string.message_what_times_game));
                alt_bld.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id)
                    {
                        // Deletes the stored game and rebuilds the list from the database, so the
                        // shown order becomes the stored order again, without any up or down moves
                        // made since the last save.
                        mDBControler.deleteSelectedTeamInfo(mSelectedDeleteItemId);
                        loadingTeamInfoWithContestId(mCompetitionId);
                    }
                });
                alt_bld.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id)
                    {

                    }
                });
                alt_bld.show();



            }


        });

        //Result 화면으로 전환버튼 처리
        final Button showResultButton = (Button)findViewById(R.id.btn_process_decided_team_matchactivity);
        showResultButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With no stored results the list is saved and the result screen opens at once;
                // otherwise the user must confirm before the existing results are removed.
                if (!mDBControler.isContestResult(mCompetitionId)) {//결과가 없는 새로운 컨테스트인 경우
                    processDeleteAndSaveInfo();
                    Intent resultIntent = new Intent(MatchActivity.this, ResultActivity.class);
                    MatchActivity.this.startActivity(resultIntent);
                    MatchActivity.this.finish();
                } else {
                    //기 매치결과 삭제확인 후
                    AlertDialog.Builder alt_bld = new AlertDialog.Builder(MatchActivity.this);
                    alt_bld.setTitle("Confirm");
                    String message = getResources().getText(R.string.label_confirm_previous_result_before).toString() + "\r\n" + getResources().getText(R.string.label_confirm_previous_reulst_after).toString();
                    alt_bld.setMessage(message).setCancelable(
                                    false).setPositiveButton("YES",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Results are deleted before the games are rewritten, and both
                                // finish before the result screen starts; choosing NO leaves the
                                // results and the stored order untouched.
                                mDBControler.deleteAllResultInfo(mCompetitionId);
                                processDeleteAndSaveInfo();
                                //결과화면으로 전환
                                Intent resultIntent = new Intent(MatchActivity.this, ResultActivity.class);
                                MatchActivity.this.startActivity(resultIntent);
                                MatchActivity.this.finish();

                            }
                        }).setNegativeButton("NO",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });
                    AlertDialog alert = alt_bld.create();
                    alert.show();
                }
            }
        });

        //new-game add button action processing
        final Button addNewGameButton = (Button)findViewById(R.id.btn_add_new_game_matchactivity);
        addNewGameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens only when the list already has at least one game; with an empty
                // list a toast is shown instead.
                if( mAdapter.getCount() > 0) {//새 게임 추가 다이얼로그 생성
                    // okClickListener and cancelClickListener are instance fields initialised
                    // while the activity is constructed, so they are non-null by the time onCreate
                    // runs.
                    mDialogNewGame = new DialogNewGame(MatchActivity.this.mContext, mCompetitionId, mGameType, okClickListener, cancelClickListener);
                    mDialogNewGame.setTitle("Add New Game");
                    mDialogNewGame.show();
                }else{
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.message_not_made_player_list), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Chooses the hint from the adapter's row count at the time of the call, so it must run after
     * the list is loaded; the shown code calls it only once, from onCreate.
     */
    private void showMessages() {

        TextView messageTextView = (TextView)findViewById(R.id.textview_message_matchactivity);
        if ( mAdapter.getCount() == 0 ) {
            messageTextView.setText(getResources().getText(R.string.label_message_not_made_team).toString());
        }else {
            messageTextView.setText(getResources().getText(R.string.label_message_control_order).toString());
        }
    }

    //순차대로 Competition_game_info에 insert & 번호 재 부여...
    private boolean processDeleteAndSaveInfo() {
        //1. 삭제먼저
        mDBControler.deleteAllTeamInfo(mCompetitionId);
        // Clears all stored games of the contest, then inserts each adapter row in display order
        // with order i + 1, so the stored orders run 1..n whatever was stored before. Slots 9 to
        // 12 hold the player ids as numeric strings written by the loader, with -1 for an empty
        // slot, so parseInt succeeds for rows built there. Always returns true.
        for ( int i = 0; i < mAdapter.getCount(); i++ ) {
            //2.순서대로 db에 저장...번호재 부여 저장
            TeamListItem temp = (TeamListItem)mAdapter.getItem(i);
            int order = i + 1;

            mDBControler.insertTeamData(mCompetitionId,
                        order,
                        Integer.parseInt(temp.getData(9)),
                        Integer.parseInt(temp.getData(10)),
                        Integer.parseInt(temp.getData(11)),
                        Integer.parseInt(temp.getData(12)));

        }

        return true;
    }

    /**
     * Rebuilds the adapter from the database. It reads the contest's game type, then walks the
     * contest's stored games in cursor order. For each game it looks up every player's name and
     * in-team number and numbers the rows 1, 2, 3. It also refreshes mGameType and mLastTeamOrder.
     */
    private void loadingTeamInfoWithContestId(String competition_id) {
        // Clearing first stops repeated calls (after a delete or an add) from appending duplicate
        // rows.
        mAdapter.removeAllItems();
        int playerINo1 = -1;
        int playerINo2 = -1;
        int playerINo3 = -1;
        int playerINo4 = -1;
        String player1 = null;
        String player2 = null;
        String player3 = null;
        String player4 = null;
        int order = 1;

        Cursor cursor = mDBControler.getCompetitionData(competition_id); //competition name & game type ID
        cursor.moveToFirst();
        // Column 9 of the contest row holds the game type id, which is turned into the team type
        // stored in mGameType.
        int gameTypeId = cursor.getInt(9);
        cursor.close();
        mGameType = mDBControler.getGameTeamTypeInfo(String.valueOf(gameTypeId));
        Cursor teamCursor = mDBControler.getTeamInfo(competition_id);
        // Game columns used: 0 is the game id and 3 to 6 are the four player ids. In each player
        // row, column 2 is the name and column 3 the in-team number.
        teamCursor.moveToFirst();
        while(teamCursor.isAfterLast() == false) {
            int teamId = teamCursor.getInt(0);
            int plNo1 = teamCursor.getInt(3);
            int plNo2 = teamCursor.getInt(4);
            int plNo3 = teamCursor.getInt(5);
            int plNo4 = teamCursor.getInt(6);
            //최종 등록된 인덱스값 가져오기
            mLastTeamOrder = order;
            // mLastTeamOrder, set just above, ends as the last row's order, which equals the row
            // count when rows exist. The first and third player ids are looked up with no -1
            // check, so each side's first player must exist as a player row.
            Cursor playerCursor1 = mDBControler.getPlayerName(String.valueOf(plNo1));
            playerCursor1.moveToFirst();
            player1 = playerCursor1.getString(2);
            playerINo1 = playerCursor1.getInt(3);
            playerCursor1.close();

            // -1 in the second or fourth slot means no player there, so no name lookup is made
            // and the slot stays empty rather than keeping the previous row's player.
            player2 = null;
            playerINo2 = -1;
            if(plNo2 != -1) {
                Cursor playerCursor2 = mDBControler.getPlayerName(String.valueOf(plNo2));
                playerCursor2.moveToFirst();
                player2 = playerCursor2.getString(2);
                playerINo2 = playerCursor2.getInt(3);
                playerCursor2.close();
            }
            Cursor playerCursor3 = mDBControler.getPlayerName(String.valueOf(plNo3));
            playerCursor3.moveToFirst();
            player3 = playerCursor3.getString(2);
            playerINo3 = playerCursor3.getInt(3);
            playerCursor3.close();
            player4 = null;
            playerINo4 = -1;
            if(plNo4 != -1) {
                Cursor playerCursor4 = mDBControler.getPlayerName(String.valueOf(plNo4));
                playerCursor4.moveToFirst();
                player4 = playerCursor4.getString(2);
                playerINo4 = playerCursor4.getInt(3);
                playerCursor4.close();
            }
            // Converts each in-team number for display according to the game type; -1 is passed
            // for an empty slot.
            String translateINo1 = TranslatePlayerNumber.getTranslatePlayerNumber(playerINo1, mGameType);
            String translateINo2 = TranslatePlayerNumber.getTranslatePlayerNumber(playerINo2, mGameType);
            String translateINo3 = TranslatePlayerNumber.getTranslatePlayerNumber(playerINo3, mGameType);
            String translateINo4 = TranslatePlayerNumber.getTranslatePlayerNumber(playerINo4, mGameType);
            //팀리스트 (순차)
            mAdapter.addItem(new TeamListItem(String.valueOf(teamId), String.valueOf(order), player1, player2, player3, player4,
                                                translateINo1, translateINo2, translateINo3, translateINo4,
                                                String.valueOf(plNo1), String.valueOf(plNo2), String.valueOf(plNo3), String.valueOf(plNo4)));

            teamCursor.moveToNext();
            order++;
        }
        teamCursor.close();

        mAdapter.notifyDataSetChanged();

    }


    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only when the drawer is closed does it ask before
        // finishing.
        DrawerLayout drawer = (DrawerLayout)findViewById(R.id.drawer_layout_match);
        if( drawer.isDrawerOpen(GravityCompat.START) ){
            drawer.closeDrawer(GravityCompat.START);
        }else {

            android.app.AlertDialog.Builder alertbox = new android.app.AlertDialog.Builder(MatchActivity.this);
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
            alertbox.setNegativeButton("CANCEL", new DialogInterface.OnClickListener(){
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                }
            });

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
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        // Opens an external help page with ACTION_VIEW; other items get the default handling.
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

        // The player, result and final screens open only once a contest is selected in the
        // application object; the contest, ranking and match-table entries open without that
        // check. Every launch finishes this activity, and for any item the drawer is closed and
        // true returned.
        if (id == R.id.nav_menu_contest) {
            Intent competitionIntent = new Intent(MatchActivity.this, MainActivity.class);
            startActivity(competitionIntent);
            finish();
        } else if (id == R.id.nav_menu_player) {
            if (gMyAppVariables.getContestSelect()) {
                Intent playerIntent = new Intent(MatchActivity.this, PlayerManageActivity.class);
                startActivity(playerIntent);
                finish();
            }else {
                Toast.makeText(MatchActivity.this, getResources().getText(R.string.label_title_no_selection_contest).toString() + "\r\n" + getResources().getText(R.string.label_title_prior_select_contest).toString(), Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.nav_menu_match) {
            // already on this screen
        } else if (id == R.id.nav_menu_result) {
            if (gMyAppVariables.getContestSelect()) {
                Intent resultIntent = new Intent(MatchActivity.this, ResultActivity.class);
                startActivity(resultIntent);
                finish();
            }else {
                Toast.makeText(MatchActivity.this, getResources().getText(R.string.label_title_no_selection_contest).toString() + "\r\n" + getResources().getText(R.string.label_title_prior_select_contest).toString(), Toast.LENGTH_SHORT).show();

            }
        } else if (id == R.id.nav_menu_final) {
            if (gMyAppVariables.getContestSelect()) {
                Intent finalIntent = new Intent(MatchActivity.this, FinalResult.class);
                startActivity(finalIntent);
                finish();
            }else {
                Toast.makeText(MatchActivity.this, getResources().getText(R.string.label_title_no_selection_contest).toString() + "\r\n" + getResources().getText(R.string.label_title_prior_select_contest).toString(), Toast.LENGTH_SHORT).show();
            }
        }else if (id == R.id.nav_menu_ranking) {
            Intent rankingIntent = new Intent(MatchActivity.this, PersonalResultActivity.class);
            startActivity(rankingIntent);
            finish();
        }else if (id == R.id.nav_menu_edit_match_table) {
            Intent rankingIntent = new Intent(MatchActivity.this, TeamMatchTableActivity.class);
            startActivity(rankingIntent);
            finish();
        }


        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout_match);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Runs when the new-game dialog's OK is pressed. If the dialog's input check fails, nothing
     * happens and the dialog stays open. Otherwise the game is stored after the last loaded order:
     * with 4 loaded rows it gets order 5. The list is then reloaded and the dialog closed.
     */
    private View.OnClickListener okClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if( mDialogNewGame.confirmInputNewGame() ){
                //team List를 하나 더 추가한다.
                int playerINo1 = mDialogNewGame.getSelectedPlayerNoInATeamPlayer1();
                int playerINo2 = mDialogNewGame.getSelectedPlayerNoInATeamPlayer2();
                int playerINo3 = mDialogNewGame.getSelectedPlayerNoInBTeamPlayer1();
                int playerINo4 = mDialogNewGame.getSelectedPlayerNoInBTeamPlayer2();

                // Pre-increment also updates the field, and the reload that follows sets it again
                // from the stored rows.
                int order = ++mLastTeamOrder;
                //순서대로 db에 저장
                if (mGameType == PlayerManageActivity.SINGLE_PLAYER) { // 단식: 각 팀 두 번째 자리는 -1로 저장
                    // For singles only the first player of each side is passed.
                    mDBControler.insertTeamData(mCompetitionId, order, playerINo1, playerINo3);
                } else {
                    mDBControler.insertTeamData(mCompetitionId,
                            order,
                            playerINo1,
                            playerINo2,
                            playerINo3,
                            playerINo4);
                }

                //1.데이터 베이스 로딩
                loadingTeamInfoWithContestId(mCompetitionId);
                //2.다이얼로그 삭제
                mDialogNewGame.dismiss();
            }
        }
    };

    /**
     * Closes the dialog without storing anything.
     */
    private View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //팀 추가 창 닫기
            mDialogNewGame.dismiss();
        }
    };
}
