/*
 * Inflates a row layout into this LinearLayout and shows a contest's title and date, taken from
 * slots 1 and 2 of a ContestListItem. setText later replaces either one by index.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_hanwool_match;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ContestListItemView extends LinearLayout {
    TextView mTitle;
    TextView mDate;

    protected ContestListItemView(Context context, ContestListItem it) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.activity_contest_list_item_view, this, true);
        mTitle = (TextView) findViewById(R.id.textview_contest_title_mainactivity);
        mTitle.setText(it.getData(1));

        mDate = (TextView) findViewById(R.id.textview_contest_date_mainactivity);
        mDate.setText(it.getData(2));

    }

    /**
     * Index 1 is the title and 2 is the date; any other index throws IllegalArgumentException.
     */
    public void setText(int index, String data) {
        if (index == 1) {
            mTitle.setText(data);
        } else if (index == 2) {
            mDate.setText(data);
        } else {
            throw new IllegalArgumentException();
        }
    }
}
