/*
 * Collects or edits one contest's settings in a dimmed dialog: a title, a date, the points for a
 * win, loss and tie, and a priority from 1 to 3 for each of three ranking methods. The
 * twelve-argument constructor stores existing values and turns on edit mode, and onCreate then
 * copies them into the controls. isCompleteContent checks the controls and reports the first
 * problem as a toast. It and the getters read the live controls, so they work only after onCreate
 * has bound the views.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_hanwool_match;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ContestDialog extends Dialog {

    /**
     * Used for string resources and toasts in isCompleteContent; it stays null when the
     * no-argument constructor is used.
     */
    private Context mContext;

    public ContestDialog() {
        super(null);
    }

    /**
     * Leaves edit mode off, so onCreate shows blank controls and the stored value fields stay
     * null.
     */
    public ContestDialog(Context context, View.OnClickListener okListener, View.OnClickListener cancelListener) {
        super(context);
        this.mContext = context;
        this.mOkClickListener = okListener;
        this.mCancelClickListener = cancelListener;
    }

    /**
     * The date must match yyyy-MM-dd HH:mm:ss because onCreate parses it with that pattern. The
     * three method arguments give the code ("1" win points, "2" total score, "3" win rate) of the
     * method ranked first, second and third. They must be non-null because onCreate calls
     * compareTo on each.
     */
    public ContestDialog(Context context, String id, String title, String date, String win_score, String lose_score, String tie_score, String firstmethod, String secondmethod, String thirdmethod, View.OnClickListener okListener, View.OnClickListener cancelListener) {
        super(context);
        this.mContext = context;
        this.mId = id;
        this.mTitle = title;
        this.mDate = date;
        this.mWinscore = win_score;
        this.mLosescore = lose_score;
        this.mTiescore = tie_score;
        this.mRankingFirstMethod = firstmethod;
        this.mRankingSecondMethod = secondmethod;
        this.mRankingThirdMethod= thirdmethod;
        this.mEditMode = true;

        this.mOkClickListener = okListener;
        this.mCancelClickListener = cancelListener;
    }


    //메인 다이얼로그의 컨트롤들
    EditText mEditTitleCtrl;
    DatePicker mDatePickerCtrl;
    EditText mWinScoreCtrl;
    EditText mLoseScoreCtrl;
    EditText mTieScoreCtrl;
    EditText mWinScorePriorCtrl;
    EditText mTotalScorePriorCtrl;
    EditText mWinRatePriorCtrl;

    /**
     * Only the full constructor sets this to true; it decides whether onCreate fills the controls
     * from the stored strings.
     */
    boolean mEditMode = false;//false는 입력모드, true는 수정모드
    String  mId;
    String  mTitle;
    String  mDate;
    String  mWinscore;
    String  mLosescore;
    String   mTiescore;
    String mRankingFirstMethod;
    String mRankingSecondMethod;
    String mRankingThirdMethod;

    private Button mOkButton;
    private Button mCancelButton;
    private View.OnClickListener mOkClickListener;
    private View.OnClickListener mCancelClickListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 다이얼로그 밖의 화면은 흐리게 만들어줌
        WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
        // A fresh LayoutParams replaces the window attributes, so the only change made here is
        // dimming the screen behind the dialog to 80 percent.
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lpWindow.dimAmount = 0.8f;
        getWindow().setAttributes(lpWindow);
        // The layout must be set before the findViewById calls below, or they find no views.
        setContentView(R.layout.dialog_input_contest);

        // control들
        mEditTitleCtrl = (EditText)findViewById(R.id.edittext_contest_title_dialog_input_contest);
        mDatePickerCtrl = (DatePicker)findViewById( R.id.datePicker_context_date_dialog_input_contest);
        mWinScoreCtrl =(EditText)findViewById(R.id.edittext_contest_win_score_dialog_input_contest);
        mLoseScoreCtrl =(EditText)findViewById(R.id.edittext_contest_lose_score_dialog_input_contest);
        mTieScoreCtrl =(EditText)findViewById(R.id.edittext_contest_tie_score_dialog_input_contest);
        mWinScorePriorCtrl =(EditText)findViewById(R.id.edittext_contest_winscore_priority_dialog_input_contest);
        mTotalScorePriorCtrl =(EditText)findViewById(R.id.edittext_contest_score_priority_dialog_input_contest);
        mWinRatePriorCtrl = (EditText)findViewById(R.id.edittext_contest_wincount_priority_dialog_input_contest);

        if (mEditMode == true) {
            mEditTitleCtrl.setText(mTitle);
            // DatePicker takes the Calendar month as it is, because both count months from 0; the
            // null listener means later date changes are not reported to this class.
            Calendar cal=stringToDate(mDate, "yyyy-MM-dd HH:mm:ss");
            mDatePickerCtrl.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), null);
            mWinScoreCtrl.setText(mWinscore);
            mLoseScoreCtrl.setText(mLosescore);
            mTieScoreCtrl.setText(mTiescore);
            // Defaults to the order 1, 2, 3, then each stored method code picks which field gets
            // that rank. For example, first "3", second "1", third "2" gives win rate "1", win
            // points "2", total score "3". A code outside 1 to 3 leaves the default for that rank.
            mWinScorePriorCtrl.setText("1");
            mTotalScorePriorCtrl.setText("2");
            mWinRatePriorCtrl.setText("3");

            if(mRankingFirstMethod.compareTo("1")==0)
            {
                mWinScorePriorCtrl.setText("1");
            }else if(mRankingFirstMethod.compareTo("2")==0)
            {
                mTotalScorePriorCtrl.setText("1");
            }else if(mRankingFirstMethod.compareTo("3")==0)
            {
                mWinRatePriorCtrl.setText("1");
            }

            if(mRankingSecondMethod.compareTo("1")==0)
            {
                mWinScorePriorCtrl.setText("2");
            }else if(mRankingSecondMethod.compareTo("2")==0)
            {
                mTotalScorePriorCtrl.setText("2");
            }else if(mRankingSecondMethod.compareTo("3")==0)
            {
                mWinRatePriorCtrl.setText("2");
            }

            if(mRankingThirdMethod.compareTo("1")==0)
            {
                mWinScorePriorCtrl.setText("3");
            }else if(mRankingThirdMethod.compareTo("2")==0)
            {
                mTotalScorePriorCtrl.setText("3");
            }else if(mRankingThirdMethod.compareTo("3")==0)
            {
                mWinRatePriorCtrl.setText("3");
            }
        }

        // The buttons must be found before setClickListener attaches listeners to them.
        mOkButton = (Button) findViewById(R.id.btn_ok_dialog_input_contest);
        mCancelButton = (Button) findViewById(R.id.btn_cancel_dialog_input_contest);

        // 클릭 리스너 셋팅
        setClickListener(mCancelClickListener,mOkClickListener);
    }

    // 클릭 리스너 셋팅
    private void setClickListener(View.OnClickListener cancelListener, View.OnClickListener okListener) {
        // With both listeners, each button gets its own. With only the cancel listener, only the
        // cancel button is wired. Any other combination attaches nothing here.
        if(cancelListener!=null && okListener!=null)
        {
            mOkButton.setOnClickListener(okListener);
            mCancelButton.setOnClickListener(cancelListener);
        }else if(cancelListener!=null && okListener==null )
        {
            mCancelButton.setOnClickListener(cancelListener);
        }
    }

    /**
     * Checks in this order: title, win, loss and tie points are non-blank after trimming; then all
     * three priorities are non-blank, pairwise different and from "1" to "3". The first failure
     * shows a toast from the matching string resource and returns false. The point fields are only
     * checked for presence and are never parsed as numbers.
     */
    public boolean isCompleteContent()
    {
        //1) title이 제대로 입력되었는지???
        if(mEditTitleCtrl.getText()==null || mEditTitleCtrl.getText().toString().trim().length() ==0)
        {
            String msg= mContext.getResources().getString(R.string.message_input_competition_name);
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            return false;
        }

        //3)Score 검증
        //3-1)승 득점이 제대로 입력되었는지 검사
        if(mWinScoreCtrl.getText()==null || mWinScoreCtrl.getText().toString().trim().length() ==0)
        {
            String msg= mContext.getResources().getString(R.string.message_input_win_point_on_win);
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            return false;
        }
        //3-2)패 득점이 제대로 입력되었는지 검사
        if(mLoseScoreCtrl.getText()==null || mLoseScoreCtrl.getText().toString().trim().length() ==0)
        {
            String msg= mContext.getResources().getString(R.string.message_input_lose_point_on_win);
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            return false;
        }
        //3-3)무 득점이 제대로 입력되었는지 검사
        if(mTieScoreCtrl.getText()==null || mTieScoreCtrl.getText().toString().trim().length() ==0)
        {
            String msg= mContext.getResources().getString(R.string.message_input_tie_point_on_win);
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            return false;
        }
        //3-4)무 득점이 제대로 입력되었는지 검사
        if(mTieScoreCtrl.getText()==null || mTieScoreCtrl.getText().toString().trim().length() ==0)
        {
            String msg= mContext.getResources().getString(R.string.message_input_tie_point_on_win);
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            return false;
        }
        //4)세부 우선순위가 제대로 선택되었는지 ---(우선순위가 중복선택되지 않았는지, 입력에서 하나가 누락/비어있지 않았는지 확인)
        if(mWinScorePriorCtrl.getText()==null || mTotalScorePriorCtrl.getText()==null || mWinRatePriorCtrl.getText()==null)
        {
            String msg= mContext.getResources().getString(R.string.message_choose_order_order);
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            return false;
        }

        if(mWinScorePriorCtrl.getText().toString().trim().length() ==0 || mTotalScorePriorCtrl.getText().toString().trim().length() ==0 || mWinRatePriorCtrl.getText().toString().trim().length() ==0)
        {
            String msg= mContext.getResources().getString(R.string.message_choose_order_order);
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            return false;
        }

        // Any two priorities with identical text, such as 1, 1, 3, fail here. The range checks
        // below compare strings, so "1" to "3" pass while "0" or "4" fail.
        if(mWinScorePriorCtrl.getText().toString().compareTo(mTotalScorePriorCtrl.getText().toString())==0
            || mWinScorePriorCtrl.getText().toString().compareTo(mWinRatePriorCtrl.getText().toString())==0

            || mTotalScorePriorCtrl.getText().toString().compareTo(mWinRatePriorCtrl.getText().toString())==0
        )
        {
            String msg= mContext.getResources().getString(R.string.message_choose_not_the_same_order);
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            return false;
        }
        //2-2기타 다른 제약조건에 의한 검증체크----------------------

        //1)Priority ---(1~3으로만 입력가능하게 했는지 체크)
        if(mWinScorePriorCtrl.getText().toString().compareTo("1")<0 ||  mWinScorePriorCtrl.getText().toString().compareTo("3")>0)
        {
            String msg= mContext.getResources().getString(R.string.message_input_only_number);
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            return false;
        }

        if(mTotalScorePriorCtrl.getText().toString().compareTo("1")<0 ||  mTotalScorePriorCtrl.getText().toString().compareTo("3")>0)
        {
            String msg= mContext.getResources().getString(R.string.message_input_only_number);
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            return false;
        }
        if(mWinRatePriorCtrl.getText().toString().compareTo("1")<0 ||  mWinRatePriorCtrl.getText().toString().compareTo("3")>0)
        {
            String msg= mContext.getResources().getString(R.string.message_input_only_number);
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            return false;
        }


        return true;
    }

    /**
     * Returns the id given to the full constructor; it is null when the dialog was opened for a
     * new contest.
     */
    public String getCompetitionId(){
        return mId;
    }

    public String getCompetitionTitle(){
        return mEditTitleCtrl.getText().toString();
    }

    /**
     * Reads the picker at call time, so the result reflects whatever the user last chose.
     */
    public Date getCompetitionDate(){
        return getDateFromDatePicker(mDatePickerCtrl);
    }
    public String getCompetitionWinScore(){
        return mWinScoreCtrl.getText().toString();
    }
    public String getCompetitionLoseScore(){
        return mLoseScoreCtrl.getText().toString();
    }
    public String getCompetitionTieScore(){
        return mTieScoreCtrl.getText().toString();
    }
    /**
     * Reverses the mapping done in onCreate: given a rank such as "1", it returns the code of the
     * method whose priority field holds that rank. With fields win points 2, total score 1 and win
     * rate 3, priority "1" returns "2". It returns "3" whenever neither of the first two fields
     * matches, without reading the win-rate field.
     */
    public String getCompetitionRankingMethod(String priority) { //String method : 1:승점, 2:득점, 3:승률

        if (mWinScorePriorCtrl.getText().toString().compareTo(priority)==0) {
            return "1";
        } else if(mTotalScorePriorCtrl.getText().toString().compareTo(priority)==0) {
            return "2";
        } else {
            return "3";
        }
    }



    /**
     * Calendar.getInstance starts from the current moment and set replaces only year, month and
     * day, so the returned Date keeps the current time of day.
     */
    public static java.util.Date getDateFromDatePicker(DatePicker datePicker){
        int day = datePicker.getDayOfMonth();
        int month = datePicker.getMonth();
        int year =  datePicker.getYear();

        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);

        return calendar.getTime();
    }
    /**
     * Parses from the start of the string through a ParsePosition and puts the result into a
     * Calendar in the default time zone; SimpleDateFormat here uses the default locale.
     */
    private Calendar stringToDate(String dateString, String pattern)
    {

        ParsePosition pos = new ParsePosition(0);
        SimpleDateFormat simpledateformat = new SimpleDateFormat(pattern);
        Date stringDate = simpledateformat.parse(dateString, pos);

        Calendar cal = Calendar.getInstance();
        cal.setTime(stringDate);
        return cal;
    }
}
