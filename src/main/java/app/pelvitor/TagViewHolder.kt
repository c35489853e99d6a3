/*
 * Draws one tag row: icon, label, how many times the tag occurred, and a progress bar scaled
 * against the most frequent tag's count.
 */
package app.pelvitor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.analytics2.Tag
import app.binding.TagItemBindingBase
import app.cycle.ui2.CycleListItem
import app.symptom.mapping.presentationFor
import com.gartavio.womancalendar.R
import java.util.Locale

class TagViewHolder(itemView: View) : CycleDetailsViewHolder(itemView) {

    private val binding: TagItemBindingBase = DataBindingUtil.bind(itemView)!!

    private fun bindTag(entry: Map.Entry<Tag, List<Int>>, totalCount: Int) {
        val tag = entry.key
        // The count is the number of entries in the tag's list, not their sum.
        val count = entry.value.size
        val tagPresentation = tag.presentationFor()
        binding.ivTag.setImageResource(tagPresentation.getIconRes(tag))
        binding.tvTagName.setText(tagPresentation.getLabelRes(tag))
        // Formatted with the default locale, so digits follow the device's numbering system.
        binding.tvTagCount.text = String.format(Locale.getDefault(), "%d", count)
        // The most popular tag fills the bar; for example, count 3 with max 6 shows half.
        binding.progressBar.max = totalCount
        binding.progressBar.progress = count
    }

    override fun bind(item: CycleListItem) {
        (item as CycleListItem.TagCountItem).let { bindTag(it.tag, it.mostPopularCount) }
    }

    override fun bindWithPayloads(item: CycleListItem, payloads: List<Any>) {
        // Payload contents are ignored; a non-empty list rebinds the whole row.
        if (item is CycleListItem.TagCountItem && payloads.isNotEmpty()) {
            item.let { bindTag(it.tag, it.mostPopularCount) }
        }
    }

    companion object {

        fun create(parent: ViewGroup): TagViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_cycle_details_tag_item, parent, false)
            return TagViewHolder(view)
        }
    }
}
