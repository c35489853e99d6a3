/*
 * Binds one cycle-history row. It stores the bound cycle, fills the title, subtitle and chart from
 * it, and reports that cycle when the row is tapped. Both bind paths set the cycle and then run
 * one shared rendering step; payloads are never read. Whether the cycle ended before today decides
 * the text. A current cycle shows the elapsed day count labeled as current, and a past one shows
 * its full length with a date range.
 */
package ui.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.LansaNexChartBaseBinding
import app.cycle3.TagPeriods
import app.date.DateFormatter
import lansanex.LansaNexItem
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit
import ru.evtatia.sdk.auth.R

class LansaNexViewHolder(
    itemView: View,
    private val onCycleDetailsRequested: (TagPeriods) -> Unit,
) : BaseItemViewHolder(itemView) {
    /**
     * Throws if the view was not inflated from a data-binding layout.
     */
    private val binding: LansaNexChartBaseBinding =
        DataBindingUtil.bind<LansaNexChartBaseBinding>(itemView)!!
    private var cycleItem: TagPeriods? = null

    init {
        binding.rootLayout.setOnClickListener { onCycleClicked() }
    }

    private fun onCycleClicked() {
        // Taps before the first bind do nothing, because no cycle is stored yet.
        cycleItem?.let(onCycleDetailsRequested)
    }

    private fun formatDaysText(days: Int): String =
        itemView.context.resources.getQuantityString(R.plurals.days, days, days)

    private fun bindDetails() {
        val context = itemView.context
        val cycleInfo = cycleItem?.cycleInfo ?: return
        val duration = cycleInfo.cycleLength
        val startDate = cycleInfo.cycleEntity.periodStart
        // The end date is inclusive: a 28-day cycle starting 1 March ends on 28 March.
        val endDate = startDate.plusDays(duration.toLong() - 1)

        val isPastCycle = LocalDate.now().isAfter(endDate)
        // Today counts as a day: a cycle started 1 March gives 10 when today is 10 March.
        val duartionToDate = (ChronoUnit.DAYS.between(startDate, LocalDate.now()) + 1).toInt()
        val day = if (isPastCycle) duration else duartionToDate
        val days = formatDaysText(day)

        val currentCycleTitle = if (!isPastCycle) String.format(
            "(%s)",
            context.getString(com.gartavio.womancalendar.R.string.cycle_history_current_cycle)
        )
        else ""

        // For past cycles this leaves a trailing space after the day count.
        val subtitle = String.format("%s %s", days, currentCycleTitle)

        val title = if (!isPastCycle)
            context.getString(
                com.gartavio.womancalendar.R.string.cycle_history_started,
                DateFormatter.formatDateYearOptional(context, startDate, true)
            )
        else
            DateFormatter.formatDateRangeFull(context, startDate, endDate)

        binding.tvSubtitle.text = subtitle
        binding.tvTitle.text = title
        binding.lansaNexChart.setCycle(cycleInfo)
    }

    override fun bind(item: LansaNexItem) {
        cycleItem = (item as LansaNexItem.CycleItem).cycle
        bindDetails()
    }

    override fun bindWithPayloads(item: LansaNexItem, payloads: MutableList<Any>) {

        if (item !is LansaNexItem.CycleItem) return

        cycleItem = item.cycle
        bindDetails()

    }

    companion object LansaNexHolderCompanion {
        fun create(
            parent: ViewGroup,
            onCycleDetailsRequested: (TagPeriods) -> Unit,
        ): LansaNexViewHolder {
            val itemView =
                LayoutInflater.from(parent.context)
                    .inflate(com.gartavio.womancalendar.R.layout.view_cycle_history_item, parent, false)
            return LansaNexViewHolder(itemView, onCycleDetailsRequested)
        }
    }
}
