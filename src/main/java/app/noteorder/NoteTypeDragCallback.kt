/*
 * Lets the user reorder note type rows by vertical drag, passing each step to
 * NoteTypeOrderAdapter.moveNoteType, which decides whether to swap. Swiping is off, and a dragged
 * row's elevation is raised when it is selected and reset in clearView after the drag.
 */
package app.noteorder

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class NoteTypeDragCallback(
    private val adapter: NoteTypeOrderAdapter
) : ItemTouchHelper.Callback() {

    /**
     * With long-press dragging off, a drag starts only when startDrag is called on the
     * ItemTouchHelper.
     */
    override fun isLongPressDragEnabled(): Boolean {
        return false
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return false
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
        return makeMovementFlags(dragFlags, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Only note type rows accept a drop, so switch and title rows refuse the move.
        val canMove = target is NoteTypeViewHolder
        if (canMove) {
            (target as? NoteTypeViewHolder)?.let { holder ->
                adapter.moveNoteType(viewHolder.absoluteAdapterPosition, holder.absoluteAdapterPosition)
            }
        }

        return canMove
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        (viewHolder as? NoteTypeViewHolder)?.resetElevation()
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            (viewHolder as? NoteTypeViewHolder)?.raiseElevation()
        }
        super.onSelectedChanged(viewHolder, actionState)
    }
}
