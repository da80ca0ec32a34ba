package com.lorvovex.sports.siriusinventor.kdkleague_hanwool_match;

/**
 * 경기 테이블 한 행의 데이터
 */


class MatchTableListItem{
    private boolean mSelectable = true;
    /**
     * Fixed layout: 0 ID, 1 number, 2 to 5 player numbers for slots 1 to 4, all as decimal
     * strings.
     */
    private String[] mData = new String[6];

    /**
     * MatchTableListItem 의 생성자 데이터 넣기
     *
     * @param ID        String 의 ID 값
     * @param number    String 의 번호 값
     * @param player1   String 의 선수1번 값
     * @param player2   String 의 선수2번 값
     * @param player3   String 의 선수3번 값
     * @param player4   String 의 선수4번 값
     */

    public MatchTableListItem(String ID, String number, String player1, String player2, String player3, String player4) {
        mData[0] = ID;
        mData[1] = number;
        mData[2] = player1;
        mData[3] = player2;
        mData[4] = player3;
        mData[5] = player4;
    }

    public boolean isSelectable() {
        return mSelectable;
    }

    public String[] getData() {
        // Returns the internal array, so writes to it change this item.
        return mData;
    }

    public String getData(int position) {
        // An index of 6 or more gives null. A negative index still throws
        // ArrayIndexOutOfBoundsException.
        if (mData != null && position < mData.length) {
            return mData[position];
        } else
            return null;
    }
    public String getID() {
        return mData[0];
    }

    public String getNumber() {
        return mData[1];
    }

    /**
     * Zero or a negative number hides the slot. A null or non-numeric value throws
     * NumberFormatException.
     */
    public boolean isPlayer1True() {return Integer.parseInt(mData[2]) > 0; }

    public boolean isPlayer2True() {return Integer.parseInt(mData[3]) > 0; }

    public boolean isPlayer3True() {return Integer.parseInt(mData[4]) > 0; }

    public boolean isPlayer4True() {return Integer.parseInt(mData[5]) > 0; }

    public String getPlayer1_Num() {return mData[2]; }

    public String getPlayer2_Num() {return mData[3]; }

    public String getPlayer3_Num() {return mData[4]; }

    public String getPlayer4_Num() {return mData[5]; }

    /**
     * Stored exactly as given. The adapter writes "1" to "30" here.
     */
    public void setPlayer1_Num(String num){mData[2] = num;}

    public void setPlayer2_Num(String num){mData[3] = num;}

    public void setPlayer3_Num(String num){mData[4] = num;}

    public void setPlayer4_Num(String num){mData[5] = num;}
}
