/*
 * Shows the heading above the tag frequency rows of the cycle details list, using a single text
 * view whose string depends on whether the item has data. Both bind and bindWithPayloads go
 * through bindTitle, so a full bind and a payload update set the same text.
 */
package viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.binding.EmptyBindingBase
import app.cycle.adapter.CycleItem
import com.gartavio.womancalendar.R

class TagTitleViewHolder(itemView: View) : BaseCycleDetailsViewHolder(itemView) {

    /**
     * The layout root must be a TextView, because both bind paths cast it.
     */
    private val binding: EmptyBindingBase = DataBindingUtil.bind(itemView)!!

    private fun bindTitle(item: CycleItem.TagsTitleItem) {
        // isEmpty picks the no-data text instead of the frequency heading.
        (binding.root as TextView).setText(if (item.isEmpty) R.string.statistics_cycle_summary_no_data else R.string.statistics_cycle_summary_note_type_frequency)
    }

    override fun bind(item: CycleItem) {
        bindTitle(item as CycleItem.TagsTitleItem)
    }

    override fun bindWithPayloads(item: CycleItem, payloads: List<Any>) {
        // Unlike bind, this path ignores a wrong item type or an empty payload list and keeps the
        // current text.
        if (item !is CycleItem.TagsTitleItem || payloads.isEmpty())
            return
        bindTitle(item)
    }

    companion object Factory {
        fun create(parent: ViewGroup): TagTitleViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_cycle_details_tag_title_item, parent, false)
            return TagTitleViewHolder(view)
        }
    }
}
