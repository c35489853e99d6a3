/*
 * Fills a cycle details row with fertile window, ovulation, period and next period cards.
 * bindCycle reads today's date, the period start and whether the cycle is current, then runs four
 * section binders on the same binding. Each binder sets its card's visibility and text, and turns
 * CycleInfo day offsets into dates by adding them to the period start. bind casts the item to
 * DetailsItem, while bindWithPayloads rebinds only for a DetailsItem with a non-empty payload
 * list.
 */
package viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import app.cycle.adapter.CycleItem
import app.ui.utils.ThemeAttrs
import app.cycle3.CycleInfo
import app.cycle3.CycleDayStatus
import app.cycle3.Cycle as DateRange
import com.gartavio.womancalendar.R
import app.date.DateFormatter
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit
import ui.binding.CycleDetailsItemBinding

class CycleDetailsItemViewHolder(itemView: View) : BaseCycleDetailsViewHolder(itemView) {

    /**
     * The !! throws at construction if the view carries no CycleDetailsItemBinding, so only a
     * layout that produces that binding may be passed in.
     */
    private val binding = DataBindingUtil.bind<CycleDetailsItemBinding>(itemView)!!

    private fun formatDateRange(context: Context, dateStart: LocalDate, dateEnd: LocalDate): String {
        // Equal dates print as one date, so a single-day range does not show the same day twice.
        return if (dateStart == dateEnd)
            DateFormatter.formatDateWithYearIfNeeded(context, dateStart)
        else DateFormatter.formatDateRange(context, dateStart, dateEnd)
    }

    private fun CycleDetailsItemBinding.bindFertileWindow(
        context: Context,
        isCurrentCycle: Boolean,
        cycleStart: LocalDate,
        cycleInfo: CycleInfo
    ) {
        // Offsets count from the period start: with fertileStart 10 and fertileWindowLength 5, the
        // window runs from the start plus 10 days to the start plus 15 days. The texts are filled
        // even when the card is hidden.
        cvFertileWindow.isVisible = cycleInfo.fertileStart > 0
        tvFertileWindowTitle.setText(if (isCurrentCycle) R.string.cycle_details_fertile_window_last else R.string.cycle_details_fertile_window)
        val fertileWindowStart = cycleStart.plusDays(cycleInfo.fertileStart.toLong())
        val fertileWindowEnd = fertileWindowStart.plusDays(cycleInfo.fertileWindowLength.toLong())
        tvFertileWindowDates.text = formatDateRange(context, fertileWindowStart, fertileWindowEnd)
    }

    private fun CycleDetailsItemBinding.bindOvulation(
        context: Context,
        cycleStart: LocalDate,
        cycleInfo: CycleInfo
    ) {
        cvOvulation.isVisible = cycleInfo.ovulationDay > 0
        if (cycleInfo.ovulationDay > 0) {
            val ovulationDate = cycleStart.plusDays(cycleInfo.ovulationDay.toLong())
            tvOvulationDate.text = DateFormatter.formatDateWithYearIfNeeded(context, ovulationDate)
        }
    }

    private fun CycleDetailsItemBinding.bindPeriod(
        context: Context,
        isCurrentCycle: Boolean,
        today: LocalDate,
        cycleInfo: CycleInfo
    ) {
        val periodStart = cycleInfo.cycleEntity.periodStart
        val periodEnd = cycleInfo.cycleEntity.periodEnd
        // Visibility is reset first because a recycled view may have been hidden for a current
        // cycle.
        cvPeriod.isVisible = true
        if (!today.isAfter(periodEnd)) {
            // The day number starts at one: a period that began two days before today gives 2 + 1,
            // which shows as day 3.
            val currentDay = ChronoUnit.DAYS.between(periodStart, today) + 1
            tvPeriodValue.setText(R.string.cycle_details_period)
            tvPeriodDetails.text = context.getString(R.string.cycle_details_day, currentDay)
            ivPeriod.setImageResource(ThemeAttrs.getResourceIdAttr(context, R.attr.pelviTorPeriodDrawableRes))
            return
        }

        // Once the period is over, a current cycle hides the card and a past cycle shows its
        // period dates.
        if (isCurrentCycle) {
            cvPeriod.isVisible = false
        } else {
            tvPeriodValue.setText(R.string.cycle_details_period_dates)
            tvPeriodDetails.text = formatDateRange(context, periodStart, periodEnd)
            ivPeriod.setImageResource(R.drawable.img_cycle_details_period_dates)
        }
    }

    private fun CycleDetailsItemBinding.bindNextPeriod(
        context: Context,
        isCurrentCycle: Boolean,
        cycleStart: LocalDate,
        cycleInfo: CycleInfo,
        predictedCycle: DateRange?
    ) {
        cvNextPeriod.isVisible = isCurrentCycle
        // The period-dates image is the default, and the due branch below replaces it.
        ivNextPeriod.setImageResource(R.drawable.img_cycle_details_period_dates)
        if (predictedCycle != null) {
            tvNextPeriodTitle.setText(R.string.cycle_details_next_period)
            tvNextPeriodDate.text = DateFormatter.formatDateWithYearIfNeeded(context, predictedCycle.startDate)
        }

        // Runs after the predicted block, so a positive nextPeriodDay replaces its title and date
        // with the due date, which is the period start plus nextPeriodDay days.
        if (cycleInfo.nextPeriodDay > 0) {
            ivNextPeriod.setImageResource(R.drawable.img_cycle_details_period_due)
            tvNextPeriodTitle.setText(R.string.cycle_details_next_period_was_due)
            tvNextPeriodDate.text = DateFormatter.formatDateWithYearIfNeeded(context, cycleStart.plusDays(cycleInfo.nextPeriodDay.toLong()))
        }
    }

    private fun bindCycle(cycleInfo: CycleInfo, predictedCycle: DateRange?) {
        val context = itemView.context
        // Read on every bind, so a rebind picks up a new day.
        val today = LocalDate.now()
        val cycleStart = cycleInfo.cycleEntity.periodStart
        val isCurrentCycle = cycleInfo.getStatus(today) == CycleDayStatus.CURRENT
        binding.bindFertileWindow(context, isCurrentCycle, cycleStart, cycleInfo)
        binding.bindOvulation(context, cycleStart, cycleInfo)
        binding.bindPeriod(context, isCurrentCycle, today, cycleInfo)
        binding.bindNextPeriod(context, isCurrentCycle, cycleStart, cycleInfo, predictedCycle)
    }

    override fun bind(item: CycleItem) {
        (item as CycleItem.DetailsItem).run { bindCycle(cycleInfo, predictedCycle) }
    }

    override fun bindWithPayloads(item: CycleItem, payloads: List<Any>) {
        if (item !is CycleItem.DetailsItem || payloads.isEmpty())
            return
        item.run { bindCycle(cycleInfo, predictedCycle) }
    }

    companion object Factory {
        fun create(parent: ViewGroup): CycleDetailsItemViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_cycle_details_details_item, parent, false)
            return CycleDetailsItemViewHolder(view)
        }
    }
}
