/*
 * Supplies the rows of a team order list, each with up, down and delete buttons. Clicks are not
 * handled here: each button calls the matching method of the registered onButtonClickListener with
 * the TeamListItem its row was built for, and nothing happens while no listener is set.
 * reInsertItem replaces an item with a copy carrying a new order value at the same index.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_hanwool_match;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;

import java.util.ArrayList;
import java.util.List;

class TeamListAdapter extends BaseAdapter {

    private List<TeamListItem> mItems = new ArrayList<TeamListItem>();

    private Context mContext;

    /**
     * Null until setOnButtonClickListener is called; each click handler checks it first.
     */
    private onButtonClickListener btnCallbackListener = null;

    public interface onButtonClickListener {

        void onDeleteButtonClick(TeamListItem item);
        void onUpButtonClick(TeamListItem item);
        void onDownButtonClick(TeamListItem item);
    }

    public TeamListAdapter(Context context) {
        mContext = context;
    }

    public void setOnButtonClickListener(onButtonClickListener listener) {
        btnCallbackListener = listener;
    }

    public void addItem(TeamListItem it) {
        mItems.add(it);
    }

    public void addItem(int position, TeamListItem it) {
        mItems.add(position, it);
    }

    /**
     * Rebuilds the item at position with a new order and puts it back at the same index, keeping
     * its team id. Slots 2 and 4, the second names, stay null in singles; the other slots 1 to 12
     * must be non-null, because each one is converted with toString().
     */
    public void reInsertItem(int position, String order) {

        final TeamListItem tItem;

        tItem = new TeamListItem(mItems.get(position).getTeamId(), order, mItems.get(position).getData(1).toString(), mItems.get(position).getData(2), mItems.get(position).getData(3).toString(), mItems.get(position).getData(4), mItems.get(position).getData(5).toString(), mItems.get(position).getData(6).toString(), mItems.get(position).getData(7).toString(), mItems.get(position).getData(8).toString(), mItems.get(position).getData(9).toString(), mItems.get(position).getData(10).toString(), mItems.get(position).getData(11).toString(), mItems.get(position).getData(12).toString());

        // remove(Object) matches with equals, which TeamListItem does not override, so this old
        // item object is the one removed; adding at the same index keeps the size and the others'
        // positions, e.g. position 2 of 5 items drops the list to 4, then back to 5.
        removeItem(mItems.get(position));
        mItems.add(position, tItem);
    }

    public void removeItem(TeamListItem it) {
        mItems.remove(it);
    }

    public void removeAllItems() {
        mItems.clear();
    }

    /**
     * Keeps the caller's list reference, so later changes through this adapter alter that list.
     */
    public void setListItems(List<TeamListItem> lit) {
        mItems = lit;
    }

    public int getCount() {
        return mItems.size();
    }

    public Object getItem(int position) {
        return mItems.get(position);
    }

    public boolean areAllItemsSelectable() {
        return false;
    }

    /**
     * Out-of-range positions give false rather than an exception.
     */
    public boolean isSelectable(int position) {
        try {
            return mItems.get(position).isSelectable();
        } catch (IndexOutOfBoundsException e) {
            return false;
        }
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        TeamListItemView itemView;
        if (convertView == null) {
            itemView = new TeamListItemView(mContext, mItems.get(position));
        } else {
            itemView = (TeamListItemView) convertView;
        }
        // Passes slots 0–8 in the order setTeam expects: order, the four names, then the four
        // codes.
        itemView.setTeam(mItems.get(position).getData(0), mItems.get(position).getData(1), mItems.get(position).getData(2), mItems.get(position).getData(3), mItems.get(position).getData(4), mItems.get(position).getData(5), mItems.get(position).getData(6), mItems.get(position).getData(7), mItems.get(position).getData(8));

        // The returned row is this view, built anew on each call; itemView above is not the one
        // returned.
        final TeamListItemView view = new TeamListItemView(mContext, mItems.get(position));
        // Captured as final so each click handler reports the item this row was built for, even if
        // the list changes later.
        final TeamListItem tItem = mItems.get(position); //!!! 현재 position의 항목을 변수에 저장

        if(tItem != null) {

            ImageButton ib_up = (ImageButton) view.findViewById(R.id.imgbtn_team_order_up_matchactivity);
            ib_up.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(btnCallbackListener != null) {

                        // The callback receives the item itself rather than a position.
                        btnCallbackListener.onUpButtonClick(tItem); //!!! 현재 항목을 콜백함수로 넘겨줌
                    }
                }
            });

            ImageButton ib_down = (ImageButton) view.findViewById(R.id.imgbtn_team_order_down_matchactivity);
            ib_down.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(btnCallbackListener != null) {
                        btnCallbackListener.onDownButtonClick(tItem);
                    }
                }
            });

            Button b_delete = (Button) view.findViewById(R.id.btn_team_delete_matchactivity);
            b_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(btnCallbackListener != null) {
                        btnCallbackListener.onDeleteButtonClick(tItem);
                    }
                }
            });
        }

        return view;
    }
}
