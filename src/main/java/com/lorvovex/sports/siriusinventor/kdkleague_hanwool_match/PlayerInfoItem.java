package com.lorvovex.sports.siriusinventor.kdkleague_hanwool_match;

/**
 * The player number is kept raw in mNumber and is only translated, together with mTeamType, when
 * shown.
 */
class PlayerInfoItem {
	private String mPlayerName;
	private String mNumberStr;
	private int mNumber;
	private int mTeamType;
	private boolean mIsSeedPlayer = false;
	private boolean mSelectable = true;
	
	public PlayerInfoItem(int number, String name, int team, boolean isseed) {
		this.mPlayerName = name;
		this.mNumber = number;
		this.mTeamType = team;
		this.mIsSeedPlayer = isseed;
	}
	
	/*
	 * Return whether the item is selectable
	 * @return boolean - Is it possible to select the item?
	 */
	public boolean isSelectable() {
		return mSelectable;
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
		// The shown number depends on both the number and the team type.
		return TranslatePlayerNumber.getTranslatePlayerNumber(mNumber, mTeamType);
	}

	/*
	 * Return number of item as an integer
	 */
	public String getPlayerIntegerNumber() {
		// Returns the untranslated number as decimal text, so 7 gives "7".
		return String.valueOf(mNumber);
	}

	public boolean isSeedPlayer() {
		return mIsSeedPlayer;
	}
}
