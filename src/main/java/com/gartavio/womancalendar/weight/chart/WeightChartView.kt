/*
 * Draws a weight chart over a span of days. It shows dashed date columns, seven labelled weight
 * gridlines, a line with a dot for each weighed day, a coloured cycle bar under the plot, and a
 * tooltip for the touched day. bind copies a chart item into fields, derives the axis dates and
 * axis values, and requests a redraw; onDraw then paints axes, weights and tooltip in that order.
 * drawWeights rebuilds hitAreas on each pass, and onTouchEvent tests touches against them to set
 * selectedDate. All x positions go through dayWidth and are mirrored from the right edge when
 * reverse_layout is true.
 */
package com.gartavio.womancalendar.weight.chart

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout
import app.chart.ChartPaints
import app.cycle3.CycleInfo
import app.date.DateFormatter
import app.payments.WeightChartItem
import app.ui.helpers.dpToPx
import app.ui.helpers.dpToPxInt
import app.weight.format.WeightFormatter
import com.gartavio.womancalendar.R
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit
import kotlin.math.max

class WeightChartView : LinearLayout {

    private val paints = ChartPaints(context)
    private val weightStep = 0.5f
    /**
     * Used as the fixed layout height in the constructor.
     */
    private val chartHeight = 400.dpToPxInt()
    private val topPadding = 103f.dpToPx()
    private val bottomPadding = 48f.dpToPx()
    private val leftPadding = 54.5f.dpToPx()
    private val sidePadding = 16f.dpToPx()
    private val footerPadding = 24f.dpToPx()
    private val labelOffset = 8f.dpToPx()
    private val noDataTextOffset = 20f.dpToPx()
    private val labelBaseline = 16f.dpToPx()
    private val cycleBarHeight = 4f.dpToPx()
    private val chartBottomInset = 1f.dpToPx()
    private val dotRadius = 3f.dpToPx()
    private val selectedDotRadius = 4f.dpToPx()
    private val touchRadius = 8f.dpToPx()
    private val tooltipOffset = 64.dpToPxInt()
    private val tooltipPadding = 16.dpToPxInt()
    private val selectedRingGap = 2f.dpToPx()
    private val tooltipCornerRadius = 12f.dpToPx()
    private val dateTextBaseline = 20.dpToPxInt()
    private val weightTextBaseline = 48.dpToPxInt()
    private val axisLabelCount = 7
    private val columnCount = 4
    /**
     * When true, every x coordinate is measured leftward from width - leftPadding instead of
     * rightward from leftPadding.
     */
    private val reverseLayout = context.resources.getBoolean(R.bool.reverse_layout)

    /**
     * Touch square and date for each drawn point, in map order; onTouchEvent scans from the end so
     * a later point wins where squares overlap.
     */
    private val hitAreas = mutableListOf<Pair<RectF, LocalDate>>()

    /**
     * Set only by bind; drawWeights checks isInitialized so a draw before bind shows just empty
     * axes.
     */
    private lateinit var startDate: LocalDate
    private lateinit var endDate: LocalDate

    private var cycleInfo: CycleInfo? = null

    /**
     * Number of day slots across the plot; dayWidth splits the plot width evenly, e.g. 300 px over
     * 30 days gives 10 px per day.
     */
    private var periodDays = 28
    private val dayWidth get() = (width - sidePadding - leftPadding) / periodDays
    private var selectedDate: LocalDate? = null
    private var centerWeight = 0f
    private var isMetric = true

    private var axisValues = listOf<Float>()
    private var axisDates = listOf<LocalDate>()
    /**
     * Points are joined in this map's iteration order, so the line follows insertion order.
     */
    private var weightByDate = LinkedHashMap<LocalDate, Float>()

