/*
 * Plain holder pairing a player number string with a name.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_hanwool_match;

public class PlayerInfoItemClass {

	/**
	 * The number is kept as given, as text, with no conversion.
	 */
	public String mNumber;
	public String mPlayerName;

	public PlayerInfoItemClass(String number, String name) {
		this.mNumber = number;
		this.mPlayerName = name;
	}
	public String getPlayerNumber() {

		return this.mNumber;
	}

	public String getPlayerName() {

		return mPlayerName;
	}
}
