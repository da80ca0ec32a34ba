/*
 * Feeds a list view one row per contest, showing the title and date from slots 1 and 2 of each
 * ContestListItem. Taps on each row's edit, delete and view buttons become calls on a single
 * onButtonClickListener registered by the caller. Deleting the contest that the application-wide
 * state marks as selected also clears that selection.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_hanwool_match;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;

import java.util.ArrayList;
import java.util.List;

public class ContestListAdapter extends BaseAdapter {
    /**
     * setListItems swaps in the caller's list by reference, so addItem and removeAllItems then
     * change that same list.
     */
    private List<ContestListItem> mItems = new ArrayList<ContestListItem>();
    private Context mContext;
    private onButtonClickListener btnCallbackListener = null;

    /**
     * Each callback receives the row's item; the adapter never removes the item from its own list.
     */
    public interface onButtonClickListener {
        void onDeleteButtonClick(ContestListItem contestListItem);
        void onEditButtonClick(ContestListItem contestListItem);
        void onProcessButtonClick(ContestListItem contestListItem);
    }


    public ContestListAdapter(Context context) {
        mContext = context;
    }

    public void addItem(ContestListItem it) {
        mItems.add(it);
    }

    public void setListItems(List<ContestListItem> lit) {
        // Keeps the given list itself, not a copy.
        mItems = lit;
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
        // The row position serves as the id, so ids shift when earlier items are removed.
        return position;
    }

    public boolean areAllItemsSelectable() {
        return false;
    }

    public boolean isSelectable(int position) {
        // A position outside the list is reported as not selectable instead of throwing.
        try {
            return mItems.get(position).isSelectable();
        } catch (IndexOutOfBoundsException ex) {
            return false;
        }
    }

    public void setOnButtonClickListener(onButtonClickListener listener) {
        this.btnCallbackListener = listener;
    }

    public void removeAllItems(){
        mItems.clear();
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A recycled row gets the current item's title and date written in, while the row returned
        // is a new view built below, on which the buttons are wired.
        if (convertView == null) {
            convertView = new ContestListItemView(mContext, mItems.get(position));
        }

        ((ContestListItemView) convertView).setText(1, mItems.get(position).getData(1));
        ((ContestListItemView) convertView).setText(2, mItems.get(position).getData(2));
        ContestListItemView contestList = new ContestListItemView(mContext, mItems.get(position));
        final ContestListItem tItem = mItems.get(position);

        if (tItem != null) {
            ImageButton imgBtn_edit = (ImageButton) contestList.findViewById(R.id.imgBtn_edit_mainactivity);
            ImageButton imgBtn_del = (ImageButton) contestList.findViewById(R.id.imgBtn_delete_mainactivity);
            ImageButton imgBtn_view = (ImageButton) contestList.findViewById(R.id.imgBtn_view_mainactivity);
            imgBtn_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (btnCallbackListener != null) {
                        btnCallbackListener.onEditButtonClick(tItem);
                    }
                }
            });

            imgBtn_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //삭제하는 대회가 현재 선택되어있는 대회인지를 확인
                    String deletedId=tItem.getItemID();

                    MyApplicationGlobalVariables var = (MyApplicationGlobalVariables) mContext.getApplicationContext();

                    String selectedId = var.getgContestId();
                    // The reference check covers both ids being null; equals covers equal text
                    // held in different objects.
                    if(deletedId==selectedId || (deletedId!=null && deletedId.equals(selectedId)))
                    {
                    //삭제되면서 선택되었던 대회상태를 해지
                    btnCallbackListener.onDeleteButtonClick(tItem);
                    // Runs after the listener is notified: the global selection is reset to id
                    // "-1", the not-selected name and a false flag.
                    var.setgContestId("-1");
                    var.setContestName(mContext.getResources().getString(R.string.message_not_selected_competiton));
                    var.setContestSelect(false);

                    }else {
                        btnCallbackListener.onDeleteButtonClick(tItem);
                    }
                 }
            });

            imgBtn_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Hands the row's item to the process callback.
                    btnCallbackListener.onProcessButtonClick(tItem);

                }
            });
        }

        return contestList;
    }
}
