/*
 * Holds one final-results row as seven strings in slots 0 to 6: order, player name, win, tie and
 * loss counts, score result and win score.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_hanwool_match;

class FinalListItem {
    private boolean mSelectable = true;
    private String[] mData = new String[7];

    public FinalListItem(String order, String player_name, String win_count, String tie_count,
                         String loss_count, String score_result, String win_score){
        mData[0] = order;
        mData[1] = player_name;
        mData[2] = win_count;
        mData[3] = tie_count;
        mData[4] = loss_count;
        mData[5] = score_result;
        mData[6] = win_score;

    }

    public boolean isSelectable() { return mSelectable; }
    public String[] getData() { return mData; }
    /**
     * Returns null for an index past the array's end or when the array is null; for example, after
     * setData with five strings, getData(6) is null.
     */
    public String getData(int index){
        String ret = null;
        if(mData != null && index < mData.length){
            ret = mData[index];
        }
        return ret;
    }
    /**
     * Replaces the array itself, so its length decides which indices getData can reach.
     */
    public void setData(String[] data) { mData = data; }
}
