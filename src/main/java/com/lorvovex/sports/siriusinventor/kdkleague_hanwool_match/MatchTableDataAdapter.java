/*
 * Feeds a RecyclerView with match table rows, each showing a row number and up to four spinners
 * for picking a number from 1 to 30. onCreateViewHolder inflates the row layout, and each
 * ViewHolder gives its four spinners one 30-entry adapter. onBindViewHolder then shows or hides
 * each spinner from the item's player value and writes a user's pick back into that same item as
 * index plus one. The adapter keeps the caller's list itself, so spinner edits are visible to
 * whoever built the list, and additions or removals made here are not announced to the
 * RecyclerView.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_hanwool_match;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * 게임테이블 데이터 관리자
 */


class MatchTableDataAdapter extends RecyclerView.Adapter<MatchTableDataAdapter.ViewHolder> {

    /**
     * Used by every ViewHolder to build its spinner adapter, so it must be set before the first
     * holder is created, which the constructor ensures.
     */
    private Context mContext;

    /**
     * Rows in display order; the constructor replaces this empty list with the caller's list
     * itself, so both sides share the same items and edits.
     */
    private ArrayList<MatchTableListItem> mData = new ArrayList<MatchTableListItem>();

	MatchTableDataAdapter(ArrayList<MatchTableListItem> data, Context context) {
        mData = data;
        this.mContext = context;
    }

    /**
     * 데이터 입력
     */
    public void addItem(MatchTableListItem item) {
        // Appends without notifying the RecyclerView, so a notify call is needed before the new
        // row appears.
        mData.add(item);
    }

    /**
     * 데이터 입력 (번호 매겨진 데이터)
     */
    public void addItem(int position, MatchTableListItem item) {
        // Shifts later rows down; a position below 0 or above the current size throws
        // IndexOutOfBoundsException.
        mData.add(position, item);
    }

    /**
     *  데이터 선택여부
     */
    public boolean isSelectable(int position) {
        // An out-of-range position gives false instead of throwing; any in-range position gives
        // true, since MatchTableListItem starts its flag as true and never changes it.
        try {
        	return mData.get(position).isSelectable();
        } catch (IndexOutOfBoundsException ex) {
        	return false;
        }
    }

    /**
     * 데이터 얻기
     */
    public MatchTableListItem getItem(int position) {
        // Unlike isSelectable, an out-of-range position throws here.
        return mData.get(position);
    }

