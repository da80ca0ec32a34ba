/*
 * Lets the user pick a game type and player order for the current contest, enter player names in a
 * draggable list, and then build and store that contest's match schedule. onCreate loads game
 * types into a spinner, restores the contest's saved game type, order and players, and wires the
 * buttons. The spinner listener rebuilds a blank list for the chosen type unless a restore has
 * just happened. On confirmation, the process handler runs these steps in order: save players
 * (shuffled or in order), map them back to database player numbers, read match rows for the game
 * type, translate them, store the teams and game type, then open MatchActivity. The steps pass
 * data through shared fields (mPlayerList, mPlayerRandomArray, mMatchedTeamList and the mSelected
 * values), so each one relies on the one before it having run.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_hanwool_match;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.Random;

/**
 * Implements the navigation listener so that onNavigationItemSelected handles moves to the other
 * screens from the drawer.
 */
public class PlayerManageActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    static final int MAXCOUNT = 16;

    /**
     * Team type codes as stored in the game type rows. The code tests mSelectedTeamType >=
     * ABABTEAM_PLAYER to mean either AB doubles kind, so these values must stay in this order.
     */
    public static final int SINGLE_PLAYER = 1;
    public static final int COUPLE_PLAYER = 2;
    public static final int ABABTEAM_PLAYER = 3;
    public static final int AABBTEAM_PLAYER = 4;

    Button btn_plus;
    Button btn_minus;
    Button btn_load_player;

    EditText  edText_GameCount;
    Spinner spinner_game_type;
    Spinner spinner_team_fixed_type;
    ArrayAdapter<String> mGameTypeAdapterList;
    MyApplicationGlobalVariables gMyAppVariables;
    /**
     * Key for every database save in this screen. onCreate copies it from the global contest id.
     */
    static String mCompetitionId = "";
    DataBaseControler mDBControler;


    RecyclerView mListView;
    PlayerInfoAdapter mAdapter;
    ItemTouchHelper mItemTouchHelper;

    int []mPlayerCountInTeam;
    /**
     * A 1-based permutation of list positions, built by createPlayerOrder or createRandomOrder and
     * read right after by the save methods. Each build replaces the previous array.
     */
    int []mPlayerRandomArray;
    /**
     * Set when saved players were restored, so the next spinner selection keeps the restored names
     * instead of rebuilding a blank list.
     */
    boolean mIsLoadingContestInfo = false;

    ArrayList<PlayerInfoItem> mPlayerList;
    /**
     * mMatchedTeamList holds matches in list-number terms, as read by createTeamMatching.
     * mFinalMatchedTeamList holds the same matches after translation to database player numbers.
     */
    ArrayList<MatchedTeamInfo> mMatchedTeamList = new ArrayList<>();
    ArrayList<MatchedTeamInfo> mFinalMatchedTeamList = new ArrayList<>();
    ArrayList<GameTypeInfo> mGameTypeInfoList = new ArrayList<>();
    /**
     * List numbers flagged as seeds for the current game type, filled by
     * createPlayerSeedConditionList and read by isSeedPlayerCondition.
     */
    ArrayList<Integer> mPlayerSeedList = new ArrayList<>();

    /**
     * These hold defaults until onCreate reads the contest row and the game type spinner reports a
     * selection.
     */
    int mSelectedPlayerCount = 0;
    int mSelectedGameTypeId = -1;
    int mSelectedGameTypeIndex = -1;
    int mSelectedTeamType = 0; // 1 : 단식, 2 : 복식, 3 : 복식(AB:AB), 4 : 복식(AA:BB)
    int mSelectedPlayerOrder = 0; // 0: 고정, 1:랜덤
    // 화면에서 현재 선택 데이터

    TextView txt_type_explain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_manage);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mDBControler =  new DataBaseControler(getApplicationContext()).getmDBControler();
        mPlayerList = new ArrayList<PlayerInfoItem>();

        // 앱 타이틀 셋팅, 현재 선택된 대회 사용자 표시
        Toolbar toolbar = findViewById(R.id.toolbar_Player);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout_player);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        // 네비게이션 뷰 초기화
        NavigationView navigationView = findViewById(R.id.nav_view_player);
        navigationView.setNavigationItemSelectedListener(this);
        Menu menu = navigationView.getMenu();
        MenuItem menuItem = menu.getItem(1);
        menuItem.setChecked(true);
        navigationView.setItemIconTintList(null);

        View mNavHeaderView = navigationView.getHeaderView(0);
        TextView contest_title_header = (TextView)mNavHeaderView.findViewById(R.id.nav_textview_selected_contest_title);

        // The application object holds the selected contest's name and id, which this screen
        // reads.
        gMyAppVariables = (MyApplicationGlobalVariables) getApplicationContext();
        contest_title_header.setText(getResources().getText(R.string.label_title_contest_name).toString()
                + gMyAppVariables.getContestName());
        mCompetitionId = gMyAppVariables.getgContestId();
        getSupportActionBar().setTitle(getResources().getText(R.string.label_manage_kdkplayer).toString());

        TextView text_contest_title = (TextView)findViewById(R.id.textview_contest_title_playermanageactivity);
        text_contest_title.setText(gMyAppVariables.getContestName());

        spinner_game_type = (Spinner) findViewById(R.id.spinner_game_type_in_player_manage);
        spinner_team_fixed_type = (Spinner)findViewById(R.id.spinner_team_fixed_type_in_player_manage);
        // Starts empty. loadingGameTypeList fills it and mGameTypeInfoList in the same loop, so
        // spinner position i matches mGameTypeInfoList index i.
        mGameTypeAdapterList = new ArrayAdapter<String>(this,  android.R.layout.simple_spinner_item);

        // Must run before setGameType searches mGameTypeInfoList and before the spinner listener
        // reads it by position.
        loadingGameTypeList();

        mListView = findViewById(R.id.rv_player_list);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mListView.getContext(),
                mLayoutManager.getOrientation());
        mListView.addItemDecoration(dividerItemDecoration);

        mAdapter = new PlayerInfoAdapter(mPlayerList);

        // Drag and swipe handling comes from the callback, which acts on mAdapter and so on
        // mPlayerList.
        PlayerInfoItemTouchHelperCallback callback = new PlayerInfoItemTouchHelperCallback(mAdapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(mListView);

        mListView.setAdapter(mAdapter);
        // The earlier mLayoutManager only supplies the divider orientation. The list gets its own
        // manager here.
        mListView.setLayoutManager(new LinearLayoutManager(this));

        spinner_game_type.setAdapter(mGameTypeAdapterList);
        spinner_game_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
            // 선택되었을 때 내부 구문
            GameTypeInfo gameInfo = mGameTypeInfoList.get(position);
            mSelectedGameTypeIndex = position;

            // 해당 게임에 대한 시드를 설정하는 부분.
            createPlayerSeedConditionList(String.valueOf(gameInfo.gt_id));

            // After a restore, the first selection (caused by setSelection in setGameType) only
            // records the game type and clears the flag. Later selections fall through and rebuild
            // a blank list sized for the new type.
            if(mIsLoadingContestInfo == true) {
                mIsLoadingContestInfo = false;
                mSelectedPlayerCount = gameInfo.player_count;
                mSelectedGameTypeId = gameInfo.gt_id;
                mSelectedTeamType = gameInfo.team_type;
                return;
            }

            mSelectedPlayerCount = gameInfo.player_count;
            mSelectedGameTypeId = gameInfo.gt_id;
            mSelectedTeamType = gameInfo.team_type;

                setPlayerListOnSelectedGameType();
            }
            public void onNothingSelected(AdapterView<?> parent) {
                // 아무것도 선택하지 않았을 때 동작하는 구문
            }
        });

        spinner_team_fixed_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // 선택되었을 때 내부 구문
                mSelectedPlayerOrder = position;
            }
            public void onNothingSelected(AdapterView<?> parent) {
                // 아무것도 선택하지 않았을 때 동작하는 구문
            }
        });

        edText_GameCount = (EditText)findViewById(R.id.edittext_gamecount_playermanageactivity);
        // Selectable but without a key listener, so the count can change only through the plus and
        // minus buttons.
        edText_GameCount.setTextIsSelectable(true);
        edText_GameCount.setKeyListener(null);

        // Restores the game type id (column 9) and player order (column 10) saved on the contest
        // row, so the spinners can be set to them.
        Cursor mCursor = mDBControler.getCompetitionData(gMyAppVariables.getgContestId());
        mCursor.moveToFirst();

        mSelectedGameTypeId = mCursor.getInt(9);
        mSelectedPlayerOrder = mCursor.getInt(10);
        mCursor.close();

        // Loads seeds for the restored game type before loadingPlayerInfoWithContestId calls
        // isSeedPlayerCondition.
        createPlayerSeedConditionList(String.valueOf(mSelectedGameTypeId));

        // The spinner delivers its selection callback after onCreate returns. By then
        // loadingPlayerInfoWithContestId has set mIsLoadingContestInfo, so the restored names
        // survive.
        setGameType(gMyAppVariables.getgContestId());
        loadingPlayerInfoWithContestId(gMyAppVariables.getgContestId());

        btn_plus = (Button)findViewById(R.id.btn_game_count_up_playermanageactivity);
        btn_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new count must stay below both the player count and 5, so the maximum is 4
                // and at most playerCount-1. For example, with 4 players the step from 3 to 4 is
                // refused, so 3 is the limit.
                int count_value = Integer.parseInt(edText_GameCount.getText().toString()+"")+1;

                if(count_value >= mSelectedPlayerCount || count_value >= 5) {
                    String message = getResources().getString(R.string.message_error_not_can_make_some_game);
                    Toast.makeText(PlayerManageActivity.this,  message, Toast.LENGTH_SHORT).show();
                    return;
                }

                edText_GameCount.getText().clear();
                edText_GameCount.setText("");
                edText_GameCount.setText(String.valueOf(count_value));
            }
        });

        btn_minus = (Button)findViewById(R.id.btn_game_count_minus_playermanageactivity);
        btn_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The count never drops below 1; pressing minus at 1 only shows a message.
                int count_value = Integer.parseInt(edText_GameCount.getText()+"");
                if(count_value >1 )
                {
                    edText_GameCount.getText().clear();
                    edText_GameCount.setText("");
                    count_value--;
                    edText_GameCount.setText(String.valueOf(count_value));
                }
                else
                {
                    String message = getResources().getString(R.string.message_error_not_can_make_less_one_game);
                    Toast.makeText(PlayerManageActivity.this,  message, Toast.LENGTH_SHORT).show();
                }
            }
        });

        btn_load_player = (Button)findViewById(R.id.btn_load_player_playermanageactivity);
        btn_load_player.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNoticeDialog();
            }
        });


        Button btn_reset = (Button)findViewById(R.id.btn_reset_playermanageactivity);
        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            resetPlayernames();
            }
        });

        Button btn_reset_player = (Button)findViewById(R.id.btn_reset_order_playermanageactivity);
        btn_reset_player.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetOrderingPlayer();
            }
        });

        Button btn_process = (Button)findViewById(R.id.btn_process_playermanageactivity);
        btn_process.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 선수들의 이름이 화면에 빠짐없이 입력되고 경기 수가 적절하게 설정되었는지
                // 확인하는 부분.
                // 모든 조건을 만족하면 경기를 생성하는 루틴을 호출하고 경기화면으로 진행한다.
                if(confirmInputData() == false) {
                    return;
                }

                AlertDialog.Builder mDialogBuilder = new AlertDialog.Builder(PlayerManageActivity.this);
                // Only the wording of the prompt depends on whether results already exist for this
                // contest. Yes runs the same steps in both cases.
                if(mDBControler.isResultDataOnSelectedCompetition(mCompetitionId)) {
                    mDialogBuilder.setMessage(getResources().getString(R.string.message_edit_saved_player_infomation)
                    + " \r\n " + getResources().getString(R.string.message_delete_saved_player_infomation));
                }
                else {
                    mDialogBuilder.setMessage(getResources().getString(R.string.message_finish_save_player_infomation)
                            + " \r\n " + getResources().getString(R.string.message_make_team_player));
                }

                mDialogBuilder.setCancelable(true);
                mDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id)
                    {
                        dialog.cancel();

                        // The count is read again at confirm time. confirmInputData has already
                        // checked that players times games is divisible by 4.
                        int gameCountPerPlayer = Integer.parseInt(edText_GameCount.getText().toString()+"");

                        mPlayerCountInTeam = new int[mSelectedPlayerCount+1]; // 0. 1부터 시작
                        //여기에서 각경기에 선수를 배치하고 DB에 저장하는등의 작업을 할 예정이다.

                        ArrayList<PlayerInfoItemClass> mDataBaseList;
                        // Both AB doubles kinds go through saveABEachTeamPlayerInDatabase, which
                        // shuffles each half of the list separately. Every other type shuffles the
                        // whole list.
                        if(mSelectedTeamType == ABABTEAM_PLAYER) {
                            mDataBaseList = saveABEachTeamPlayerInDatabase(mCompetitionId);
                        }
                        else if(mSelectedTeamType == AABBTEAM_PLAYER) {

                            mDataBaseList = saveABEachTeamPlayerInDatabase(mCompetitionId);
                        }
                        else {
                            mDataBaseList = savePlayerInDatabase(mCompetitionId);
                        }

                        if(mDataBaseList != null) {
                            // finalList holds the database player number for each entry of
                            // mDataBaseList, position for position. The translation steps rely on
                            // this alignment.
                            ArrayList<Integer> finalList = createPlayerInfoList(mCompetitionId, mDataBaseList);

                            // Reads only as many match rows as the player and game counts need.
                            // For example, 8 doubles players with 2 games each gives 8*2/4 = 4
                            // matches.
                            createTeamMatching(mSelectedPlayerCount, gameCountPerPlayer);

                            // Singles matches carry only a1 and b1, so they use the two-player
                            // translation and insert.
                            if(mSelectedTeamType == SINGLE_PLAYER) {
                                createFinalListForSingle(finalList, mDataBaseList);
                            }
                            else {
                                createFinalListForTeam(finalList, mDataBaseList);
                            }

                            // Stores the chosen game type, order and team type on the contest,
                            // which onCreate reads back the next time this screen opens.
                            mDBControler.saveGameTypeInCompetition(mCompetitionId, mSelectedGameTypeId, mSelectedPlayerOrder,
                                    String.valueOf(mSelectedTeamType));

                            Intent intent = new Intent(PlayerManageActivity.this, MatchActivity.class);
                            startActivity(intent);
                            // Finishing removes this screen from the back stack, so Back from the
                            // match screen does not return here.
                            finish();
                        }
                    }
                });

                mDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                AlertDialog mAlertDialog = mDialogBuilder.create();

                mAlertDialog.show();
            }
        });

    }

    //게임 종류 변경시 마다 리스트를 화면에서의 초기화한다.
    private void setPlayerListOnSelectedGameType() {
        // 선택된 동호회의 선수 인원의 수를 고려해서 선수 순번의 리스트를 다시 만들어야 함.
        mPlayerList.clear();

        // AB types give the first half list numbers 1 to n/2 and the second half numbers from 51
        // upward. For example, 8 players get 1,2,3,4,51,52,53,54. These types never get seed
        // flags.
        if(mSelectedTeamType>=ABABTEAM_PLAYER) {
            for(int i=1;i<=mSelectedPlayerCount/2;i++) {
                PlayerInfoItem aItem = new PlayerInfoItem(i, "", mSelectedTeamType, false);
                mPlayerList.add(aItem);
            }

            int number = 51;
            for(int i= mSelectedPlayerCount/2+1;i<=mSelectedPlayerCount;i++) {
                PlayerInfoItem aItem = new PlayerInfoItem(number, "", mSelectedTeamType, false);
                mPlayerList.add(aItem);
                number++;
            }
        }
        else {
            // Other types are numbered 1 to n by row, and each row is flagged as a seed if its
            // number is in mPlayerSeedList.
            for(int i=1;i<=mSelectedPlayerCount;i++) {
                PlayerInfoItem aItem = new PlayerInfoItem(i, "", mSelectedTeamType, isSeedPlayerCondition(i));
                mPlayerList.add(aItem);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Renumbers the rows in their current order after drags, using the same scheme as
     * setPlayerListOnSelectedGameType. For AB types it assumes the list holds at least
     * mSelectedPlayerCount rows, because it reads them with get(i-1).
     */
    private void resetOrderingPlayer() {
        if(mSelectedTeamType >= ABABTEAM_PLAYER) {
            for(int i=1;i<=mSelectedPlayerCount/2;i++) {
                PlayerInfoItem aItem = mPlayerList.get(i-1);
                aItem.setPlayerNumber(i);
            }

            int number = 51;
            for(int i= mSelectedPlayerCount/2+1;i<=mSelectedPlayerCount;i++) {
                PlayerInfoItem aItem = mPlayerList.get(i-1);
                aItem.setPlayerNumber(number);
                number++;
            }
        }
        else {
            int number = 1;
            for(PlayerInfoItem aItem : mPlayerList) {
                aItem.setPlayerNumber(number);
                number++;
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Column 2 of each returned row is taken as a seeded list number. If no rows come back, the
     * list stays empty and no row is flagged.
     */
    private void createPlayerSeedConditionList(String gameTypeNo) {
        mPlayerSeedList.clear();

        Cursor mCursor = mDBControler.getPlayerSeedConditionList(gameTypeNo);
        mCursor.moveToFirst();

        while(!mCursor.isAfterLast()) {
            int playerNo = mCursor.getInt(2);
            mPlayerSeedList.add(playerNo);
            mCursor.moveToNext();
        }
        mCursor.close();
    }
    private boolean isSeedPlayerCondition(int playerno) {
        for(int i=0;i<mPlayerSeedList.size();i++) {
            int sdno =  mPlayerSeedList.get(i);
            if(sdno == playerno) return true;
        }
        return  false;
    }

    /**
     * Every row must have a non-null, non-blank name, and the message shows the 1-based row
     * number. Players times games must then divide by 4, for singles as well. For example, 6
     * players with 2 games gives 12 and passes; 6 with 1 gives 6 and fails.
     */
    private boolean confirmInputData() {
        for(int i=0;i<mPlayerList.size();i++) {
            if(mPlayerList.get(i).getPlayerName() == null ) {
                Toast.makeText(getApplicationContext(), String.valueOf(i+1) +
                        getResources().getString(R.string.message_error_blank_player_name), Toast.LENGTH_SHORT).show();
                return false;
            }
            else {
                if(mPlayerList.get(i).getPlayerName().trim().length() == 0) {
                    Toast.makeText(getApplicationContext(), String.valueOf(i+1) +
                            getResources().getString(R.string.message_error_blank_player_name), Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
        }

        int gameCountPerPlayer = Integer.parseInt(edText_GameCount.getText().toString()+"");
        if(((mSelectedPlayerCount)*(gameCountPerPlayer))%4 >0 ){
            Toast.makeText(getApplicationContext(), String.valueOf(mSelectedPlayerCount) +
                    getResources().getString(R.string.message_error_fewer_player_count) + String.valueOf(gameCountPerPlayer)
                    + getResources().getString(R.string.message_error_not_make_game), Toast.LENGTH_SHORT).show();
            return  false;
        }

        return true;
    }


    /**
     * Only names are cleared; list numbers and seed flags stay.
     */
    private void resetPlayernames() {
        for(int i=0;i<mPlayerList.size();i++) {
            mPlayerList.get(i).setPlayerName("");
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Looks up each saved entry by contest, list number and name, and reads column 0 of the first
     * row. The result is parallel to adb. It assumes each lookup returns a row.
     */
    private ArrayList<Integer> createPlayerInfoList(String competitionNo, ArrayList<PlayerInfoItemClass> adb) {
        ArrayList<Integer> finallist = new ArrayList<Integer>();

        for(int i=0;i<adb.size();i++) {
            String name = adb.get(i).getPlayerName();
            String listno = adb.get(i).getPlayerNumber();

            Cursor temp_cursor = mDBControler.getPlayerNo(competitionNo, listno, name);
            temp_cursor.moveToFirst();
            int playerno = temp_cursor.getInt(0);
            temp_cursor.close();
            finallist.add(playerno);
        }
        return  finallist;
    }

    /**
     * Returns the 1-based position in adb of the entry whose list number string equals row_no. For
     * example, with numbers "1","2","51","52" and row_no 51, i is 2 and the result is 3. If
     * nothing matches, the result stays 1.
     */
    private int  getTranslatedIndex(int row_no, ArrayList<PlayerInfoItemClass> adb) {
        int index = 1;
        for(int i=0;i<adb.size();i++) {
            String listno = adb.get(i).getPlayerNumber();
            if(listno.compareTo(String.valueOf(row_no)) == 0) {
                index = index+i;
                break;
            }

        }
        return index;
    }

    /**
     * For each match, getTranslatedIndex finds the slot's position in adb, and al at that position
     * gives the database player number. The rows are then inserted with a 1-based match sequence.
     */
    private void createFinalListForTeam(ArrayList<Integer> al, ArrayList<PlayerInfoItemClass> adb) {
        // 경기 목록의 선수 순번을 DB에 저장된 선수 번호로 바꾸어 팀 정보를 저장한다.
        mFinalMatchedTeamList.clear();

        for(int i=0;i<mMatchedTeamList.size();i++) {
            MatchedTeamInfo aItem = mMatchedTeamList.get(i);

            int temp_index =  getTranslatedIndex(aItem.a1, adb);
            int a1 = al.get(temp_index-1);
            temp_index =  getTranslatedIndex(aItem.a2, adb);
            int a2 = al.get(temp_index-1);
            temp_index =  getTranslatedIndex(aItem.b1, adb);
            int b1 = al.get(temp_index-1);
            temp_index =  getTranslatedIndex(aItem.b2, adb);
            int b2 = al.get(temp_index-1);

            mFinalMatchedTeamList.add(new MatchedTeamInfo(a1, a2, b1,b2));
        }

        for(int i=0;i<mFinalMatchedTeamList.size();i++) {
            MatchedTeamInfo aItem = mFinalMatchedTeamList.get(i);
            mDBControler.insertTeamData(mCompetitionId, i+1, aItem.a1, aItem.a2,
                    aItem.b1, aItem.b2);
        }

    }

    /**
     * The same translation as for teams, but only for a1 and b1. The matches are built with the
     * two-player constructor.
     */
    private void createFinalListForSingle(ArrayList<Integer> al, ArrayList<PlayerInfoItemClass> adb) {
        // 경기 목록의 선수 순번을 DB에 저장된 선수 번호로 바꾸어 팀 정보를 저장한다.
        mFinalMatchedTeamList.clear();

        for(int i=0;i<mMatchedTeamList.size();i++) {
            MatchedTeamInfo aItem = mMatchedTeamList.get(i);

            int temp_index =  getTranslatedIndex(aItem.a1, adb);
            int a1 = al.get(temp_index-1);
            temp_index =  getTranslatedIndex(aItem.b1, adb);
            int b1 = al.get(temp_index-1);

            mFinalMatchedTeamList.add(new MatchedTeamInfo(a1,b1));
        }

        for(int i=0;i<mFinalMatchedTeamList.size();i++) {
            MatchedTeamInfo aItem = mFinalMatchedTeamList.get(i);
            mDBControler.insertTeamData(mCompetitionId, i+1, aItem.a1, aItem.b1);
        }

    }

    /**
     * Deletes the contest's stored players first and proceeds only if the delete result is 0 or
     * more. The rows are split into halves by position. Each half keeps its list numbers in place;
     * in random order only its names are permuted within the half. An insert failure is only
     * logged, and the list is returned either way.
     */
    private  ArrayList<PlayerInfoItemClass> saveABEachTeamPlayerInDatabase(String competitionNo) {
        ArrayList<PlayerInfoItemClass> finalList = new
                ArrayList<PlayerInfoItemClass>();

        ArrayList<PlayerInfoItemClass> abaList = new
                ArrayList<PlayerInfoItemClass>();
        ArrayList<PlayerInfoItemClass> bbaList = new
                ArrayList<PlayerInfoItemClass>();

        int deleteresult = mDBControler.deletePlayerData(competitionNo);

        if(deleteresult >= 0) {
            // The split uses mPlayerList.size()/2, while the loops below use
            // mSelectedPlayerCount/2. The two agree only when the list size equals the player
            // count.
            for(int i=0;i<mPlayerList.size()/2;i++) {
                PlayerInfoItemClass playeritem = new PlayerInfoItemClass(
                        mPlayerList.get(i).getPlayerIntegerNumber(),
                        mPlayerList.get(i).getPlayerName());

                abaList.add(playeritem);
            }
            for(int i=mPlayerList.size()/2;i<mPlayerList.size();i++) {
                PlayerInfoItemClass playeritem = new PlayerInfoItemClass(
                        mPlayerList.get(i).getPlayerIntegerNumber(),
                        mPlayerList.get(i).getPlayerName());

                bbaList.add(playeritem);
            }

            if(mSelectedPlayerOrder == 1) { // 순서가 RANDOM 인 경우는 랜덤 배열을 만들어줌.
                // ba 배열 완성
                createRandomOrder(mSelectedPlayerCount/2);

                for(int i=0;i<mSelectedPlayerCount/2;i++) {
                    // The number stays with the position while the name moves. For example, with
                    // the permutation [2,3,1], list number 1 takes the name from row 2 of the
                    // half.
                    PlayerInfoItemClass playeritem = new PlayerInfoItemClass(
                            abaList.get(i).getPlayerNumber(),
                            abaList.get(mPlayerRandomArray[i]-1).getPlayerName());

                    finalList.add(playeritem);
                }

                createRandomOrder(bbaList.size());

                for(int i=0;i<bbaList.size();i++) {
                    PlayerInfoItemClass playeritem = new PlayerInfoItemClass(
                            bbaList.get(i).getPlayerNumber(),
                            bbaList.get(mPlayerRandomArray[i]-1).getPlayerName());

                    finalList.add(playeritem);
                }
            }
            else {
                // 순번대로인 경우는 순차 배열을 만들어주고 수직적으로 배열 만들어줌.
                createPlayerOrder(mSelectedPlayerCount/2);

                // With the identity permutation each half is appended unchanged, so the first half
                // always comes before the second.
                for(int i=0;i<mSelectedPlayerCount/2;i++) {
                    finalList.add(abaList.get(mPlayerRandomArray[i]-1));
                }

                createPlayerOrder(bbaList.size());

                for(int i=0;i<bbaList.size();i++) {
                    finalList.add(bbaList.get(mPlayerRandomArray[i]-1));
                }
            }

            int insertresult = mDBControler.insertPlayerData(competitionNo, finalList);
            if(insertresult<0) {
                Log.e("TAG", "데이타베이스 저장 실패");
            }
        }
        else {
            Log.e("TAG", "데이타베이스 삭제 실패");
        }

        return finalList;
    }

    /**
     * Deletes the stored players, then writes the rows back with the names permuted across the
     * whole list while each position keeps its number. For example, with 4 players and the
     * permutation [3,1,4,2], numbers 1 to 4 receive the names of rows 3, 1, 4 and 2. A failure is
     * only logged.
     */
    private  ArrayList<PlayerInfoItemClass> savePlayerInDatabase(String competitionNo) {
        ArrayList<PlayerInfoItemClass> tempList = new
                ArrayList<PlayerInfoItemClass>();

        ArrayList<PlayerInfoItemClass> finalList = new
                ArrayList<PlayerInfoItemClass>();

        int deleteresult = mDBControler.deletePlayerData(competitionNo);
        if(deleteresult >= 0) {
            for(int i=0;i<mPlayerList.size();i++) {
                PlayerInfoItemClass playeritem = new PlayerInfoItemClass(
                        mPlayerList.get(i).getPlayerIntegerNumber(),
                        mPlayerList.get(i).getPlayerName());
                tempList.add(playeritem);
            }

            if(mSelectedPlayerOrder == 1) { // 순서가 RANDOM 인 경우는 랜덤 배열을 만들어줌.
                // The permutation length comes from mSelectedPlayerCount, but the loop below runs
                // over tempList.size(). These must be equal, or the indexing goes past the array.
                createRandomOrder(mSelectedPlayerCount);
            }
            else {
                // 순번대로인 경우는 순차 배열을 만들어줌.
                createPlayerOrder(mSelectedPlayerCount);
            }

            for(int i=0;i<tempList.size();i++) {
                PlayerInfoItemClass playeritem = new PlayerInfoItemClass(
                        tempList.get(i).getPlayerNumber(),
                        tempList.get(mPlayerRandomArray[i]-1).getPlayerName());
                finalList.add(playeritem);
            }

            int insertresult = mDBControler.insertPlayerData(competitionNo, finalList);
            if(insertresult<0) {
                Log.e("TAG", "데이타베이스 저장 실패");
            }
        }
        else {
            Log.e("TAG", "데이타베이스 삭제 실패");
        }

        return finalList;
    }

    /**
     * Reads the match template rows for the selected game type. Columns 2 to 5 are taken as a1,
     * a2, b1, b2 list numbers. It stops after players*games/2 rows for singles or players*games/4
     * for doubles; if there are fewer rows, all of them are kept.
     */
    private void createTeamMatching(int player_count, int game_count_each_player) {
        Cursor mCursor = mDBControler.getGameTeamListInfo(String.valueOf(mSelectedGameTypeId));
        mCursor.moveToFirst();
        int count = 0;

        while(!mCursor.isAfterLast()) {
            count++;

            mMatchedTeamList.add(new MatchedTeamInfo(mCursor.getInt(2),
                    mCursor.getInt(3), mCursor.getInt(4),
                    mCursor.getInt(5)));

            // 단식은 한 경기에 2명, 복식은 4명이 참가하므로 필요한 경기 수만큼만 가져온다.
            if(mSelectedTeamType == SINGLE_PLAYER) {
                // Uses integer division. For example, 6 singles players with 3 games each stop
                // after 9 matches.
                if(count == player_count*game_count_each_player/2) break;
            }
            else {
                if(count == player_count*game_count_each_player/4) break;
            }
            mCursor.moveToNext();
        }
        mCursor.close();
    }

    /**
     * Identity order 1..n, so the save loops keep each name at its own position.
     */
    private void createPlayerOrder(int playerCount) {
        mPlayerRandomArray = new int[playerCount];

        for(int i=0;i<playerCount;i++) {
            mPlayerRandomArray[i] = i+1;
        }
    }

    /**
     * Rejection sampling: it draws indices until it finds an unused one, which yields a
     * permutation of 1..n. With n = 0 the loop does not run and the array is empty.
     */
    private void createRandomOrder(int playerCount) {
        Random randomGenerator = new Random();
        int []checkArray = new int[playerCount];
        int count = 0;
        mPlayerRandomArray = new int[playerCount];

        for(int i=0;i<playerCount;i++) {
            checkArray[i] = 0; // 사용안됨 표시.
        }

        while(count < playerCount) {
            int tempValue = randomGenerator.nextInt(playerCount); // 0 ~ playerCount-1
            if(checkArray[tempValue] == 0 ) {
                mPlayerRandomArray[count] = tempValue+1;
                checkArray[tempValue] = 1; //사용됨 표시.

                count++;
            }
        }
    }

    public class PlayerInfo {
        int playerno;
        String playername;

        public PlayerInfo() {

        }
        public  PlayerInfo(int _itsplayerno, String _itsplayername) {
            playerno = _itsplayerno;
            playername = _itsplayername;
        }
    }

    /**
     * One match. The two-player constructor sets only a1 and b1 and marks singleMode. The values
     * are list numbers before translation and database player numbers after it.
     */
    public class MatchedTeamInfo {
        int a1;
        int a2;
        int b1;
        int b2;

        boolean singleMode = false;

        public MatchedTeamInfo() {

        }
        public  MatchedTeamInfo(int _a1,  int _b1) {
            a1 = _a1;
            b1 = _b1;

            singleMode = true;
        }

        public  MatchedTeamInfo(int _a1, int _a2, int _b1, int _b2) {
            a1 = _a1;
            a2 = _a2;
            b1 = _b1;
            b2 = _b2;

            singleMode = false;
        }
    }

    /**
     * One game type row: its id, its required player count and its team type code.
     */
    public class GameTypeInfo {
        int gt_id;
        int player_count;
        int team_type;

        public GameTypeInfo() {

        }
        public  GameTypeInfo(int _gt_id, int _player_count, int _team_type) {
            gt_id = _gt_id;
            player_count = _player_count;
            team_type = _team_type;
        }
    }


    /**
     * Column 1 is the name, column 2 the team type, columns 3 to 5 are 0/1 flags that pick the
     * court label, and column 6 is the player count. Any flag combination not listed gets the last
     * court label. For example, team type 2 with flags 1,1,0 and 8 players gives "name-복식-2,3코트-
     * 8명".
     */
    private void loadingGameTypeList() {
        Cursor mCursor = mDBControler.getDataBaseRows(DataBaseControler.TB_GAME_TYPE_LIST);
        mCursor.moveToFirst();
        mGameTypeInfoList.clear();

        while(!mCursor.isAfterLast()) {
            StringBuilder temp_builder = new StringBuilder();
            temp_builder.append(mCursor.getString(1));
            int teamType = mCursor.getInt(2);
            if(teamType == COUPLE_PLAYER) {
                temp_builder.append("-복식");
            }
            else if(teamType == ABABTEAM_PLAYER) {
                temp_builder.append("-복식(AB:AB)");
            }
            else if(teamType == AABBTEAM_PLAYER) {
                temp_builder.append("-복식(AA:BB)");
            }
            else {
                temp_builder.append("-팀(단식)");
            }

            if(mCursor.getInt(3) == 1 && mCursor.getInt(4) == 1 && mCursor.getInt(5) == 1) {
                temp_builder.append("-2,3,4코트");
            }
            else if(mCursor.getInt(3) == 1 && mCursor.getInt(4) == 1 && mCursor.getInt(5) == 0) {
                temp_builder.append("-2,3코트");
            }
            else if(mCursor.getInt(3) == 0 && mCursor.getInt(4) == 1 && mCursor.getInt(5) == 0) {
                temp_builder.append("-3코트");
            }
            else if(mCursor.getInt(3) == 1 && mCursor.getInt(4) == 0 && mCursor.getInt(5) == 1) {
                temp_builder.append("-2,4코트");
            }
            else{
                temp_builder.append("-2코트");
            }

            temp_builder.append("- " + mCursor.getInt(6) + "명");

            mGameTypeAdapterList.add(temp_builder.toString());
            // The label and the info object are appended in the same step to keep spinner
            // positions and list indices aligned.
            mGameTypeInfoList.add(new GameTypeInfo(mCursor.getInt(0), mCursor.getInt(6),
                    mCursor.getInt(2)));

            mCursor.moveToNext();
        }
        mCursor.close();
    }

    /**
     * Restores the contest's saved players, reading the team type again for the restored game
     * type. Singles and plain doubles are renumbered 1.. in row order and get seed flags. AB types
     * keep their stored number from column 3. The loading flag is set only when at least one
     * player was restored, so an empty contest still gets a blank list on the first selection.
     */
    private void loadingPlayerInfoWithContestId(String contest_id) {
        mPlayerList.clear();
        Cursor mCursor = mDBControler.getPlayerRowsWithContestId(contest_id);
        mCursor.moveToFirst();

        mSelectedTeamType = mDBControler.getGameTeamTypeInfo(String.valueOf(mSelectedGameTypeId));

        int temp_no = 1;

        while(!mCursor.isAfterLast()) {
            String playername = mCursor.getString(2);
            int playerno = mCursor.getInt(3);

            if(mSelectedTeamType < ABABTEAM_PLAYER) {
                PlayerInfoItem aItem = new PlayerInfoItem(temp_no, playername, mSelectedTeamType,
                        isSeedPlayerCondition(temp_no));
                mPlayerList.add(aItem);

                temp_no++;
            }
            else {
                PlayerInfoItem aItem = new PlayerInfoItem(playerno, playername, mSelectedTeamType,
                        false);
                mPlayerList.add(aItem);
            }
            mCursor.moveToNext();
        }
        mCursor.close();

        if(mPlayerList.size()>0) {
            mIsLoadingContestInfo = true;
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a blank list sized for the current game type, then copies names in row order from the
     * given contest. Extra names are dropped at the player count, and missing ones leave blank
     * rows.
     */
    private void loadingPlayerInfoWithContestIdWithSelectedPlayerCount(String contest_id) {
        setPlayerListOnSelectedGameType(); // 리스트 사이즈를 선수 수에 맞게
        Cursor mCursor = mDBControler.getPlayerRowsWithContestId(contest_id);

        mCursor.moveToFirst();

        mSelectedTeamType = mDBControler.getGameTeamTypeInfo(String.valueOf(mSelectedGameTypeId));

        int temp_no = 1;

        while(!mCursor.isAfterLast()) {
            String playername = mCursor.getString(2);

                if(temp_no<=mSelectedPlayerCount) {
                    mPlayerList.get(temp_no-1).setPlayerName(playername);
                }
                else {
                    break;
                }

            temp_no++;

            mCursor.moveToNext();
        }
        mCursor.close();

        mAdapter.notifyDataSetChanged();
    }

    // 초기화 할때 선택되어 있었던 게임 타입에 대한 설정을 해준다. 대회 정보에서 설정한 값이 그대로 나오도록
    // 위해서 설정해야 하는 함수 게임타입의 수 그리고 복식경기의 정보와 어떻게 경기를 설정할 지에 대한
    // 설정 정보. 조가 고정된 팀을 구성하는지 아니면 경기때마다 랜덤하게 변하는 정보를 반영하는 구간이다.
    private void setGameType(String contest_id) {
        // Runs only for a non-empty id that compares greater than "0" as a string. For example,
        // "5" passes and "0" does not.
        if(contest_id.length() != 0 && contest_id.compareTo("0")> 0) {

            for(int i=0;i<mGameTypeInfoList.size();i++) {
                GameTypeInfo aItem = mGameTypeInfoList.get(i);
                if(aItem.gt_id == mSelectedGameTypeId) {
                    mSelectedGameTypeIndex = i;
                    break;
                }
            }
            // If no game type id matches, mSelectedGameTypeIndex keeps the value it had before.
            spinner_game_type.setSelection(mSelectedGameTypeIndex);
            spinner_team_fixed_type.setSelection(mSelectedPlayerOrder);
        }
    }

    /**
     * The order matters: names are cleared, filled from the other contest for the current size,
     * then renumbered in row order.
     */
    public void loadingPlayerListFromLastContest(String latest_contestno) {
        resetPlayernames();
        loadingPlayerInfoWithContestIdWithSelectedPlayerCount(latest_contestno);
        resetOrderingPlayer();
    }

    public void showNoticeDialog() {
        PlayerLoadDialog dialog = new PlayerLoadDialog();
        dialog.show(getSupportFragmentManager(), getResources().getText(R.string.label_input_add_players).toString());
    }

    /**
     * Back closes an open drawer first. Otherwise it asks for confirmation before finishing.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout_player);
        if (drawer.isDrawerOpen(GravityCompat.START)) {

            drawer.closeDrawer(GravityCompat.START);
        } else {
            AlertDialog.Builder alert_confirm = new AlertDialog.Builder(PlayerManageActivity.this);
            alert_confirm.setTitle("Confirm Exit");
            alert_confirm.setMessage("Finish using this app?");

            alert_confirm.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });

            alert_confirm.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            AlertDialog mAlert = alert_confirm.create();

            mAlert.show();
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

        // The settings item opens a web page with ACTION_VIEW instead of showing a settings
        // screen.
        if (id == R.id.action_settings) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://manual.example/23"));
            startActivity(intent);
            Log.i("Video", "Video Playing....");
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * Each entry starts its screen and finishes this one. The player, match, result and final
     * entries first require a selected contest and otherwise show a message and stay. The drawer
     * is closed in every case.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        boolean isContestSelected;

        if (id == R.id.nav_menu_contest) {
            Intent awardIntent = new Intent(PlayerManageActivity.this, MainActivity.class);
            startActivity(awardIntent);
            finish();
        }
        else if (id == R.id.nav_menu_player) {
            isContestSelected = gMyAppVariables.getContestSelect();

            if(isContestSelected == true) {
                Intent awardIntent = new Intent(PlayerManageActivity.this, PlayerManageActivity.class);
                startActivity(awardIntent);
                finish();
            }
            else {
                String select_message = getResources().getText(R.string.label_title_no_selection_contest).toString()+"\r\n"
                        + getResources().getText(R.string.label_title_prior_select_contest).toString();
                Toast.makeText(PlayerManageActivity.this, select_message, Toast.LENGTH_SHORT).show();
            }
        }
        else if (id == R.id.nav_menu_match) {
            isContestSelected = gMyAppVariables.getContestSelect();

            if(isContestSelected == true) {
                Intent awardIntent = new Intent(PlayerManageActivity.this, MatchActivity.class);
                startActivity(awardIntent);
                finish();
            }
            else {
                String select_message = getResources().getText(R.string.label_title_no_selection_contest).toString()+"\r\n"
                        + getResources().getText(R.string.label_title_prior_select_contest).toString();
                Toast.makeText(PlayerManageActivity.this, select_message, Toast.LENGTH_SHORT).show();
            }
        }
        else if (id == R.id.nav_menu_result) {
            isContestSelected = gMyAppVariables.getContestSelect();

            if(isContestSelected == true) {
                Intent awardIntent = new Intent(PlayerManageActivity.this, ResultActivity.class);
                startActivity(awardIntent);
                finish();
            }
            else {
                String select_message = getResources().getText(R.string.label_title_no_selection_contest).toString()+"\r\n"
                        + getResources().getText(R.string.label_title_prior_select_contest).toString();
                Toast.makeText(PlayerManageActivity.this, select_message, Toast.LENGTH_SHORT).show();
            }
        }
        else if (id == R.id.nav_menu_final) {
            isContestSelected = gMyAppVariables.getContestSelect();

            if(isContestSelected == true) {
                Intent awardIntent = new Intent(PlayerManageActivity.this, FinalResult.class);
                startActivity(awardIntent);
                finish();
            }
            else {
                String select_message = getResources().getText(R.string.label_title_no_selection_contest).toString()+"\r\n"
                        + getResources().getText(R.string.label_title_prior_select_contest).toString();
                Toast.makeText(PlayerManageActivity.this, select_message, Toast.LENGTH_SHORT).show();
            }
        }
        else if (id == R.id.nav_menu_ranking) {
            Intent awardIntent = new Intent(PlayerManageActivity.this, PersonalResultActivity.class);
            startActivity(awardIntent);
            finish();
        }
        else if (id == R.id.nav_menu_edit_match_table) {
            Intent awardIntent = new Intent(PlayerManageActivity.this, TeamMatchTableActivity.class);
            startActivity(awardIntent);
            finish();
        }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout_player);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
