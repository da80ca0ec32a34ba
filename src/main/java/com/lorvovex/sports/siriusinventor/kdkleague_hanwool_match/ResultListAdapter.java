/*
 * Supplies the rows of an editable match-result list: each row shows an order number, two side
 * labels and two EditTexts holding each side's result. getView inflates a ResultListItemView for a
 * new row, caches its child views in a ViewHolder stored as the view's tag, and on every call
 * refills them from the ResultListItem at that position. Text watchers attached when a row is
 * first built copy each edit back into the item selected by holder.mPosition, so mItems holds the
 * typed results.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_hanwool_match;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

class ResultListAdapter extends BaseAdapter {

    /**
     * Backing list; getCount, getItem and getView all index into it by row position.
     */
    private List<ResultListItem> mItems = new ArrayList<ResultListItem>();

    private Context mContext;

    public ResultListAdapter(Context context) {
        mContext = context;
    }

    public void addItem(ResultListItem it) {
        mItems.add(it);
    }

    public void addItem(int position, ResultListItem it) {
        mItems.add(position, it);
    }

    public void removeItem(ResultListItem it) {
        mItems.remove(it);
    }

    /**
     * Stores the caller's list reference itself, so later addItem or removeItem calls change that
     * same list.
     */
    public void setListItems(List<ResultListItem> lit) {
        mItems = lit;
    }

    /**
     * Watcher bound to a fixed position: afterTextChanged writes the text as the first result of
     * that item and shows the position in a Toast, on every change regardless of mActive.
     */
    class FirstMutableWatcher implements TextWatcher {

        private int _mPosition;
        private boolean mActive;

        void setPosition(int position) {
            _mPosition = position;
        }

        void setActive(boolean active) {
            mActive = active;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

                mItems.get(_mPosition).setFirstResult(s.toString());
                Toast.makeText(mContext, String.valueOf(_mPosition), Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Like FirstMutableWatcher but for the second result, and it writes and shows the Toast only
     * while setActive(true) is in effect.
     */
    class SecondMutableWatcher implements TextWatcher {

        private int _mPosition;
        private boolean mActive;

        void setPosition(int position) {
            _mPosition = position;
        }

        void setActive(boolean active) {
            mActive = active;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            if(mActive) {

                mItems.get(_mPosition).setSecondResult(s.toString());
                Toast.makeText(mContext, String.valueOf(_mPosition), Toast.LENGTH_SHORT).show();
            }
        }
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
     * A position outside the list reports false instead of throwing.
     */
    public boolean isSelectable(int position) {
        try {
            return mItems.get(position).isSelectable();
        } catch (IndexOutOfBoundsException e) {
            return false;
        }
    }

    /**
     * The id is just the position, so it changes when items are inserted or removed before it.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        View view;

        if (convertView == null) {
            //신규 convertview 리턴받기
            holder = new ViewHolder();
            // The view constructor fills in the texts too; the lines below set them again because
            // they also serve recycled rows.
            view = new ResultListItemView(mContext, mItems.get(position));
            holder.mOrder = (TextView) view.findViewById(R.id.textview_team_order_resultactivity);
            holder.mFirstResult = (EditText) view.findViewById(R.id.editText_first_team_result_resultactivity);
            holder.mSecondResult = (EditText) view.findViewById(R.id.editText_second_team_result_resultactivity);
            holder.mFirstTeam = (TextView)view.findViewById(R.id.textview_team_first_resultactivity);
            holder.mSecondTeam = (TextView) view.findViewById(R.id.textview_team_second_resultactivity);

            // The tag holds the holder so a recycled row finds its child views without more
            // findViewById lookups.
            view.setTag(holder);

        } else {
            //기존 convertview 리턴
            view = convertView;
            holder = (ViewHolder)view.getTag();
        }

        // Set before the setText calls below: on a recycled row those calls fire its watchers,
        // which write into mItems.get(holder.mPosition), so the position must already be the new
        // one.
        holder.mPosition = position;

        holder.mOrder.setText(mItems.get(position).getData(0));

        // Slot 2 null means the first side has no second member and the label is "[slot 7].slot
        // 1"; otherwise " : [slot 8].slot 2" follows, e.g. "[3].A : [5].B".
        if(mItems.get(position).getData(2)==null) {

            holder.mFirstTeam.setText("[" + mItems.get(position).getData(7) + "]." + mItems.get(position).getData(1));

        } else {

            holder.mFirstTeam.setText("[" + mItems.get(position).getData(7) + "]." + mItems.get(position).getData(1) + " : [" + mItems.get(position).getData(8) + "]." + mItems.get(position).getData(2));
        }
        // Same rule for the second side, using slots 3, 4, 9 and 10.
        if(mItems.get(position).getData(4)==null) {

            holder.mSecondTeam.setText("[" + mItems.get(position).getData(9) + "]." + mItems.get(position).getData(3));
        } else {

            holder.mSecondTeam.setText("[" + mItems.get(position).getData(9) + "]." + mItems.get(position).getData(3) + " : [" + mItems.get(position).getData(10) + "]." + mItems.get(position).getData(4));
        }

        holder.mFirstResult.setText(mItems.get(position).getData(5));
        holder.mSecondResult.setText(mItems.get(position).getData(6));

        // A recycled row keeps the two watchers it got when it was created. They read
        // holder.mPosition, so they already write into the item it now shows.
        if (convertView != null) {
            return view;
        }

        //편집 텍스트의 값 변경이 발생하면 atextchanged 함수에 값을 넣음으로써 데이터 업데이트
        holder.mFirstResult.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //텍스트 값 업데이트
                mItems.get(holder.mPosition).setFirstResult(s.toString());
            }
        });
        holder.mSecondResult.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                mItems.get(holder.mPosition).setSecondResult(s.toString());
            }
        });

        return view;
    }

    /**
     * Cached child views of one row plus the position it currently shows; the watchers read
     * mPosition.
     */
    static class ViewHolder {

        public int mPosition;

        public TextView mOrder;

        public EditText mFirstResult;
        public EditText mSecondResult;

        public TextView mFirstTeam;
        public TextView mSecondTeam;
    }
}
