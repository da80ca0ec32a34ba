package com.lorvovex.sports.siriusinventor.kdkleague_hanwool_match;

import android.database.Cursor;

import org.robolectric.RuntimeEnvironment;

import java.util.Date;

/**
 * Shared set-up for the screen tests. DataBaseControler keeps its connection in static fields,
 * while Robolectric gives every test a fresh data folder: each test closes it when done.
 */
class TestSupport {

    static DataBaseControler db() {
        return new DataBaseControler(RuntimeEnvironment.getApplication()).getmDBControler();
    }

    static void closeDatabase() {
        if (DataBaseControler.mDB != null) {
            new DataBaseControler(RuntimeEnvironment.getApplication()).closeDataBase();
        }
    }

    /** Stores a contest as ContestDialog's OK does and returns its id. */
    static String addContest(String title, String win, String lose, String tie, String m1, String m2, String m3) {
        return String.valueOf(db().insertCompetitionData(title, new Date(), win, lose, tie, m1, m2, m3));
    }

    /** Makes the contest the selected one, as the contest list's view button does. */
    static void select(String id, String title) {
        MyApplicationGlobalVariables app = (MyApplicationGlobalVariables) RuntimeEnvironment.getApplication();
        app.setgContestId(id);
        app.setContestName(title);
        app.setContestSelect(true);
    }

    static int count(String sql, String... args) {
        Cursor c = DataBaseControler.mDB.rawQuery(sql, args);
        c.moveToFirst();
        int n = c.getInt(0);
        c.close();
        return n;
    }
}
