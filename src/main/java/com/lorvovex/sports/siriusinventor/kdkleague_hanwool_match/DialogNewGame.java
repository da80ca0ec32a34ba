/*
 * Shows a dialog where the user picks the players for a new game in a contest, using one spinner
 * per slot: two slots per side for doubles, one per side for singles. onCreate fills four parallel
 * player lists and four adapters from the same database rows, so a spinner position points to the
 * same player in every list. Spinner listeners store the chosen positions. confirmInputNewGame
 * rejects any pairing that repeats a position, and the getters turn the stored positions into
 * player numbers. The caller supplies the OK and cancel listeners, which are attached at the end
 * of onCreate.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_hanwool_match;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.ArrayList;

public class DialogNewGame extends Dialog {
    private Context mContext;
    private Button mOkButton, mCancelButton;
    private View.OnClickListener mOkClickListener, mCancelClickListener;
    /**
     * Contest whose player rows loadPlayersInSpinnerList queries.
     */
    private String mContestId;
    DataBaseControler mDBControler;
    /**
     * Compared with PlayerManageActivity.SINGLE_PLAYER to hide the second-player spinners and to
     * choose which duplicate checks run; it is also passed to each PlayerManageItem and to the
     * number formatting.
     */
    private int mGameTeamType;

    ArrayAdapter<String> mATeamPlayer1_AdapterList;
    ArrayAdapter<String> mATeamPlayer2_AdapterList;
    ArrayAdapter<String> mBTeamPlayer1_AdapterList;
    ArrayAdapter<String> mBTeamPlayer2_AdapterList;
    /**
     * All four lists hold the same PlayerManageItem objects in the same order as the adapter
     * labels, so a spinner position indexes the matching player in any of them.
     */
    private ArrayList<PlayerManageItem> mATeam_Player1_List;
    private ArrayList<PlayerManageItem> mATeam_Player2_List;
    private ArrayList<PlayerManageItem> mBTeam_Player1_List;
    private ArrayList<PlayerManageItem> mBTeam_Player2_List;
    /**
     * Positions last reported by each spinner's listener. They start at 0 and are only compared by
     * value, which works because every spinner lists the same players in the same order.
     */
    private int mSelected_ATeam_Player1_Index;
    private int mSelected_ATeam_Player2_Index;
    private int mSelected_BTeam_Player1_Index;
    private int mSelected_BTeam_Player2_Index;
    Spinner mSpinner_ateam_player1;
    Spinner mSpinner_ateam_player2;
    Spinner mSpinner_bteam_player1;
    Spinner mSpinner_bteam_player2;

    /**
     * contestId selects the contest whose players are listed. game_team_type 1 means single (one
     * player per side); any other value is treated as double (two per side). The listeners are not
     * attached until onCreate.
     */
    public DialogNewGame(Context context,
                         String contestId, int game_team_type,
                         View.OnClickListener okListener, View.OnClickListener cancelListener) {
        super(context);
        mContext = context;
        mContestId = contestId;
        mGameTeamType = game_team_type;
        mOkClickListener = okListener;
        mCancelClickListener = cancelListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new LayoutParams replaces the window attributes, dimming what lies behind the dialog
        // with dimAmount 0.9 on a scale of 0 to 1.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layoutParams.dimAmount = 0.9f;
        getWindow().setAttributes(layoutParams);
        // The content view must be set before the findViewById calls below, or they find nothing.
        setContentView(R.layout.activity_dialog_new_game);

        mDBControler = new DataBaseControler(mContext).getmDBControler();

        //
        //  ui displays
        //
        mOkButton = (Button)findViewById(R.id.btn_ok_dialog_input_new_game);
        mCancelButton = (Button)findViewById(R.id.btn_cancel_dialog_input_new_game);

        // The adapters start empty and loadPlayersInSpinnerList fills them later, so they and the
        // lists must exist before that call.
        mATeamPlayer1_AdapterList = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item);
        mATeamPlayer2_AdapterList = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item);
        mBTeamPlayer1_AdapterList = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item);
        mBTeamPlayer2_AdapterList = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item);
        mATeam_Player1_List = new ArrayList<PlayerManageItem>();
        mATeam_Player2_List = new ArrayList<PlayerManageItem>();
        mBTeam_Player1_List = new ArrayList<PlayerManageItem>();
        mBTeam_Player2_List = new ArrayList<PlayerManageItem>();

        mSpinner_ateam_player1 = (Spinner) findViewById(R.id.spinner_ateam_player1);
        mSpinner_ateam_player1.setAdapter(mATeamPlayer1_AdapterList);
        mSpinner_ateam_player2 = (Spinner) findViewById(R.id.spinner_ateam_player2);
        mSpinner_ateam_player2.setAdapter(mATeamPlayer2_AdapterList);
        mSpinner_bteam_player1 = (Spinner) findViewById(R.id.spinner_bteam_player1);
        mSpinner_bteam_player1.setAdapter(mBTeamPlayer1_AdapterList);
        mSpinner_bteam_player2 = (Spinner) findViewById(R.id.spinner_bteam_player2);
        mSpinner_bteam_player2.setAdapter(mBTeamPlayer2_AdapterList);

        // Each listener only stores the position; onNothingSelected leaves the last stored value
        // in place.
        mSpinner_ateam_player1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mSelected_ATeam_Player1_Index = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mSpinner_ateam_player2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mSelected_ATeam_Player2_Index = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mSpinner_bteam_player1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mSelected_BTeam_Player1_Index = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mSpinner_bteam_player2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mSelected_BTeam_Player2_Index = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Singles use only the first slot on each side. INVISIBLE keeps the hidden spinners' space
        // in the layout, and their positions are never checked in this mode.
        if(mGameTeamType == PlayerManageActivity.SINGLE_PLAYER) { /* single */
            mSpinner_ateam_player2.setVisibility(View.INVISIBLE);
            mSpinner_bteam_player2.setVisibility(View.INVISIBLE);
        }

        // Must run after the adapters and lists above are created, because it adds to both.
        loadPlayersInSpinnerList();

        //
        //  set listen lister
        //
        setClickListener(mCancelClickListener, mOkClickListener);
    }

    /**
     * The cancel button gets its listener whenever one is given; the OK button only with both.
     */
    private void setClickListener(View.OnClickListener cancel, View.OnClickListener ok){
        // If only ok is non-null, neither button gets a listener.
        if(cancel != null && ok != null){
            mOkButton.setOnClickListener(ok);
            mCancelButton.setOnClickListener(cancel);
        } else if(cancel != null && ok == null){
            mCancelButton.setOnClickListener(cancel);
        }
    }

    public int getSelectedPlayerIndexInATeamPlayer1(){ return mSelected_ATeam_Player1_Index; }
    public int getSelectedPlayerIndexInATeamPlayer2(){ return mSelected_ATeam_Player2_Index; }
    public int getSelectedPlayerIndexInBTeamPlayer1(){ return mSelected_BTeam_Player1_Index ; }
    public int getSelectedPlayerIndexInBTeamPlayer2(){ return mSelected_BTeam_Player2_Index ; }
    /**
     * Each of these indexes its list with the stored position, so it needs at least one loaded
     * player; with an empty list, get throws IndexOutOfBoundsException.
     */
    public int getSelectedPlayerNoInATeamPlayer1(){ return mATeam_Player1_List.get( mSelected_ATeam_Player1_Index).getPlayerNo(); }
    public int getSelectedPlayerNoInATeamPlayer2(){ return mATeam_Player2_List.get( mSelected_ATeam_Player2_Index).getPlayerNo(); }
    public int getSelectedPlayerNoInBTeamPlayer1(){ return mBTeam_Player1_List.get(mSelected_BTeam_Player1_Index).getPlayerNo(); }
    public int getSelectedPlayerNoInBTeamPlayer2(){ return mBTeam_Player2_List.get(mSelected_BTeam_Player2_Index).getPlayerNo(); }

    /**
     * Returns true when no player fills two slots; otherwise it shows a toast and returns false at
     * the first clash found.
     */
    public boolean confirmInputNewGame(){

        /*
            check whether same single player was selected.
         */
            if(mGameTeamType == PlayerManageActivity.SINGLE_PLAYER){

                // Singles compare only the first slot of each side.
                if(mSelected_ATeam_Player1_Index == mSelected_BTeam_Player1_Index){
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.message_double_the_same_player_matched),Toast.LENGTH_SHORT).show();
                    return false;
                }

            } else { //whether same player was selected in double. ( 4 players case )
                // 4 players case
                if (mSelected_ATeam_Player1_Index == mSelected_ATeam_Player2_Index) {

                    Toast.makeText(mContext, mContext.getResources().getString(R.string.message_double_the_same_player_matched), Toast.LENGTH_SHORT).show();
                    return false;
                }

                if (mSelected_ATeam_Player1_Index == mSelected_BTeam_Player1_Index) {

                    Toast.makeText(mContext, mContext.getResources().getString(R.string.message_double_the_same_player_matched), Toast.LENGTH_SHORT).show();
                    return false;
                }

                if (mSelected_ATeam_Player1_Index == mSelected_BTeam_Player2_Index) {

                    Toast.makeText(mContext, mContext.getResources().getString(R.string.message_double_the_same_player_matched), Toast.LENGTH_SHORT).show();
                    return false;
                }

                if (mSelected_ATeam_Player2_Index == mSelected_BTeam_Player1_Index) {

                    Toast.makeText(mContext, mContext.getResources().getString(R.string.message_double_the_same_player_matched), Toast.LENGTH_SHORT).show();
                    return false;
                }

                if (mSelected_ATeam_Player2_Index == mSelected_BTeam_Player2_Index) {

                    Toast.makeText(mContext, mContext.getResources().getString(R.string.message_double_the_same_player_matched), Toast.LENGTH_SHORT).show();
                    return false;
                }

                if (mSelected_BTeam_Player1_Index == mSelected_BTeam_Player2_Index) {

                    Toast.makeText(mContext, mContext.getResources().getString(R.string.message_double_the_same_player_matched), Toast.LENGTH_SHORT).show();
                    return false;
                }
            }

        return true;
    }


    private void loadPlayersInSpinnerList() {

            // Columns are read by position: 0 is the row id, 2 the name, 3 the player number.
            Cursor rs = mDBControler.getPlayerRowsWithContestId(mContestId);
            // On an empty cursor isAfterLast is already true, so the loop is skipped and every
            // list and adapter stays empty.
            rs.moveToFirst();
            while (rs.isAfterLast() == false) {
                int player_rowid = rs.getInt(0);
                String player_name = rs.getString(2);
                int player_no = rs.getInt(3);

                // One item object is shared by all four lists.
                PlayerManageItem player = new PlayerManageItem(player_rowid, player_no, player_name, mGameTeamType);
                mATeam_Player1_List.add(player);
                mATeam_Player2_List.add(player);
                mBTeam_Player1_List.add(player);
                mBTeam_Player2_List.add(player);

                // The same label goes into all four adapters, so adapter positions line up with
                // the list positions.
                mATeamPlayer1_AdapterList.add(
                        "[" + TranslatePlayerNumber.getTranslatePlayerNumber(player_no, mGameTeamType) + "]" + player_name);
                mATeamPlayer2_AdapterList.add(
                        "[" + TranslatePlayerNumber.getTranslatePlayerNumber(player_no, mGameTeamType) + "]" + player_name);
                mBTeamPlayer1_AdapterList.add(
                        "[" + TranslatePlayerNumber.getTranslatePlayerNumber(player_no, mGameTeamType) + "]" + player_name);
                mBTeamPlayer2_AdapterList.add(
                        "[" + TranslatePlayerNumber.getTranslatePlayerNumber(player_no, mGameTeamType) + "]" + player_name);

                rs.moveToNext();
            }
            // All values have already been copied into items and labels, so the cursor can be
            // closed here.
            rs.close();

            // Notifies each adapter once after the bulk adds so its spinner redraws with the
            // loaded players.
            mATeamPlayer1_AdapterList.notifyDataSetChanged();
            mATeamPlayer2_AdapterList.notifyDataSetChanged();
            mBTeamPlayer1_AdapterList.notifyDataSetChanged();
            mBTeamPlayer2_AdapterList.notifyDataSetChanged();

    }
}
