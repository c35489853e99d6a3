/*
 * Shows a list of analysis-item groups, one row per group, where each row holds its own nested
 * list of items. `updateItems` swaps in a new group list and uses DiffUtil to send only the
 * changed rows to the RecyclerView. `setActiveItems` replaces the selection shared by all groups
 * and rebinds every row. Clicks inside the nested rows report a proposed selection through
 * `onNoteAnalysisItemChanged`. This adapter never changes its own active list on a click; that
 * list changes only through `setActiveItems`.
 */
package app.injector

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import analysis.AnalysisItem

class NoteAnalysisGroupAdapter(
    private val onNoteAnalysisItemChanged: ((List<AnalysisItem>) -> Unit)
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var noteAnalysisList: List<List<AnalysisItem>> = ArrayList()
    private var activeAnalysisItems: List<AnalysisItem> = ArrayList()

    /**
     * Every row's nested adapter needs the active list, so all rows are rebound; the group diff in
     * `updateItems` ignores selection and would miss this change.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setActiveItems(activeAnalysisItems: List<AnalysisItem>) {
        this.activeAnalysisItems = activeAnalysisItems
        notifyDataSetChanged()
    }

    private class GroupDiffCallback(
        private val oldList: List<List<AnalysisItem>>,
        private val newList: List<List<AnalysisItem>>
    ) : DiffUtil.Callback() {

        /**
         * Both checks use element-wise list equality, so a group whose contents change is matched
         * as a removal plus an insertion rather than an in-place change.
         */
        override fun areItemsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean = oldList[oldItemPosition] == newList[newItemPosition]


        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition] == newList[newItemPosition]

        override fun getNewListSize(): Int = newList.size

        override fun getOldListSize(): Int = oldList.size
    }

    fun updateItems(noteAnalysisList: List<List<AnalysisItem>>) {
        // The diff must be computed before the field is overwritten, because it compares the old
        // list with the new one. It is dispatched afterwards so that the rebinding rows read the
        // new list.
        val diffResult = DiffUtil.calculateDiff(GroupDiffCallback(this.noteAnalysisList, noteAnalysisList))
        this.noteAnalysisList = noteAnalysisList
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = noteAnalysisList.size

    override fun getItemViewType(position: Int): Int {
        return ItemViewType.NOTE_GROUP.ordinal
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because `onCreateViewHolder` only ever creates
        // `NoteAnalysisGroupViewHolder`.
        val items = noteAnalysisList[position]
        (holder as NoteAnalysisGroupViewHolder).bind(items, activeAnalysisItems)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        NoteAnalysisGroupViewHolder.create(parent, onNoteAnalysisItemChanged)

    enum class ItemViewType {
        NOTE_GROUP
    }
}
