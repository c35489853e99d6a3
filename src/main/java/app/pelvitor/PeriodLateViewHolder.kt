/*
 * Shows a card telling the user their period is late, with a button that invokes the callback
 * given at creation. bindLateDays rebuilds the text from the item's late-day count and period end
 * date, and both bind paths reach it.
 */
package app.pelvitor

import android.graphics.Typeface
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.CardActionBinding
import app.cycle.ui2.CycleListItem
import app.date.DateFormatter
import app.ui.helpers.SpannableBuilder
import app.ui.helpers.ThemeAttributes
import org.threeten.bp.LocalDate
import ru.evtatia.sdk.auth.R

class PeriodLateViewHolder(itemView: View, onLogPeriodRequested: () -> Unit) : CycleDetailsViewHolder(itemView) {

    private val binding: CardActionBinding = DataBindingUtil.bind(itemView)!!

    /**
     * Registered once per holder, so a recycled holder keeps calling the same callback.
     */
    init {
        binding.button.setOnClickListener { onLogPeriodRequested() }
    }

    private fun formatDays(day: Int): String {
        // The count is passed twice: once to choose the plural form and once as the format
        // argument. R here is the imported ru.evtatia.sdk.auth.R, while the strings and layout
        // below name the app's R explicitly.
        return itemView.context.resources.getQuantityString(R.plurals.days, day, day)
    }

    private fun bindLateDays(lateDaysCount: Int, periodEnd: LocalDate) {
        val context = itemView.context
        val daysString = formatDays(lateDaysCount)
        // The pluralized day count is substituted into the late-period sentence; for example, 3
        // yields the plural form for three days.
        binding.subtitle.text = context.resources.getString(com.gartavio.womancalendar.R.string.cycle_details_period_late, daysString)
        // The period end date, formatted with its full month name, is passed as the title string's
        // parameter together with a primary-text colour span and a bold span.
        binding.title.text = SpannableBuilder.buildParameterSpannable(
            context.resources,
            com.gartavio.womancalendar.R.string.cycle_details_have_period,
            DateFormatter.formatDateFullMonth(context, periodEnd),
            listOf(
                ForegroundColorSpan(ThemeAttributes.getColorAttr(context, android.R.attr.textColorPrimary)),
                StyleSpan(Typeface.BOLD)
            )
        )
    }

    /**
     * Throws ClassCastException for any item that is not a PeriodLateItem.
     */
    override fun bind(item: CycleListItem) {
        (item as CycleListItem.PeriodLateItem).let { bindLateDays(it.lateDaysCount, it.periodEnd) }
    }

    override fun bindWithPayloads(item: CycleListItem, payloads: List<Any>) {
        // Non-empty payloads cause a full rebind; their contents are not read.
        if (item is CycleListItem.PeriodLateItem && payloads.isNotEmpty()) {
            item.let { bindLateDays(it.lateDaysCount, it.periodEnd) }
        }
    }

    companion object {

        fun create(parent: ViewGroup, onLogPeriodRequested: () -> Unit): PeriodLateViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(com.gartavio.womancalendar.R.layout.view_cycle_details_period_late_item, parent, false)
            return PeriodLateViewHolder(view, onLogPeriodRequested)
        }
    }
}
