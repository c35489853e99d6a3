/*
 * Binds one group row: a title taken from the group's first item's tag category, and a nested
 * RecyclerView listing the group's items. Each holder creates one `NoteAnalysisItemAdapter` and
 * keeps it for its lifetime. `bind` pushes the group and the shared selection into that adapter,
 * which diffs them against whatever this holder showed last. `init` configures the nested list
 * once per holder, and `create` inflates the row layout for the parent adapter.
 */
package app.injector

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.AbstractRecyclerBinding
import app.ui.helpers.dpToPxInt
import analysis.AnalysisItem
import app.analytics2.TagCategory
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.extras.TaggedLayoutManager
import tracker.item.toTrackerItem
import app.analytics2.TagCategory.Companion.getNoteType
import app.util.ItemEdgeDecoration

class NoteAnalysisGroupViewHolder(
    itemView: View,
    onNoteAnalysisItemChanged: ((List<AnalysisItem>) -> Unit)
) : RecyclerView.ViewHolder(itemView) {

    /**
     * This throws if the inflated layout has no data binding attached.
     */
    private val binding: AbstractRecyclerBinding = DataBindingUtil.bind(itemView)!!
    private val adapter = NoteAnalysisItemAdapter(onNoteAnalysisItemChanged)

    private fun bindTitle(category: TagCategory) {
        val trackerItem =
            category.getNoteType().toTrackerItem()
        binding.emptyText.setText(trackerItem.getTitleRes())
    }

    fun bind(
        analysisItems: List<AnalysisItem>,
        activeAnalysisItems: List<AnalysisItem>
    ) {
        // The group must be non-empty, or indexing `[0]` throws. The title assumes every item in
        // the group shares the first item's category.
        bindTitle(analysisItems[0].tag.category)
        // Holders are recycled across positions, so the nested diff may compare two different
        // groups. Unmatched items are then simply removed and inserted.
        adapter.updateItems(analysisItems, activeAnalysisItems)
    }

    companion object {

        fun create(
            parent: ViewGroup,
            onNoteAnalysisItemChanged: ((List<AnalysisItem>) -> Unit)
        ): NoteAnalysisGroupViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // `attachToRoot` is false because RecyclerView attaches the returned view itself.
            val itemView =
                inflater.inflate(R.layout.view_note_analysis_group_item, parent, false)
            return NoteAnalysisGroupViewHolder(itemView, onNoteAnalysisItemChanged)
        }
    }

    init {
        // These steps run once per holder. Doing them in `bind` would stack another decoration on
        // every rebind.
        binding.recyclerView.layoutManager = TaggedLayoutManager(0)
        // 4dp at both ends of the list, on all four sides.
        val spacingInt = 4.dpToPxInt()
        binding.recyclerView.addItemDecoration(
            ItemEdgeDecoration(
                *intArrayOf(
                    spacingInt,
                    spacingInt,
                    spacingInt,
                    spacingInt
                )
            )
        )
        binding.recyclerView.adapter = adapter
    }
}
