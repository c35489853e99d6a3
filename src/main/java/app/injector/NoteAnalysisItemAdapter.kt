/*
 * Shows the items of one group and turns taps into a proposed new selection. The adapter does not
 * apply a selection itself. `toggleSelection` builds the new active list and hands it to the
 * callback, while the stored `activeItems` changes only when `updateItems` is called. A tap
 * therefore changes highlighting only after the owner pushes the new selection back down. At most
 * two items end up active after a tap.
 */
package app.injector

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import analysis.AnalysisItem
import com.gartavio.womancalendar.R

class NoteAnalysisItemAdapter(
    private val onNoteAnalysisItemChanged: ((List<AnalysisItem>) -> Unit)
) : RecyclerView.Adapter<NoteAnalysisItemViewHolder>() {

    private var items: List<AnalysisItem> = ArrayList()
    private var activeItems: List<AnalysisItem> = listOf()

    /**
     * Examples: active [A], tap B gives [A, B]; active [A, B], tap C gives [C]; active [A, B], tap
     * A gives [B].
     */
    private fun toggleSelection(analysisItem: AnalysisItem, view: View) {
        val mutableList = activeItems.toMutableList()
        if (activeItems.contains(analysisItem)) {
            mutableList.remove(analysisItem)
        } else {
            // Once two items are active, a new selection starts over
            if (mutableList.size > 1) {
                mutableList.clear()
            }
            mutableList.add(analysisItem)
        }
        // The callback receives a fresh copy; this adapter's `activeItems` is left untouched until
        // `updateItems` supplies a new one.
        onNoteAnalysisItemChanged.invoke(mutableList)
    }

    override fun onBindViewHolder(
        holder: NoteAnalysisItemViewHolder,
        position: Int
    ) {
        val analysisItem = items[position]
        holder.bind(
            analysisItem,
            activeItems.contains(analysisItem)
        ) {
            // The lambda becomes the `View.OnClickListener`, and `it` is the clicked view.
            toggleSelection(analysisItem, it)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NoteAnalysisItemViewHolder {

        val view = View.inflate(parent.context, R.layout.view_note_analysis_tag_item, null)
        return NoteAnalysisItemViewHolder(view)
    }

    private class ItemDiffCallback(
        private val oldItems: List<AnalysisItem>,
        private val newItems: List<AnalysisItem>,
        private val oldActiveItems: List<AnalysisItem>,
        private val newActiveItems: List<AnalysisItem>
    ) : DiffUtil.Callback() {

        override fun areItemsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean = oldItems[oldItemPosition] == newItems[newItemPosition]

        /**
         * The whole active lists are compared, not just this item's membership. Any selection
         * change, for example [A] to [A, B], therefore marks every item in the group as changed
         * and rebinds them all.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldItems[oldItemPosition] == newItems[newItemPosition] && oldActiveItems == newActiveItems

        override fun getNewListSize(): Int = newItems.size

        override fun getOldListSize(): Int = oldItems.size
    }

    fun updateItems(
        analysisItems: List<AnalysisItem>,
        activeAnalysisItems: List<AnalysisItem>
    ) {
        // The old items and old active list are captured before the fields are replaced.
        // Dispatching happens after the fields are set so rebinding reads the new state.
        val diffResult = DiffUtil.calculateDiff(
            ItemDiffCallback(
                oldItems = this.items,
                newItems = analysisItems,
                oldActiveItems = this.activeItems,
                newActiveItems = activeAnalysisItems
            )
        )
        this.items = analysisItems
        this.activeItems = activeAnalysisItems
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = items.size
}