    /**
     * startDay is a day offset into the cycle and length a count of consecutive day-type-1 days.
     */
    private data class Period(val startDay : Int, val length : Int)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        orientation = VERTICAL
        layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                chartHeight
        )
        // A LinearLayout otherwise skips onDraw, and the whole chart is painted there.
        setWillNotDraw(false)
    }

    /**
     * Each column spans periodDays / columnCount whole days and the last also takes the remainder;
     * with 30 days and 4 columns that is 7, 7, 7 and 9 days, filling all 30.
     */
    private fun getColumnWidth(isLastDate: Boolean): Float {
        return if (isLastDate)
            dayWidth * (periodDays / columnCount + (periodDays - columnCount * (periodDays / columnCount)))
        else dayWidth * (periodDays / columnCount)
    }

    private fun drawDateAxis(canvas: Canvas) {
        val textBaseline = height - bottomPadding
        // The first dashed line sits at the plot's start edge, and each later one is one column
        // width further along.
        var textPos = if (reverseLayout) width - leftPadding else leftPadding
        for (i in (0 until columnCount)) {
            val isLastDate = i == columnCount - 1
            val lineStop = height - bottomPadding
            canvas.drawLine(textPos, topPadding, textPos, lineStop, paints.dashedLinePaint)
            if (axisDates.isNotEmpty()) {
                val isDateInCurrentYear = axisDates[i].year == LocalDate.now().year
                // axisDates always holds columnCount entries after updateDates, so index i is in
                // range; the third argument is true only when the date is outside the current
                // year.
                val dateStr = DateFormatter.formatDateNoTime(context, axisDates[i], !isDateInCurrentYear)
                canvas.drawText(dateStr, textPos, textBaseline + labelOffset + labelBaseline, paints.secondaryLabelPaint)
            }
            textPos = if (reverseLayout) textPos - getColumnWidth(isLastDate) else textPos + getColumnWidth(isLastDate)
        }
    }

    private fun drawWeightAxis(canvas: Canvas) {
        // Seven lines leave six equal gaps between topPadding and the plot bottom.
        val lineInterval = (height - bottomPadding - topPadding) / (axisLabelCount - 1)
        var textPos = topPadding
        val chartRect = getChartRect()
        for (i in (0 until axisLabelCount)) {
            val lineStart = if (reverseLayout) width - leftPadding else leftPadding
            val lineStop = if (reverseLayout) sidePadding else width - sidePadding
            canvas.drawLine(lineStart, textPos, lineStop, textPos, paints.markerLinePaint)
            if (axisValues.isNotEmpty()) {
                // axisValues is stored as centre, three above, three below, so sorting descending
                // puts the largest value on the top line (i = 0).
                val weightStr = WeightFormatter.formatWeight(axisValues.sortedDescending()[i], isMetric)
                val xPos = if (reverseLayout) chartRect.right - sidePadding - paints.axisLabelPaint.measureText(weightStr) else sidePadding
                canvas.drawText(weightStr, xPos, textPos + 4f.dpToPx(), paints.axisLabelPaint)
            }
            // The cycle bar is drawn once, when the loop reaches the bottom gridline.
            cycleInfo?.let {
                if (i == axisLabelCount - 1) {
                    drawCycleBar(it, chartRect, canvas)
                }
            }
            textPos += lineInterval
        }
    }

    private fun drawWeights(canvas: Canvas) {
        // Touch areas are rebuilt on every draw
        hitAreas.clear()
        // Returning here leaves hitAreas empty, so any touch clears the selection.
        if (axisDates.isEmpty() || axisValues.isEmpty() || !::startDate.isInitialized || !::endDate.isInitialized) return

        // A bound item with no weights shows a centred message instead of points.
        if (weightByDate.isEmpty()) {
            val text = context.getString(R.string.weight_chart_no_data)
            val textWidth = paints.valuePaint.measureText(text)
            val rect = RectF(leftPadding, topPadding, width - sidePadding, height - footerPadding)
            canvas.drawText(
                    text,
                    rect.centerX() - textWidth / 2,
                    rect.centerY() - (noDataTextOffset / 2),
                    paints.valuePaint
            )
            return
        }

        val weightData = weightByDate.toList()
        weightData.forEachIndexed { index, pair ->
            if (index < weightData.size - 1) {
                val nextPair = weightData[index + 1]
                canvas.drawLine(
                        dateToX(pair.first),
                        weightToY(pair.second),
                        dateToX(nextPair.first),
                        weightToY(nextPair.second),
                        paints.accentStrokePaint
                )
            }

            val cx = dateToX(pair.first)
            val cy = weightToY(pair.second)
            // The touch target is a square 2 * touchRadius wide around the dot.
            val area = RectF(cx - touchRadius, cy - touchRadius, cx + touchRadius, cy + touchRadius)
            val isSelected = pair.first == selectedDate
            hitAreas.add(Pair(area, pair.first))

            // A background-coloured disc slightly larger than the dot cuts a ring gap around the
            // selected point before the accent dot is drawn on it.
            if (isSelected) {
                canvas.drawCircle(
                        cx,
                        cy,
                        selectedDotRadius + selectedRingGap,
                        paints.backgroundPaint
                )
            }

            canvas.drawCircle(cx, cy, if (isSelected) selectedDotRadius else dotRadius, paints.accentPaint)

            if (isSelected)
                // A vertical guide spans the plot height at the selected day.
                canvas.drawLine(cx, topPadding, cx, height - bottomPadding, paints.outlinePaint)
        }
    }

    private fun drawSelectedTooltip(canvas: Canvas) {
        if (selectedDate == null) return

        // A selected date with no stored weight draws no tooltip.
        val weight = weightByDate[selectedDate] ?: return

        val dateFormatted = DateFormatter.formatDateWeekday(context, selectedDate)
        val weightFormatted = WeightFormatter.formatWeightWithUnit(context, weight, isMetric)
        val dateWidth = paints.smallLabelPaint.measureText(dateFormatted)
        val weightWidth = paints.titlePaint.measureText(weightFormatted)
        val tooltipWidth = max(dateWidth, weightWidth) + tooltipPadding * 2
        val selectedX = dateToX(selectedDate!!)
        val selectedY = weightToY(weight)
        // The box runs from tooltipOffset + tooltipPadding above the point to tooltipPadding above
        // it; with 64 and 16 dp that is 80 dp to 16 dp above, 64 dp tall.
        val tooltipYPos = selectedY - tooltipOffset
        val tooltipYTopPos = tooltipYPos - tooltipPadding
        val tooltipYBtmPos = selectedY - tooltipPadding
        // For the end date the box sits wholly on the earlier-dates side of the point (left in
        // normal layout, right when reversed) instead of being centred on it.
        val isEndDateSelected = selectedDate!!.isEqual(endDate)
        val tooltipXStartPos = if (isEndDateSelected)
            if (reverseLayout) selectedX + selectedRingGap else selectedX - tooltipWidth - selectedRingGap
        else selectedX - tooltipWidth / 2
        val tooltipXEndPos = if (isEndDateSelected)
            if (reverseLayout) selectedX + tooltipWidth + selectedRingGap else selectedX - selectedRingGap
        else selectedX + tooltipWidth / 2

        val rect = RectF(tooltipXStartPos, tooltipYTopPos, tooltipXEndPos, tooltipYBtmPos)

        // The shadow rect is grown by selectedRingGap on each side and drawn first, so the rounded
        // card covers all but its rim.
        canvas.drawRect(
                RectF(
                        rect.left - selectedRingGap,
                        rect.top - selectedRingGap,
                        rect.right + selectedRingGap,
                        rect.bottom + selectedRingGap
                ),
                paints.shadowPaint
        )

        canvas.drawRoundRect(rect, tooltipCornerRadius, tooltipCornerRadius, paints.cardPaint)
        canvas.drawText(dateFormatted, rect.left + tooltipPadding, rect.top + dateTextBaseline, paints.smallLabelPaint)
        canvas.drawText(weightFormatted, rect.left + tooltipPadding, rect.top + weightTextBaseline, paints.titlePaint)
    }

    /**
     * Day types 0..periodLength are scanned; a Period is emitted at the first non-period day after
     * a run of type 1. With days 0-4 of type 1 and day 5 not, day 5 adds Period(0, 5). If day 0
     * itself is not type 1, a zero-length Period(0, 0) is added. The startDay == 0 test also keeps
     * getDayType(-1) from being called at i = 0.
     */
    private fun getPeriods(cycleInfo: CycleInfo): List<Period> {
        val periods = mutableListOf<Period>()
        var empty = 0
        var startDay = 0
        for (i in 0..cycleInfo.periodLength) {
            // day type 1 marks a period day
            if (cycleInfo.getDayType(i) != 1) {
                if (startDay == 0 || cycleInfo.getDayType(i - 1) == 1) {
                    periods.add(Period(startDay, empty))
                }
                empty = 0
                startDay = i+1
            } else {
                empty++
            }
        }
        return periods
    }

    private fun drawCycleBar(cycle: CycleInfo, rect: RectF, canvas: Canvas) {
        // The bar is cycleBarHeight tall and sits just below the plot bottom.
        val yTopPos = height - bottomPadding
        val xStartPos = if (reverseLayout) {
            width - leftPadding
        } else leftPadding
        val xEndPos = if (reverseLayout) sidePadding else rect.right
        val yBtmPos = height - bottomPadding + cycleBarHeight

        // The background strip spans the full plot width; the coloured segments are then painted
        // over it in order.
        canvas.drawRect(RectF(xStartPos, yTopPos, xEndPos, yBtmPos), paints.chartPaint)  //Background

        val mainCycleLen = cycle.periodLength

        getPeriods(cycle).forEach {
            // Day offsets become x positions with the same dayWidth as the points, so the bar
            // lines up with the dates above it.
            val leftCoordinate = if(reverseLayout) width - leftPadding - dayWidth*it.startDay else rect.left + dayWidth*it.startDay
            val rightCoordinate = if(reverseLayout) width - leftPadding - dayWidth*it.startDay - dayWidth*(it.length) else rect.left + dayWidth*it.startDay + dayWidth*(it.length)
            canvas.drawRect(RectF(leftCoordinate, yTopPos, rightCoordinate, yBtmPos), paints.periodPaint)
        }

        val fertileWindowLength = cycle.fertileWindowLength
        val fertileStart = cycle.fertileStart
        val fertileStartPos =
                if (reverseLayout)
                    width - leftPadding - dayWidth * fertileStart
                else
                    rect.left + dayWidth * fertileStart
        val fertileEndPos = if (reverseLayout)
            fertileStartPos - dayWidth * fertileWindowLength
        else
            fertileStartPos + dayWidth * fertileWindowLength
        canvas.drawRect(
                RectF(fertileStartPos, yTopPos, fertileEndPos, yBtmPos),
                paints.fertilityPaint
        )


        // The segment runs from fertileStart to the end of periodLength and is skipped when
        // fertileStart is past it; with length 28 and fertileStart 12 it covers 16 days. It is
        // drawn after, and so over, the fertile band.
        var smashedStart = -1
        var smashedLength = mainCycleLen - fertileStart
        if (fertileStart < mainCycleLen) {
            smashedStart = fertileStart
        }
        if (smashedStart >= 0) {
            val smashedPosStart = if(reverseLayout)width - leftPadding - dayWidth * smashedStart else rect.left + dayWidth*smashedStart
            val smashedPosEnd = if(reverseLayout)smashedPosStart - dayWidth*smashedLength else smashedPosStart + dayWidth * smashedLength
            canvas.drawRect(RectF(smashedPosStart, yTopPos, smashedPosEnd, yBtmPos), paints.smashedPaint)
        }

        val delayStart = cycle.nextPeriodDay
        val delayStartPos = if(reverseLayout)width - leftPadding - delayStart * dayWidth else rect.left + delayStart * dayWidth
        // The delay runs from nextPeriodDay to cycleLength, e.g. 28 to 35 gives 7 days; when
        // nextPeriodDay is not positive the length is 0 and the rect has no width.
        val delayLength = if (delayStart > 0) cycle.cycleLength - delayStart else 0
        val delayEndPos = if(reverseLayout) delayStartPos - delayLength * dayWidth else delayStartPos + delayLength * dayWidth
        canvas.drawRect(RectF(delayStartPos, yTopPos, delayEndPos, yBtmPos), paints.delayPaint)
    }

    /**
     * Linear map with the smallest axis value at the plot bottom and the largest at the top.
     * updateWeightAxis keeps the range at least 3 weight units, so the divisor is never zero. With
     * axis 57..63 on a 600 px plot, 100 px per unit, 60 lands 300 px above the bottom.
     */
    private fun weightToY(weightVal: Float): Float {
        val axisMaxVal = axisValues.max()
        val axisMinVal = axisValues.min()
        val yPerWeightRate = (height - bottomPadding - topPadding) / (axisMaxVal - axisMinVal)
        return height - bottomPadding - (weightVal - axisMinVal) * yPerWeightRate
    }

    /**
     * The bottom uses footerPadding rather than bottomPadding, so this rect is taller than the
     * gridline area.
     */
    private fun getChartRect(): RectF {
        return RectF(leftPadding, topPadding, width - sidePadding, height - footerPadding - chartBottomInset)
    }

    /**
     * x is the whole-day offset from startDate times dayWidth, e.g. 5 days at 10 px is 50 px from
     * the start edge.
     */
    private fun dateToX(date: LocalDate): Float {
        val weightDateIndex = ChronoUnit.DAYS.between(startDate, date)
        return if (reverseLayout) width - leftPadding - weightDateIndex * dayWidth else leftPadding + weightDateIndex * dayWidth
    }

    /**
     * Produces columnCount dates spaced periodDays / columnCount days apart; for 30 days these are
     * start, +7, +14 and +21, matching the first three column widths.
     */
    private fun updateDates() {
        val columnDays = (periodDays / columnCount).toLong()
        var date = startDate
        axisDates = (0 until columnCount).map {
            date.also {
                date = date.plusDays(columnDays)
            }
        }
    }

    /**
     * The default step of 0.5 gives centre ± 1.5. If any weight falls outside that, the step grows
     * so the farther extreme lands on an outer line. For example, centre 60, max 63 and min 59
     * give step max(1, 0.33) = 1 and an axis of 57..63. With no weights, min and max fall back to
     * the centre and the step stays 0.5.
     */
    private fun updateWeightAxis() {
        val vals = weightByDate.map { it.value }
        var step = weightStep
        val maxVal = vals.maxOrNull() ?: centerWeight
        val minVal = vals.minOrNull() ?: centerWeight
        if (centerWeight + step * 3.0f < maxVal || centerWeight - step * 3.0f > minVal) {
            step = ((maxVal - centerWeight) / 3.0f).coerceAtLeast((centerWeight - minVal) / 3.0f)
        }
        val yVals = mutableListOf<Float>().apply {
            add(centerWeight)
            var value = centerWeight
            for (i in 0 until 3) { value += step; add(value) } // top
            value = centerWeight
            for (i in 0 until 3) { value -= step; add(value) } // bottom
        }
        axisValues = yVals.toList()
    }

    /**
     * Fields must be set before updateDates and updateWeightAxis, which read startDate,
     * periodDays, centerWeight and weightByDate; clearing selectedDate drops any tooltip from the
     * previous item.
     */
    fun bind(weightChartItem: WeightChartItem) {
        startDate = weightChartItem.startDate
        endDate = weightChartItem.endDate
        cycleInfo = weightChartItem.cycleInfo
        periodDays = weightChartItem.cycleLength
        centerWeight = weightChartItem.avgWeightValue
        weightByDate = weightChartItem.weightMap
        selectedDate = null
        updateDates()
        updateWeightAxis()
        invalidate()
    }

    /**
     * drawWeights runs before the tooltip so hitAreas is current, and the tooltip is painted last,
     * over the line and dots.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawDateAxis(canvas)
        drawWeightAxis(canvas)
        drawWeights(canvas)
        drawSelectedTooltip(canvas)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Down and move events both select, so dragging moves the selection. A miss clears it and
        // returns false, and on ACTION_DOWN that means the view gets no further events for that
        // gesture.
        if (event != null && event.action != MotionEvent.ACTION_UP) {
            val x = event.x.toInt()
            val y = event.y.toInt()
            for (i in (hitAreas.size - 1) downTo 0) {
                if (hitAreas[i].first.contains(x.toFloat(), y.toFloat())) {
                    selectedDate = hitAreas[i].second
                    invalidate()
                    return true
                }
            }
            selectedDate = null
            invalidate()
        }
        return false
    }

    /**
     * Stored without a redraw; it shows at the next draw, such as the one bind requests.
     */
    fun setIsMetricSystem(metricSystem: Boolean) {
        isMetric = metricSystem
    }
}
