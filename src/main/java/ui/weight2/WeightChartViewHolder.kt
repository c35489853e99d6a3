/*
 * Binds one weight chart card in a list: the date range label, the chart itself, the previous/next
 * navigation buttons and a legend rebuilt for each bound item. bind stores the item, and the
 * button handlers later read it to hand its start and end dates to the listeners given at
 * creation. The chart view receives an app.payments.WeightChartItem built from the same fields.
 * The legend is derived from the item's CycleInfo through getLegendItems and createLegendView.
 * Theme colors and the legend padding are resolved once per holder in the constructor and reused
 * for every bind.
 */
package ui.weight2

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.utils.ThemeAttrs
import app.ui.utils.dpToPxInt
import com.google.android.flexbox.FlexboxLayout
import com.gartavio.womancalendar.R
import app.cycle3.CycleInfo
import weight.WeightChartItem
import com.gartavio.womancalendar.weight.chart.WeightChartView
import app.date.DateFormatter
import org.threeten.bp.LocalDate

class WeightChartViewHolder(
    itemView: View,
    private val isMetricSystem: Boolean,
    private val nextCycleClickListener: (startDate: LocalDate, endDate: LocalDate) -> Unit,
    private val prevCycleClickListener: (startDate: LocalDate, endDate: LocalDate) -> Unit
) : RecyclerView.ViewHolder(itemView) {
    /**
     * Converted from dp to pixels once; used as the horizontal padding of each legend entry and as
     * the gap between its dot and its text.
     */
    private val legendPadding: Int = 8.dpToPxInt()

    /**
     * Null until the first bind; the click handlers do nothing while it is null.
     */
    private var chartItem: WeightChartItem? = null
    private val secondaryTextColor =
        ThemeAttrs.getColorAttr(itemView.context, android.R.attr.textColorSecondary)
    private val periodExpColor = ThemeAttrs.getColorAttr(itemView.context, R.attr.calendarPeriodExpColor)
    private val ovulationColor = ThemeAttrs.getColorAttr(itemView.context, R.attr.calendarOvulationDay)
    private val delayColor = ThemeAttrs.getColorAttr(itemView.context, R.attr.statisticChartDelayColor)

    /**
     * OVULATION and OVULATION_SMASHED share the same label and differ only in the dot drawable and
     * its tint in createLegendView.
     */
    private enum class ChartLegendItem(val textRes: Int) {
        PERIOD(R.string.day_info_periods_day),
        OVULATION(R.string.cycle_history_fertility_window),
        OVULATION_SMASHED(R.string.cycle_history_fertility_window),
        DELAY(R.string.day_info_delay_title)
    }

    private val nextButton: ImageButton = itemView.findViewById(R.id.ibNext)
    private val prevButton: ImageButton = itemView.findViewById(R.id.ibPrev)
    private val weightChart: WeightChartView = itemView.findViewById(R.id.weightChart)
    private val chartPeriodText: AppCompatTextView = itemView.findViewById(R.id.tvChartPeriod)
    private val legendLayout: FlexboxLayout = itemView.findViewById(R.id.flexChartLegend)


    init {
        weightChart.setIsMetricSystem(isMetricSystem)
        nextButton.setOnClickListener { onNextClicked(it) }
        prevButton.setOnClickListener { onPrevClicked(it) }
    }

    private fun onPrevClicked(it: View) {
        chartItem?.let { prevCycleClickListener(it.startDate, it.endDate) }
    }

    private fun onNextClicked(it: View) {
        chartItem?.let { nextCycleClickListener(it.startDate, it.endDate) }
    }

    /**
     * The list always starts with PERIOD, then holds at most one ovulation entry, then DELAY, in
     * that order. With ovulationDay 14 and cycleLength 28 the entry is OVULATION_SMASHED; with
     * ovulationDay 30 and cycleLength 28 it is OVULATION; a negative ovulationDay adds no
     * ovulation entry at all. DELAY is added only when delayLength is above zero.
     */
    private fun getLegendItems(cycleInfo: CycleInfo): List<ChartLegendItem> {
        val isOvulationSmashed = cycleInfo.ovulationDay < cycleInfo.cycleLength
        val hasDelay = cycleInfo.delayLength > 0
        val result: MutableList<ChartLegendItem> = mutableListOf()
        result.add(ChartLegendItem.PERIOD)
        if (cycleInfo.ovulationDay >= 0) {
            if (isOvulationSmashed) {
                result.add(ChartLegendItem.OVULATION_SMASHED)
            } else {
                result.add(ChartLegendItem.OVULATION)
            }
        }
        if (hasDelay) {
            result.add(ChartLegendItem.DELAY)
        }
        return result
    }

    private fun createLegendView(context: Context, legendItem: ChartLegendItem): TextView {
        val marginSize = legendPadding
        return TextView(context).apply {
            layoutParams = FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // A shrink factor of zero keeps the flexbox from narrowing this entry below its
                // content width.
                flexShrink = 0f
            }
            setTextAppearance(R.style.WomanCalendar_Text_Normal12)
            setPadding(marginSize, 0, marginSize, 0)
            setTextColor(secondaryTextColor)
            compoundDrawablePadding = marginSize

            val drawableRes = if (legendItem == ChartLegendItem.OVULATION_SMASHED) {
                R.drawable.bg_legend_point_ovulation_smashed
            } else {
                R.drawable.bg_legend_point
            }
            val drawable = ContextCompat.getDrawable(context, drawableRes)

            // The smashed ovulation point keeps the drawable's own colors
            drawable?.let {
                val color = when (legendItem) {
                    ChartLegendItem.PERIOD -> periodExpColor
                    ChartLegendItem.OVULATION -> ovulationColor
                    ChartLegendItem.DELAY -> delayColor
                    else -> null
                }
                if (color != null) {
                    // SRC_IN replaces the colors of the drawable's drawn pixels with the tint
                    // while keeping its shape and alpha.
                    it.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
                } else {
                    it.clearColorFilter()
                }
            }

            // Relative placement puts the dot on the start side, which is the right edge in
            // right-to-left layouts.
            setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
            maxLines = 1
            setText(legendItem.textRes)
        }
    }

    /**
     * Must be called for every item shown; it replaces the stored item, so later button clicks
     * report the newly bound dates.
     */
    fun bind(chartItem: WeightChartItem) {
        this.chartItem = chartItem
        val startDate = chartItem.startDate
        val endDate = chartItem.endDate

        with(chartPeriodText) {
            text = DateFormatter.formatDateRange(
                itemView.context,
                startDate, endDate
            )
        }
        // The next period can only be opened once the shown one has ended
        val isPastDay = (chartItem.endDate.isBefore(LocalDate.now()))
        // The chart view draws the app.payments copy of the same chart item.
        weightChart.bind(
            app.payments.WeightChartItem(
                startDate, endDate, chartItem.cycleLength, chartItem.cycleInfo,
                chartItem.avgWeightValue, chartItem.weightMap
            )
        )
        nextButton.isEnabled = isPastDay
        // Dims the disabled next button; bind never changes the prev button.
        nextButton.alpha = if (isPastDay) 1f else 0.4f

        // Holders are reused, so entries from the previously bound item are removed first; when
        // cycleInfo is null the legend stays empty.
        legendLayout.removeAllViews()
        val cycleInfo = chartItem.cycleInfo
        if (cycleInfo != null) {
            getLegendItems(cycleInfo).forEach { item ->
                legendLayout.addView(createLegendView(itemView.context, item))
            }
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            isMetricSystem: Boolean,
            nextCycleClickListener: (startDate: LocalDate, endDate: LocalDate) -> Unit,
            prevCycleClickListener: (startDate: LocalDate, endDate: LocalDate) -> Unit
        ): WeightChartViewHolder {
            // attachToRoot is false because RecyclerView attaches the item view itself.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.view_weight_chart_item, parent, false)
            return WeightChartViewHolder(
                view, isMetricSystem, nextCycleClickListener, prevCycleClickListener
            )
        }
    }
}