    /**
     * 뷰홀더 선언
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView txtView;
        public Spinner spinner_player1;
        public Spinner spinner_player2;
        public Spinner spinner_player3;
        public Spinner spinner_player4;

        /**
         * Labels "1" to "30": spinner index i shows the label i+1, the rule every bind and
         * selection below converts by.
         */
        String[] _numberlist = {"1","2","3","4","5","6","7","8","9","10","11","12","13","14","15","16","17","18","19","20","21","22","23","24","25","26","27","28","29","30"};
        /**
         * A field initializer runs before the constructor body, so the four setAdapter calls below
         * find this adapter ready; it reads the outer adapter's mContext.
         */
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, R.layout.spinner_text_item, _numberlist);

        ViewHolder(View itemView) {
            super(itemView);
            // These ids must exist in layout_team_match_table_row, or findViewById returns null
            // and the next setAdapter call throws NullPointerException.
            txtView = (TextView) itemView.findViewById(R.id.txt_number_match_table_listview);
            spinner_player1 = (Spinner) itemView.findViewById(R.id.spinner_team_1_match_table_listview);
            spinner_player1.setAdapter(adapter);
            spinner_player2 = (Spinner) itemView.findViewById(R.id.spinner_team_2_match_table_listview);
            spinner_player2.setAdapter(adapter);
            spinner_player3 = (Spinner) itemView.findViewById(R.id.spinner_team_3_match_table_listview);
            spinner_player3.setAdapter(adapter);
            spinner_player4 = (Spinner) itemView.findViewById(R.id.spinner_team_4_match_table_listview);
            spinner_player4.setAdapter(adapter);
        }

        @Override
        public void onClick(View v) {
        }
    }

    @Override
    public MatchTableDataAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView 묶어둘 layout xml 신청, 객체만들고
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the row's XML layout parameters apply.
        View view = inflater.inflate(R.layout.layout_team_match_table_row, parent, false);

        // 만들어진 뷰홀더에 전달
        MatchTableDataAdapter.ViewHolder vh = new MatchTableDataAdapter.ViewHolder(view);


        return vh;
    }

    /**
     * 데이터와 뷰를 묶어주는 데이터 뷰홀더 동작
     */
    @Override
    public void onBindViewHolder(final MatchTableDataAdapter.ViewHolder viewHolder, final int position) {
        MatchTableListItem item = mData.get(position);
        viewHolder.txtView.setText(item.getNumber());

        //스피너

        if(item.isPlayer1True()){
            // isPlayer1True parses data index 2 and holds only for a number above 0, so "0" hides
            // this spinner and a non-numeric value throws NumberFormatException.
            viewHolder.spinner_player1.setVisibility(View.VISIBLE);
            // Writes the picked index plus one back as text into the item at this bind position,
            // for example index 4 stores "5".
            viewHolder.spinner_player1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                    mData.get(position).setPlayer1_Num(String.valueOf(i + 1));
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            // Selected only after this row's listener is set, so the change never reaches the
            // listener of the row a recycled holder showed before.
            // The stored number maps to index number-1, for example "7" selects index 6. A
            // non-numeric value throws NumberFormatException, and a value outside 1 to 30 has no
            // matching index.
            viewHolder.spinner_player1.setSelection(Integer.parseInt(item.getPlayer1_Num())-1);
        }else{
            // INVISIBLE rather than GONE keeps the spinner's space, so the remaining spinners stay
            // in their columns.
            viewHolder.spinner_player1.setVisibility(View.INVISIBLE);
        }


        // Players 2 to 4 repeat the player 1 steps on data indices 3, 4 and 5.
        if (item.isPlayer2True()){
            viewHolder.spinner_player2.setVisibility(View.VISIBLE);
            viewHolder.spinner_player2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                    mData.get(position).setPlayer2_Num(String.valueOf(i+1));
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            viewHolder.spinner_player2.setSelection(Integer.parseInt(item.getPlayer2_Num())-1);
        }else{
            viewHolder.spinner_player2.setVisibility(View.INVISIBLE);
        }


        if (item.isPlayer3True()){
            viewHolder.spinner_player3.setVisibility(View.VISIBLE);
            viewHolder.spinner_player3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                    mData.get(position).setPlayer3_Num(String.valueOf(i+1));
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            viewHolder.spinner_player3.setSelection(Integer.parseInt(item.getPlayer3_Num())-1);
        }else{
            viewHolder.spinner_player3.setVisibility(View.INVISIBLE);
        }



        if (item.isPlayer4True()){
            viewHolder.spinner_player4.setVisibility(View.VISIBLE);
            viewHolder.spinner_player4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                    mData.get(position).setPlayer4_Num(String.valueOf(i+1));
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            viewHolder.spinner_player4.setSelection(Integer.parseInt(item.getPlayer4_Num())-1);

        }else{
            viewHolder.spinner_player4.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public int getItemCount() {
        // The count follows the list directly, so changes the caller makes to the shared list
        // count here once the RecyclerView is notified.
        return mData.size();
    }

    /**
     * 테이블 리스트 전체 지움
     */
    public void removeAllItems() {
        // The null check covers a null list given to the constructor; clearing empties the very
        // list the caller passed in, and the RecyclerView is not told.
        if (mData != null && !mData.isEmpty()) {
        	mData.clear();
        }
    }


    @Override
    public long getItemId(int position) {
        // The id is just the position, so a row's id changes when rows are inserted or removed
        // before it.
        return position;
    }

    /**
     * 모든 항목 선택 가능 여부 (항상 false)
     */
    public boolean areAllItemsSelectable() {
        return false;
    }
}
