/*
 * A LinearLayout that inflates the team-row layout into itself and shows the order plus a label
 * for each side, with each code in brackets before its name. The constructor reads these from a
 * TeamListItem's slots; setTeam takes the same values as separate strings and builds the same
 * labels, so both give identical text. A second member is shown after " : " only when its inner
 * name is not null.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_hanwool_match;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

class TeamListItemView extends LinearLayout {

    TextView mOrder;
    TextView mFirstTeam;
    TextView mSecondTeam;

    protected TeamListItemView(Context context, TeamListItem it) {

        super(context);

        //layout 객체 생성 및 inflate
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Attaching to this (true) lets findViewById below find the inflated children;
        // TeamListAdapter also looks up the row's buttons from this view.
        inflater.inflate(R.layout.activity_match_team_list_item_ivew, this, true);

        mOrder = (TextView)findViewById(R.id.textview_team_order_matchactivity);
        mOrder.setText(it.getData(0));

        mFirstTeam = (TextView) findViewById(R.id.textview_team_first_matchactivity);

        // Example: slots 5, 1, 6, 2 holding "3", "A", "5", "B" give "[3].A : [5].B"; with slot 2
        // null, only "[3].A".
        if(it.getData(2)!=null) {

            mFirstTeam.setText("[" + it.getData(5) + "]." + it.getData(1) + " : [" + it.getData(6) + "]." + it.getData(2));
        } else {

            mFirstTeam.setText("[" + it.getData(5) + "]." + it.getData(1));
        }

        mSecondTeam = (TextView) findViewById(R.id.textview_team_second_matchactivity);

        if(it.getData(4)!=null) {

            mSecondTeam.setText("[" + it.getData(7) + "]." + it.getData(3) + " : [" + it.getData(8) + "]." + it.getData(4));
        } else {

            mSecondTeam.setText("[" + it.getData(7) + "]." + it.getData(3));
        }
    }

    /**
     * A null code argument shows as the text "null" inside the brackets, since string
     * concatenation converts it that way.
     */
    public void setTeam(String order, String firstTeam, String firstTeamInner, String secondTeam, String secondTeamInner, String int_first_team, String int_first_team_inner, String int_second_team, String int_second_team_inner) {

        {
            mOrder.setText(order);

            if(firstTeamInner != null) {

                mFirstTeam.setText("[" + int_first_team + "]." + firstTeam + " : [" + int_first_team_inner + "]." + firstTeamInner);
            } else {

                mFirstTeam.setText("[" + int_first_team + "]." + firstTeam);
            }

            if(secondTeamInner != null) {

                mSecondTeam.setText("[" + int_second_team + "]." + secondTeam + " : [" + int_second_team_inner + "]." + secondTeamInner);
            } else {

                mSecondTeam.setText("[" + int_second_team + "]." + secondTeam);
            }


        }
    }
}
