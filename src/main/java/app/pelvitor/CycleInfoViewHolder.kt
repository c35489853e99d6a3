/*
 * Fills a grid of up to four cards describing one cycle: fertile window, next period, ovulation
 * and the period itself. bindCycle reads today's date once, decides whether the cycle is current,
 * and hands both to the four card binders. The binders turn day offsets in CycleInfo into dates
 * counted from the cycle's period start. Each binder shows or hides its own card and writes only
 * its own labels and image. Both bind paths lead into bindCycle.
 */
package app.pelvitor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.CardGridBinding
import app.cycle.ui2.CycleListItem
import app.cycle3.Cycle
import app.cycle3.CycleDayStatus
import app.cycle3.CycleInfo
import app.date.DateFormatter
import app.ui.helpers.ThemeAttributes
import com.gartavio.womancalendar.R
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit

class CycleInfoViewHolder(itemView: View) : CycleDetailsViewHolder(itemView) {

    /**
     * Throws at construction if the inflated view has no data binding, since bind would then
     * return null.
     */
    private val binding: CardGridBinding = DataBindingUtil.bind(itemView)!!

    /**
     * A zero-length range collapses to one full date; otherwise both ends are formatted as a range
     * that includes the year.
     */
    private fun formatDateRange(context: Context, dateStart: LocalDate, dateEnd: LocalDate): String {
        return if (dateStart == dateEnd)
            DateFormatter.formatDateFull(context, dateStart)
        else DateFormatter.formatDateRangeWithYear(context, dateStart, dateEnd)
    }

    /**
     * The card is hidden when fertileStart is zero or less, but its labels are still written.
     * Example: fertileStart 10 and fertileWindowLength 5 give cycleStart+10 to cycleStart+15; a
     * length of 0 gives a single date.
     */
    private fun bindFertileWindow(context: Context, isCurrentCycle: Boolean, cycleStart: LocalDate, cycleInfo: CycleInfo) {
        binding.cardOne.visibility = if (cycleInfo.fertileStart > 0) View.VISIBLE else View.GONE
        binding.label2.setText(if (isCurrentCycle) R.string.cycle_details_fertile_window_last else R.string.cycle_details_fertile_window)
        val fertileStartDate = cycleStart.plusDays(cycleInfo.fertileStart.toLong())
        val fertileEndDate = fertileStartDate.plusDays(cycleInfo.fertileWindowLength.toLong())
        binding.label1.text = formatDateRange(context, fertileStartDate, fertileEndDate)
    }

    /**
     * Visible only for the current cycle. The image starts as the dates icon, and a predicted
     * cycle fills in its start date. A positive nextPeriodDay then overrides both labels and the
     * image with the overdue state, dated cycleStart plus that offset.
     */
    private fun bindNextPeriod(context: Context, isCurrentCycle: Boolean, cycleStart: LocalDate, cycleInfo: CycleInfo, predictedCycle: Cycle?) {
        binding.cardTwo.visibility = if (isCurrentCycle) View.VISIBLE else View.GONE
        binding.imageTwo.setImageResource(R.drawable.img_cycle_details_period_dates)
        predictedCycle?.let {
            binding.label4.setText(R.string.cycle_details_next_period)
            binding.label3.text = DateFormatter.formatDateFull(context, it.startDate)
        }
        if (cycleInfo.nextPeriodDay > 0) {
            binding.imageTwo.setImageResource(R.drawable.img_cycle_details_period_due)
            binding.label4.setText(R.string.cycle_details_next_period_was_due)
            val date = cycleStart.plusDays(cycleInfo.nextPeriodDay.toLong())
            binding.label3.text = DateFormatter.formatDateFull(context, date)
        }
    }

    /**
     * Shows the card only for a positive ovulation offset, and only then computes the date; for
     * example, offset 14 gives cycleStart+14.
     */
    private fun bindOvulation(context: Context, cycleStart: LocalDate, cycleInfo: CycleInfo) {
        binding.cardThree.visibility = if (cycleInfo.ovulationDay > 0) View.VISIBLE else View.GONE
        if (cycleInfo.ovulationDay > 0) {
            val ovulationDate = cycleStart.plusDays(cycleInfo.ovulationDay.toLong())
            binding.label5.text = DateFormatter.formatDateFull(context, ovulationDate)
        }
    }

    /**
     * There are three cases: the period is still ongoing or ends today, the cycle is current and
     * past its period (card hidden), or the cycle is past (date range).
     */
    private fun bindPeriod(context: Context, isCurrentCycle: Boolean, today: LocalDate, cycleInfo: CycleInfo) {
        val periodStart = cycleInfo.cycleEntity.periodStart
        val periodEnd = cycleInfo.cycleEntity.periodEnd
        binding.cardFour.visibility = View.VISIBLE
        if (today <= periodEnd) {
            // The count is zero-based, so the display adds one: today two days after periodStart
            // reads as day 3.
            val periodDayNumber = ChronoUnit.DAYS.between(periodStart, today)
            binding.label8.setText(R.string.cycle_details_period)
            binding.label7.text = context.getString(R.string.cycle_details_day, periodDayNumber + 1L)
            binding.imageFour.setImageResource(ThemeAttributes.getResourceIdAttr(context, R.attr.pelviTorPeriodDrawableRes))
        } else if (isCurrentCycle) {
            binding.cardFour.visibility = View.GONE
        } else {
            binding.label8.setText(R.string.cycle_details_period_dates)
            binding.label7.text = formatDateRange(context, periodStart, periodEnd)
            binding.imageFour.setImageResource(R.drawable.img_cycle_details_period_dates)
        }
    }

    private fun bindCycle(cycleInfo: CycleInfo, predictedCycle: Cycle?) {
        val context = itemView.context
        // Read once so every card is judged against the same day.
        val today = LocalDate.now()
        val cycleStart = cycleInfo.cycleEntity.periodStart
        val isCurrentCycle = cycleInfo.getStatus(today) == CycleDayStatus.CURRENT

        bindFertileWindow(context, isCurrentCycle, cycleStart, cycleInfo)
        bindOvulation(context, cycleStart, cycleInfo)
        bindPeriod(context, isCurrentCycle, today, cycleInfo)
        bindNextPeriod(context, isCurrentCycle, cycleStart, cycleInfo, predictedCycle)
    }

    /**
     * The cast is unchecked, so any other item type throws ClassCastException.
     */
    override fun bind(item: CycleListItem) {
        (item as CycleListItem.DetailsItem).let { bindCycle(it.cycleInfo, it.predictedCycle) }
    }

    /**
     * Payload contents are ignored. Any non-empty payload list triggers a full rebind, and an
     * empty list or another item type leaves the views as they are.
     */
    override fun bindWithPayloads(item: CycleListItem, payloads: List<Any>) {
        if (item is CycleListItem.DetailsItem && payloads.isNotEmpty())
            item.let { bindCycle(it.cycleInfo, it.predictedCycle) }
    }

    companion object {

        fun create(parent: ViewGroup): CycleInfoViewHolder {
            // attachToRoot is false because RecyclerView attaches the holder's view itself.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_cycle_details_details_item, parent, false)
            return CycleInfoViewHolder(view)
        }
    }
}
