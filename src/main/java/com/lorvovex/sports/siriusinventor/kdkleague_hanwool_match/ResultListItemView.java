/*
 * A LinearLayout that inflates the result-row layout into itself and fills the order, the two side
 * labels and the two result fields from a ResultListItem. The labels put each side's number in
 * brackets before its name, adding the second member after " : " when the inner name is not null.
 * setTeam refills the same fields from plain strings but with a shorter "name:inner" label and no
 * numbers.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_hanwool_match;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

class ResultListItemView extends LinearLayout {

    TextView mOrder;

    TextView mFirstTeam;
    TextView mSecondTeam;

    EditText mFirstResult;
    EditText mSecondResult;

    protected ResultListItemView(Context context, ResultListItem it) {

        super(context);

        //layout 객체 생성 및 inflate
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Attaching to this (third argument true) makes the inflated children part of this view,
        // so the findViewById calls below search them.
        inflater.inflate(R.layout.layout_activity_match_team_result_item_view, this, true);

        mOrder = (TextView)findViewById(R.id.textview_team_order_resultactivity);
        mOrder.setText(it.getData(0));

        mFirstTeam = (TextView) findViewById(R.id.textview_team_first_resultactivity);

        // Example: slots 7, 1, 8, 2 holding "3", "A", "5", "B" give "[3].A : [5].B"; with slot 2
        // null, only "[3].A".
        if(it.getData(2)!=null) {

            mFirstTeam.setText("[" + it.getData(7) + "]." + it.getData(1) + " : [" + it.getData(8) + "]." + it.getData(2));
        } else {

            mFirstTeam.setText("[" + it.getData(7) + "]." + it.getData(1));
        }

        mSecondTeam = (TextView) findViewById(R.id.textview_team_second_resultactivity);

        if(it.getData(4)!=null) {

            mSecondTeam.setText("[" + it.getData(9) + "]." + it.getData(3) + " : [" + it.getData(10) + "]." + it.getData(4));
        } else {

            mSecondTeam.setText("[" + it.getData(9) + "]." + it.getData(3));
        }

        mFirstResult = (EditText) findViewById(R.id.editText_first_team_result_resultactivity);
        mFirstResult.setText(it.getData(5));

        mSecondResult = (EditText) findViewById(R.id.editText_second_team_result_resultactivity);
        mSecondResult.setText(it.getData(6));
    }

    /**
     * Example: firstTeam "A" with firstTeamInner "B" shows "A:B"; with a null inner, only "A".
     */
    public void setTeam(String order, String firstTeam, String firstTeamInner, String secondTeam, String secondTeamInner, String firstResult, String secondResult) {

        mOrder.setText(order);

        if(firstTeamInner != null) {

            mFirstTeam.setText(firstTeam + ":" + firstTeamInner);
        } else {

            mFirstTeam.setText(firstTeam);
        }

        if(secondTeamInner != null) {

            mSecondTeam.setText(secondTeam + ":" + secondTeamInner);
        } else {

            mSecondTeam.setText(secondTeam);
        }

        mFirstResult.setText(firstResult);
        mSecondResult.setText(secondResult);
    }
}
