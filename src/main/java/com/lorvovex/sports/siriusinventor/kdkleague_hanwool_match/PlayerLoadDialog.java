/*
 * Shows a dialog that lists stored competitions read from the database, one row per competition
 * with its title. Choosing a row passes that competition's id, as a string, to the hosting
 * PlayerManageActivity and closes the dialog. onAttach must run before onCreateDialog, since the
 * database controller is built from the context onAttach saves.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_hanwool_match;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

public class PlayerLoadDialog extends DialogFragment {
	
	ListView mContestList;
	DataBaseControler mDBControler;
	private PlayerListAdapter mAdapter;
	Context mContext;
	static String mCompetitionId = "";

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Use the Builder class for convenient dialog construction
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		// Get the layout inflater
		LayoutInflater inflater = getActivity().getLayoutInflater();

		String contest_title = getResources().getText(R.string.label_title_select_former_contest).toString();

		builder.setTitle(contest_title);

		// Inflate and set the layout for the dialog
		View layout = inflater.inflate(R.layout.dialog_load_player, null);
		builder.setView(layout);

		// Relies on mContext, which onAttach set earlier.
		mDBControler = new DataBaseControler(mContext).getmDBControler();
		mContestList = (ListView) layout.findViewById(R.id.listview_load_player_dialogloadplayer);
		mAdapter = new PlayerListAdapter(getActivity().getApplicationContext());

		// The adapter is filled before it is attached to the ListView, so the list shows every row
		// as soon as it appears.
		loadingDataBase();

		mContestList.setAdapter(mAdapter);

		mAdapter.setOnButtonClickListener(new PlayerListAdapter.onButtonClickListener() {
			// The cast assumes the host is PlayerManageActivity, and item.getData(0) is the
			// competition id stored by loadingDataBase.
			public void onSelectButtonClick(PlayerListItem item) {
				((PlayerManageActivity) getActivity()).loadingPlayerListFromLastContest(item.getData(0));
				dismiss();
			}
		});

		return builder.create();
	}

	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mContext = activity;
	}

	private void loadingDataBase() {
		Cursor c = mDBControler.getDataBaseRows(DataBaseControler.TB_COMPETITION);
		// On an empty cursor this leaves it past the last row, so the loop adds nothing and the
		// list stays empty.
		c.moveToFirst();
		
		while(!c.isAfterLast()) {
			// Column 0 is read as the integer id and column 1 as the title; the id is stored as a
			// string at index 0 and the title at index 1.
			int id = c.getInt(0);
			String title = c.getString(1);

			PlayerListItem item = new PlayerListItem(String.valueOf(id), title);
			mAdapter.addItem(item);
			
			c.moveToNext();
		}
		// Closed once every row has been copied into an item.
		c.close();

		mAdapter.notifyDataSetChanged();
	}
}
