/*
 * Draws a one-cycle basal temperature chart inside a LinearLayout: dashed date columns, a
 * horizontal temperature grid with labels, a coloured cycle bar under the grid, a line through the
 * measured points, and a tooltip for the selected point. bindChartItem stores the data, derives
 * dayWidth and the date and temperature labels, then invalidates. onDraw runs four passes in a
 * fixed order, so later layers paint over earlier ones. drawTemperatureCurve rebuilds
 * pointHitAreas on every draw, and onTouchEvent reads them to set selectedDate and redraw. When
 * the reverse_layout resource is true, every x position is measured leftwards from width -
 * leftPadding instead of rightwards from leftPadding.
 */
package com.gartavio.womancalendar.basal.chart

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout
import zalvotia.BasalTemperatureChartItem
import com.gartavio.womancalendar.R
import app.cycle3.CycleInfo
import app.date.DateFormatter
import app.ui.helpers.dpToPx
import app.ui.helpers.dpToPxInt
import kotlin.math.max
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit
import ui.chart.ChartPaints
import basal.inject.TemperatureFormatter

class ZalvoTiaChartView(context: Context, attributeSet: AttributeSet?) :
    LinearLayout(context, attributeSet) {

    private val chartPaints: ChartPaints = ChartPaints(context)

    /**
     * Default gap between neighbouring temperature labels; updateTemperatureLabels widens it when
     * readings reach past three steps from the average.
     */
    private val temperatureStep = 0.5f
    private val chartHeight = 400.dpToPxInt()
    /**
     * The plot area runs from chartTopOffset down to height - chartBottomOffset; grid lines, date
     * columns, the selected-date line and yForTemperature all use this span.
     */
    private val chartTopOffset = 103f.dpToPx()
    private val chartBottomOffset = 48f.dpToPx()

    /**
     * leftPadding is where the time axis starts (day 0), and sidePadding is the margin on the
     * opposite side; the two swap sides in reverse layout.
     */
    private val leftPadding = 54.5f.dpToPx()
    private val sidePadding = 16f.dpToPx()
    private val chartBottomInset = 24f.dpToPx()
    private val labelOffset = 8f.dpToPx()
    private val noDataTextOffset = 20f.dpToPx()
    private val dateLabelOffset = 16f.dpToPx()
    private val cycleBarHeight = 4f.dpToPx()
    private val chartRectInset = 1f.dpToPx()
    private val dotRadius = 3f.dpToPx()
    private val selectedDotRadiusOffset = 4f.dpToPx()
    private val touchRadius = 8f.dpToPx()
    private val tooltipOffset = 64.dpToPxInt()
    private val tooltipPadding = 16.dpToPxInt()
    private val selectedRingWidth = 2f.dpToPx()
    private val tooltipCornerRadius = 12f.dpToPx()
    private val tooltipDateBaseline = 20.dpToPxInt()
    private val tooltipTemperatureBaseline = 48.dpToPxInt()
    /**
     * Must equal the seven entries built by updateTemperatureLabels, because drawTemperatureAxis
     * indexes temperatureLabels by grid line index.
     */
    private val gridLineCount = 7
    /**
     * updateDateLabels builds exactly this many dates, and drawDateLabels reads them by the same
     * loop index.
     */
    private val dateLabelCount = 4
    private val isReverseLayout = context.resources.getBoolean(R.bool.reverse_layout)

    /**
     * Divisor for dayWidth, so before the first bind a size change uses 28.
     */
    private var dayCount: Int = 28
    private var dayWidth: Float = 1f.dpToPx()
    private var cycleInfo: CycleInfo? = null
    private var selectedDate: LocalDate? = null

    private var temperatureLabels: List<Float> = emptyList()
    private var dateLabels: List<LocalDate> = emptyList()
    /**
     * Keeps the order of the bound map, and drawTemperatureCurve joins neighbouring entries in
     * that order.
     */
    private var temperatureByDate: LinkedHashMap<LocalDate, Float> = linkedMapOf()
    /**
     * Touch boxes paired with their dates, rebuilt on every draw of the curve.
     */
    private var pointHitAreas: MutableList<Pair<RectF, LocalDate>> = mutableListOf()
    private var averageTemperature: Float = 0F
    /**
     * Read through isInitialized checks in drawTemperatureCurve, since drawing can happen before
     * bindChartItem.
     */
    private lateinit var startDate: LocalDate
    private lateinit var endDate: LocalDate
    private var isMetricSystem: Boolean = true

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, chartHeight)
        setWillNotDraw(false)
    }

    /**
     * Column positions come from getLabelStep; for dayCount 30 the lines fall 0, 7, 14 and 21 days
     * from startDate, which match the dates from updateDateLabels.
     */
    private fun drawDateLabels(canvas: Canvas) {
        val top = chartTopOffset
        val bottom = height - chartBottomOffset
        var offsetX = if (isReverseLayout) width - leftPadding else leftPadding

        for (i in 0 until dateLabelCount) {
            val offset = getLabelStep(isLast = i == dateLabelCount - 1)
            canvas.drawLine(offsetX, top, offsetX, bottom, chartPaints.dashedPaint)
            if (dateLabels.isNotEmpty()) {
                val date = dateLabels[i]
                // The year is printed only for labels outside the current year.
                val isShowYear = date.year != LocalDate.now().year
                val dateText: String = DateFormatter.formatDateNoTime(context, date, isShowYear)
                canvas.drawText(
                    dateText, offsetX, bottom + labelOffset + dateLabelOffset, chartPaints.tertiaryTextSmallPaint
                )
            }
            offsetX = if (isReverseLayout) offsetX - offset else offsetX + offset
        }
    }

    private fun drawTemperatureAxis(canvas: Canvas) {
        // Seven lines leave six gaps; with a 400 dp view the 249 dp plot span gives gaps of 41.5
        // dp.
        val labelHeight = ((height - chartBottomOffset) - chartTopOffset) / (gridLineCount - 1)
        var offsetY = chartTopOffset
        val rect = getChartRect()
        repeat(gridLineCount) { index ->
            val start = if (isReverseLayout) width - leftPadding else leftPadding
            val end = if (isReverseLayout) sidePadding else width - sidePadding
            canvas.drawLine(start, offsetY, end, offsetY, chartPaints.linesPaint)
            if (temperatureLabels.isNotEmpty()) {
                // Labels are sorted highest first, so the top line (index 0) gets the highest
                // temperature.
                val temperature = temperatureLabels[index]
                val temperatureText = TemperatureFormatter.formatNumber(temperature, isMetricSystem)
                val temperatureWidth = chartPaints.primaryTextSmallPaint.measureText(temperatureText)
                val textLeft = if (isReverseLayout) {
                    rect.right - sidePadding - temperatureWidth
                } else {
                    sidePadding
                }
                canvas.drawText(temperatureText, textLeft, 4f.dpToPx() + offsetY, chartPaints.primaryTextSmallPaint)
            }
            // The cycle bar is drawn once, on the pass for the bottom grid line.
            cycleInfo?.takeIf { index == gridLineCount - 1 }?.let { cycle ->
                drawCycle(cycle, rect, canvas)
            }
            offsetY += labelHeight
        }
    }

    private fun drawTemperatureCurve(canvas: Canvas) {
        // Cleared before the early returns, so boxes from an earlier binding cannot catch taps
        // when nothing is plotted.
        pointHitAreas.clear()
        if (dateLabels.isEmpty() || temperatureLabels.isEmpty() || !::startDate.isInitialized || !::endDate.isInitialized) {
            return
        }
        // Labels exist but there are no readings, so a centred message replaces the curve.
        if (temperatureByDate.isEmpty()) {
            val emptyText = context.getString(R.string.basal_temperature_no_measurements)
            val textWidth = chartPaints.secondaryTextPaint.measureText(emptyText)
            val contentRect = RectF(
                leftPadding,
                chartTopOffset,
                width - sidePadding,
                height - chartBottomInset
            )
            canvas.drawText(
                emptyText,
                contentRect.centerX() - textWidth / 2,
                contentRect.centerY() - noDataTextOffset / 2,
                chartPaints.secondaryTextPaint
            )
            return
        }

        val sortedPoints = temperatureByDate.toList()
        sortedPoints.forEachIndexed { index, point ->
            if (index < sortedPoints.lastIndex) {
                // Each segment is drawn before its starting dot, so the dots cover the line ends.
                val nextPoint = sortedPoints[index + 1]
                canvas.drawLine(
                    xForDate(point.first),
                    yForTemperature(point.second),
                    xForDate(nextPoint.first),
                    yForTemperature(nextPoint.second),
                    chartPaints.accentLinePaint
                )
            }

            val pointX = xForDate(point.first)
            val pointY = yForTemperature(point.second)
            // A square of 2 × touchRadius around every point, selected or not.
            val pointHitArea = RectF(
                pointX - touchRadius,
                pointY - touchRadius,
                pointX + touchRadius,
                pointY + touchRadius
            )
            val isSelected = point.first == selectedDate
            pointHitAreas.add(Pair(pointHitArea, point.first))
            if (isSelected) {
                // A 6 dp background disc under the 4 dp selected dot leaves a 2 dp gap ring that
                // separates the dot from the line.
                canvas.drawCircle(
                    pointX,
                    pointY,
                    selectedDotRadiusOffset + selectedRingWidth,
                    chartPaints.backgroundPaint
                )
            }

            canvas.drawCircle(
                pointX,
                pointY,
                if (isSelected) selectedDotRadiusOffset else dotRadius,
                chartPaints.accentPaint
            )
            if (isSelected) {
                // The vertical marker is drawn after the dot and spans the whole plot height.
                canvas.drawLine(
                    pointX,
                    chartTopOffset,
                    pointX,
                    height - chartBottomOffset,
                    chartPaints.primaryLinePaint
                )
            }
        }
    }

    private fun drawSelectedTooltip(canvas: Canvas) {
        // Nothing is drawn unless a date is selected and it has a reading.
        val date = selectedDate ?: return
        val temperature = temperatureByDate[date] ?: return
        val dateText: String = DateFormatter.formatDateWeekday(context, date)
        val temperatureText: String =
            TemperatureFormatter.formatForDisplay(context, temperature, isMetricSystem)
        // Wide enough for the wider of the two texts plus padding on both sides.
        val tooltipWidth = maxOf(
            chartPaints.tertiaryTextPaint.measureText(dateText),
            chartPaints.primaryTextPaint.measureText(temperatureText)
        ) + tooltipPadding * 2
        val pointX = xForDate(date)
        val pointY = yForTemperature(temperature)
        // The box sits tooltipPadding above the point and is tooltipOffset tall.
        val tooltipTop = pointY - tooltipOffset - tooltipPadding
        val tooltipBottom = pointY - tooltipPadding
        // At endDate the box goes wholly to one side of the point (left in normal layout, right in
        // reverse); otherwise it is centred, e.g. width 100 at pointX 500 gives 450..550.
        val tooltipLeft = when {
            date.isEqual(endDate) -> if (isReverseLayout) {
                pointX + selectedRingWidth
            } else {
                pointX - tooltipWidth - selectedRingWidth
            }

            else -> pointX - tooltipWidth / 2
        }
        val tooltipRight = when {
            date.isEqual(endDate) -> if (isReverseLayout) {
                pointX + tooltipWidth + selectedRingWidth
            } else {
                pointX - selectedRingWidth
            }

            else -> pointX + tooltipWidth / 2
        }
        val tooltipRect = RectF(tooltipLeft, tooltipTop, tooltipRight, tooltipBottom)
        // A plain rectangle larger by selectedRingWidth on each side is drawn under the rounded
        // card.
        canvas.drawRect(
            RectF(
                tooltipRect.left - selectedRingWidth,
                tooltipRect.top - selectedRingWidth,
                tooltipRect.right + selectedRingWidth,
                tooltipRect.bottom + selectedRingWidth
            ),
            chartPaints.shadowPaint
        )
        canvas.drawRoundRect(tooltipRect, tooltipCornerRadius, tooltipCornerRadius, chartPaints.cardPaint)
        canvas.drawText(
            dateText,
            tooltipRect.left + tooltipPadding,
            tooltipRect.top + tooltipDateBaseline,
            chartPaints.tertiaryTextPaint
        )
        canvas.drawText(
            temperatureText,
            tooltipRect.left + tooltipPadding,
            tooltipRect.top + tooltipTemperatureBaseline,
            chartPaints.primaryTextPaint
        )
    }

    /**
     * Draws a bar cycleBarHeight tall just below the plot: a base strip, then period runs, the
     * fertile window, the range from fertileStart to periodLength, and the delay range, each
     * painted over the one before. Day d starts at d × dayWidth from the axis start.
     */
    private fun drawCycle(cycleInfo: CycleInfo, chartRect: RectF, canvas: Canvas) {
        val top = height - chartBottomOffset
        val intersectionStartX = if (isReverseLayout) width - leftPadding else leftPadding
        val intersectionEndX = if (isReverseLayout) sidePadding else chartRect.right
        val intersectionBottom = top + cycleBarHeight
        val intersectionRect = RectF(
            intersectionStartX,
            top,
            intersectionEndX,
            intersectionBottom
        )

        canvas.drawRect(intersectionRect, chartPaints.chartPaint)
        val cycleLength = cycleInfo.periodLength
        buildCyclePeriods(cycleInfo).forEach { period ->
            val start = period.startDay
            val startX = if (isReverseLayout) {
                width - leftPadding - dayWidth * start
            } else {
                // With dayWidth 10, a run at start 0 of length 5 covers 0..50 px from the bar
                // start.
                intersectionRect.left + dayWidth * start
            }
            val endX = if (isReverseLayout) {
                width - leftPadding - dayWidth * start - dayWidth * period.length
            } else {
                intersectionRect.left + dayWidth * start + dayWidth * period.length
            }
            canvas.drawRect(RectF(startX, top, endX, intersectionBottom), chartPaints.periodPaint)
        }
        val fertilityStart = cycleInfo.fertileStart
        val fertilityStartX = if (isReverseLayout) {
            width - leftPadding - dayWidth * fertilityStart
        } else {
            chartRect.left + dayWidth * fertilityStart
        }
        val fertilityEndX = if (isReverseLayout) {
            fertilityStartX - (cycleInfo.fertileWindowLength * dayWidth)
        } else {
            fertilityStartX.plus(cycleInfo.fertileWindowLength * dayWidth)
        }
        canvas.drawRect(
            RectF(fertilityStartX, top, fertilityEndX, intersectionBottom),
            chartPaints.fertilityPaint
        )

        // Drawn only when fertileStart < periodLength; e.g. periodLength 28 and fertileStart 12
        // give a range from day 12 that is 16 days long.
        val smashedRectStart = if (fertilityStart < cycleLength) fertilityStart else -1
        val smashedRectLength = cycleLength - fertilityStart
        if (smashedRectStart >= 0) {
            val smashedStartX = if (isReverseLayout) {
                width - leftPadding - dayWidth * smashedRectStart
            } else {
                chartRect.left + dayWidth * smashedRectStart
            }
            val smashedEndX = if (isReverseLayout) {
                smashedStartX - (smashedRectLength * dayWidth)
            } else {
                smashedStartX + (smashedRectLength * dayWidth)
            }
            canvas.drawRect(
                RectF(smashedStartX, top, smashedEndX, intersectionBottom),
                chartPaints.smashedPaint
            )
        }
        val delayRectStart = if (isReverseLayout) {
            width - leftPadding - dayWidth * cycleInfo.nextPeriodDay
        } else {
            chartRect.left + dayWidth * cycleInfo.nextPeriodDay
        }
        // When nextPeriodDay > 0 the range runs to cycleLength, e.g. 28 and 31 give 3 days;
        // otherwise the rectangle has zero width.
        val delayRectLength = if (cycleInfo.nextPeriodDay > 0) {
            cycleInfo.cycleLength - cycleInfo.nextPeriodDay
        } else {
            0
        }
        val delayEndX = if (isReverseLayout) {
            delayRectStart - (delayRectLength * dayWidth)
        } else {
            delayRectStart + (delayRectLength * dayWidth)
        }
        canvas.drawRect(
            RectF(delayRectStart, top, delayEndX, intersectionBottom),
            chartPaints.delayPaint
        )
    }

    // Collects runs of days whose day type is 1 as (start day, length) pairs
    private fun buildCyclePeriods(cycleInfo: CycleInfo): List<CyclePeriod> {
        val cycleLength = cycleInfo.periodLength
        var startRangeDay = 0
        var length = 0
        val periods: MutableList<CyclePeriod> = mutableListOf()
        // Walks days 0..periodLength inclusive. A non-1 day closes a run when startRangeDay is
        // still 0 or the day before was 1. Day types 1,1,1,0,0 give [(0,3)]: day 3 adds it, and
        // day 4 is skipped because day 3 was not 1. At i = 0 startRangeDay is 0, so getDayType(-1)
        // is never asked. A run still open at i = periodLength is not added.
        for (i in 0..cycleLength) {
            when (cycleInfo.getDayType(i)) {
                1 -> length++
                else -> {
                    if (startRangeDay == 0 || cycleInfo.getDayType(i - 1) == 1) {
                        periods.add(CyclePeriod(startRangeDay, length))
                    }
                    startRangeDay = i + 1
                    length = 0
                }
            }
        }
        return periods
    }

    private fun getChartRect(): RectF {
        // The bottom edge sits chartBottomInset plus 1 dp above the view bottom.
        return RectF(leftPadding, chartTopOffset, width - sidePadding, (height - chartBottomInset - chartRectInset))
    }

    private fun getLabelStep(isLast: Boolean): Float {
        // Integer division, and the last step takes the remainder: dayCount 30 gives steps of 7,
        // 7, 7 and 9 days, each scaled by dayWidth.
        val defaultStep = dayCount / dateLabelCount
        val adjustedStep = if (isLast) {
            defaultStep + (dayCount - (defaultStep * dateLabelCount))
        } else {
            defaultStep
        }
        return adjustedStep * dayWidth
    }

    private fun updateDateLabels() {
        // Dates step by dayCount / dateLabelCount whole days, e.g. startDate, +7, +14, +21 for
        // dayCount 30.
        val dayStep = dayCount / dateLabelCount
        var dateLabel = startDate
        dateLabels = buildList(dateLabelCount) {
            repeat(dateLabelCount) {
                add(dateLabel)
                dateLabel = dateLabel.plusDays(dayStep.toLong())
            }
        }
    }

    private fun updateTemperatureLabels() {
        val temperatures = temperatureByDate.values.toList()
        val step = temperatureStep
        // With no readings, max and min fall back to the average, so the step stays 0.5. Average
        // 36.6 gives bounds 38.1 and 35.1; a reading of 38.4 exceeds 38.1, so the step becomes
        // max(1.8 / 3, …) = 0.6.
        val maxTemperature = temperatures.maxOrNull() ?: averageTemperature
        val minTemperature = temperatures.minOrNull() ?: averageTemperature
        val maxStep: Float = averageTemperature + step * 3
        val minStep: Float = averageTemperature - step * 3
        // Widen the step when measurements fall outside the three labels above or below the average
        val resultStep = if (maxStep < maxTemperature || minStep > minTemperature) {
            max(
                (maxTemperature - averageTemperature) / 3,
                (averageTemperature - minTemperature) / 3
            )
        } else {
            step
        }
        // Always seven entries, matching gridLineCount. The list is built from the average, three
        // values rising above it and three falling below it, then sorted from highest to lowest.
        val temperatureLabels = buildList {
            add(averageTemperature)
            var topTemperatureLabel = averageTemperature
            repeat(3) {
                topTemperatureLabel += resultStep
                add(topTemperatureLabel)
            }
            var bottomTemperatureLabel = averageTemperature
            repeat(3) {
                bottomTemperatureLabel -= resultStep
                add(bottomTemperatureLabel)
            }
        }
        // Highest first, matching top-to-bottom grid indexing.
        this.temperatureLabels = temperatureLabels.sortedDescending()
    }

    fun bindChartItem(chartItem: BasalTemperatureChartItem) {
        // The label updates below read these fields, so they are all assigned first.
        startDate = chartItem.startDate
        endDate = chartItem.endDate
        cycleInfo = chartItem.cycleInfo
        dayCount = chartItem.cycleLength
        averageTemperature = chartItem.avgTemperatureValue
        // Days without a measurement map to null and get no point.
        temperatureByDate = LinkedHashMap<LocalDate, Float>().apply {
            chartItem.temperatureMap.forEach { (date, value) -> if (value != null) put(date, value) }
        }
        // Cleared so the tooltip never shows a date from the previous data.
        selectedDate = null
        // dayWidth depends on the view width and is recomputed on size change. dayCount must be positive.
        dayWidth = (width - sidePadding - leftPadding) / dayCount
        updateDateLabels()
        updateTemperatureLabels()
        invalidate()
    }

    /**
     * Does not invalidate; the new units appear on the next draw.
     */
    fun setIsMetricSystem(isMetricSystem: Boolean) {
        this.isMetricSystem = isMetricSystem
    }

    private fun xForDate(date: LocalDate): Float {
        // Dates before startDate give negative counts; e.g. 3 days after start with dayWidth 10
        // sits at leftPadding + 30.
        val daysBetween = ChronoUnit.DAYS.between(startDate, date)
        return if (isReverseLayout) {
            width - leftPadding - daysBetween * dayWidth
        } else {
            leftPadding + daysBetween * dayWidth
        }
    }

    private fun yForTemperature(temperature: Float): Float {
        // Maps the lowest label to the plot bottom and the highest to the top. With labels
        // 35.1..38.1 and a 249 px span the scale is 83 px per degree, so 36.6 sits 124.5 px above
        // the bottom.
        val min = temperatureLabels.min()
        val max = temperatureLabels.max()
        val scale = (height - chartBottomOffset - chartTopOffset) / (max - min)
        return height - chartBottomOffset - (temperature - min) * scale
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Uses the new width with the dayCount from the last binding; bindChartItem may have run
        // before layout gave the view its width.
        dayWidth = (w - sidePadding - leftPadding) / dayCount
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Order sets layering: grid and cycle bar first, then the curve, and the tooltip last so
        // nothing covers it.
        drawDateLabels(canvas)
        drawTemperatureAxis(canvas)
        drawTemperatureCurve(canvas)
        drawSelectedTooltip(canvas)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // ACTION_UP leaves the selection unchanged, and a null event does nothing.
        if (event == null || event.action == MotionEvent.ACTION_UP) {
            return false
        }
        // Touch coordinates are truncated to whole pixels before hit testing.
        val x = event.x.toInt().toFloat()
        val y = event.y.toInt().toFloat()
        // Scans from the last box, so where boxes overlap the point drawn last wins.
        for (i in pointHitAreas.lastIndex downTo 0) {
            if (pointHitAreas[i].first.contains(x, y)) {
                selectedDate = pointHitAreas[i].second
                invalidate()
                return true
            }
        }
        // A miss clears the selection; returning false for ACTION_DOWN means the view gets no
        // later events of that gesture.
        selectedDate = null
        invalidate()
        return false
    }

    /**
     * Value equality on startDay and length, with a hash that matches.
     */
    private class CyclePeriod(val startDay: Int, val length: Int) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CyclePeriod) return false
            if (startDay != other.startDay) return false
            if (length != other.length) return false
            return true
        }

        override fun hashCode(): Int {
            return 31 * startDay.hashCode() + length.hashCode()
        }

        override fun toString(): String {
            return "Period(startDay=$startDay, length=$length)"
        }
    }
}
