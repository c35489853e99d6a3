/*
 * Shows the cycle length and period length in days, each with an assessment, and passes taps on
 * the info view to a callback supplied at creation. bind casts the item to SummaryItem, while
 * bindWithPayloads rebinds only for a SummaryItem with payloads.
 */
package viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import app.cycle.adapter.CycleItem
import com.gartavio.womancalendar.R
import app.cycle3.CycleSummary
import ui.binding.CycleSummaryItemBinding

class CycleSummaryViewHolder(
    itemView: View,
    onInfoRequested: () -> Unit
) : BaseCycleDetailsViewHolder(itemView) {

    private val binding = DataBindingUtil.bind<CycleSummaryItemBinding>(itemView)!!

    init {
        // Set once per holder, so the callback does not change when the row is rebound to another
        // item.
        binding.tvInfo.setOnClickListener { onInfoRequested() }
    }

    /**
     * getQuantityString picks the plural form for day and also formats day into it.
     */
    private fun pluralDays(day: Int) = itemView.context.resources.getQuantityString(R.plurals.days, day, day)

    private fun CycleSummaryItemBinding.bindSummary(summary: CycleSummary, isCurrentCycle: Boolean) {
        tvCycleDays.text = pluralDays(summary.cycleLength)
        assessmentCycleLength.setAssessment(summary.cycleLengthAssessment)
        // Only this card's visibility depends on isCurrentCycle, and the other fields are filled
        // either way.
        cvCycleLength.isVisible = !isCurrentCycle
        tvPeriodDays.text = pluralDays(summary.periodLength)
        cvPeriodLength.setAssessment(summary.periodLengthAssessment)
    }

    override fun bind(item: CycleItem) {
        (item as CycleItem.SummaryItem).run { binding.bindSummary(cycleSummary, isCurrentCycle) }
    }

    override fun bindWithPayloads(item: CycleItem, payloads: List<Any>) {
        if (item !is CycleItem.SummaryItem || payloads.isEmpty())
            return
        item.run { binding.bindSummary(cycleSummary, isCurrentCycle) }
    }

    companion object Factory {
        fun create(parent: ViewGroup, onInfoRequested: () -> Unit): CycleSummaryViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_cycle_details_summary_item, parent, false)
            return CycleSummaryViewHolder(view, onInfoRequested)
        }
    }
}
