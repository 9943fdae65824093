/*
 * Connects an ItemTouchHelper to the colour list. attachToRecyclerView wires it up, and a long
 * press or startDrag begins a drag. Each step over another cell calls the listener's onMove, and
 * the end of the gesture calls onColorsChanged once.
 */
package unnamed

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Drags the colour list's cells with an ItemTouchHelper and hands the moves to the listener,
 * which reorders its list.
 */
class ItemTouchCallback(private val listener: ColorItemListener.Listener) : ItemTouchHelper.Callback() {
    /**
     * Created with this as its callback, so the helper and the callback attach and live together.
     */
    private val helper = ItemTouchHelper(this)
    private var longPressDragEnabled = true
    private var swipeEnabled = true

    fun attachToRecyclerView(recyclerView: RecyclerView?) = helper.attachToRecyclerView(recyclerView)

    fun startDrag(holder: RecyclerView.ViewHolder) = helper.startDrag(holder)

    fun setLongPressDragEnabled(enabled: Boolean) {
        longPressDragEnabled = enabled
    }

    fun setSwipeEnabled(enabled: Boolean) {
        swipeEnabled = enabled
    }

    override fun isLongPressDragEnabled() = longPressDragEnabled

    override fun isItemViewSwipeEnabled() = swipeEnabled

    /**
     * Cells drag in all four directions, which a grid needs; the swipe flags are 0, so no
     * direction is swipeable and onSwiped is not reached.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT or ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = listener.onMove(viewHolder.adapterPosition, target.adapterPosition)

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            // Fires when a drag begins; on release the helper calls this with the idle state and
            // no holder, which the check skips.
            listener.onDragStart(viewHolder.adapterPosition)
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // Runs after the dropped cell settles, so the listener hears once per drag that the order
        // may have changed.
        listener.onColorsChanged()
    }
}
