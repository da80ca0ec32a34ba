/*
 * Backs a RecyclerView of editable player rows with a list it shares with its creator, and keeps
 * that list in step with both name edits and drag reordering. Each row holder owns one TextWatcher
 * whose position is reset on every bind, so typing writes into the item that row currently shows.
 * PlayerInfoItemTouchHelperCallback reports drags here. Each reported move swaps two list entries,
 * and once a move lands the adapter rebinds all rows so the watchers' positions follow the new
 * order.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_hanwool_match;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

class PlayerInfoAdapter extends RecyclerView.Adapter<PlayerInfoAdapter.ViewHolder> implements
		PlayerInfoItemTouchHelperCallback.OnPlayerInfoItemMoveListener {
	/**
	 * Same list object the constructor was given, so swaps, edits and clears made here are seen by
	 * the caller that holds it.
	 */
	public ArrayList<PlayerInfoItem> mData = null;

	PlayerInfoAdapter(ArrayList<PlayerInfoItem> list) {
		mData = list;
	}

	public void addItem(PlayerInfoItem item) {
		mData.add(item);
	}

	public void addItem(int position, PlayerInfoItem item) {
		mData.add(position, item);
	}

	/**
	 * An index outside the list, such as nPos equal to the size, yields false instead of throwing.
	 */
	public boolean isSelectable(int nPos) {
		try {
			return mData.get(nPos).isSelectable();
		}
		catch (IndexOutOfBoundsException e) {
			return false;
		}
	}

	public boolean areAllItemsSelectable() {
		return false;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public PlayerInfoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
		final Context context = parent.getContext();
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// One watcher per holder, not per item: it lives as long as the holder and is pointed at a
		// new position on each bind.
		MyCustomEditTextListener myCustomEditTextListener = new MyCustomEditTextListener();

		final View view = inflater.inflate(R.layout.row_input_single_player, parent, false);
		ViewHolder vh = new ViewHolder(view, myCustomEditTextListener);
		return vh;
	}

	@Override
	public void onBindViewHolder(PlayerInfoAdapter.ViewHolder viewHolder, int position) {
		// This must come before setText below, because setText fires onTextChanged; done the other
		// way round, the new row's name would be written into the item the holder showed before.
		viewHolder.myCustomEditTextListener.updatePosition(position);

		PlayerInfoItem item = mData.get(position);
		viewHolder.mNumber.setText(item.getPlayerNumber());
		viewHolder.mPlayerName.setText(item.getPlayerName());
		if (item.isSeedPlayer()) {
			viewHolder.mLinearlayoutPlayer.setBackgroundColor(Color.GREEN);
		}
		else {
			// White is set explicitly because holders are reused, so a row that once showed a seed
			// player would otherwise stay green.
			viewHolder.mLinearlayoutPlayer.setBackgroundColor(Color.WHITE);
		}
	}

	@Override
	public int getItemCount() {
		return mData.size();
	}

	@Override
	public void onPlayerInfoItemMove(int fromPosition, int toPosition) {
		// Dragging row 2 up over row 1 swaps entries 1 and 2, and notifyItemMoved animates the row
		// into its new slot.
		Collections.swap(mData, fromPosition, toPosition);
		notifyItemMoved(fromPosition, toPosition);
	}

	@Override
	public void onUpdateItemList() {
		// Rebinds the rows so each watcher writes to the item its row now shows. The payload lets
		// every row keep its holder, so the dragged row is still carried along.
		notifyItemRangeChanged(0, getItemCount(), Boolean.TRUE);
	}

	/**
	 * Empties the shared list in place, so the caller's reference sees the empty list too.
	 */
	public void removeAllItems() {
		if (mData != null) {
			if (!mData.isEmpty()) {
				mData.clear();
			}
		}
	}

	private class MyCustomEditTextListener implements TextWatcher {
		private int position;

		public void updatePosition(int position) {
			this.position = position;
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Writes every keystroke into the item at the last bound position, keeping mData
			// current without a separate save step.
			mData.get(position).setPlayerName(s.toString());
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		public TextView mNumber;
		public EditText mPlayerName;
		public LinearLayout mLinearlayoutPlayer;

		public MyCustomEditTextListener myCustomEditTextListener;

		ViewHolder(View itemView, MyCustomEditTextListener listener) {
			super(itemView);

			myCustomEditTextListener = listener;

			mNumber = (TextView) itemView.findViewById(R.id.txt_number);
			mPlayerName = (EditText) itemView.findViewById(R.id.txt_player_name);
			mLinearlayoutPlayer = (LinearLayout) itemView.findViewById(R.id.linearlayout_player);

			mPlayerName.addTextChangedListener(myCustomEditTextListener);
		}
	}
}
