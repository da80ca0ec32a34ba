package com.lorvovex.sports.siriusinventor.kdkleague_hanwool_match;

/**
 * Like PlayerInfoItem, but it carries mNo separately from the player number and has no seed flag.
 */
class PlayerManageItem {
	private int mNo;
	private String mPlayerName;
	private String mNumberStr;
	private int mNumber;
	private int mTeamType;
	private boolean mSelectable = true;
	
	public PlayerManageItem(int no, int number, String name, int team) {
		this.mNo = no;
		this.mPlayerName = name;
		this.mNumber = number;
		this.mTeamType = team;
	}
	
	/*
	 * Return whether the item is selectable
	 * @return boolean - Is it possible to select the item?
	 */
	public boolean isSelectable() {
		return mSelectable;
	}

	/**
	 * mNo is separate from mNumber; setPlayerNumber never changes it.
	 */
	public int getPlayerNo() {
		return mNo;
	}

	public void setPlayerNumber(int number) {
		mNumber = number;
	}
	
	public void setPlayerName(String name) {
		mPlayerName = name;
	}
	
	/*
	 * Return name of Item
	 */
	public String getPlayerName() {
		return mPlayerName;
	}
	
	/*
	 * Return number of item
	 */
	public String getPlayerNumber() {
		// The shown number comes from both the number and the team type, as in PlayerInfoItem.
		return TranslatePlayerNumber.getTranslatePlayerNumber(mNumber, mTeamType);
	}

	/*
	 * Return number of item as an integer
	 */
	public String getPlayerIntegerNumber() {
		return String.valueOf(mNumber);
	}
}
