/*
 * Holds the current contest's name, id and a selected flag for the whole app process, so any
 * activity can read or change them through the Application object. Values live only in memory,
 * starting as a placeholder name, an empty id and false.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_hanwool_match;

import android.app.Application;

/**
 * Application 을 extends 하여 전역변수 값을 쉽게 가져오기 위하여 만든 class
 * Activity 를 통틀어 가져 올수 있음
 */

public class MyApplicationGlobalVariables extends Application {
    private String gContestName = "Not Selected Competition(선택된 경기 없음)";
    private String gContestId = "";

    private boolean gSelectedContest = false;
    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public void setgContestId(String contestId) {
        gContestId = contestId;
    }

    public void setContestSelect(boolean contestSelect) {
        gSelectedContest = contestSelect;
    }

    public void setContestName(String contestName) {
        gContestName = contestName;
    }

    public String getgContestId() {
        return gContestId;
    }

    public boolean getContestSelect() {
        return gSelectedContest;
    }

    public String getContestName() {
        return gContestName;
    }



}
