/*
 * Binds one weight chart item into a RecyclerView row: the period label, the chart itself, a
 * next-cycle arrow and a legend rebuilt from the item's cycle info. The arrow is enabled only for
 * cycles that have already ended. bind stores the item in chartItem, and both the arrow click
 * listeners and buildLegendItems read that field later, so bind must run before either has
 * anything to act on. Theme colors and padding are resolved once per holder in the constructor and
 * reused by every createLegendView call.
 */
package app.cycle.ui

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
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat as ColorResolver
import app.date.DateFormatter
import app.payments.WeightChartItem
import app.ui.helpers.ThemeAttributes
import app.ui.helpers.dpToPxInt
import com.google.android.flexbox.FlexboxLayout
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.weight.chart.WeightChartView
import org.threeten.bp.LocalDate

class DalnoVikViewHolder(
    itemView: View,
    isMetricSystem: Boolean,
    private val nextCycleClickListener: (LocalDate, LocalDate) -> Unit,
    private val prevCycleClickListener: (LocalDate, LocalDate) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    private val legendPadding = SPACING.dpToPxInt()
    private val textColor =
        ThemeAttributes.getColorAttr(itemView.context, android.R.attr.textColorSecondary)
    private val periodColor =
        ThemeAttributes.getColorAttr(itemView.context, R.attr.statisticChartPeriodColor)
    private val fertilityColor =
        ThemeAttributes.getColorAttr(itemView.context, R.attr.statisticChartFertilityColor)
    private val delayColor =
        ThemeAttributes.getColorAttr(itemView.context, R.attr.statisticChartDelayColor)

    private val nextButton: ImageButton = itemView.findViewById(R.id.ibNext)
    private val prevButton: ImageButton = itemView.findViewById(R.id.ibPrev)
    private val weightChart: WeightChartView = itemView.findViewById(R.id.weightChart)
    private val chartPeriodView: AppCompatTextView = itemView.findViewById(R.id.tvChartPeriod)
    private val legendContainer: FlexboxLayout = itemView.findViewById(R.id.flexChartLegend)

    /**
     * Null until the first bind, so arrow clicks before that do nothing.
     */
    private var chartItem: WeightChartItem? = null

    init {
        weightChart.setIsMetricSystem(isMetricSystem)

        // The listeners read chartItem at click time, so after recycling they report the dates of
        // the item bound last.
        nextButton.setOnClickListener { chartItem?.run { nextCycleClickListener(startDate, endDate) } }
        prevButton.setOnClickListener { chartItem?.run { prevCycleClickListener(startDate, endDate) } }
    }

    fun bind(chartItem: WeightChartItem) {
        this.chartItem = chartItem
        val startDate = chartItem.startDate
        val endDate = chartItem.endDate

        chartPeriodView.text =
            DateFormatter.formatDateRangeFull(itemView.context, startDate, endDate)

        // The end date must be strictly before today, so an item ending today disables the next
        // arrow and dims it to 0.4 alpha.
        val hasNext = endDate.isBefore(LocalDate.now())
        weightChart.bind(chartItem)

        nextButton.apply {
            isEnabled = hasNext
            alpha = if (hasNext) 1f else 0.4f
        }

        // A recycled holder still carries the previous item's legend, so it is cleared before
        // rebuilding; with null cycleInfo the legend stays empty.
        legendContainer.removeAllViews()
        chartItem.cycleInfo?.run {
            // The fertility window is drawn as smashed when it starts inside the period
            val isSmashed = fertileStart < periodLength
            // A positive nextPeriodDay adds the delay entry.
            val isDelayed = nextPeriodDay > 0
            buildLegendItems(isSmashed, isDelayed).forEach {
                legendContainer.addView(createLegendView(itemView.context, it))
            }
        }
    }

    /**
     * Reads fertileStart from the stored chartItem, so it relies on bind having assigned the field
     * first. Period always comes first. For fertileStart 3, periodLength 5 and no delay, the
     * result is PERIOD, OVULATION_SMASHED. A negative fertileStart drops the fertility entry
     * entirely.
     */
    private fun buildLegendItems(isSmashed: Boolean, isDelayed: Boolean): MutableList<LegendItem> {
        val legendItems = mutableListOf(LegendItem.PERIOD)
        if ((chartItem?.cycleInfo?.fertileStart ?: -1) >= 0) {
            legendItems.add(if (isSmashed) LegendItem.OVULATION_SMASHED else LegendItem.OVULATION)
        }
        if (isDelayed) {
            legendItems.add(LegendItem.DELAY)
        }
        return legendItems
    }

    private fun createLegendView(context: Context, legendItem: LegendItem): TextView {
        return TextView(context).apply {
            // A flexShrink of 0 keeps each legend entry from being squeezed below its text width.
            layoutParams = FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { flexShrink = 0f }

            setTextAppearance(R.style.WomanCalendar_Text_Normal12)
            setPadding(legendPadding, 0, legendPadding, 0)
            setTextColor(textColor)
            compoundDrawablePadding = legendPadding

            val drawable = ColorResolver.getDrawable(
                context, if (legendItem == LegendItem.OVULATION_SMASHED)
                    R.drawable.bg_legend_point_ovulation_smashed
                else
                    R.drawable.bg_legend_point
            )
            drawable?.apply {
                // OVULATION_SMASHED maps to no color, so its filter is cleared and the drawable's
                // own colors show.
                val color: Int? = when (legendItem) {
                    LegendItem.PERIOD -> periodColor
                    LegendItem.OVULATION -> fertilityColor
                    LegendItem.DELAY -> delayColor
                    else -> null
                }
                if (color != null) {
                    setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN))
                } else {
                    clearColorFilter()
                }
            }
            // Relative placement puts the dot before the text in both left-to-right and
            // right-to-left layouts.
            setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)

            maxLines = 1
            setText(legendItem.labelRes)
        }
    }

    /**
     * The two fertility entries share a label and differ only in drawable and tint.
     */
    private enum class LegendItem(@StringRes val labelRes: Int) {
        PERIOD(R.string.day_info_periods_day),
        OVULATION(R.string.cycle_history_fertility_window),
        OVULATION_SMASHED(R.string.cycle_history_fertility_window),
        DELAY(R.string.day_info_delay_title),
    }

    companion object {
        /**
         * A value in dp, converted to pixels for legendPadding according to device density.
         */
        const val SPACING = 8

        fun create(
            parent: ViewGroup,
            isMetricSystem: Boolean,
            nextCycleClickListener: (LocalDate, LocalDate) -> Unit,
            prevCycleClickListener: (LocalDate, LocalDate) -> Unit
        ): DalnoVikViewHolder {
            // attachToRoot is false because RecyclerView attaches item views itself.
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_weight_chart_item, parent, false)
            return DalnoVikViewHolder(
                itemView,
                isMetricSystem,
                nextCycleClickListener,
                prevCycleClickListener
            )
        }
    }
}
