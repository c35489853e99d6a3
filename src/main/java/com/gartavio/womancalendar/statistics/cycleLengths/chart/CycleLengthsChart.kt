/*
 * Plots integer values keyed by date as points joined by smooth curves over a six-line value grid
 * and six date columns, with the band between 21 and 35 shaded. setChartItem takes the data,
 * derives the date columns and value labels, then invalidates. onDraw paints the band, the date
 * columns, the grid and the curves in that order. drawDateAxis fills xByDate and drawHighlight
 * sets highlightRect, and drawCycleCurves reads both, so that order must hold. When isRtl is set,
 * every x position is mirrored.
 */
package com.gartavio.womancalendar.statistics.cycleLengths.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.graphics.toRect
import com.gartavio.womancalendar.R
import app.cycle3.CycleLengthsChartItem
import app.date.DateFormatter
import app.ui.helpers.dpToPx
import app.ui.helpers.dpToPxInt
import org.threeten.bp.LocalDate
import paint.ChartPaints
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Paints everything itself in onDraw instead of through child views, and derives all positions
 * from the current width and height at draw time.
 */
class CycleLengthsChart(
    private val context: Context,
    attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet) {
    private val paints = ChartPaints(context)
    /**
     * Label spacing on the value axis is always a multiple of this, and updateValueAxis widens it
     * in steps of it.
     */
    private val valueStep = 5
    private val layoutHeight = 290.dpToPxInt()
    /**
     * gridTop and bottomPadding bound the plot vertically: the top grid line sits at gridTop and
     * the bottom one at height - bottomPadding.
     */
    private val gridTop = 39f.dpToPx()
    private val bottomPadding = 44f.dpToPx()
    /**
     * Never reassigned in this class, so the plot runs to the right edge, or to the left edge in
     * RTL.
     */
    private var rightPadding = 0f
    private val leftPadding = 48f.dpToPx()
    private val bottomInset = 24f.dpToPx()
    private val labelOffset = 8f.dpToPx()
    private val valueLabelOffset = 16f.dpToPx()
    private val dateLabelOffset = 16f.dpToPx()
    private val strokeOffset = 1f.dpToPx()
    private val pointRadius = 4f.dpToPx()
    private val pointStrokeWidth = 2f.dpToPx()
    private val curvePath = Path()
    private val drawPath = Path()
    private var highlightRect = RectF()
    /**
     * gridLineCount sets the number of horizontal lines and value labels; dateCount sets how many
     * entries of dates get a column.
     */
    private val gridLineCount = 6
    private val dateCount = 6
    private val isRtl = context.resources.getBoolean(R.bool.reverse_layout)

    /**
     * averageCycleLength only sizes the value axis when there is no data; cycleLength spaces the
     * generated dates.
     */
    private var averageCycleLength = DEFAULT_CYCLE_LENGTH
    private var cycleLength = DEFAULT_CYCLE_LENGTH
    private var valueLabels: List<Int> = emptyList()
    /**
     * Today plus five earlier dates 28 days apart; cycleLength is initialized above, so it is
     * already set when this runs.
     */
    private var dates = generateDates(LocalDate.now(), DEFAULT_DATE_COUNT, false)
    /**
     * Rebuilt on each draw by drawDateAxis.
     */
    private var xByDate = linkedMapOf<LocalDate, Float>()
    /**
     * Insertion order decides the order of curve segments and which key updateDates uses as its
     * start date.
     */
    private var cycleLengthsByDate: LinkedHashMap<LocalDate, Int> = linkedMapOf()

    init {
        do {
            orientation = VERTICAL
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, layoutHeight)
            // Needed because a ViewGroup skips onDraw by default.
            setWillNotDraw(false)
        } while (false)
    }

    /**
     * Throws for any date that drawDateAxis has not placed in this draw pass.
     */
    private fun getXForDate(date: LocalDate) = xByDate[date]!!

    private fun drawDateAxis(canvas: Canvas) {
        val axisY = height - bottomPadding
        // Columns are centred in dateCount equal slots: with a 600 px plot and a 48 px left
        // padding the step is 100, so x runs 98, 198 … 598, or 550 down to 50 in RTL.
        var x = getColumnStep(true).run { if (isRtl) width - leftPadding - this else leftPadding + this }
        repeat(dateCount) { index ->
            xByDate[dates[index]] = x
            val step = getColumnStep(index == dateCount - 1)
            canvas.drawLine(x, gridTop, x, axisY, paints.dateLinePaint)
            when {
                dates.isNotEmpty() -> {
                    val dateText = DateFormatter.formatDateNoTime(context, dates[index], false)
                    val yearText = DateFormatter.formatYear(context, dates[index])
                    canvas.drawText(
                        dateText,
                        x - paints.dateTextPaint.measureText(dateText) / 2,
                        axisY + labelOffset + dateLabelOffset,
                        paints.dateTextPaint
                    )
                    // The year is drawn on a second line below the date.
                    canvas.drawText(
                        yearText,
                        x - paints.dateTextPaint.measureText(yearText) / 2,
                        axisY + labelOffset + dateLabelOffset + dateLabelOffset / 2 + 4f.dpToPx(),
                        paints.dateTextPaint
                    )
                }
            }
            x = if (isRtl) x - step else x + step
        }
    }

    private fun drawGridLines(canvas: Canvas) {
        // Shadows the field; this is the pixel gap between grid lines, five gaps for six lines.
        val valueStep = (height - bottomPadding - gridTop) / (gridLineCount - 1)
        val chartRect = getChartRect()
        var y = gridTop
        repeat(gridLineCount) { index ->
            val startX = if (isRtl) width - leftPadding else leftPadding
            val stopX = if (isRtl) rightPadding else width - rightPadding
            canvas.drawLine(startX, y, stopX, y, paints.gridLinePaint)
            if (valueLabels.isNotEmpty()) {
                // Index 0 is the top line, and valueLabels is reversed, so the largest value is
                // drawn there.
                val number = String.format(Locale.getDefault(), "%d", valueLabels[index])
                canvas.drawText(
                    number,
                    if (isRtl) {
                        chartRect.right - valueLabelOffset - paints.valueTextPaint.measureText(number)
                    } else {
                        valueLabelOffset
                    },
                    y + 4f.dpToPx(),
                    paints.valueTextPaint
                )
            }
            y += valueStep
        }
    }

    private fun drawCycleCurves(canvas: Canvas) {
        if (dates.isNotEmpty() && valueLabels.isNotEmpty() && cycleLengthsByDate.isNotEmpty()) {
            canvas.save()
            // Each value sits on its date's column and at the height getYForValue gives it.
            val cyclePoints = cycleLengthsByDate.map { (date, value) ->
                PointF(getXForDate(date), getYForValue(value))
            }
            val firstControlPoints = mutableListOf<PointF>()
            val secondControlPoints = mutableListOf<PointF>()
            for (index in 1 until cyclePoints.size) {
                // Both control points sit at the mid x, one at the previous point's height and one
                // at the next point's, so each segment leaves and enters its points level.
                firstControlPoints += PointF(
                    (cyclePoints[index].x + cyclePoints[index - 1].x) / 2,
                    cyclePoints[index - 1].y
                )
                secondControlPoints += PointF(
                    (cyclePoints[index].x + cyclePoints[index - 1].x) / 2,
                    cyclePoints[index].y
                )
            }
            var startPoint = cyclePoints.first()
            for (index in 1 until cyclePoints.size) {
                curvePath.reset()
                curvePath.moveTo(startPoint.x, startPoint.y)
                curvePath.cubicTo(
                    firstControlPoints[index - 1].x,
                    firstControlPoints[index - 1].y,
                    secondControlPoints[index - 1].x,
                    secondControlPoints[index - 1].y,
                    cyclePoints[index].x,
                    cyclePoints[index].y
                )
                val curveRect = RectF()
                // Returns (fraction, x, y) triples within 1 px; the loop grows a bounding box from
                // the x and y of each triple.
                val points = curvePath.approximate(1f)
                for (i in points.indices step 3) {
                    when {
                        i == 0 -> curveRect.set(points[i + 1], points[i + 2], points[i + 1], points[i + 2])
                        else -> curveRect.union(points[i + 1], points[i + 2])
                    }
                }
                // The parts of the segment's bounding box outside the band, merged into one
                // bounding rectangle.
                val intersectionRect = RectF(
                    Region(curveRect.toRect())
                        .apply { op(highlightRect.toRect(), Region.Op.DIFFERENCE) }
                        .bounds
                )
                drawPath.set(curvePath)
                // The whole segment is drawn in the normal paint first; the second draw overlays
                // only the part inside the band.
                canvas.drawPath(drawPath, paints.curvePaint)
                // Clip away the segment's parts outside the highlighted range before redrawing it
                if (curveRect.height() - intersectionRect.height() < 1f && curveRect.intersect(highlightRect)) {
                    // The band cuts across the box, and the intersect call has also shrunk
                    // curveRect to the overlap, so only the strips above and below the band are
                    // clipped.
                    canvas.clipOutRect(
                        RectF(
                            if (isRtl) intersectionRect.right else intersectionRect.left,
                            intersectionRect.top,
                            if (isRtl) intersectionRect.left else intersectionRect.right,
                            highlightRect.top
                        )
                    )
                    canvas.clipOutRect(
                        RectF(
                            if (isRtl) intersectionRect.right else intersectionRect.left,
                            highlightRect.bottom,
                            if (isRtl) intersectionRect.left else intersectionRect.right,
                            intersectionRect.bottom
                        )
                    )
                } else {
                    // Otherwise the whole outside part is clipped, which leaves only what lies
                    // inside the band.
                    canvas.clipOutRect(intersectionRect)
                }
                canvas.drawPath(drawPath, paints.highlightedCurvePaint)
                startPoint = cyclePoints[index]
            }
            // One save/restore spans all segments; the point markers below are drawn after it and
            // are not clipped.
            canvas.restore()
            cycleLengthsByDate.forEach { (date, value) ->
                val x = getXForDate(date)
                val y = getYForValue(value)
                // A larger circle in the stroke paint under the fill gives each point a ring of
                // pointStrokeWidth.
                canvas.drawCircle(x, y, pointRadius + pointStrokeWidth, paints.pointStrokePaint)
                canvas.drawCircle(
                    x,
                    y,
                    pointRadius,
                    if (isHighlightedValue(value)) paints.highlightedPointPaint else paints.pointPaint
                )
                val textPaint = if (isHighlightedValue(value)) paints.highlightedValueTextPaint else paints.pointValueTextPaint
                val valueText = String.format(Locale.getDefault(), "%d", value)
                // The value text is centred on the point, 8 dp above it.
                canvas.drawText(valueText, x - textPaint.measureText(valueText) / 2, y - 8f.dpToPx(), textPaint)
            }
        }
    }

    private fun drawHighlight(canvas: Canvas) {
        if (dates.isNotEmpty() && valueLabels.isNotEmpty()) {
            val startX = if (isRtl) rightPadding else leftPadding
            // Higher values map to smaller y, so 35 gives the top edge and 21 the bottom.
            val startY = getYForValue(HIGHLIGHT_END_VALUE)
            val stopX = width.toFloat() - if (isRtl) leftPadding else rightPadding
            val stopY = getYForValue(HIGHLIGHT_START_VALUE)
            // Kept for drawCycleCurves in the same pass.
            highlightRect = RectF(startX, startY, stopX, stopY)
            canvas.drawRect(highlightRect, paints.highlightPaint)
        }
    }

    private fun getChartRect(): RectF {
        val left = leftPadding
        val top = gridTop
        val right = width - rightPadding
        val bottom = height - bottomInset
        return RectF(left, top, right, bottom - strokeOffset)
    }

    private fun generateDates(
        startDate: LocalDate,
        count: Int,
        isStartDateExcluded: Boolean = false
    ) = buildList {
        add(startDate)
        for (index in 1..count) {
            add(last().minusDays(cycleLength.toLong()))
        }
        if (isStartDateExcluded) remove(startDate)
    }

    private fun getColumnStep(isLastOrFirst: Boolean): Float {
        // Splits the plot width into dateCount slots; the first and last step are half a slot.
        val columnStep = (width - rightPadding - leftPadding) / dateCount
        return if (isLastOrFirst) columnStep / 2 else columnStep
    }

    private fun updateDates() {
        val cycleLengthStartDates = cycleLengthsByDate.map { it.key }
        // With two keys A then B and cycleLength 28, this is B; four dates are added, B-28 to
        // B-112, B is removed, and then A and B are appended.
        val startDate = cycleLengthStartDates.lastOrNull() ?: LocalDate.now()
        val datesToAdd = when {
            cycleLengthStartDates.isNotEmpty() -> gridLineCount - cycleLengthStartDates.size
            else -> DEFAULT_DATE_COUNT
        }
        dates = buildList {
            if (datesToAdd > 0) {
                addAll(generateDates(startDate, datesToAdd, cycleLengthStartDates.isNotEmpty()))
            }
            addAll(cycleLengthStartDates)
        }.toSet().sortedWith { first, second -> if (first.isBefore(second)) -1 else 1 }
    }

    private fun updateValueAxis() {
        val cycleLengths = cycleLengthsByDate.map { it.value }
        // The bottom label is the smallest value or 15, whichever is lower.
        val minValue = (cycleLengths.minOrNull() ?: DEFAULT_MIN_VALUE)
            .let { min -> if (min < DEFAULT_MIN_VALUE) min else DEFAULT_MIN_VALUE }
        val maxValue = cycleLengths.maxOrNull() ?: (averageCycleLength + (averageCycleLength - DEFAULT_MIN_VALUE))
        // For values 26, 30 and 33: min 15, max 33, 18/25 rounds to 1, giving a step of 5; a step
        // below minValue falls back to 5.
        var step = ((maxValue - minValue).toFloat() / valueStep / valueStep).roundToInt()
            .times(valueStep)
            .let { adjustedStep -> if (adjustedStep >= minValue) adjustedStep else valueStep }
        // Widens the step while the maximum exceeds seven steps; for 33 the step stays 5, so
        // labels run 40 down to 15.
        while (maxValue - dateCount * step > step) {
            step += valueStep
        }
        valueLabels = buildList { repeat(gridLineCount) { index -> add(minValue + index * step) } }.reversed()
    }

    private fun isHighlightedValue(value: Int) = value in HIGHLIGHT_START_VALUE..HIGHLIGHT_END_VALUE

    private fun getYForValue(value: Int): Float {
        val valuesSpan = valueLabels.max() - valueLabels.min()
        val pixelsPerValue = (height - bottomPadding - gridTop) / valuesSpan
        // Linear map from the bottom label at the bottom grid line to the top label at gridTop:
        // with a 207 px span, labels 15 to 40 and value 28, y = 246 - 13 × 8.28 ≈ 138.
        return height - bottomPadding - (value - valueLabels.min()) * pixelsPerValue
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawHighlight(canvas)
        drawDateAxis(canvas)
        drawGridLines(canvas)
        drawCycleCurves(canvas)
    }

    fun setChartItem(cycleLengthsChartItem: CycleLengthsChartItem) {
        // Despite its name, this is the sum of all lengths; for 27, 29 and 31 the integer average
        // is 87 / 3 = 29.
        val deviation = cycleLengthsChartItem.lengthMap.entries.sumBy { it.value }
        // For an empty map or a zero sum, the general cycle length is used instead.
        averageCycleLength = if (deviation <= 0) {
            cycleLengthsChartItem.generalCycleLength
        } else {
            deviation / cycleLengthsChartItem.lengthMap.size
        }
        // Set before updateDates, which spaces the generated dates by it.
        cycleLength = cycleLengthsChartItem.generalCycleLength
        cycleLengthsByDate = cycleLengthsChartItem.lengthMap
        updateDates()
        updateValueAxis()
        invalidate()
    }

    companion object {
        private const val DEFAULT_CYCLE_LENGTH = 28
        private const val DEFAULT_DATE_COUNT = 5
        private const val DEFAULT_MIN_VALUE = 15
        private const val HIGHLIGHT_START_VALUE = 21
        private const val HIGHLIGHT_END_VALUE = 35
    }
}
