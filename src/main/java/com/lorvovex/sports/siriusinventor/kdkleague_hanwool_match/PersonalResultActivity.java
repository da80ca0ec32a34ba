/*
 * Shows a ranking of players totalled over the contests the user picks, on a screen with a
 * navigation drawer, an ad banner and a share button. onCreate loads every contest from the
 * competition table, selects all of them and builds the first ranking. The contest dialog and the
 * two radio buttons later rebuild it. Each rebuild reads the final results of every selected
 * contest, merges rows by player name into totals, ranks the totals by gain/loss or by game
 * points, and places them in a fresh adapter on the list view. mAllContestList and the two dialog
 * arrays share indexes, so they must be built together and before the dialog opens, and sharing
 * reads its rows back from whichever adapter is current.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_hanwool_match;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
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
import com.kakao.kakaolink.v2.KakaoLinkResponse;
import com.kakao.kakaolink.v2.KakaoLinkService;
import com.kakao.message.template.LinkObject;
import com.kakao.message.template.TextTemplate;
import com.kakao.network.ErrorResult;
import com.kakao.network.callback.ResponseCallback;
import com.kakao.util.helper.log.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PersonalResultActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Orders items by ascending getOrder, so rank 1 comes first. Equal ranks compare as 0, and
     * Collections.sort is stable, so tied players keep the order in which the merge step first met
     * them: selected-contest order first, then cursor order within a contest.
     */
    static class OrderAscCompare implements Comparator<PersonalListItem> {

        @Override
        public int compare(PersonalListItem personalListItem, PersonalListItem t1) {
            if (personalListItem.getOrder() > t1.getOrder())
                return 1;
            else if (personalListItem.getOrder() <t1.getOrder())
                return -1;

            return 0;
        }
    }
    /**
     * Database helper set in onCreate; every query on this screen goes through it.
     */
    DataBaseControler mDBControler;
    ListView    mRankListView;
    RadioButton mGainLossPriorCtrl,mGamePointPriorCtrl;
    Button      mSelectContestButton;
    TextView    mMessageTextView,mSelectedContestTextView;
    /**
     * Contests whose results are summed. It holds the same objects as mAllContestList, which is
     * what lets the Cancel handler's contains check find them.
     */
    List<ContestListItemInfoForRank>     mSelectedContestList;
    /**
     * Every contest from the competition table in cursor order. Index i here matches index i of
     * mSelectedContestBoolean and mSelectedContestCharSequence.
     */
    List<ContestListItemInfoForRank>     mAllContestList;
    /**
     * One raw row per player per selected contest, refilled from scratch by each ranking rebuild.
     */
    List<PersonalListItem>      mTempPersonListItem;
    /**
     * One merged total per distinct player name; these are the rows that get ranked, sorted and
     * shown.
     */
    List<PersonalListItem>      mTempSumPersonListItem;
    List<PersonalListItem>      mSortedPersonListItem;
    /**
     * Names already totalled in the current rebuild. It is a list, so each contains check scans it
     * linearly.
     */
    List<String>  mConfirmPlayerName;
    /**
     * Replaced by a new instance on every rebuild, so getWholeGameResult always reads the instance
     * that is on screen.
     */
    PersonRankListAdapter       mAdapter;

    /**
     * Tick state for the contest dialog, one flag per entry of mAllContestList. The dialog
     * receives this array directly, the OK handler reads it back through
     * resetContestListFromSelect, and the Cancel handler rewrites it from mSelectedContestList.
     */
    boolean[] mSelectedContestBoolean;
    CharSequence[]  mSelectedContestCharSequence;

    /**
     * Application object cast to the app's own type; onNavigationItemSelected checks its
     * contest-selected flag before opening most screens.
     */
    MyApplicationGlobalVariables    gMyAppVariables;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_ranking);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mDBControler = new DataBaseControler(getApplicationContext()).getmDBControler();
        mSelectedContestList = new ArrayList<>();
        mTempPersonListItem = new ArrayList<>();
        mTempSumPersonListItem = new ArrayList<>();
        mSortedPersonListItem = new ArrayList<>();
        mConfirmPlayerName = new ArrayList<>();

        mAllContestList = new ArrayList<>();

        mMessageTextView = (TextView)findViewById(R.id.textview_message_personalactivity);
        mSelectedContestTextView = (TextView) findViewById(R.id.txtView_select_contest_info_personalrankactivity);
        mMessageTextView.setText(R.string.label_message_show_all_contest_selected);
        mSelectedContestTextView.setText(R.string.label_message_selected_all_contest);
        mSelectContestButton = (Button) findViewById(R.id.btn_select_contest_personalrankactivity);
        mGainLossPriorCtrl = (RadioButton)findViewById(R.id.rb_contest_gainloss_order_personal_rank);
        mGamePointPriorCtrl = (RadioButton)findViewById(R.id.rb_contest_game_point_order_personal_rank);

        gMyAppVariables = (MyApplicationGlobalVariables)getApplicationContext();

        // Both radio buttons call the same rebuild. showAllPersonalRankAsSelectedOption reads
        // which button is checked at call time, so a click on either one re-ranks with that
        // button's key.
        mGainLossPriorCtrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAllPersonalRankAsSelectedOption();
            }
        });
        mGamePointPriorCtrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAllPersonalRankAsSelectedOption();
            }
        });
        mSelectContestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog shows the titles and ticks that settingContestListInfo built in
                // onCreate.
                new AlertDialog.Builder(PersonalResultActivity.this)
                        .setTitle("Select Contests")
                        .setMultiChoiceItems(mSelectedContestCharSequence, mSelectedContestBoolean, new DialogInterface.OnMultiChoiceClickListener() {
                            // Each tick needs no action here, because the dialog records ticks in
                            // mSelectedContestBoolean itself and the OK handler reads that array.
                            @Override
                            public void onClick(DialogInterface dialog, int which, boolean isChecked) {

                            }
                        })
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // The selection has to be rebuilt before re-ranking, because both
                                // loaders read mSelectedContestList. If nothing is ticked, the
                                // list and the contest text both end up empty and the ranking
                                // shows no rows.
                                resetContestListFromSelect();
                                showAllPersonalRankAsSelectedOption();
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Drops the unapplied ticks, so the dialog again shows the applied selection.
                                for (int k=0;k<mSelectedContestBoolean.length;k++)
                                    mSelectedContestBoolean[k] = mSelectedContestList.contains(mAllContestList.get(k));
                            }
                        })
                        .show();
            }
        });

        Toolbar toolbar = findViewById(R.id.toolbar_personalrank);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout_personalrank);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view_personalrank);
        Menu menu = navigationView.getMenu();
        navigationView.setNavigationItemSelectedListener(this);
        // Marks the drawer item at position 5 as checked while this screen is open.
        MenuItem item = menu.getItem(5);
        item.setChecked(true);
        // A null tint list lets the menu icons draw in their own colors.
        navigationView.setItemIconTintList(null);
        View header = navigationView.getHeaderView(0);

        TextView navTitleName = (TextView) header.findViewById(R.id.nav_textview_selected_contest_title);

        MyApplicationGlobalVariables gVariable = (MyApplicationGlobalVariables)getApplicationContext();
        // The drawer header shows the contest-name label followed by the contest name held by the
        // application object.
        navTitleName.setText(getResources().getText(R.string.label_title_contest_name).toString() + gVariable.getContestName()); //실제 대회 이름

        getSupportActionBar().setTitle(getResources().getText(R.string.label_manage_kdk_personal_ranking).toString());

        Button btnKakao = findViewById(R.id.btn_send_kakaotalk_personal);
        // This button calls shareContents, which opens the system share chooser, and passes the
        // selected-contest text as the share title.
        btnKakao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareContents(mSelectedContestTextView.getText().toString());
            }
        });

        // An adapter exists before the first load, so mAdapter is never null; the first ranking
        // replaces it.
        mAdapter = new PersonRankListAdapter(this);

        mRankListView = (ListView)findViewById(R.id.listview_result_list_personalactivity);

        // The order of these three calls matters. Contests must be loaded before
        // settingContestListInfo sizes the dialog arrays, and both must finish before the first
        // ranking reads mSelectedContestList.
        loadingContestListFromDataBase();        //전체 대회 목록 읽기

        settingContestListInfo();

        showAllPersonalRankAsSelectedOption();

        // Both loaders already set their adapter, so this attaches the same current instance
        // again.
        mRankListView.setAdapter(mAdapter);
    }

    /**
     * Rebuilds the ranking for the currently selected contests. With the gain/loss radio button
     * checked, this ranks by gain/loss first; otherwise it ranks by game points first.
     */
    private void showAllPersonalRankAsSelectedOption(){
        if (mGainLossPriorCtrl.isChecked()){
            loadingDataBasePerPlayerAsGainsOrLosses();
        }
        else {
            loadingDataBasePerPlayerAsGamePoint(); //실제 검색한 결과를 리스트 뷰에 채움
        }
    }
    /**
     * Sends the text ranking as plain text through the system chooser, whose title is the app
     * name. The subject comes from a string resource and EXTRA_TITLE carries shareName.
     */
    private void shareContents(String shareName){
        Intent share = new Intent(Intent.ACTION_SEND);
        share.addCategory(Intent.CATEGORY_DEFAULT);
        share.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.message_on_sports));
        share.putExtra(Intent.EXTRA_TEXT, getWholeGameResult() );
        share.putExtra(Intent.EXTRA_TITLE, shareName );
        share.setType("text/plain");

        startActivity(Intent.createChooser(share,getResources().getString(R.string.app_name)));
    }

    /**
     * Posts the same ranking text through the KakaoLink default text template: the contest-name
     * label and shareName, a blank line, then the table, together with a web link object and a
     * button title. Failures the service reports are logged, and any exception raised while
     * building or sending is caught and printed, so this method never throws.
     */
    private void shareKakaoTalk(String shareName){
        try {

            TextTemplate params = TextTemplate
                    .newBuilder(getResources().getString(R.string.label_title_contest_name)+shareName +
                            "\r\n\r\n"+ getWholeGameResult(), LinkObject.newBuilder()
                            .setWebUrl("https://developers.kakao.com")
                            .setMobileWebUrl("https://developers.kakao.com")
                            .build())
                    .setButtonTitle("Close Kakao")
                    .build();

            // The callback runs once the send completes; a successful send needs no further action
            // here.
            KakaoLinkService.getInstance().sendDefault(this, params, new ResponseCallback<KakaoLinkResponse>() {
                @Override
                public void onFailure(ErrorResult errorResult) {
                    Logger.e(errorResult.toString());
                }

                @Override
                public void onSuccess(KakaoLinkResponse result) {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the share text from the current adapter: a fixed header line, then one CRLF-separated
     * line per row. Each line holds the row's seven fields in constructor order (rank, name, wins,
     * ties, losses, gain/loss, game points), joined by runs of spaces. With no rows, only the
     * header comes back. The += in the loop copies the whole text on each pass, so the cost grows
     * with the square of the row count.
     */
    public String getWholeGameResult(){
        @SuppressWarnings("UnusedAssignment") PersonalListItem item = null;
        String shareResult = "순  이름   승 무 패 게임합 승점";

        int listSize = mAdapter.getCount();

        for (int i = 0;i<listSize;i++){
            item = (PersonalListItem)mAdapter.getItem(i);
            shareResult += "\r\n";
            shareResult += item.getData(0) + "     " + item.getData(1)+"    "+item.getData(2) +
                    "   "+item.getData(3) + "   "+item.getData(4) + "   "+item.getData(5) +
                    "   "+item.getData(6);
        }
        return shareResult;
    }

    /**
     * Reads every competition row, taking column 0 as the contest id and column 1 as the title.
     * Each item goes into both lists as one shared object, so every contest starts out selected.
     * On an empty cursor, moveToFirst fails and isAfterLast is already true, so the loop never
     * runs and both lists stay empty.
     */
    private void loadingContestListFromDataBase(){
        Cursor contestListCursor = mDBControler.getDataBaseRows(DataBaseControler.TB_COMPETITION);

        contestListCursor.moveToFirst();
        for (;!contestListCursor.isAfterLast();contestListCursor.moveToNext()){
            ContestListItemInfoForRank  rankItem = new ContestListItemInfoForRank(contestListCursor.getInt(0),contestListCursor.getString(1));
            mSelectedContestList.add(rankItem);
            mAllContestList.add(rankItem);
        }
        contestListCursor.close();
    }

    /**
     * Rebuilds mSelectedContestList from the ticks in mSelectedContestBoolean, keeping the order
     * of mAllContestList, and shows the ticked titles one per line. For example, ticks true,
     * false, true over contests A, B and C select A and C, and the text reads A, a line break,
     * then C.
     */
    private void resetContestListFromSelect(){
        mSelectedContestList.clear();
        String resultStr="";
        for (int i=0;i<mSelectedContestBoolean.length;i++){
            if (mSelectedContestBoolean[i]){
                mSelectedContestList.add(mAllContestList.get(i));
                if (resultStr.length() == 0)
                    resultStr = mAllContestList.get(i).contestTitle;
                else
                    resultStr = resultStr + "\r\n" + mAllContestList.get(i).contestTitle;
            }
        }
        mSelectedContestTextView.setText(resultStr);
        // Lets the title text scroll when the list runs longer than the view.
        mSelectedContestTextView.setMovementMethod(new ScrollingMovementMethod());

    }

    /**
     * Sizes both dialog arrays to the contest count and ticks every entry, which matches
     * loadingContestListFromDataBase selecting every contest. It also replaces the shown text with
     * all titles, one per line. It must run after the contests are loaded, or both arrays come out
     * empty.
     */
    private void settingContestListInfo(){
        mSelectedContestCharSequence = new CharSequence[mAllContestList.size()];
        mSelectedContestBoolean =new boolean[mAllContestList.size()];

        String resultStr = "";
        for (int i=0;i<mAllContestList.size();i++){
            mSelectedContestCharSequence[i] = mAllContestList.get(i).contestTitle;
            mSelectedContestBoolean[i] = true;
            if (resultStr.length() == 0)
                resultStr = mAllContestList.get(i).contestTitle;
            else
                resultStr = resultStr + "\r\n" + mAllContestList.get(i).contestTitle;
        }
        mSelectedContestTextView.setText(resultStr);
        mSelectedContestTextView.setMovementMethod(new ScrollingMovementMethod());
    }

    /**
     * Ranks players by gain/loss, then by game points, summed over every contest in
     * mSelectedContestList. All working lists are cleared first because each call rebuilds from
     * scratch. A fresh adapter is created so that getWholeGameResult always reads the latest
     * ranking.
     */
    private void loadingDataBasePerPlayerAsGainsOrLosses(){


        mTempPersonListItem.clear();
        mTempSumPersonListItem.clear();
        mSortedPersonListItem.clear();
        mConfirmPlayerName.clear();

        if (mAdapter !=null)
            mAdapter = null;

        // A fresh adapter keeps rows from the previous rebuild from being appended to the new
        // ranking.
        mAdapter = new PersonRankListAdapter(PersonalResultActivity.this);

        for (int i=0;i<mSelectedContestList.size();i++){
            ContestListItemInfoForRank  rankItem = mSelectedContestList.get(i);
            // Result row columns as read here are: 2 player ID, 3 wins, 4 losses, 5 ties, 6 game
            // points, 7 gain/loss and 10 per-contest rank.
            Cursor PersonInfoCursor = mDBControler.getFinalResultInfo(String.valueOf(rankItem.contestid));
            for(PersonInfoCursor.moveToFirst(); !PersonInfoCursor.isAfterLast(); PersonInfoCursor.moveToNext()){
                String      getPlayerID;
                String      getPlayerName;
                String     gamePoint,gainLossPoint,winCount,tieCount,loseCount;
                int         getOrder;


                getPlayerID = String.valueOf(PersonInfoCursor.getInt(2));
                // Looks up the player row by ID and takes column 2 as the display name. The merge
                // step below matches players on this name.
                Cursor getPlayerNameCursor = mDBControler.getPlayerName(getPlayerID);

                getPlayerNameCursor.moveToFirst();

                // The per-contest rank is kept only in mData[0] of the raw row. The merged totals
                // get their own rank further down.
                getOrder = PersonInfoCursor.getInt(10);
                getPlayerName = getPlayerNameCursor.getString(2);
                getPlayerNameCursor.close();
                winCount =  String.valueOf(PersonInfoCursor.getInt(3));
                loseCount = String.valueOf(PersonInfoCursor.getInt(4));
                tieCount = String.valueOf(PersonInfoCursor.getInt(5));
                gamePoint = String.valueOf(PersonInfoCursor.getInt(6));
                gainLossPoint = String.valueOf(PersonInfoCursor.getInt(7));
                // Constructor order is rank, name, wins, ties, losses, gain/loss, game points. The
                // mData indexes used below follow that order.
                PersonalListItem personItem = new PersonalListItem(String.valueOf(getOrder),getPlayerName,winCount,tieCount,loseCount,gainLossPoint,gamePoint);

                mTempPersonListItem.add(personItem);
            }
            PersonInfoCursor.close();
        }

        // Merges the rows from all selected contests into one total per player. Players are
        // matched by name, not by ID, so players sharing a name across contests are added
        // together. The first row seen for a name starts the total and every later row with that
        // name is added to it. mConfirmPlayerName keeps a name from being totalled twice.
        for (int i=0;i<mTempPersonListItem.size();i++){
            PersonalListItem getTempItem = mTempPersonListItem.get(i);
            String getPlayerName = getTempItem.mData[1];

            if (!mConfirmPlayerName.contains(getPlayerName)){
                mConfirmPlayerName.add(getPlayerName);
                // These fields were written with String.valueOf from getInt, so Integer.valueOf
                // parses them back without error.
                int getWinCount = Integer.valueOf(getTempItem.mData[2]);
                int getTieCount = Integer.valueOf(getTempItem.mData[3]);
                int getLoseCount = Integer.valueOf(getTempItem.mData[4]);
                int getGainLoseCount = Integer.valueOf(getTempItem.mData[5]);
                int getTotalGamePoint = Integer.valueOf(getTempItem.mData[6]);

                // Only later rows are scanned, because any earlier row with this name would
                // already have added it to mConfirmPlayerName. For example, player P with wins,
                // ties and losses of 2, 0, 1 in contest A and 1, 1, 0 in contest B becomes one
                // total of 3, 1, 1.
                for (int j = (i+1);j<mTempPersonListItem.size();j++){
                    PersonalListItem getSearchItem = mTempPersonListItem.get(j);
                    int getCompareValue =  getPlayerName.trim().compareTo(getSearchItem.mData[1].trim());
                    if (getCompareValue == 0){
                        getWinCount += Integer.valueOf(getSearchItem.mData[2]);
                        getTieCount += Integer.valueOf(getSearchItem.mData[3]);
                        getLoseCount += Integer.valueOf(getSearchItem.mData[4]);
                        getGainLoseCount += Integer.valueOf(getSearchItem.mData[5]);
                        getTotalGamePoint += Integer.valueOf(getSearchItem.mData[6]);
                    }
                }
                // The rank field starts as "0". The ranking loop below sets the order used for
                // sorting through setOrder.
                PersonalListItem  newSumItem = new PersonalListItem("0",getPlayerName,String.valueOf(getWinCount),String.valueOf(getTieCount),
                        String.valueOf(getLoseCount),String.valueOf(getGainLoseCount),String.valueOf(getTotalGamePoint));
                mTempSumPersonListItem.add(newSumItem);
            }
        }

        // Each player's rank is 1 plus the number of players strictly ahead on gain/loss, with
        // game points breaking ties on equal gain/loss. Players equal on both share a rank and the
        // next rank is skipped. For example, gain/loss of +5, +5 and +3 with equal points give
        // ranks 1, 1 and 3. Every pair is compared, so the cost grows with the square of the player
        // count.
        for (int i = 0;i<mTempSumPersonListItem.size();i++){
            int  new_Order = 1;

            for (int j = 0;j<mTempSumPersonListItem.size();j++){
                if (j == i) continue;
                if (mTempSumPersonListItem.get(i).getGainsLosses()<mTempSumPersonListItem.get(j).getGainsLosses()||
                        ((mTempSumPersonListItem.get(i).getGainsLosses() ==  mTempSumPersonListItem.get(j).getGainsLosses())
                                && mTempSumPersonListItem.get(i).getGamePoint() < mTempSumPersonListItem.get(j).getGamePoint()))
                    new_Order = new_Order +1;
            }
            mTempSumPersonListItem.get(i).setOrder(new_Order);
        }

        Collections.sort(mTempSumPersonListItem,new OrderAscCompare());                //순번에 따라 정렬

        for (int i =0;i<mTempSumPersonListItem.size();i++)
        {
            // The adapter gets new item objects built from each row's seven fields, not the
            // objects held in mTempSumPersonListItem.
            mAdapter.addItem(new PersonalListItem(mTempSumPersonListItem.get(i).mData[0],mTempSumPersonListItem.get(i).mData[1],mTempSumPersonListItem.get(i).mData[2],
                    mTempSumPersonListItem.get(i).mData[3],mTempSumPersonListItem.get(i).mData[4],mTempSumPersonListItem.get(i).mData[5],mTempSumPersonListItem.get(i).mData[6]));
        }
        // Attaching the new adapter is what refreshes the list view with the new ranking.
        mRankListView.setAdapter(mAdapter);
    }

    /**
     * Runs the same pipeline as loadingDataBasePerPlayerAsGainsOrLosses but ranks by game points
     * first and gain/loss second.
     */
    private void loadingDataBasePerPlayerAsGamePoint(){
        mTempPersonListItem.clear();
        mTempSumPersonListItem.clear();
        mSortedPersonListItem.clear();
        mConfirmPlayerName.clear();

        if (mAdapter !=null)
            mAdapter = null;

        mAdapter = new PersonRankListAdapter(PersonalResultActivity.this);

        for (int i=0;i<mSelectedContestList.size();i++) {
            ContestListItemInfoForRank rankItem = mSelectedContestList.get(i);

            // Reads the same result columns as the gain/loss loader and builds raw rows in the
            // same constructor order.
            Cursor PersonInfoCursor = mDBControler.getFinalResultInfo(String.valueOf(rankItem.contestid));
            for(PersonInfoCursor.moveToFirst(); !PersonInfoCursor.isAfterLast(); PersonInfoCursor.moveToNext()) {
            String      getPlayerID;
            String      getPlayerName;
            String     gamePoint,gainLossPoint,winCount,tieCount,loseCount;
            int         getOrder;

            getPlayerID = String.valueOf(PersonInfoCursor.getInt(2));
            Cursor getPlayerNameCursor = mDBControler.getPlayerName(getPlayerID);

            getPlayerNameCursor.moveToFirst();

                getPlayerName = getPlayerNameCursor.getString(2);
                getPlayerNameCursor.close();
                winCount =  String.valueOf(PersonInfoCursor.getInt(3));
                loseCount = String.valueOf(PersonInfoCursor.getInt(4));
                tieCount = String.valueOf(PersonInfoCursor.getInt(5));
                gamePoint = String.valueOf(PersonInfoCursor.getInt(6));
                gainLossPoint = String.valueOf(PersonInfoCursor.getInt(7));
                getOrder = PersonInfoCursor.getInt(10);

                PersonalListItem personItem = new PersonalListItem(String.valueOf(getOrder),getPlayerName,winCount,tieCount,loseCount,gainLossPoint,gamePoint);
                mTempPersonListItem.add(personItem);
            }
            PersonInfoCursor.close();
        }

        // Performs the same name-based merge as the gain/loss loader, so only the ranking keys
        // below differ between the two methods.
        for (int i=0;i<mTempPersonListItem.size();i++){
            PersonalListItem getTempItem = mTempPersonListItem.get(i);
            String getPlayerName = getTempItem.mData[1];

            if (!mConfirmPlayerName.contains(getPlayerName)){
                mConfirmPlayerName.add(getPlayerName);
                int getWinCount = Integer.valueOf(getTempItem.mData[2]);
                int getTieCount = Integer.valueOf(getTempItem.mData[3]);
                int getLoseCount = Integer.valueOf(getTempItem.mData[4]);
                int getGainLoseCount = Integer.valueOf(getTempItem.mData[5]);
                int getTotalGamePoint = Integer.valueOf(getTempItem.mData[6]);

                for (int j = (i+1);j<mTempPersonListItem.size();j++){
                    PersonalListItem getSearchItem = mTempPersonListItem.get(j);
                    int getCompareValue =  getPlayerName.trim().compareTo(getSearchItem.mData[1].trim());
                    if (getCompareValue == 0){
                        getWinCount += Integer.valueOf(getSearchItem.mData[2]);
                        getTieCount += Integer.valueOf(getSearchItem.mData[3]);
                        getLoseCount += Integer.valueOf(getSearchItem.mData[4]);
                        getGainLoseCount += Integer.valueOf(getSearchItem.mData[5]);
                        getTotalGamePoint += Integer.valueOf(getSearchItem.mData[6]);
                    }
                }
                PersonalListItem  newSumItem = new PersonalListItem("0",getPlayerName,String.valueOf(getWinCount),String.valueOf(getTieCount),
                        String.valueOf(getLoseCount),String.valueOf(getGainLoseCount),String.valueOf(getTotalGamePoint));

                mTempSumPersonListItem.add(newSumItem);
            }
        }

        // This is the same ranking as the other loader with the keys swapped: game points come
        // first and gain/loss breaks ties. For example, points of 4, 4 and 1, where the tied pair
        // have gain/loss of +2 and +3, give ranks 2, 1 and 3.
        for (int i = 0;i<mTempSumPersonListItem.size();i++){
            int  new_Order = 1;

            for (int j = 0;j<mTempSumPersonListItem.size();j++){
                if (j == i) continue;
                if (mTempSumPersonListItem.get(i).getGamePoint()<mTempSumPersonListItem.get(j).getGamePoint()||
                        ((mTempSumPersonListItem.get(i).getGamePoint() ==  mTempSumPersonListItem.get(j).getGamePoint())
                                && mTempSumPersonListItem.get(i).getGainsLosses() < mTempSumPersonListItem.get(j).getGainsLosses()))
                    new_Order = new_Order +1;
            }
            mTempSumPersonListItem.get(i).setOrder(new_Order);
        }

        // Players tied on both game points and gain/loss share a rank, and the stable sort keeps
        // them in merge order.
        Collections.sort(mTempSumPersonListItem,new OrderAscCompare());                //순번에 따라 정렬

        for (int i =0;i<mTempSumPersonListItem.size();i++)
        {
            mAdapter.addItem(new PersonalListItem(mTempSumPersonListItem.get(i).mData[0],mTempSumPersonListItem.get(i).mData[1],mTempSumPersonListItem.get(i).mData[2],
                    mTempSumPersonListItem.get(i).mData[3],mTempSumPersonListItem.get(i).mData[4],mTempSumPersonListItem.get(i).mData[5],mTempSumPersonListItem.get(i).mData[6]));
        }
        // Attaching the new adapter refreshes the list view with the game-point ranking.
        mRankListView.setAdapter(mAdapter);
    }
    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Only when the drawer is already closed does it ask for
        // confirmation before finishing the activity.
        DrawerLayout drawer = findViewById(R.id.drawer_layout_personalrank);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
            builder.setTitle("Confirm Exit");
            builder.setMessage("Finish using this app?");

            builder.setPositiveButton("OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Finishing this activity leaves the screen; Cancel just dismisses the
                            // dialog.
                            finish();
                        }
                    });
            builder.setNegativeButton("CANCEL",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {}
                    });
            android.app.AlertDialog alert = builder.create();
            alert.show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the shared main menu, and returning true makes it show.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The settings item opens a web page through ACTION_VIEW and consumes the event. All other
        // items go to the superclass.
        if (id == R.id.action_settings) {
            Intent youtubeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://help.example/23"));
            startActivity(youtubeIntent);
            Log.i("Video", "Video Playing....");
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Each target screen replaces this one: it is started and this activity then finishes. The
        // contest screen and the match-table editor open without any check. The player, match,
        // result and final screens open only once the application object reports a selected
        // contest; otherwise a two-line toast asks the user to select a contest first.
        int id = item.getItemId();

        if (id == R.id.nav_menu_contest) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else if (id == R.id.nav_menu_player) {
            if (gMyAppVariables.getContestSelect() == true) {
                startActivity(new Intent(this, PlayerManageActivity.class));
                finish();
            } else {
                Toast.makeText(this, getResources().getText(R.string.label_title_no_selection_contest).toString() + "\r\n" + getResources().getText(R.string.label_title_prior_select_contest).toString(), Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.nav_menu_match) {
            if (gMyAppVariables.getContestSelect() == true) {
                startActivity(new Intent(this, MatchActivity.class));
                finish();
            } else {
                Toast.makeText(this, getResources().getText(R.string.label_title_no_selection_contest).toString() + "\r\n" + getResources().getText(R.string.label_title_prior_select_contest).toString(), Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.nav_menu_result) {
            if (gMyAppVariables.getContestSelect() == true) {
                startActivity(new Intent(this, ResultActivity.class));
                finish();
            } else {
                Toast.makeText(this, getResources().getText(R.string.label_title_no_selection_contest).toString() + "\r\n" + getResources().getText(R.string.label_title_prior_select_contest).toString(), Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.nav_menu_final) {
            if (gMyAppVariables.getContestSelect() == true) {
                startActivity(new Intent(this, FinalResult.class));
                finish();
            } else {
                Toast.makeText(this, getResources().getText(R.string.label_title_no_selection_contest).toString() + "\r\n" + getResources().getText(R.string.label_title_prior_select_contest).toString(), Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.nav_menu_ranking) {
        } else if (id == R.id.nav_menu_edit_match_table) {
            startActivity(new Intent(this, TeamMatchTableActivity.class));
            finish();
        }
        // The ranking item does nothing because this is its screen. In every case the drawer
        // closes, and returning true marks the event as handled.
        DrawerLayout drawer = findViewById(R.id.drawer_layout_personalrank);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
