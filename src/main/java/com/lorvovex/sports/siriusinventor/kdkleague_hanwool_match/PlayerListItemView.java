/*
 * Row view for the contest list: it inflates the dialog item layout into itself and shows the
 * item's title, which is index 1 of its data. setText lets the adapter put a different title into
 * an existing view.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_hanwool_match;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

class PlayerListItemView extends LinearLayout {
	TextView mTitle;

	protected PlayerListItemView(Context context, PlayerListItem item) {
		super(context);

		LayoutInflater li = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		li.inflate(R.layout.dialog_load_player_item, this, true);

		mTitle = (TextView) findViewById(R.id.textview_contest_title_dialogloadplayer);
		mTitle.setText(item.getData(1));
	}

	public void setText(String title) {
		mTitle.setText(title);
	}
}
