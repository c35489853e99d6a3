/*
 * Shows one cycle of basal temperature readings as a RecyclerView row, with a chart, the cycle's
 * date range, previous and next buttons and a colour legend. create inflates the row and passes
 * the unit flag and the two navigation callbacks to the constructor. bind then stores the item,
 * fills the chart and header, and rebuilds the legend from the item's CycleInfo. The buttons send
 * the start and end dates of the item bound at click time, and the caller decides which cycle to
 * show next.
 */
package dornenix

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.cycle3.CycleInfo
import app.date.DateFormatter
import zalvotia.BasalTemperatureChartItem
import app.ui.helpers.ThemeAttributes
import app.ui.helpers.dpToPxInt
import com.google.android.flexbox.FlexboxLayout
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.basal.chart.ZalvoTiaChartView
import androidx.core.content.ContextCompat as ColorResolver
import org.threeten.bp.LocalDate

internal class BasalTemperatureChartViewHolder(
    itemView: View,
    private val isMetricSystem: Boolean,
    private val nextCycleClickListener: (startDate: LocalDate, endDate: LocalDate) -> Unit,
    private val prevCycleClickListener: (startDate: LocalDate, endDate: LocalDate) -> Unit,
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Legend entries, in the order buildLegendItems adds them. OVULATION and OVULATION_SMASHED
     * share one string and differ only in the icon createLegendView picks.
     */
    private enum class LegendItem(
        val stringRes: Int,
    ) {
        PERIOD(R.string.day_info_periods_day),
        OVULATION(R.string.cycle_history_fertility_window),
        OVULATION_SMASHED(R.string.cycle_history_fertility_window),
        DELAY(R.string.day_info_delay_title)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            isMetricSystem: Boolean,
            nextCycleClickListener: (startDate: LocalDate, endDate: LocalDate) -> Unit,
            prevCycleClickListener: (startDate: LocalDate, endDate: LocalDate) -> Unit,
        ): BasalTemperatureChartViewHolder {
            val itemView =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_basal_temperature_chart_item, parent, false)
            return BasalTemperatureChartViewHolder(
                itemView,
                isMetricSystem,
                nextCycleClickListener,
                prevCycleClickListener,
            )
        }
    }

    /**
     * Used both as the side padding of each legend entry and as the gap between its icon and its
     * text.
     */
    private val legendPadding = 8.dpToPxInt()

    private val secondaryTextColor =
        ThemeAttributes.getColorAttr(itemView.context, android.R.attr.textColorSecondary)

    private val periodColor = ThemeAttributes.getColorAttr(
        itemView.context,
        R.attr.statisticChartPeriodColor
    )
    private val fertilityColor = ThemeAttributes.getColorAttr(
        itemView.context,
        R.attr.statisticChartFertilityColor
    )
    private val delayColor = ThemeAttributes.getColorAttr(
        itemView.context,
        R.attr.statisticChartDelayColor
    )

    /**
     * Null until the first bind. The button listeners read it when clicked, so a click before any
     * bind does nothing and later clicks send the dates of the latest bound item.
     */
    private var chartItem: BasalTemperatureChartItem? = null

    private val nextButton: ImageButton = itemView.findViewById(R.id.ibNext)
    private val prevButton: ImageButton = itemView.findViewById(R.id.ibPrev)
    private val chartView: ZalvoTiaChartView =
        itemView.findViewById(R.id.zalvoTiaChart)
    private val periodText: AppCompatTextView = itemView.findViewById(R.id.tvChartPeriod)
    private val legendLayout: FlexboxLayout = itemView.findViewById(R.id.flexChartLegend)

    init {
        chartView.setIsMetricSystem(isMetricSystem)
        nextButton.setOnClickListener {
            chartItem?.let {
                nextCycleClickListener(it.startDate, it.endDate)
            }
        }
        prevButton.setOnClickListener {
            chartItem?.let {
                prevCycleClickListener(it.startDate, it.endDate)
            }
        }
    }

    fun bind(chartItem: BasalTemperatureChartItem) {
        this.chartItem = chartItem

        val startDate = chartItem.startDate
        val endDate = chartItem.endDate
        periodText.text =
            DateFormatter.formatDateRangeFull(itemView.context, startDate, endDate)

        // Next is enabled only when the shown cycle ended before today. With today the 10th, an
        // end date of the 9th enables it, while the 10th or later disables it and dims the button
        // to 0.4 alpha.
        val enabledNext = endDate.isBefore(LocalDate.now())

        chartView.bindChartItem(chartItem)

        nextButton.isEnabled = enabledNext
        nextButton.alpha = if (enabledNext) 1f else 0.4f

        // The holder is reused across rows, so the old legend views are cleared before new ones
        // are added. With no cycleInfo the legend stays empty.
        legendLayout.removeAllViews()
        chartItem.cycleInfo?.let { cycleInfo ->
            val legendList = buildLegendItems(cycleInfo)
            legendList.forEach { legendItem ->
                val createLegendView = createLegendView(itemView.context, legendItem)
                legendLayout.addView(createLegendView)
            }
        }
    }

    /**
     * PERIOD always comes first. A fertility entry is added only when fertileStart is zero or
     * more. With periodLength 5, fertileStart 3 gives OVULATION_SMASHED, fertileStart 10 gives
     * OVULATION and -1 gives none. DELAY follows when nextPeriodDay is above zero.
     */
    private fun buildLegendItems(cycleInfo: CycleInfo) = mutableListOf<LegendItem>().apply {
        val isExtendedWindowAvailable = cycleInfo.fertileStart < cycleInfo.periodLength
        val isDelayAvailable = cycleInfo.nextPeriodDay > 0

        add(LegendItem.PERIOD)

        if (cycleInfo.fertileStart >= 0) {
            if (isExtendedWindowAvailable) {
                add(LegendItem.OVULATION_SMASHED)
            } else {
                add(LegendItem.OVULATION)
            }
        }

        if (isDelayAvailable) {
            add(LegendItem.DELAY)
        }
    }

    private fun createLegendView(context: Context, legendItem: LegendItem): TextView {
        val textView = TextView(context)

        val layoutParams = FlexboxLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        ).apply {
            // A flexGrow of 0 keeps each entry at its wrapped width instead of stretching it
            // across the line.
            flexGrow = 0f
        }
        textView.layoutParams = layoutParams
        textView.setTextAppearance(R.style.WomanCalendar_Text_Normal12)
        textView.setPadding(legendPadding, 0, legendPadding, 0)
        textView.setTextColor(secondaryTextColor)
        textView.compoundDrawablePadding = legendPadding

        // Only the smashed fertility entry has its own drawable. Every other entry shares one
        // point drawable, which is tinted below.
        val drawableId = when (legendItem) {
            LegendItem.OVULATION_SMASHED -> R.drawable.bg_legend_point_ovulation_smashed
            else -> R.drawable.bg_legend_point
        }

        val drawable = ColorResolver.getDrawable(context, drawableId)
        drawable?.let {
            // SRC_IN replaces the point's colour with the entry's theme colour. The smashed
            // drawable gets no colour, so any filter on it is cleared and it keeps the colours it
            // was drawn with.
            val color = when (legendItem) {
                LegendItem.PERIOD -> periodColor
                LegendItem.OVULATION -> fertilityColor
                LegendItem.DELAY -> delayColor
                else -> null
            }
            if (color != null) {
                it.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
            } else {
                it.clearColorFilter()
            }
        }
        // If the drawable could not be loaded, null is passed here and the entry shows its text
        // without an icon.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)

        textView.maxLines = 1
        textView.setText(legendItem.stringRes)

        return textView
    }
}
