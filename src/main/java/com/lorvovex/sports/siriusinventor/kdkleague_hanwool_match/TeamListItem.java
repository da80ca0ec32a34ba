/*
 * Holds one team entry as a 14-slot string array read by index: order, two sides' names and inner
 * names, their codes, four extra values, and the team id.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_hanwool_match;

class TeamListItem {

    private boolean mSelectable = true;

    /**
     * Slots: 0 order, 1–4 names, 5–8 codes, 9–12 extras, 13 team id; the id comes first in the
     * constructor but is stored last.
     */
    private String[]mData = new String[14];

    public TeamListItem(String team_id, String order, String firstTeam, String firstTeamInner, String secondTeam, String secondTeamInner, String firstTeamCode, String firstTeamInnerCode, String secondTeamCode, String secondTeamInnerCode, String etc1, String etc2, String etc3, String etc4) {

        mData[0] = order;
        mData[1] = firstTeam;
        mData[2] = firstTeamInner;
        mData[3] = secondTeam;
        mData[4] = secondTeamInner;
        mData[5] = firstTeamCode;
        mData[6] = firstTeamInnerCode;
        mData[7] = secondTeamCode;
        mData[8] = secondTeamInnerCode;
        mData[9] = etc1;
        mData[10] = etc2;
        mData[11] = etc3;
        mData[12] = etc4;
        mData[13] = team_id;
    }

    public boolean isSelectable() {
        return mSelectable;
    }

    public String[] getData() {
        return mData;
    }

    /**
     * An index at or past the length returns null; a negative one throws.
     */
    public String getData(int site) {

        if(mData != null && site < mData.length) {

            return mData[site];
        } else {

            return null;
        }
    }

    public String getOrder() {

        return mData[0];
    }

    /**
     * Unlike getData(int), this indexes directly and throws if setData installed an array shorter
     * than 14.
     */
    public String getTeamId() {

        return mData[13];
    }

    public void setData(String[] string) {

        mData = string;
    }
}
