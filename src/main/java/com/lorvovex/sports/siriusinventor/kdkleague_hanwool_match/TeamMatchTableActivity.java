/*
 * Lets the user pick a stored game type from a spinner, shows that type's match rows in a list,
 * checks the edited rows and writes them back to the database. onCreate sets up the drawer, the ad
 * and the list, then calls loadTeamMatchType. That call fills mGameTypeList and the spinner labels
 * in the same order, so a spinner position indexes mGameTypeList directly. A selection sets
 * mSelectedGameTypeId and mPlayerCount and calls loadTeamMatchTable, which refills
 * mMatchTableList, the list the adapter was built over. The save button runs ConfirmValue and,
 * only if that passes, SaveMatchTableData, which rewrites the stored rows for mSelectedGameTypeId.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_hanwool_match;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;

public class TeamMatchTableActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Set to this activity in onCreate before the adapter is built, and used for every toast and
     * by the adapter.
     */
    Context mContext;
    MyApplicationGlobalVariables gMyAppVariables;
    DataBaseControler mDBControler;
    /**
     * Passed to mAdapter at construction; loadTeamMatchTable clears and refills this same object
     * and then notifies the adapter.
     */
    ArrayList<MatchTableListItem> mMatchTableList = new ArrayList<MatchTableListItem>();
    RecyclerView mMatchTableListView;
    MatchTableDataAdapter mAdapter;

    Spinner mSpinnerGameType;
    /**
     * Null until the spinner reports a selection; used as the key for both deleting and inserting
     * rows on save.
     */
    String mSelectedGameTypeId;
    ArrayAdapter mSpinnerAdapter;
    LinearLayout listLayout;

    /**
     * Stays 0 until a game type is selected, and the save button does nothing while it is 0. Once
     * set, it sizes the per-player game counter in ConfirmValue.
     */
    int mPlayerCount = 0;

    /**
     * Holds only game types whose memo is blank, in cursor order; entry i backs spinner label i.
     */
    ArrayList<MatchGameTypeListItem> mGameTypeList = new ArrayList<MatchGameTypeListItem>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_match_table);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_team_table);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout_result);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view_result);
        navigationView.setNavigationItemSelectedListener(this);
        // Marks the drawer entry at menu index 6 as the current screen.
        navigationView.getMenu().getItem(6).setChecked(true);
        navigationView.setItemIconTintList(null);

        //광고 초기화 및 표시
        MobileAds.initialize(this, getResources().getString(R.string.admob_id));
        AdView adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        mDBControler = new DataBaseControler(getApplicationContext()).getmDBControler();

        TextView navi_header_title = (TextView) navigationView.getHeaderView(0).findViewById(R.id.nav_textview_selected_contest_title);
        gMyAppVariables = (MyApplicationGlobalVariables) getApplicationContext();
        // The header shows the label text followed by the contest name held in the
        // application-wide state.
        navi_header_title.setText(getResources().getText(R.string.label_title_contest_name).toString() + gMyAppVariables.getContestName());

        mContext = this;
        getSupportActionBar().setTitle(getResources().getText(R.string.menu_label_manage_game_table).toString());

        mMatchTableListView = (RecyclerView) findViewById(R.id.recyclerView_match_table_activity);
        mMatchTableListView.setLayoutManager(new LinearLayoutManager(this));
        //RecyclerViewAdapter 설정

        mAdapter = new MatchTableDataAdapter(mMatchTableList, mContext);
        mMatchTableListView.setAdapter(mAdapter);
        mMatchTableListView.setLayoutManager(new LinearLayoutManager(this));

        mSpinnerGameType = (Spinner)findViewById(R.id.spinner_list_match_table_activity);
        // Must run after mDBControler is set above, because loadTeamMatchType reads the game type
        // table and fills mGameTypeList as a side effect.
        mSpinnerAdapter = new ArrayAdapter(this,R.layout.support_simple_spinner_dropdown_item, loadTeamMatchType());
        mSpinnerGameType.setAdapter(mSpinnerAdapter);
        mSpinnerGameType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A Spinner also reports its initial selection, so the first listed type's table
                // loads without any user action.
                if( position >= 0 ) {
                    mSelectedGameTypeId = mGameTypeList.get(position).getID();
                    // The player count is stored as text on the list item, so it is parsed here.
                    mPlayerCount = Integer.parseInt(mGameTypeList.get(position).getPlayerCount());
                    loadTeamMatchTable( mGameTypeList.get(position).getID() );

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // 저장버튼 클릭
        Button btnOK = (Button)findViewById(R.id.btn_save_team_match_table_activity);
        btnOK.setOnClickListener( new View.OnClickListener() {
            public void onClick(View v) {
                //입력값 확인, 입력값에 문제가 없으면 DB에 저장
                if( mPlayerCount > 0 && ConfirmValue() ) {
                    SaveMatchTableData();
                    Toast.makeText(mContext, getResources().getString(R.string.message_save_database) , Toast.LENGTH_SHORT).show();
                }
            }
        });

    }



    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout_result);
        // The first back press only closes an open drawer. Otherwise a dialog asks for
        // confirmation: OK finishes this activity and CANCEL only dismisses the dialog.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            AlertDialog.Builder alert_confirm = new AlertDialog.Builder(this);
            alert_confirm.setTitle("Confirm Exit");
            alert_confirm.setMessage("Finish using this app?");
            alert_confirm.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // 'YES'
                    finish();
                }
            });
            alert_confirm.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            AlertDialog alert = alert_confirm.create();
            alert.show();
        }
    }

    /**
     * Replaces the whole stored table for the selected game type with the rows in mMatchTableList,
     * inserted in list order.
     */
    private void SaveMatchTableData()
    {
        //입력창의 값을 데이터 베이스에 게임팀테이블에 저장
        String selectedID = mSelectedGameTypeId;

        // 1. 데이터베이스 삭제 먼저
        // 2. 데이터베이스 입력
        mDBControler.deleteGameMatchTeam(selectedID);
        // The delete runs first, so the stored rows end up exactly matching the list, including
        // when rows were removed. List order becomes stored order, which loadTeamMatchTable later
        // shows as row numbers 1, 2, and so on.
        for( int position = 0; position < mMatchTableList.size(); position++ ){

            MatchTableListItem item = mMatchTableList.get(position);

            // All four slots are parsed even when a slot is not flagged, so each one must hold
            // numeric text.
            int   Table_p1 = Integer.parseInt(item.getPlayer1_Num());
            int   Table_p2 = Integer.parseInt(item.getPlayer2_Num());
            int   Table_p3 = Integer.parseInt(item.getPlayer3_Num());
            int   Table_p4 = Integer.parseInt(item.getPlayer4_Num());

            // Only slots 2 and 4 are replaced with -1 when they are not flagged; slots 1 and 3 are
            // stored as they are. For example, a singles row with player 3 against player 5 is
            // stored as (id, 3, -1, 5, -1).
            Table_p2 = (item.isPlayer2True() ? Table_p2 : -1);    //값이 선택되지 않은 경우 -1로 입력하도록 한다.
            Table_p4 = (item.isPlayer4True() ? Table_p4 : -1);    //값이 선택되지 않은 경우 -1로 입력하도록 한다.

            mDBControler.insertGameTeamMatchList(Integer.parseInt(selectedID), Table_p1, Table_p2, Table_p3, Table_p4);
        }
    }

    private boolean ConfirmValue()
    {
        // 선수별 배정 게임수가 동일한지 확인하기 위해 게임수를 카운트해서 비교한다.
        int[]    countGame;
        // countGame[k] counts the games of player k+1, so every flagged player number must be
        // between 1 and mPlayerCount.
        countGame = new int[mPlayerCount];
        for( int position = 0; position < mMatchTableList.size(); position++    ){

            MatchTableListItem item = mMatchTableList.get(position);

            int  p1 = Integer.parseInt(item.getPlayer1_Num());
            int  p2 = Integer.parseInt(item.getPlayer2_Num());
            int  p3 = Integer.parseInt(item.getPlayer3_Num());
            int  p4 = Integer.parseInt(item.getPlayer4_Num());

            // Only flagged slots add to the counts. For example, a doubles row 1,2 against 3,4
            // with all slots flagged adds one to indexes 0 to 3.
            if( item.isPlayer1True())
            {
                countGame[p1-1]++;
            }
            if( item.isPlayer2True() )
            {
                countGame[p2-1]++;
            }
            if( item.isPlayer3True() )
            {
                countGame[p3-1]++;
            }
            if( item.isPlayer4True() )
            {
                countGame[p4-1]++;
            }

            //같은 선수가 하나의 게임에서 중복으로 선정되는 경우 체크
            if( p1 == p2 ||
                p1 == p3 ||
                p1 == p4 ||
                p2 == p3 ||
                p3 == p4 ||
                ( item.isPlayer2True() && p2 == p4 ) ){

                // Rejects at the first row with a repeated number. The comparison uses the raw
                // slot values whether or not the slots are flagged, except that slots 2 and 4 are
                // compared only when flagged, since a singles row holds -1 in both.
                Toast.makeText(mContext, getResources().getString(R.string.message_double_player_game_error), Toast.LENGTH_LONG).show();
                return false;

            }
        }

        //같은 선수에 대한 게임수 카운트 비교
        int tempCount = countGame[0];
        // Every count must equal player 1's count. For example, 4 players with counts {3,3,3,2}
        // fail at ID 3 and report player 4. With mPlayerCount 0, countGame[0] above throws. A list
        // with no rows gives all zeros and passes. Save skips this check while no game type is
        // picked.
        for( int ID=0; ID < countGame.length ; ID++    )
        {
            if( tempCount != countGame[ID] )
            {
                Toast.makeText(mContext, "Player Number : " + (ID + 1) + " - " + getResources().getString(R.string.message_player_1_game_error), Toast.LENGTH_LONG).show();
                return false;
            }
        }

        return true;

    }

    private String[]    loadTeamMatchType()
    {
        // Columns are read by position: 0 ID, 1 title, 2 team type, 3 to 5 court flags, 6 player
        // count, 7 memo.
        Cursor curDB = mDBControler.getDataBaseRows(DataBaseControler.TB_GAME_TYPE_LIST);
        // On an empty cursor, moveToFirst leaves isAfterLast true, so the loop is skipped and no
        // labels are produced.
        curDB.moveToFirst();
        while( curDB.isAfterLast() == false )
        {
            String   ID = String.valueOf(curDB.getInt(0));
            String   title = curDB.getString(1);
            String   teamType = String.valueOf(curDB.getInt(2));

            String   courtCount = "";
            // Columns 3 to 5 are court flags. Only the four patterns tested here get their own
            // label; every other pattern, including all zeros, gets the final default label.
            if( curDB.getInt(3) == 1 && curDB.getInt(4) == 1 && curDB.getInt(5) == 1)
                courtCount = "2,3,4코트";
            else if( curDB.getInt(3) == 1 && curDB.getInt(4) == 1 && curDB.getInt(5) == 0)
                courtCount = "2,3코트";
            else if( curDB.getInt(3) == 0 && curDB.getInt(4) == 1 && curDB.getInt(5) == 0)
                courtCount = "3코트";
            else if( curDB.getInt(3) == 1 && curDB.getInt(4) == 0 && curDB.getInt(5) == 1)
                courtCount = "2,4코트";
            else
                courtCount = "2코트";

            String   playerCount = String.valueOf(curDB.getInt(6));
            String   memo = curDB.getString(7);

            // Types with a null or blank memo are the only ones added, so the spinner can list
            // fewer types than the table holds.
            if( memo == null || memo.trim().length() == 0 ){
                //빈 메모란인 게임만 처리 해준다.
                mGameTypeList.add( new MatchGameTypeListItem(ID, title, teamType, courtCount, playerCount, memo) );
            }

            curDB.moveToNext();
        }
        curDB.close();

        // The array is sized after filtering, so label i and mGameTypeList entry i describe the
        // same type.
        String[] saveGameType = new String[mGameTypeList.size()];
        for( int i=0; i < mGameTypeList.size(); i++ )
        {
            String   type = mGameTypeList.get(i).getTeamType();
            // Team types "2", "3" and "4" each get their own label; any other value, such as "1",
            // gets the last one.
            if(type.compareTo("2") == 0)
                type = "복식";
            else if(type.compareTo("3") == 0)
                type = "복식(AB:AB)";
            else if(type.compareTo("4") == 0)
                type = "복식(AA:BB)";
            else
                type = "팀(단식)";

            // Each label is built as title, court label, type label and player count joined by
            // "-", followed by a count suffix.
            String  gameInfo = mGameTypeList.get(i).getTitle() + "-" + mGameTypeList.get(i).getCourtCount() + "-" + type + "-" + mGameTypeList.get(i).getPlayerCount() + "인";

            saveGameType[i] = gameInfo;
        }

        return saveGameType;
    }

    /**
     * Reloads mMatchTableList from the stored rows of one game type and refreshes the list view.
     */
    private void loadTeamMatchTable( String teamMatchID )
    {

        // Clearing first makes a new selection replace the shown rows instead of adding to them.
        mMatchTableList.clear();

        Cursor    curDB;
        curDB = mDBControler.getGameTeamListInfo(teamMatchID);
        // rowNumber is a display position starting at 1 and is independent of the stored table ID
        // in column 0.
        int rowNumber = 1;
        curDB.moveToFirst();
        while( curDB.isAfterLast() == false ) {
            String tableID = String.valueOf(curDB.getInt(0));
            // Column 1 is skipped and columns 2 to 5 hold the four slots. A slot saved as -1 comes
            // back as the text "-1".
            int    player1 = curDB.getInt(2);
            int    player2 = curDB.getInt(3);
            int    player3 = curDB.getInt(4);
            int    player4 = curDB.getInt(5);

            mMatchTableList.add( new MatchTableListItem( tableID, String.valueOf(rowNumber), String.valueOf(player1), String.valueOf(player2), String.valueOf(player3), String.valueOf(player4) ));
            curDB.moveToNext();
            rowNumber++;
        }
        curDB.close();

        // The adapter is notified only once, after every row has been added.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The contest, ranking and table items always navigate. The player, match, result and
        // final items navigate only when getContestSelect is true and otherwise show a toast.
        // Every branch that starts an activity also finishes this one.
        if (id == R.id.nav_menu_contest)
        {
            Intent    intent = new Intent( this, MainActivity.class );
            startActivity( intent );
            this.finish();
        }
        else if (id == R.id.nav_menu_player)
        {
            if( gMyAppVariables.getContestSelect() ) {
                Intent intent = new Intent( this, PlayerManageActivity.class );
                startActivity( intent );
                this.finish();
            }
            else
                Toast.makeText(this, getResources().getText(R.string.label_title_no_selection_contest).toString() + "\r\n" + getResources().getText(R.string.label_title_prior_select_contest).toString(), Toast.LENGTH_SHORT).show();
        }
        else if (id == R.id.nav_menu_match)
        {
            if( gMyAppVariables.getContestSelect() ) {
                Intent intent = new Intent( this, MatchActivity.class );
                startActivity( intent );
                this.finish();
            }
            else
                Toast.makeText(this, getResources().getText(R.string.label_title_no_selection_contest).toString() + "\r\n" + getResources().getText(R.string.label_title_prior_select_contest).toString(), Toast.LENGTH_SHORT).show();
        }
        else if (id == R.id.nav_menu_result)
        {
            if( gMyAppVariables.getContestSelect() ) {
                Intent intent = new Intent( this, ResultActivity.class );
                startActivity( intent );
                this.finish();
            }
            else
                Toast.makeText(this, getResources().getText(R.string.label_title_no_selection_contest).toString() + "\r\n" + getResources().getText(R.string.label_title_prior_select_contest).toString(), Toast.LENGTH_SHORT).show();
        }
        else if (id == R.id.nav_menu_final)
        {
            if( gMyAppVariables.getContestSelect() ) {
                Intent intent = new Intent( this, FinalResult.class );
                startActivity( intent );
                this.finish();
            }
            else
                Toast.makeText(this, getResources().getText(R.string.label_title_no_selection_contest).toString() + "\r\n" + getResources().getText(R.string.label_title_prior_select_contest).toString(), Toast.LENGTH_SHORT).show();
        }
        else if (id == R.id.nav_menu_ranking)
        {
            Intent    intent = new Intent( this, PersonalResultActivity.class );
            startActivity( intent );
            this.finish();
        }
        else if (id == R.id.nav_menu_edit_match_table)
        {
            // Choosing this screen again starts a fresh instance and finishes the current one, so
            // any unsaved edits are dropped.
            Intent    intent = new Intent( this, TeamMatchTableActivity.class );
            startActivity( intent );
            this.finish();
        }

        // The drawer closes for every item, including ones that only show a toast.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout_result);
        drawer.closeDrawer(GravityCompat.START);

        return true;
    }




}
