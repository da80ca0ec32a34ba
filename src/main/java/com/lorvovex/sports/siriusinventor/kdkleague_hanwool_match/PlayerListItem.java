package com.lorvovex.sports.siriusinventor.kdkleague_hanwool_match;

/**
 * A two-slot string record. PlayerLoadDialog puts the competition id in slot 0 and its title in
 * slot 1.
 */
class PlayerListItem {
	private String [] mData = new String[2];
	private boolean mSelectable = true;
	
	public PlayerListItem(String id, String title) {
		mData[0] = id;
		mData[1] = title;
	}

	/*
	 * Return whether the item is selectable
	 * @return boolean - Is it possible to select the item?
	 */
	public boolean isSelectable() {
		return mSelectable;
	}
	public String[] getData() {
		return mData;
	}

	/**
	 * Returns null for an index past the end or when mData is null. A negative index still throws.
	 */
	public String getData(int nIndex) {
		if (mData != null) {
			if (nIndex < mData.length) {
				return mData[nIndex];
			}
		}
		return null;
	}

	public void setData(String [] data) {
		this.mData = data;
	}
}
