/*
 * Turns long-press drags on player rows into moves in the listener's list, allowing only vertical
 * drags and no swipes. For each step, onMove asks the listener to swap the two adapter positions,
 * and after a move is accepted onMoved asks it to refresh every row.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_hanwool_match;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

class PlayerInfoItemTouchHelperCallback extends ItemTouchHelper.Callback {
	public interface OnPlayerInfoItemMoveListener {
		void onPlayerInfoItemMove(int fromPosition, int toPosition);

		void onUpdateItemList();
	}

	final OnPlayerInfoItemMoveListener mPlayerInfoItemMoveListener;

	PlayerInfoItemTouchHelperCallback(OnPlayerInfoItemMoveListener listener) {
		mPlayerInfoItemMoveListener = listener;
	}

	@Override
	public boolean isLongPressDragEnabled() {
		return true;
	}

	@Override
	public boolean isItemViewSwipeEnabled() {
		return false;
	}

	@Override
	public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
		// UP and DOWN are the drag flags, and 0 means no swipe directions.
		return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
	}

	@Override
	public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
		// Rows of different view types never trade places; returning false leaves the list
		// unchanged.
		if (source.getItemViewType() != target.getItemViewType()) {
			return false;
		}

		mPlayerInfoItemMoveListener.onPlayerInfoItemMove(source.getAdapterPosition(), target.getAdapterPosition());
		return true;
	}

	@Override
	public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
		// Swiping is disabled
	}

	@Override
	public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder source, int fromPos, RecyclerView.ViewHolder target, int toPos, int x, int y) {
		// ItemTouchHelper calls this only after onMove returned true, so the swap has already
		// happened when the rows are rebound.
		mPlayerInfoItemMoveListener.onUpdateItemList();
	}
}
