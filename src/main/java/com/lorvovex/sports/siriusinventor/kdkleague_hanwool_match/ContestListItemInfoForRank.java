/*
 * Pairs a numeric contest id with its title, both public fields set by the constructor.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_hanwool_match;

class ContestListItemInfoForRank {
    public int contestid;
    public String contestTitle;
    public ContestListItemInfoForRank(int _contestid, String _contestTitle) {
        contestid = _contestid;
        contestTitle = _contestTitle;
    }
}
