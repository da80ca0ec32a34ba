package com.lorvovex.sports.siriusinventor.kdkleague_hanwool_match;

/**
 * 개인랭킹 한 행의 데이터
 */


class PersonalListItem {

    private boolean mSelectable = true;
    /**
     * Layout: 0 rank, 1 name, 2 win, 3 tie, 4 lose, 5 score_result, 6 win_score. The field is
     * public and can be written directly.
     */
    public String[] mData = new String[7];

    /**
     * PersonalListItem 의 생성자 데이터 넣기
     *
     * @param           rank 현재 선수의 rank 를 담습니다.
     * @param           playername 선수의 이름을 담습니다.
     * @param           win 이긴 횟수를 담습니다.
     * @param           tie 비긴 횟수를 담습니다.
     * @param           lose 패배 횟수를 담습니다.
     * @param           score_result 다섯번째 값을 담습니다.
     * @param           win_score 여섯번째 값을 담습니다.
     */

    public PersonalListItem(String rank, String playername, String win, String tie, String lose, String score_result, String win_score) {
        mData[0] = rank;
        mData[1] = playername;
        mData[2] = win;
        mData[3] = tie;
        mData[4] = lose;
        mData[5] = score_result;
        mData[6] = win_score;
    }

    public int getOrder(){
        // A null or non-numeric rank throws NumberFormatException.
        return Integer.valueOf(mData[0]);
    }

    public void setOrder(int order) {
        // Stored as a decimal string, for example 3 becomes "3".
        mData[0] = String.valueOf(order);
    }

    public int getGamePoint(){
        // Reads index 6, the win_score value.
        return Integer.valueOf(mData[6]);
    }

    public int getGainsLosses(){
        // Reads index 5, the score_result value.
        return Integer.valueOf(mData[5]);
    }

    public boolean isSelectable() {
        return mSelectable;
    }

    public String[] getData() {
        return mData;
    }

    public String getData(int position) {
        if (mData != null && position < mData.length) {
            return mData[position];
        } else
            return null;
    }

    public void setData(String[] data) {
        // The array is replaced, not copied. A shorter array makes getData return null past its
        // end.
        mData = data;
    }
}
