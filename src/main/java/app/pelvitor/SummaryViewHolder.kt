/*
 * Shows two day-count cards for a cycle summary, period length and cycle length, each with an
 * assessment. The close button calls the callback passed to create.
 */
package app.pelvitor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.CycleAssessmentCardsBinding
import app.cycle.ui2.CycleListItem
import app.cycle3.CycleSummary
import ru.evtatia.sdk.auth.R

class SummaryViewHolder(itemView: View, onInfoRequested: () -> Unit) : CycleDetailsViewHolder(itemView) {

    private val binding: CycleAssessmentCardsBinding = DataBindingUtil.bind(itemView)!!

    init {
        binding.closeButton.setOnClickListener { onInfoRequested() }
    }

    private fun formatDays(day: Int): String {
        // The count selects the plural form and is also the format argument.
        return itemView.context.resources.getQuantityString(R.plurals.days, day, day)
    }

    private fun bindSummary(summary: CycleSummary, isCurrentCycle: Boolean) {
        binding.descriptionText.text = formatDays(summary.periodLength)
        binding.rightAssessment.setAssessment(summary.periodLengthAssessment)
        // leftCard is hidden for the current cycle; the cycle-length text and assessment are still
        // set either way.
        binding.leftCard.visibility = if (isCurrentCycle.not()) View.VISIBLE else View.GONE
        binding.titleText.text = formatDays(summary.cycleLength)
        binding.leftAssessment.setAssessment(summary.cycleLengthAssessment)
    }

    /**
     * Casts unconditionally, so a non-summary item throws.
     */
    override fun bind(item: CycleListItem) {
        (item as CycleListItem.SummaryItem).let { bindSummary(it.cycleSummary, it.isCurrentCycle) }
    }

    override fun bindWithPayloads(item: CycleListItem, payloads: List<Any>) {
        // Rebinds everything whenever payloads are non-empty; otherwise the views stay unchanged.
        if (item is CycleListItem.SummaryItem && payloads.isNotEmpty())
            item.let { bindSummary(it.cycleSummary, it.isCurrentCycle) }
    }

    companion object {

        fun create(parent: ViewGroup, onInfoRequested: () -> Unit): SummaryViewHolder {
            // Not attached here; RecyclerView attaches the view.
            val view = LayoutInflater.from(parent.context)
                .inflate(com.gartavio.womancalendar.R.layout.view_cycle_details_summary_item, parent, false)
            return SummaryViewHolder(view, onInfoRequested)
        }
    }
}
