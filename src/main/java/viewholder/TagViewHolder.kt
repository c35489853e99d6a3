/*
 * Draws one tag frequency row: the tag's icon and label from the list-mode icon set, its count as
 * text, and a progress bar scaled to the most popular tag. Both bind paths pass the item's tag
 * entry and mostPopularCount to bindTag.
 */
package viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.TagItemBindingBase
import app.cycle.adapter.CycleItem
import app.cycle.mode.PredictionMode
import app.analytics2.Tag
import com.gartavio.womancalendar.R
import symptom.SymptomIcons
import java.util.Locale

class TagViewHolder(itemView: View) : BaseCycleDetailsViewHolder(itemView) {

    private val binding: TagItemBindingBase = DataBindingUtil.bind(itemView)!!

    private fun bindTag(entry: Map.Entry<Tag, List<Int>>, totalCount: Int) {
        val tag = entry.key
        // Only the list size is used as the count.
        val count = entry.value.size
        val icons = SymptomIcons.get(tag, PredictionMode.LIST)
        binding.ivTag.setImageResource(icons.getIconRes(tag))
        binding.tvTagName.setText(icons.getLabelRes(tag))
        // The count is formatted with the device's default locale rather than a fixed one.
        binding.tvTagCount.text = String.format(Locale.getDefault(), "%d", count)
        // max is set before progress because the bar clamps progress to max; bars are scaled
        // against the most popular tag.
        binding.progressBar.max = totalCount
        // With 3 entries and a mostPopularCount of 6, the bar is half full. The most popular tag
        // itself fills the bar.
        binding.progressBar.progress = count
    }

    /**
     * Any item other than a TagCountItem throws ClassCastException in the cast below.
     */
    override fun bind(item: CycleItem) {
        (item as CycleItem.TagCountItem).run { bindTag(tag, mostPopularCount) }
    }

    override fun bindWithPayloads(item: CycleItem, payloads: List<Any>) {
        if (item !is CycleItem.TagCountItem || payloads.isEmpty())
            return
        item.run { bindTag(tag, mostPopularCount) }
    }

    companion object Factory {
        fun create(parent: ViewGroup): TagViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_cycle_details_tag_item, parent, false)
            return TagViewHolder(view)
        }
    }
}
