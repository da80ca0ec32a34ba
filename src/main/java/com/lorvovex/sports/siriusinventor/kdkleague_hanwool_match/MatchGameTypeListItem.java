/*
 * Holds one game type's six values as strings, set once by the constructor; each getter returns
 * the slot that matches its constructor argument.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_hanwool_match;

class MatchGameTypeListItem {
    /**
     * Six slots, one per constructor argument, in argument order.
     */
    private String[] mData = new String[6];

    public MatchGameTypeListItem(String id, String title, String teamType, String courtCount, String playerCount, String tag1 ){
        mData[0] = id;
        mData[1] = title;
        mData[2] = teamType;
        mData[3] = courtCount;
        mData[4] = playerCount;
        mData[5] = tag1;
    }

    public String getID(){
        return mData[0];
    }

    public String getTitle(){
        return mData[1];
    }

    /**
     * Returns slot 2, the value passed as teamType.
     */
    public String getTeamType(){
        return mData[2];
    }

    public String getCourtCount(){
        return mData[3];
    }

    public String getPlayerCount(){
        return mData[4];
    }

    public String getTag1(){
        return mData[5];
    }
}
