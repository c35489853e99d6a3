/*
 * Draws one calendar-day cell into a Bitmap and puts it into RemoteViews, and for today's date
 * also writes a cycle-day header. Callers pass the cycle map through setCycleDays, then call
 * renderDayOfMonth for each cell. That call resets the shared paints and picks a render path from
 * the day's dayType and its neighbours. Every path ends in fillSchemeColors or a direct
 * renderBitmap. A cell is layered from two half-width bands, two half-disc arcs, two circles and
 * the day number. The mutable paints and text fields carry state between these steps, so calls on
 * one instance must not interleave.
 */
package widget.cycle

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import android.widget.RemoteViews
import app.calendar.view.DayInfo
import app.injection.worker.CycleWidgetSource
import app.ordinal.OrdinalFormatter
import app.ui.utils.dpToPxInt
import app.ui.utils.spToPx
import app.widget.CalendarWidgetTheme
import com.gartavio.womancalendar.R
import app.cycle3.CycleDay
import java.util.TreeMap
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

class CycleWidgetRenderer constructor(
    private val ordinalsFormatter: OrdinalFormatter,
    private val resources: Resources,
    private val source: WidgetSource,
    private val today: LocalDate,
    width: Int,
    private val radius: Int
) {

    /**
     * One dp in pixels. It is the stroke width of the four part paints and also offsets bounds.top
     * by half its value, so a top stroke centred on that edge stays inside the bitmap.
     */
    private val strokeWidth = 1.dpToPxInt()
    /**
     * Cell geometry, set once in init: x runs from 0 to width and y from strokeWidth/2 to
     * 2*radius. Its right and bottom edges also size the bitmap.
     */
    private val bounds = RectF()

    /**
     * When true, renderWithColorSet, renderStartSide and renderEndSide mirror which side gets
     * which colour slot.
     */
    private var reverseLayout = false
    /**
     * Day-number colour. It stays -1 until resetPaints sets the source default, the render paths
     * may then overwrite it, and only drawText reads it.
     */
    private var textColor: Int = -1
    /**
     * Sorted by date so renderDay can find neighbours with lowerEntry and higherEntry. While it is
     * empty, every cell shows the no-cycle header.
     */
    private var cycleDays = TreeMap<LocalDate, CycleDay?>()
    /**
     * Set by renderDayOfMonth. fillSchemeColors compares it with today's day of month.
     */
    private var dayText = ""

    /**
     * The four part paints start as 1 dp transparent strokes. The arc paints form the left and
     * right halves of the day circle. topLinePaint draws the left half band and bottomLinePaint
     * the right half band.
     */
    private val leftArcPaint = createStrokePaint()
    private val rightArcPaint = createStrokePaint()
    private val topLinePaint = createStrokePaint()
    private val bottomLinePaint = createStrokePaint()


    /**
     * renderDayOfMonth and renderDay colour circlePaint as the today marker. outlinePaint gets a
     * colour only in renderOvulation, and it is drawn just beneath circlePaint.
     */
    private val circlePaint = createPaint()
    private val outlinePaint = createPaint()

    init {
        reverseLayout = resources.getBoolean(R.bool.reverse_layout)
        // bounds starts as an all-zero RectF, so this check is always true here and the geometry
        // is set exactly once.
        if (bounds.isEmpty) {
            bounds.set(
                0f,
                strokeWidth / 2f,
                width.toFloat(),
                (radius * 2).toFloat()
            )
        }
    }

    /**
     * The defaults give a transparent fill paint; isStroke switches it to outline only.
     */
    private fun createPaint(color: Int = 0, strokeWidth: Float = 0f, isStroke: Boolean = false): Paint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = color
            this.strokeWidth = strokeWidth
            style = if (isStroke) Paint.Style.STROKE
            else Paint.Style.FILL_AND_STROKE
        }

    private fun createStrokePaint(): Paint = createPaint(strokeWidth = strokeWidth.toFloat(), isStroke = true)

    /**
     * Each of the four setters changes one part paint: shouldBeFill true gives a solid shape,
     * false an outline.
     */
    private fun setLeftArcColor(color: Int, shouldBeFill: Boolean = true): Unit = leftArcPaint.run {
        this.color = color
        style = if (shouldBeFill) Paint.Style.FILL_AND_STROKE else Paint.Style.STROKE
    }

    private fun setRightArcColor(color: Int, shouldBeFill: Boolean = true): Unit = rightArcPaint.run {
        this.color = color
        style = if (shouldBeFill) Paint.Style.FILL_AND_STROKE else Paint.Style.STROKE
    }

    /**
     * Sets topLinePaint, which drawHorizontalLines paints over the left half of the cell.
     */
    private fun setCenterColor(color: Int, shouldBeFill: Boolean = true): Unit = topLinePaint.run {
        this.color = color
        style = if (shouldBeFill) Paint.Style.FILL_AND_STROKE else Paint.Style.STROKE
    }

    private fun setBottomLineColor(color: Int, shouldBeFill: Boolean = true): Unit = bottomLinePaint.run {
        this.color = color
        style = if (shouldBeFill) Paint.Style.FILL_AND_STROKE else Paint.Style.STROKE
    }

    private fun setTextColor(textColor: Int) {
        this.textColor = textColor
    }

    /**
     * The header shows dayOfCycle through ordinalsFormatter. A null description hides the second
     * line, but its text is still assigned.
     */
    private fun setDayHeader(remoteViews: RemoteViews, description: String?, dayOfCycle: Int) {
        remoteViews.setTextViewText(
            R.id.tvDayOfCycle,
            resources.getString(R.string.day_info_header_cycle_day, ordinalsFormatter.format(dayOfCycle))
        )
        remoteViews.setViewVisibility(R.id.tvDayDescription, if (description == null) View.GONE else View.VISIBLE)
        remoteViews.setTextViewText(R.id.tvDayDescription, description)
    }


    /**
     * startColor goes to the left band and endColor to the right band, each with its own fill
     * flag. textStartColor and textEndColor go to the left and right arcs, and both arcs use
     * centerIsFill. A zero argument leaves that paint as resetPaints left it, transparent.
     */
    private fun fillSchemeColors(
        remoteViews: RemoteViews,
        viewId: Int,
        startColor: Int,
        endColor: Int,
        textStartColor: Int,
        textEndColor: Int,
        startIsFill: Boolean,
        centerIsFill: Boolean,
        endIsFill: Boolean
    ) {
        if (textStartColor != 0) {
            setLeftArcColor(textStartColor, centerIsFill)
        }

        if (textEndColor != 0) {
            setRightArcColor(textEndColor, centerIsFill)
        }

        if (startColor != 0) {
            setCenterColor(startColor, startIsFill)
        }

        if (endColor != 0) {
            setBottomLineColor(endColor, endIsFill)
        }

        // Compares only the day-number text and applies only to a CalendarWidgetTheme source. It
        // overrides whatever text colour the render path chose.
        if (today.dayOfMonth.toString() == dayText && source is CalendarWidgetTheme) {
            setTextColor(source.getTodayTextColor())
        }

        remoteViews.setImageViewBitmap(viewId, renderBitmap())
    }

    /**
     * Exactly zero reads as low chance; any other value, negatives included, reads as high.
     */
    private fun getPregnancyChanceText(pregnancyChance: Int): String = if (pregnancyChance == 0) {
        resources.getString(R.string.day_info_pregnancy_chance_low)
    } else {
        resources.getString(R.string.day_info_pregnancy_chance_high)
    }

    private fun renderDay(remoteViews: RemoteViews, date: LocalDate, viewId: Int) {
        // With no cycle data at all, the header gets the no-cycle text and cycle day 0, and the
        // cell shows only circle and text.
        if (cycleDays.isEmpty()) {
            setDayHeader(remoteViews, resources.getString(R.string.day_info_no_cycle), 0)
            remoteViews.setImageViewBitmap(viewId, renderBitmap())
            return
        }

        // A date missing from a non-empty map gets a plain cell and leaves the header unchanged.
        val cycleDay = cycleDays[date] ?: run {
            remoteViews.setImageViewBitmap(viewId, renderBitmap())
            return
        }

        // Only today's cell writes the header. It shows dayOfCycle + 1, so 13 appears as 14. On a
        // dayType 4 day it shows daysFromNextPeriod + 1 as the delay day.
        if (today.isEqual(date)) {
            val dayOfDelay = cycleDay.cycleInfo.daysFromNextPeriod(cycleDay.dayOfCycle) + 1
            setDayHeader(
                remoteViews,
                if (cycleDay.dayType == 4) {
                    resources.getString(R.string.day_info_delay, dayOfDelay)
                } else {
                    getPregnancyChanceText(cycleDay.pregnancyChance)
                },
                cycleDay.dayOfCycle + 1
            )
        }

        // The neighbours are the nearest entries strictly before and after date, null at either
        // end of the map. They need not be adjacent calendar days if the map has gaps.
        val dayInfo = DayInfo(
            cycleDays.lowerEntry(date)?.value,
            cycleDay,
            cycleDays.higherEntry(date)?.value
        )

        // The type check is what lets the branches below cast source to CycleWidgetSource for
        // today's circle colour. Other sources keep the colour set in renderDayOfMonth.
        val isToday = today.isEqual(date) && source is CycleWidgetSource

        // dayType 1 goes to selected or fertile, 3 to period, 2 to ovulation (with the period
        // today colour) and 4 to delay. Any other value draws circle and text only.
        when {
            cycleDay.dayType == 1 -> {
                val isSelected = dayInfo.isPeriodStartInPast(cycleDay)
                if (isToday) {
                    circlePaint.color = if (isSelected) {
                        (source as CycleWidgetSource).getTodaySelectedCircleColor()
                    } else {
                        (source as CycleWidgetSource).getTodayFertileCircleColor()
                    }
                }
                if (isSelected) {
                    renderSelected(remoteViews, dayInfo, viewId)
                } else {
                    // The flag is true only on today's date and changes how renderFertile shapes
                    // the cell.
                    renderFertile(remoteViews, dayInfo, viewId, date.isEqual(today))
                }
            }

            cycleDay.dayType == 3 -> {
                if (isToday) {
                    circlePaint.color = (source as CycleWidgetSource).getTodayPeriodCircleColor()
                }
                renderPeriod(remoteViews, dayInfo, viewId)
            }
            cycleDay.dayType == 2 -> {
                if (isToday) {
                    circlePaint.color = (source as CycleWidgetSource).getTodayPeriodCircleColor()
                }
                renderOvulation(remoteViews, dayInfo, viewId)
            }

            cycleDay.dayType == 4 -> {
                if (isToday) {
                    circlePaint.color = (source as CycleWidgetSource).getTodayDelayCircleColor()
                }
                renderDelay(remoteViews, dayInfo, viewId)
            }

            else -> {
                if (isToday) {
                    circlePaint.color = source.getTodayCircleColor()
                }
                remoteViews.setImageViewBitmap(viewId, renderBitmap())
            }
        }
    }

    private fun renderDelay(remoteViews: RemoteViews, dayInfo: DayInfo, viewId: Int) {
        setTextColor(source.getDelayTextColor())
        // Delay days join neighbours of the same type.
        renderScheme(
            remoteViews,
            viewId,
            source.getDelayColorSet(),
            dayInfo.isSameTypeAsPrev,
            dayInfo.isSameTypeAsNext,
            dayInfo.isFirstDayOfMonth,
            dayInfo.isLastDayOfMonth
        )
    }

    private fun renderPeriod(remoteViews: RemoteViews, dayInfo: DayInfo, viewId: Int) {
        setTextColor(
            if (dayInfo.isPeriodStartInFuture) source.getFutureTextColor() else source.getPeriodTextColor()
        )

        // A period whose start lies in the future gets the future text colour and no shapes.
        // Otherwise the run joins neighbours that are fertile, not neighbours of the same type.
        if (dayInfo.isPeriodStartInFuture) {
            remoteViews.setImageViewBitmap(viewId, renderBitmap())
            return
        }

        renderScheme(
            remoteViews,
            viewId,
            source.getPeriodColorSet(false),
            dayInfo.isPrevFertile,
            dayInfo.isNextFertile,
            dayInfo.isFirstDayOfMonth,
            dayInfo.isLastDayOfMonth
        )
    }

    private fun renderOvulation(remoteViews: RemoteViews, dayInfo: DayInfo, viewId: Int) {

        setTextColor(
            if (dayInfo.isPeriodStartInFuture) source.getFutureTextColor() else source.getOvulationTextColor()
        )

        // A future ovulation is an unfilled circle made from both arcs, coloured from the period
        // colour set fetched with true.
        if (dayInfo.isPeriodStartInFuture) {
            renderEndOnly(remoteViews, viewId, source.getPeriodColorSet(true), false)
            return
        }
        // Set only here; resetPaints clears it before the next cell.
        outlinePaint.color = source.getOvulationOutlineColor()

        renderScheme(
            remoteViews,
            viewId,
            source.getPeriodColorSet(false),
            dayInfo.isPrevFertile,
            dayInfo.isNextFertile,
            dayInfo.isFirstDayOfMonth,
            dayInfo.isLastDayOfMonth
        )
    }

    /**
     * Writes slot 0 of the source's fertile colour set in place, so the array keeps that value.
     * Both branches assign slot 0 before reading it, so no cell depends on the slot-0 value left
     * by the previous cell.
     */
    private fun renderFertile(remoteViews: RemoteViews, dayInfo: DayInfo, viewId: Int, renderAsCurrentDay: Boolean) {
        // On today's fertile cell inside a run, the previous-side band is filled only if the
        // previous day shares the type and this is not the 1st; otherwise slot 0 is transparent.
        // The next-side band is filled only if the next day starts a period.
        if (renderAsCurrentDay && dayInfo.isSameTypeAsNext && !dayInfo.isLastDayOfMonth) {
            val isStart = dayInfo.isSameTypeAsPrev && !dayInfo.isFirstDayOfMonth
            source.getFertileColorSet()[0] = if (isStart) source.getFertileColor() else 0

            renderWithColorSet(
                remoteViews,
                viewId,
                source.getFertileColorSet(),
                isStart,
                true,
                dayInfo.isNextPeriodStart
            )

        } else {
            // Other fertile days: today is stroked with the fertile set, and all other dates are
            // filled with the past set.
            source.getFertileColorSet()[0] = source.getFertileFutureColor()
            setTextColor(if (dayInfo.isToday) source.getFertileFutureColor() else source.getFertileTextColor())

            renderScheme(
                remoteViews,
                viewId,
                if (dayInfo.isToday) source.getFertileColorSet() else source.getFertilePastColorSet(),
                dayInfo.isSameTypeAsPrev,
                dayInfo.isSameTypeAsNext,
                dayInfo.isFirstDayOfMonth,
                dayInfo.isLastDayOfMonth,
                dayInfo.isToday
            )
        }
    }

    private fun renderScheme(
        remoteViews: RemoteViews,
        viewId: Int,
        colorSet: IntArray,
        isPrevDaySameScheme: Boolean,
        isNextDaySameScheme: Boolean,
        isFirstMonthDay: Boolean,
        isLastMonthDay: Boolean,
        shouldBeStroked: Boolean = false
    ): Unit = when {
        // Runs are cut at month edges. Example: previous day same, next day different, mid-month,
        // gives renderEndSide. Same on both sides gives full-width bands, and neither gives a lone
        // circle. shouldBeStroked is passed on inverted as the fill flag.
        isPrevDaySameScheme && isNextDaySameScheme && !isFirstMonthDay && !isLastMonthDay ->
            renderFullScheme(remoteViews, viewId, colorSet, !shouldBeStroked)

        isNextDaySameScheme && !isLastMonthDay -> renderStartSide(remoteViews, viewId, colorSet, !shouldBeStroked)

        isPrevDaySameScheme && !isFirstMonthDay -> renderEndSide(remoteViews, viewId, colorSet, !shouldBeStroked)

        else -> renderEndOnly(remoteViews, viewId, colorSet, !shouldBeStroked)
    }

    /**
     * Runs first for every cell because the paints are reused. circlePaint is not reset here, but
     * renderDayOfMonth always reassigns it.
     */
    private fun resetPaints() {
        setLeftArcColor(0, false)
        setRightArcColor(0, false)
        setCenterColor(0, false)
        setBottomLineColor(0, false)
        setTextColor(source.getDefaultTextColor())
        outlinePaint.color = 0
    }

    /**
     * Only the arcs, as a full circle from slots 2 and 3, with no bands.
     */
    private fun renderEndOnly(
        remoteViews: RemoteViews,
        viewId: Int,
        colorSet: IntArray,
        shouldBeFill: Boolean = true
    ): Unit = fillSchemeColors(
        remoteViews,
        viewId,
        0,
        0,
        colorSet[2],
        colorSet[3],
        shouldBeFill,
        shouldBeFill,
        shouldBeFill
    )

    /**
     * Under reverseLayout the bands swap slots 0 and 1, the arcs swap 2 and 3, and the
     * previous-side fill flag moves to the right band. Either way slot 0 colours the band toward
     * the previous day.
     */
    private fun renderWithColorSet(
        remoteViews: RemoteViews,
        viewId: Int,
        colorSet: IntArray,
        isPrevDayNotFuturePeriod: Boolean,
        isCurrentFilled: Boolean = true,
        isGoingToFill: Boolean = true
    ): Unit = fillSchemeColors(
        remoteViews,
        viewId,
        if (reverseLayout) colorSet[1] else colorSet[0],
        if (reverseLayout) colorSet[0] else colorSet[1],
        if (reverseLayout) colorSet[3] else colorSet[2],
        if (reverseLayout) colorSet[2] else colorSet[3],
        if (reverseLayout) isGoingToFill else isPrevDayNotFuturePeriod,
        isCurrentFilled,
        if (reverseLayout) isPrevDayNotFuturePeriod else isGoingToFill
    )

    /**
     * Full-width bands from slots 0 and 1 and no arcs, so the cell joins both neighbours.
     */
    private fun renderFullScheme(
        remoteViews: RemoteViews,
        viewId: Int,
        colorSet: IntArray,
        shouldBeFill: Boolean = true
    ): Unit = fillSchemeColors(
        remoteViews,
        viewId,
        colorSet[0],
        colorSet[1],
        0,
        0,
        shouldBeFill,
        shouldBeFill,
        shouldBeFill
    )

    /**
     * End of a run: the band toward the previous day plus the half circle on the far side. Left to
     * right, that is the left band from slot 0 with the right arc from slot 3. Reversed, it is the
     * right band from slot 1 with the left arc from slot 2.
     */
    private fun renderEndSide(
        remoteViews: RemoteViews,
        viewId: Int,
        colorSet: IntArray,
        shouldBeFill: Boolean = true
    ): Unit = if (reverseLayout) fillSchemeColors(
        remoteViews,
        viewId,
        0,
        colorSet[1],
        colorSet[2],
        0,
        shouldBeFill,
        shouldBeFill,
        shouldBeFill
    ) else fillSchemeColors(
        remoteViews,
        viewId,
        colorSet[0],
        0,
        0,
        colorSet[3],
        shouldBeFill,
        shouldBeFill,
        shouldBeFill
    )

    /**
     * Mirror of renderEndSide: the band toward the next day and the half circle facing the
     * previous day.
     */
    private fun renderStartSide(
        remoteViews: RemoteViews,
        viewId: Int,
        colorSet: IntArray,
        shouldBeFill: Boolean = true
    ): Unit = if (reverseLayout) fillSchemeColors(
        remoteViews,
        viewId,
        colorSet[0],
        0,
        0,
        colorSet[3],
        shouldBeFill,
        shouldBeFill,
        shouldBeFill
    ) else fillSchemeColors(
        remoteViews,
        viewId,
        0,
        colorSet[1],
        colorSet[2],
        0,
        shouldBeFill,
        shouldBeFill,
        shouldBeFill
    )


    private fun renderSelected(remoteViews: RemoteViews, dayInfo: DayInfo, viewId: Int) {
        // Slot 0 links to the previous day: period-start colour first, then fertile colour if the
        // type matches, else none. Slot 1 does the same toward the next day. A month edge then
        // clears the matching slot.
        source.getSelectedColorSet()[0] = when {
            dayInfo.isPrevPeriodStart -> source.getPeriodStartColor()
            dayInfo.isSameTypeAsPrev -> source.getFertileColor()
            else -> 0
        }

        source.getSelectedColorSet()[1] = when {
            dayInfo.isNextPeriodStart -> source.getPeriodStartColor()
            dayInfo.isNextFertile -> source.getNextFertileColor()
            else -> 0
        }

        source.getSelectedColorSet()[0] = if (dayInfo.isFirstDayOfMonth) 0 else source.getSelectedColorSet()[0]
        source.getSelectedColorSet()[1] = if (dayInfo.isLastDayOfMonth) 0 else source.getSelectedColorSet()[1]

        // The previous-side band is filled unless the previous day is in the future and is not a
        // period start.
        val shouldRenderAsFilled = dayInfo.isPrevPeriodStart || !dayInfo.isPrevDayInFuture()
        setTextColor(0xffffffff.toInt())
        renderWithColorSet(remoteViews, viewId, source.getSelectedColorSet(), shouldRenderAsFilled)
    }

    private fun drawCircle(canvas: Canvas, circlePaint: Paint): Unit = canvas.drawCircle(
        bounds.centerX(),
        bounds.centerY(),
        radius.toFloat(),
        circlePaint
    )

    /**
     * True covers x from 0 to centerX with topLinePaint; false covers centerX to right with
     * bottomLinePaint. A fill style draws a full-height rectangle, and a stroke style draws only
     * its top and bottom edges.
     */
    private fun drawHorizontalLines(canvas: Canvas, isStartTop: Boolean) {
        val left = if (isStartTop) 0f else bounds.centerX()
        val top = bounds.top
        val right = if (isStartTop) bounds.centerX() else bounds.right
        val bottom = bounds.bottom
        val paint = if (isStartTop) topLinePaint else bottomLinePaint

        if (paint.style == Paint.Style.FILL_AND_STROKE) {
            canvas.drawRect(
                RectF(
                    left,
                    top,
                    right,
                    bottom
                ),
                paint
            )
        } else {
            canvas.drawLine(
                left,
                top,
                right,
                top,
                paint
            )
            canvas.drawLine(
                left,
                bottom,
                right,
                bottom,
                paint
            )
        }
    }

    /**
     * The oval is 2*radius wide, centred in the cell. Angles run clockwise from 3 o'clock, so 90
     * plus a 180 sweep is the left half and 270 the right. useCenter is set when filled, giving a
     * solid half disc.
     */
    private fun drawArcs(canvas: Canvas, isLeft: Boolean): Unit = canvas.drawArc(
        RectF(
            bounds.centerX() - radius,
            bounds.top,
            bounds.centerX() + radius,
            bounds.bottom
        ),
        if (isLeft) 90f else 270f,
        180f,
        if (isLeft) leftArcPaint.style == Paint.Style.FILL_AND_STROKE
        else rightArcPaint.style == Paint.Style.FILL_AND_STROKE,
        if (isLeft) leftArcPaint else rightArcPaint
    )

    /**
     * The baseline sits half of descent+ascent below centerY. Example: ascent -30 and descent 8
     * put it 11 px below centre, which centres the glyphs. bounds.right / 2 equals centerX because
     * bounds starts at 0.
     */
    private fun drawText(canvas: Canvas, text: String) {
        val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = textColor
            textAlign = Paint.Align.CENTER
            typeface = source.getTypeface()
            textSize = source.getTextSize().spToPx()
        }
        canvas.drawText(
            text,
            bounds.right / 2,
            bounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2f,
            textPaint
        )
    }

    /**
     * Layer order: bands under arcs, outline under the today circle, text on top.
     */
    private fun renderBitmap(): Bitmap = Bitmap.createBitmap(
        bounds.right.toInt(),
        bounds.bottom.toInt(),
        Bitmap.Config.ARGB_8888
    ).apply {
        Canvas(this).run {
            drawHorizontalLines(this, true)
            drawHorizontalLines(this, false)
            drawArcs(this, true)
            drawArcs(this, false)
            drawCircle(this, outlinePaint)
            drawCircle(this, circlePaint)
            drawText(this, dayText)
        }
    }

    /**
     * Call only after setCycleDays. The month comes from YearMonth.now() on the system clock, not
     * from today. atDay throws for a day the month lacks, such as 31 in April.
     */
    fun renderDayOfMonth(remoteViews: RemoteViews, viewId: Int, dayOfMonth: Int) {
        resetPaints()

        val date = YearMonth.now().atDay(dayOfMonth)
        val isToday = today.isEqual(date)

        dayText = "$dayOfMonth"
        // Only today's cell gets a visible circle; all others get a transparent one.
        circlePaint.color = if (isToday) source.getTodayCircleColor() else Color.TRANSPARENT

        if (isToday) { setTextColor(source.getTodayTextColor()) }
        renderDay(remoteViews, date, viewId)
    }

    /**
     * Keeps the caller's map itself, so later changes to it show up in the next render.
     */
    fun setCycleDays(cyclesDaysList: TreeMap<LocalDate, CycleDay?>) {
        cycleDays = cyclesDaysList
    }
}
