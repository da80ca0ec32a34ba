/*
 * Holds one contest row as nine strings plus a selectable flag. Slot 0 is the id returned by
 * getItemID, and list rows show slots 1 and 2.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_hanwool_match;

public class ContestListItem {
    private String[] mData;
    private boolean mSelectable;

    public ContestListItem(String data0,String data1, String data2, String data3,String data4, String data5,String data6,String data7,String data8) {
        mSelectable = true;
        mData = new String[9];
        mData[0] = data0;
        mData[1] = data1;
        mData[2] = data2;

        mData[3] = data3;
        mData[4] = data4;
        mData[5] = data5;
        mData[6] = data6;
        mData[7] = data7;
        mData[8] = data8;
    }

    public boolean isSelectable() {
        return mSelectable;
    }

    /**
     * Returns the backing array itself, so writes by the caller change this item.
     */
    public String[] getData() {
        return mData;
    }

    public String getData(int index) {
        // An index at or past the array length gives null instead of an exception.
        if(mData != null && index<mData.length) {
            return mData[index];
        }
        return null;
    }

    public String getItemID(){
        return mData[0];
    }
    public void setData(String[] data) {
        mData = data;
    }
}
