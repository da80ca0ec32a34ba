/*
 * Callback contract that hands implementers a selected AdapterView entry's view, position and id.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_hanwool_match;

import android.view.View;
import android.widget.AdapterView;

/**
 * 데이터 선택 시 호출되는 리스너
 */


public interface OnDataSelectionListener {
    public void onDataSelected(AdapterView parent, View v, int position, long id);
}
