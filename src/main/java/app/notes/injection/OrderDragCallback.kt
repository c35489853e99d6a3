/*
 * Drives drag reordering of note type rows for an ItemTouchHelper. Long-press dragging and swiping
 * are off, so drags must be started explicitly. Movement is vertical only, and each accepted move
 * is forwarded to the adapter. The dragged row is raised while active and lowered when cleared.
 */
package app.notes.injection

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class OrderDragCallback(
    private val adapter: NoteTypeOrderAdapter
) : ItemTouchHelper.Callback() {

    override fun isLongPressDragEnabled(): Boolean {
        return false
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // do nothing
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val drag = ItemTouchHelper.UP or ItemTouchHelper.DOWN
        return makeMovementFlags(drag, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Only note rows are valid targets, so nothing drops onto the switch or the titles; the
        // adapter further limits moves to the ordered block.
        val canMove = target is NoteTypeViewHolder
        if (canMove) {
            adapter.moveNoteType(viewHolder.absoluteAdapterPosition, target.absoluteAdapterPosition)
        }
        return canMove
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder is NoteTypeViewHolder) {
            viewHolder.raiseElevation()
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        (viewHolder as? NoteTypeViewHolder)?.resetElevation()
    }
}
