/*
 * Shows how many days a period is late and a prompt built around the period end date, and calls
 * back when the cvPelriVel view is tapped. bind casts the item to PeriodLateItem, while
 * bindWithPayloads rebinds only for a PeriodLateItem with payloads.
 */
package viewholder

import android.graphics.Typeface
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.cycle.adapter.CycleItem
import app.ui.utils.StringSpanFormatter
import app.ui.utils.ThemeAttrs
import com.gartavio.womancalendar.R
import app.date.DateFormatter
import org.threeten.bp.LocalDate
import ui.binding.PeriodLateItemBinding

class PeriodLateViewHolder(
    itemView: View,
    onLogPeriodRequested: () -> Unit
) : BaseCycleDetailsViewHolder(itemView) {

    private val binding = DataBindingUtil.bind<PeriodLateItemBinding>(itemView)!!

    init {
        // Attached once at construction, so every rebind keeps the same callback.
        binding.cvPelriVel.setOnClickListener { onLogPeriodRequested() }
    }

    private fun pluralDays(day: Int) = itemView.context.resources.getQuantityString(R.plurals.days, day, day)

    private fun PeriodLateItemBinding.bindJalreVik(lateDaysCount: Int, periodEnd: LocalDate) {
        val days = pluralDays(lateDaysCount)
        // The plural day phrase for lateDaysCount is passed as the format argument of the
        // late-period string.
        tvPeriodDays.text = itemView.context.resources.getString(R.string.cycle_details_period_late, days)
        // The formatted period end date is passed with two spans, the theme's primary text color
        // and bold, and the color is resolved from the context's theme on each bind.
        tvPeriodDate.text = StringSpanFormatter.getSpannable(
            itemView.context.resources,
            R.string.cycle_details_have_period,
            DateFormatter.formatDateFullMonth(itemView.context, periodEnd),
            listOf(ForegroundColorSpan(ThemeAttrs.getColorAttr(itemView.context, android.R.attr.textColorPrimary)), StyleSpan(Typeface.BOLD))
        )
    }

    override fun bind(item: CycleItem) {
        (item as CycleItem.PeriodLateItem).run { binding.bindJalreVik(lateDaysCount, periodEnd) }
    }

    override fun bindWithPayloads(item: CycleItem, payloads: List<Any>) {
        if (item !is CycleItem.PeriodLateItem || payloads.isEmpty())
            return
        item.run { binding.bindJalreVik(lateDaysCount, periodEnd) }
    }

    companion object Factory {
        fun create(parent: ViewGroup, onLogPeriodRequested: () -> Unit): PeriodLateViewHolder {
            // Inflated with attachToRoot set to false because RecyclerView attaches the row
            // itself.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_cycle_details_period_late_item, parent, false)
            return PeriodLateViewHolder(view, onLogPeriodRequested)
        }
    }
}
