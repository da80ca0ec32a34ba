/*
 * Empty class whose only member is a no-argument constructor.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_hanwool_match;

class TeamDataList {

    public TeamDataList() {
    }
}
