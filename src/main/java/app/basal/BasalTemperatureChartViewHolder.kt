/*
 * Shows one basal temperature chart card in a list. bind stores the item, fills the chart, the
 * period label and the legend, and lets the user step forward only for ranges already past. The
 * prev and next buttons hand the bound item's start and end dates to the callbacks, so the caller
 * can load the neighbouring cycle and bind again. Legend labels are rebuilt on each bind from the
 * item's cycle info. Colors are read from the theme, and spacing is converted from dp, once per
 * holder.
 */
package app.basal

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.utils.ThemeAttrs
import app.ui.utils.dpToPxInt
import zalvotia.BasalTemperatureChartItem
import com.google.android.flexbox.FlexboxLayout
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.basal.chart.ZalvoTiaChartView
import app.cycle3.CycleInfo
import app.date.DateFormatter
import org.threeten.bp.LocalDate

class BasalTemperatureChartViewHolder(
    itemView: View,
    private val isMetricSystem: Boolean,
    private val onNextCycleClick: (startDate: LocalDate, endDate: LocalDate) -> Unit,
    private val onPrevCycleClick: (startDate: LocalDate, endDate: LocalDate) -> Unit,
) : RecyclerView.ViewHolder(itemView) {

    private val nextButton: ImageButton = itemView.findViewById(R.id.ibNext)
    private val prevButton: ImageButton = itemView.findViewById(R.id.ibPrev)
    private val chartView: ZalvoTiaChartView = itemView.findViewById(R.id.zalvoTiaChart)
    private val periodLabel: AppCompatTextView = itemView.findViewById(R.id.tvChartPeriod)
    private val legendLayout: FlexboxLayout = itemView.findViewById(R.id.flexChartLegend)

    private val legendSpacing = 8.dpToPxInt()
    private val legendTextColor = ThemeAttrs.getColorAttr(
        itemView.context,
        android.R.attr.textColorSecondary
    )
    private val periodColor: Int = ThemeAttrs.getColorAttr(
        itemView.context,
        R.attr.calendarPeriodExpColor
    )
    private val ovulationColor: Int = ThemeAttrs.getColorAttr(
        itemView.context,
        R.attr.calendarOvulationDay
    )
    private val delayColor: Int = ThemeAttrs.getColorAttr(
        itemView.context,
        R.attr.statisticChartDelayColor
    )

    /**
     * Null until the first bind. The click listeners read it, so a tap before binding does
     * nothing, and after that they report the most recently bound range.
     */
    private var chartItem: BasalTemperatureChartItem? = null

    init {
        chartView.setIsMetricSystem(isMetricSystem)
        nextButton.setOnClickListener {
            chartItem?.let { onNextCycleClick(it.startDate, it.endDate) }
        }

        prevButton.setOnClickListener {
            chartItem?.let { onPrevCycleClick(it.startDate, it.endDate) }
        }
    }

    fun bind(item: BasalTemperatureChartItem) {
        chartItem = item

        val startDate = item.startDate
        val endDate = item.endDate
        val periodLabelText = DateFormatter.formatDateRange(itemView.context, startDate, endDate)

        periodLabel.text = periodLabelText
        // Forward is allowed only when the range ends strictly before today. A range ending
        // yesterday enables it; one ending today or later disables it, and the button is dimmed to
        // 0.4 alpha.
        val enableNextButton = endDate.isBefore(LocalDate.now())

        chartView.bindChartItem(item)
        nextButton.isEnabled = enableNextButton
        nextButton.alpha = if (enableNextButton) 1f else 0.4f

        // Holders are reused for other items, so the old legend views are dropped before new ones
        // are added; without this the legend would grow on each bind. With no cycle info the
        // legend stays empty.
        legendLayout.removeAllViews()

        item.cycleInfo?.let {
            buildLegendItems(it).forEach { legend ->
                val view = createLegendView(itemView.context, legend)

                legendLayout.addView(view)
            }
        }

    }

    /**
     * Builds the legend in display order: PERIOD always, then an ovulation entry when ovulationDay
     * is not negative, then DELAY when delayLength is positive. The smashed variant is chosen when
     * ovulationDay is below cycleLength. Example: ovulationDay 14, cycleLength 28 and delayLength
     * 3 give PERIOD, OVULATION_SMASHED, DELAY; ovulationDay -1 with delayLength 0 gives PERIOD
     * alone.
     */
    private fun buildLegendItems(cycleInfo: CycleInfo): List<LegendItem> {
        val ovulationDay = cycleInfo.ovulationDay
        val hasSmashedOvulation = ovulationDay < cycleInfo.cycleLength
        val hasDelay = cycleInfo.delayLength > 0

        val result = mutableListOf(LegendItem.PERIOD)
        if (cycleInfo.ovulationDay >= 0) {
            val ovulationType =
                if (hasSmashedOvulation) LegendItem.OVULATION_SMASHED
                else LegendItem.OVULATION
            result.add(ovulationType)
        }
        if (hasDelay) {
            result.add(LegendItem.DELAY)
        }

        return result
    }

    /**
     * Makes one single-line label showing the entry's string after a bullet, with legendSpacing
     * used as padding and as the bullet gap.
     */
    private fun createLegendView(context: Context, legendItem: LegendItem): TextView {
        val view = TextView(context)
        val layoutParams = FlexboxLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.flexGrow = 0f

        view.layoutParams = layoutParams
        view.setTextAppearance(R.style.WomanCalendar_Text_Normal12)
        view.setPadding(legendSpacing, 0, legendSpacing, 0)
        view.setTextColor(legendTextColor)
        view.compoundDrawablePadding = legendSpacing

        // Only OVULATION_SMASHED uses its own drawable. It gets no tint below, so its filter is
        // cleared and the drawable keeps its own colors, while the other entries tint the plain
        // bullet to their theme color with SRC_IN.
        val pointRes =
            if (legendItem == LegendItem.OVULATION_SMASHED) R.drawable.bg_legend_point_ovulation_smashed
            else R.drawable.bg_legend_point
        val bullet = ContextCompat.getDrawable(context, pointRes)

        bullet?.apply {
            val color = when (legendItem) {
                LegendItem.PERIOD -> periodColor
                LegendItem.OVULATION -> ovulationColor
                LegendItem.DELAY -> delayColor
                else -> null
            }
            if (color != null) {
                colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
            } else {
                clearColorFilter()
            }
        }

        view.setCompoundDrawablesRelativeWithIntrinsicBounds(bullet, null, null, null)
        view.maxLines = 1
        view.setText(legendItem.stringRes)

        return view
    }

    /**
     * Both ovulation entries share one label and differ only in the bullet that createLegendView
     * picks.
     */
    private enum class LegendItem(@StringRes val stringRes: Int) {
        PERIOD(R.string.day_info_periods_day),
        OVULATION(R.string.cycle_history_fertility_window),
        OVULATION_SMASHED(R.string.cycle_history_fertility_window),
        DELAY(R.string.day_info_delay_title),
    }

    /**
     * Inflates the card without attaching it to the parent, since RecyclerView adds item views
     * itself.
     */
    companion object {
        fun create(
            parent: ViewGroup,
            isMetricSystem: Boolean,
            onNextCycleClick: (startDate: LocalDate, endDate: LocalDate) -> Unit,
            onPrevCycleClick: (startDate: LocalDate, endDate: LocalDate) -> Unit,
        ): BasalTemperatureChartViewHolder =
            BasalTemperatureChartViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.view_basal_temperature_chart_item, parent, false),
                isMetricSystem,
                onNextCycleClick,
                onPrevCycleClick
            )
    }
}
