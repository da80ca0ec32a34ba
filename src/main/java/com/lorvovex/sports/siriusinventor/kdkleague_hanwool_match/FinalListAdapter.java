/*
 * Feeds a list view with final-result rows: the adapter holds FinalListItem objects and, for each
 * position, returns a FinalListItemView filled with that item's seven data slots.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_hanwool_match;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

class FinalListAdapter extends BaseAdapter  {

    private Context mContext;
    /**
     * setListItems swaps in the caller's own list, so later addItem and removeItem calls change
     * that list.
     */
    private List<FinalListItem> mItems = new ArrayList<FinalListItem>();

    public FinalListAdapter(Context _context){
        mContext = _context;
    }

    public void addItem(FinalListItem item) {
        mItems.add(item);
    }

    public void addItem(int index, FinalListItem item) {
        mItems.add(index, item);
    }

    public void removeItem(FinalListItem item) {
        mItems.remove(item);
    }

    public void setListItems(List<FinalListItem> list) {
        mItems = list;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids shift when items are inserted or removed.
        return position;
    }

    /**
     * A position outside the list gives false instead of throwing.
     */
    public boolean isSelectable(int position) {
        try {
            return mItems.get(position).isSelectable();
        } catch (IndexOutOfBoundsException ex) {
            return false;
        }
    }

    public boolean areAllItemsSelectable() {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FinalListItemView itemView;
        if( convertView == null ){
            itemView = new FinalListItemView(mContext, mItems.get(position));
        } else {
            itemView = (FinalListItemView) convertView;
            // A recycled row gets the item's slots 0 to 6 in the same order the view's constructor
            // reads them.
            itemView.setText(
                    mItems.get(position).getData(0),
                    mItems.get(position).getData(1),
                    mItems.get(position).getData(2),
                    mItems.get(position).getData(3),
                    mItems.get(position).getData(4),
                    mItems.get(position).getData(5),
                    mItems.get(position).getData(6)
            );
        }
        // The row returned is a view newly built from the item at this position.
        return new FinalListItemView(mContext, mItems.get(position));
    }
}
