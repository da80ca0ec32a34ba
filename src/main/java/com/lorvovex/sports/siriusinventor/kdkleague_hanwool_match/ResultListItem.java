/*
 * Holds one match row as a fixed 16-slot string array: order, two sides' names and inner names,
 * their numbers, two results and five extra values; the adapter and view read slots by index, and
 * only the two result slots have setters.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_hanwool_match;

class ResultListItem {

    //변경사항 순서 : 순번/팀명/팀내부명/팀명/팀내부명/1팀결과/2팀결과

    private boolean mSelectable = true;

    /**
     * Slots: 0 order, 1–4 names, 5–6 results, 7–10 numbers, 11–15 extras; the constructor takes
     * numbers before results, so parameter order differs from slot order.
     */
    private String[]mData = new String[16];

    public ResultListItem(String order, String firstTeamName, String firstTeamInnerName, String secondTeamName, String secondTeamInnerName, String firstTeamNo, String firstTeamInnerNo, String secondTeamNo, String secondTeamInnerNo, String firstTeamResult, String secondTeamResult, String etc1, String etc2, String etc3, String etc4, String etc5) {

        mData[0] = order;
        mData[1] = firstTeamName;
        mData[2] = firstTeamInnerName;
        mData[3] = secondTeamName;
        mData[4] = secondTeamInnerName;
        mData[5] = firstTeamResult;
        mData[6] = secondTeamResult;
        mData[7] = firstTeamNo;
        mData[8] = firstTeamInnerNo;
        mData[9] = secondTeamNo;
        mData[10] = secondTeamInnerNo;
        mData[11] = etc1;
        mData[12] = etc2;
        mData[13] = etc3;
        mData[14] = etc4;
        mData[15] = etc5;
    }

    public boolean isSelectable() {
        return mSelectable;
    }

    public String[] getData() {
        return mData;
    }

    /**
     * An index at or past the array length gives null; a negative index throws.
     */
    public String getData(int site) {

        if(mData != null && site < mData.length) {

            return mData[site];
        } else {

            return null;
        }
    }

    public void setFirstResult(String s) {

        mData[5] = s;
    }

    public void setSecondResult(String s) {

        mData[6] = s;
    }

    /**
     * Replaces the array; with a shorter one, higher slots read as null through getData(int), and
     * setSecondResult throws if it has fewer than 7 slots.
     */
    public void setData(String[] string) {

        mData = string;
    }
}
