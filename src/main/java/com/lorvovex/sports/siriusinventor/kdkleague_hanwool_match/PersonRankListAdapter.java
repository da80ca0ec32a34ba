package com.lorvovex.sports.siriusinventor.kdkleague_hanwool_match;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 개인랭킹 리스트 데이터관리
 */
class PersonRankListAdapter extends BaseAdapter {
    private Context mContext;
    private List<PersonalListItem> mItems = new ArrayList<PersonalListItem>();

    /**
     * PersonRankListAdapter 의 생성자
     *
     * @param           context 뷰를 만들 context 입니다.
     */
    public PersonRankListAdapter(Context context) {
        mContext = context;
    }

    /**
     * 데이터 추가 (pos 없을때)
     *
     * @param           item 추가되는 아이템
     */
    public void addItem(PersonalListItem item) {
        // No notifyDataSetChanged is called here. The caller must call it to refresh the list.
        mItems.add(item);
    }

    /**
     * 데이터 추가
     *
     * @param           pos  추가 될 데이터의 위치
     * @param           item 추가되는 아이템
     */
    public void addItem(int pos, PersonalListItem item) {
        mItems.add(pos, item);
    }

    /**
     * 각각 아이템 삭제
     *
     * @param           dataset 삭제할 아이템
     */
    public void removeItem(PersonalListItem dataset) {
        // Removes only the first matching item. Without an equals override this means the same
        // object. An absent item is ignored.
        mItems.remove(dataset);
    }

    /**
     * 리스트 전체 지움
     */
    public void removeAll() {
        mItems.clear();
    }

    /**
     * 리스트 데이터 전체 교체
     *
     * @param           pData 새로 사용할 데이터들
     */
    public void setListItems(List<PersonalListItem> pData) {
        // The given list is shared, not copied. A null list makes getCount throw.
        mItems = pData;
    }

    /**
     * 전체 아이템 개수 리턴
     */
    @Override
    public int getCount() {
        return mItems.size();
    }

    /**
     * 해당 포지션의 데이터 리턴
     *
     * @param           position 리턴 받을 아이템의 position
     */
    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    /**
     * 해당 아이템을 선택 가능할지 알림
     *
     * @param           position 리턴 받을 아이템의 position
     */
    public boolean isSelectable(int position) {
        try {
            // An out-of-range position gives false instead of throwing.
            return mItems.get(position).isSelectable();
        } catch (IndexOutOfBoundsException ex) {
            return false;
        }
    }

    /**
     * 아이템 뷰가 없는경우 만들어서 시행
     *
     * @param           position 리턴 받을 아이템의 position
     * @param           convertView 수정진행할 아이템
     * @param           parent 부모 뷰 그룹
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PersonalListItemView itemView;
        // A reused convertView must be a PersonalListItemView, or the cast throws
        // ClassCastException.
        if (convertView == null) {
            itemView = new PersonalListItemView(mContext, mItems.get(position));
        } else {
            itemView = (PersonalListItemView) convertView;
        }

        // Indexes 0 to 6 match setText's parameters in order: rank, name, win, tie, lose,
        // score_result, win_score.
        itemView.setText(mItems.get(position).getData(0)
                , mItems.get(position).getData(1)
                , mItems.get(position).getData(2)
                , mItems.get(position).getData(3)
                , mItems.get(position).getData(4)
                , mItems.get(position).getData(5)
                , mItems.get(position).getData(6)
        );

        return new PersonalListItemView(mContext, mItems.get(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 모든 항목 선택 가능 여부 (항상 false)
     */
    public boolean areAllItemsSelectable() {
        return false;
    }
}
