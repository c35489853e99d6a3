/*
 * Shows a heading above the tag rows whose text depends on whether the item reports no data.
 */
package app.pelvitor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.binding.EmptyBindingBase
import app.cycle.ui2.CycleListItem
import com.gartavio.womancalendar.R

class TagTitleViewHolder(itemView: View) : CycleDetailsViewHolder(itemView) {

    /**
     * Both bind paths cast the root view to TextView, so the layout's root must be one.
     */
    private val binding: EmptyBindingBase = DataBindingUtil.bind(itemView)!!

    override fun bind(item: CycleListItem) {
        (item as CycleListItem.TagsTitleItem).let {
            // When isEmpty is true it picks the no-data string; when false it picks the note type
            // frequency heading.
            binding.root.apply { (this as TextView).setText(if (it.isEmpty) R.string.statistics_cycle_summary_no_data else R.string.statistics_cycle_summary_note_type_frequency) }
        }
    }

    override fun bindWithPayloads(item: CycleListItem, payloads: List<Any>) {
        // Applies the same text choice as bind, but only for a TagsTitleItem with a non-empty
        // payload list.
        if (item is CycleListItem.TagsTitleItem && payloads.isNotEmpty()) {
            item.let {
                binding.root.apply { (this as TextView).setText(if (it.isEmpty) R.string.statistics_cycle_summary_no_data else R.string.statistics_cycle_summary_note_type_frequency) }
            }
        }
    }

    companion object {

        fun create(parent: ViewGroup): TagTitleViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_cycle_details_tag_title_item, parent, false)
            return TagTitleViewHolder(view)
        }
    }
}
