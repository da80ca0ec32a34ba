/*
 * Displays one final-results row. The constructor inflates the row layout into this LinearLayout,
 * finds its seven TextViews and fills them from the item's slots 0 to 6. setText later refills the
 * same views when the adapter reuses the row.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_hanwool_match;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

class FinalListItemView extends LinearLayout {
    TextView mOrder;
    TextView mPlayerName;
    TextView mWinCount;
    TextView mTieCount;
    TextView mLoseCount;
    TextView mScoreResult;
    TextView mWinScore;

    protected FinalListItemView(Context context, FinalListItem item) {
        super(context);

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the inflated children become children of this view, and the
        // findViewById calls below search them.
        layoutInflater.inflate(R.layout.layout_activity_final_result_item_view, this, true);

        mOrder = (TextView)findViewById(R.id.textview_player_order_finalactivity);
        // Each TextView takes the slot whose index matches the position of its argument in
        // setText, so both paths fill a row the same way.
        mOrder.setText(item.getData(0));
        mPlayerName = (TextView)findViewById(R.id.textview_player_name_finalactivity);
        mPlayerName.setText(item.getData(1));
        mWinCount = (TextView)findViewById(R.id.textview_win_count_finalactivity);
        mWinCount.setText(item.getData(2));
        mTieCount = (TextView)findViewById(R.id.textview_tie_count_finalactivity);
        mTieCount.setText(item.getData(3));
        mLoseCount = (TextView)findViewById(R.id.textview_lose_count_finalactivity);
        mLoseCount.setText(item.getData(4));
        mScoreResult = (TextView)findViewById(R.id.textView_score_result_finalactivity);
        mScoreResult.setText(item.getData(5));
        mWinScore = (TextView)findViewById(R.id.textView_win_score_finalactivity);
        mWinScore.setText(item.getData(6));

    }

    /**
     * Nothing is inflated here; only the views found in the constructor are updated, in the
     * argument order of the item's slots 0 to 6.
     */
    public void setText(String order, String player_name, String win_count, String tie_count,
                        String loss_count, String score_result, String win_score){

        mOrder.setText(order);
        mPlayerName.setText(player_name);
        mWinCount.setText(win_count);
        mTieCount.setText(tie_count);
        mLoseCount.setText(loss_count);
        mScoreResult.setText(score_result);
        mWinScore.setText(win_score);
    }
}
