/*
 * Builds one match table row as a LinearLayout by inflating the row layout into itself and looking
 * up a number label and four spinners. The constructor fills the label from index 1 of the given
 * item's data; setText later replaces the label and sets each spinner's prompt, the title its
 * selection dialog shows, without giving the spinners any entries.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_hanwool_match;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * XML 레이아웃을 바인딩 시켜주기 위해 사용
 */


class MatchTableListItemView extends LinearLayout {

    TextView mNumber;
    Spinner mPlayer1;
    Spinner mPlayer2;
    Spinner mPlayer3;
    Spinner mPlayer4;

    /**
     * bind XML 레이아웃을 바인딩 해주고 남은 뷰를 바인딩 해줍니다. (스피너)
     *
     * @param           context 뷰를 만들 context 입니다.
     * @param           dataset 받아온 dataset 들 입니다.
     */
    protected MatchTableListItemView(Context context, MatchTableListItem dataset) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot true puts the layout's views inside this LinearLayout, which is why the
        // findViewById calls on this view below can reach them.
        inflater.inflate(R.layout.layout_team_match_table_row, this, true);

        mNumber = (TextView) findViewById(R.id.textview_contest_title_mainactivity);
        mNumber.setText(dataset.getData(1));
        mPlayer1 = (Spinner) findViewById(R.id.spinner_team_1_match_table_listview);
        mPlayer2 = (Spinner) findViewById(R.id.spinner_team_2_match_table_listview);
        mPlayer3 = (Spinner) findViewById(R.id.spinner_team_3_match_table_listview);
        mPlayer4 = (Spinner) findViewById(R.id.spinner_team_4_match_table_listview);
    }

    public void setText(String number, String player1, String player2, String player3, String player4) {
        mNumber.setText(number);
        mPlayer1.setPrompt(player1);
        mPlayer2.setPrompt(player2);
        mPlayer3.setPrompt(player3);
        mPlayer4.setPrompt(player4);
    }
}
