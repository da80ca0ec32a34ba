/*
 * Builds one personal ranking row by inflating its item layout into this LinearLayout and filling
 * seven text labels from the item's data indices 0 to 6: rank, name, win, tie and loss counts,
 * then the two score values. setText rewrites the same seven labels in the same order, so an
 * existing row can show another item without inflating again.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_hanwool_match;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * XML 레이아웃을 바인딩 시켜주기 위해 사용
 */


class PersonalListItemView extends LinearLayout {

    TextView mOrder;
    TextView mPlayerName;
    TextView mWinCount;
    TextView mTieCount;
    TextView mLoseCount;
    TextView mScoreResult;
    TextView mWinScore;


    /**
     * bind XML 레이아웃을 바인딩 해주고 텍스트뷰에 데이터를 넣어줍니다.
     *
     * @param           context 뷰를 만들 context 입니다.
     * @param           dataset 받아온 dataset 들 입니다.
     */
    protected PersonalListItemView(Context context, PersonalListItem dataset) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot true makes the inflated views children of this view, so the findViewById
        // calls on this view below resolve them.
        inflater.inflate(R.layout.layout_activity_personal_rank_item_view, this, true);

        mOrder = (TextView) findViewById(R.id.textview_player_order_personalrankactivity);
        mOrder.setText(dataset.getData(0));
        mPlayerName = (TextView) findViewById(R.id.textview_player_name_personalrankactivity);
        mPlayerName.setText(dataset.getData(1));
        mWinCount = (TextView) findViewById(R.id.textview_win_count_personalrankactivity);
        mWinCount.setText(dataset.getData(2));
        mTieCount = (TextView) findViewById(R.id.textview_tie_count_personalrankactivity);
        mTieCount.setText(dataset.getData(3));
        mLoseCount = (TextView) findViewById(R.id.textview_lose_count_personalrankactivity);
        mLoseCount.setText(dataset.getData(4));
        mScoreResult = (TextView) findViewById(R.id.textView_score_result_personalrankactivity);
        mScoreResult.setText(dataset.getData(5));
        mWinScore = (TextView) findViewById(R.id.textView_win_score_personalrankactivity);
        mWinScore.setText(dataset.getData(6));
    }
    /**
     * Arguments must come in the constructor's index order; PersonRankListAdapter passes
     * getData(0) through getData(6) in turn, so reordering parameters here would shift every
     * column.
     */
    public void setText(String order, String team_name, String win_count, String tie_count, String lose_count, String score_result,String win_score) {
        mOrder.setText(order);
        mPlayerName.setText(team_name);
        mWinCount.setText(win_count);
        mTieCount.setText(tie_count);
        mLoseCount.setText(lose_count);
        mScoreResult.setText(score_result);
        mWinScore.setText(win_score);
    }
}
