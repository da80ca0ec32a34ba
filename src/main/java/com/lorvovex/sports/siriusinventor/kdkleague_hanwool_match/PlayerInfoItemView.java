/*
 * Builds a single stand-alone player row from one PlayerInfoItem, filling the number and name
 * fields and marking seed players in green.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_hanwool_match;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

class PlayerInfoItemView extends LinearLayout{
	TextView mNumber;
	EditText mPlayerName;
	LinearLayout mPlayerLayout;

	protected PlayerInfoItemView(Context context, PlayerInfoItem item) {
		super(context);
	
		LayoutInflater li = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// attachToRoot is true, so the row layout's contents become children of this LinearLayout
		// and the findViewById calls below search them.
		li.inflate(R.layout.row_input_single_player, this, true);
		
		mNumber = (TextView) findViewById(R.id.txt_number);
		mNumber.setText(item.getPlayerNumber());
		mPlayerName = (EditText) findViewById(R.id.txt_player_name);
		mPlayerName.setText(item.getPlayerName());

		mPlayerLayout = (LinearLayout) findViewById(R.id.linearlayout_player);
		// Non-seed players get no color here and keep the layout's own background.
		if (item.isSeedPlayer()) {
			mPlayerLayout.setBackgroundColor(Color.GREEN);
		}
	}
}
