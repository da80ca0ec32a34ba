/*
 * Feeds a ListView with PlayerListItem rows, each showing the item's title (data index 1) next to
 * a select button. Clicking that button hands the row's item to the listener registered through
 * setOnButtonClickListener, if one is set.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_hanwool_match;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

class PlayerListAdapter extends BaseAdapter {
	private List<PlayerListItem> mItems = new ArrayList<PlayerListItem>();
	private Context mContext = null;
	private onButtonClickListener btnCallbackListener = null;

	/*
	 * My data adapter constructor
	 */
	public PlayerListAdapter(Context context) {
		mContext = context;
	}
	
	public void setOnButtonClickListener(onButtonClickListener listener) {
		btnCallbackListener = listener ;
	}

	/*
	 * Adds a new item to the list
	 * @param item - ListItem to be added
	 */
	public void addItem(PlayerListItem item) {
		mItems.add(item);
	}

	/**
	 * Replaces the backing list by reference, so later addItem calls append to the caller's list.
	 */
	public void setListItems(List<PlayerListItem> list) {
		mItems = list;
	}

	public int getCount() {
		return mItems.size();
	}

	public Object getItem(int position) {
		return mItems.get(position);
	}

	/**
	 * Out-of-range positions yield false rather than throwing.
	 */
	public boolean isSelectable(int nPos) {
		try {
			return mItems.get(nPos).isSelectable();
		}
		catch (IndexOutOfBoundsException e) {
			return false;
		}
	}


	public boolean areAllItemsSelectable() {
		return false;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		PlayerListItemView itemView;
		if (convertView == null) {
			itemView = new PlayerListItemView(mContext, mItems.get(position));
		} else {
			itemView = (PlayerListItemView) convertView;
		}
		// getData(1) is the title; index 0 holds the id.
		itemView.setText(mItems.get(position).getData(1));
		
		final PlayerListItemView finalItemView = new PlayerListItemView(mContext, mItems.get(position));

		// Held in a final local so the click listener below captures this row's item.
		final PlayerListItem tItem = mItems.get(position);
		if (tItem != null) {
			final Button btnSelectButton;
			btnSelectButton = (Button)finalItemView.findViewById(R.id.btn_select_contest_dialogloadplayer);
			btnSelectButton.setOnClickListener(new Button.OnClickListener() {
				public void onClick(View v) {
					// A click before any listener has been set does nothing.
					if (btnCallbackListener != null) {
						btnCallbackListener.onSelectButtonClick(tItem);
					}
				}
				
			});		
		}
		return finalItemView;
	}
	
	public interface onButtonClickListener {
		public void onSelectButtonClick(PlayerListItem item) ;
	}
}
