/*
 * Draws each day cell of a month-grid widget as a bitmap and pushes it into RemoteViews; for
 * today's cell it also writes a header text. A caller stores the cycle data with setCycleDays and
 * then calls render once per cell. render clears the shared paints, and bindDay looks up the date
 * and its nearest neighbours in the sorted map. bindDay then picks a render path by dayType, and
 * that path styles four band and arc paints before applyColors draws the bitmap. All paints,
 * dayText and dayTextColor are instance state reused across cells, so each cell depends on
 * getCellScale clearing what the previous one left.
 */
package app.widget

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import android.widget.RemoteViews
import app.cycle3.CycleDay
import app.ordinal.format.OrdinalFormatter
import app.ui.helpers.dpToPxInt
import app.ui.helpers.spToPx
import calendar.cycle.CycleDayInfo
import calendarwidget.CalendarWidget
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.widget.cycle.ui.CycleWidgetSource
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import java.util.TreeMap

/**
 * Holds mutable drawing state, so one instance renders one cell at a time; width and radius fix
 * the bitmap size for every cell.
 */
class CycleWidgetRenderer(

    private val ordinalsFormatter: OrdinalFormatter,
    private val res: Resources,
    private val source: CalendarWidgetStyle,
    private val today: LocalDate,
    width: Int,
    radius: Int
) {
    /**
     * One dp in whole pixels, used as the outline width of the band and arc paints and as the top
     * inset of bounds.
     */
    private val strokeWidth = 1.dpToPxInt()
    private val circlePaint: Paint = getPeriodEndDay()
    /**
     * render sets this to the day of month before any bitmap is made, and applyColors compares it
     * with today's day to spot the today cell.
     */
    private var dayText = ""
    /**
     * setOvulationStartDay is the only writer; drawDayText reads it when the next bitmap is built.
     */
    private var dayTextColor = Color.WHITE
    /**
     * Sorted by date, so lowerEntry and higherEntry give the nearest earlier and later entries; an
     * empty map makes bindDay show the no-cycle header.
     */
    private var cycleDays: TreeMap<LocalDate, CycleDay> = TreeMap()
    /**
     * The four band and arc paints start as transparent outlines; getCellScale resets them per
     * cell, and only non-transparent colours in applyColors restyle them.
     */
    private val leftPaint: Paint = getOvulationDay()
    private val rightPaint: Paint = getOvulationDay()
    private val leftArcPaint: Paint = getOvulationDay()
    private val rightArcPaint: Paint = getOvulationDay()
    private val radius: Int
    /**
     * When true, each left/right pair of colours and band fill flags is swapped, mirroring the
     * cell.
     */
    private val reverseLayout: Boolean
    /**
     * Set once in init; its right and bottom edges also give the bitmap size.
     */
    private val bounds = RectF()
    /**
     * Filled circle drawn over circlePaint; render colours it only for today, and bindDay may
     * replace that colour by day type.
     */
    private val todayPaint: Paint = getPeriodEndDay()

    /**
     * The four style helpers share one rule: fill gives FILL_AND_STROKE, otherwise STROKE, and
     * drawHalfBand and drawHalfArc read that style back to choose what to draw.
     */
    private fun styleLeftRect(color: Int, fill: Boolean) {
        leftPaint.color = color
        leftPaint.style =
            if (fill) Paint.Style.FILL_AND_STROKE else Paint.Style.STROKE
    }

    private fun styleRightRect(color: Int, fill: Boolean) {
        rightPaint.color = color
        rightPaint.style =
            if (fill) Paint.Style.FILL_AND_STROKE else Paint.Style.STROKE
    }

    private fun styleLeftArc(color: Int, fill: Boolean) {
        leftArcPaint.color = color
        leftArcPaint.style =
            if (fill) Paint.Style.FILL_AND_STROKE else Paint.Style.STROKE
    }

    private fun styleRightArc(color: Int, fill: Boolean) {
        rightArcPaint.color = color
        rightArcPaint.style =
            if (fill) Paint.Style.FILL_AND_STROKE else Paint.Style.STROKE
    }

    /**
     * Writes dayTextColor, which the next getPeriodStartDay call uses for the label.
     */
    private fun setOvulationStartDay(ovulationStartDay: Int) {
        dayTextColor = ovulationStartDay
    }

    /**
     * Every branch ends by setting a bitmap on dayViewId. With an empty map, the header gets the
     * no-cycle string with day 0 and the cell is drawn plain. A date missing from a non-empty map
     * is drawn plain with no header change.
     */
    private fun bindDay(widgetView: RemoteViews, date: LocalDate, dayViewId: Int) {
        if (cycleDays.isEmpty()) {
            setDayInfoText(
                widgetView,
                res.getString(R.string.day_info_no_cycle),
                0
            )
            widgetView.setImageViewBitmap(dayViewId, getPeriodStartDay())
            return
        }
        val cycleDay = cycleDays[date] ?: run {
            widgetView.setImageViewBitmap(dayViewId, getPeriodStartDay())
            return
        }
        // The header is written only for today's cell; dayOfCycle is shown plus one, so a
        // dayOfCycle of 13 is formatted as 14.
        if (today.isEqual(date)) {
            val daysTillDelay: Int = cycleDay.cycleInfo.daysFromNextPeriod(cycleDay.dayOfCycle) + 1
            val dayDescription: String = if (cycleDay.dayType == 4) {
                res.getString(R.string.day_info_delay, daysTillDelay)
            } else {
                getPregnancyChanceText(cycleDay.pregnancyChance)
            }
            setDayInfoText(
                widgetView,
                dayDescription,
                cycleDay.dayOfCycle + 1
            )
        }
        // The neighbours are the nearest stored dates, not necessarily adjacent calendar days, and
        // are null at either end of the map; the flags read from dayInfo below come from this
        // CycleDayInfo.
        val lowerEntry = cycleDays.lowerEntry(date)
        val higherEntry = cycleDays.higherEntry(date)
        val prevDay = lowerEntry?.value
        val nextDay = higherEntry?.value
        val dayInfo = CycleDayInfo(prevDay /* May be null */, cycleDay, nextDay /* May be null */)
        // Today colours are overridden only for a CycleWidgetSource, so the casts in the branches
        // below run only after this check has passed.
        val isToday = today.isEqual(date) && source is CycleWidgetSource

        // dayType 1 goes to renderMarkedDay or renderDefaultDay, 3 to renderPredictedPeriodDay, 2
        // to renderOvulationDay and 4 to renderPeriodDay; any other value draws a plain cell.
        if (cycleDay.dayType == 1) {
            val periodPredicted = dayInfo.isPeriodPredicted(cycleDay)
            if (isToday) {
                todayPaint.color =
                    if (periodPredicted) (source as CycleWidgetSource).predictedPeriodTodayColor else (source as CycleWidgetSource).cadetGreyColor
            }

            if (periodPredicted) {
                renderMarkedDay(widgetView, dayInfo, dayViewId)
                return
            }
            renderDefaultDay(widgetView, dayInfo, dayViewId, date.isEqual(today))
        } else if (cycleDay.dayType == 3) {
            if (isToday) {
                todayPaint.color = (source as CycleWidgetSource).vividTangerine
            }
            renderPredictedPeriodDay(widgetView, dayInfo, dayViewId)
        } else if (cycleDay.dayType == 2) {
            if (isToday) {
                todayPaint.color = (source as CycleWidgetSource).vividTangerine
            }
            renderOvulationDay(widgetView, dayInfo, dayViewId)
        } else if (cycleDay.dayType == 4) {
            if (isToday) {
                todayPaint.color = (source as CycleWidgetSource).delayTodayColor
            }
            renderPeriodDay(widgetView, dayInfo, dayViewId)
        } else {
            if (isToday) {
                todayPaint.color = (source as CycleWidgetSource).sungloColor
            }
            widgetView.setImageViewBitmap(dayViewId, getPeriodStartDay())
        }
    }

    /**
     * Draws source.delayColors solid, joined according to sameAsPrev and sameAsNext, with the text
     * colour taken from source.periodLength.
     */
    private fun renderPeriodDay(widgetView: RemoteViews, dayInfo: CycleDayInfo, dayViewId: Int) {
        setOvulationStartDay((source.periodLength))
        renderSegment(
            widgetView,
            dayViewId,
            source.delayColors,
            dayInfo.sameAsPrev,
            dayInfo.sameAsNext,
            dayInfo.firstDayOfMonth,
            dayInfo.lastDayOfMonth,
            false
        )
    }

    private fun renderPredictedPeriodDay(
        widgetView: RemoteViews,
        dayInfo: CycleDayInfo,
        dayViewId: Int
    ) {
        setOvulationStartDay(if (dayInfo.periodStartFuture) source.fertileStartTextColor else source.predictedPeriodTextColor)
        // With periodStartFuture set, only the text colour changes and the cell gets no band or
        // cap.
        if (dayInfo.periodStartFuture) {
            widgetView.setImageViewBitmap(dayViewId, getPeriodStartDay())
            return
        }
        renderSegment(
            widgetView, dayViewId, source.getFertileColors(false),
            dayInfo.prevFertile, dayInfo.nextFertile,
            dayInfo.firstDayOfMonth, dayInfo.lastDayOfMonth,
            false
        )
    }

    private fun renderOvulationDay(widgetView: RemoteViews, dayInfo: CycleDayInfo, dayViewId: Int) {
        setOvulationStartDay(if (dayInfo.periodStartFuture) source.fertileStartTextColor else source.ovulationTextColor)
        // With periodStartFuture set, both arc halves are outlined (fill false) from
        // getFertileColors(true), forming a ring, and circlePaint stays transparent.
        if (dayInfo.periodStartFuture) {
            renderTrailingSegment(
                widgetView, dayViewId, source.getFertileColors(true),
                false
            )
            return
        }
        // Otherwise a centre disc in ovulationCircleColor sits under the today circle and the
        // label, with the fertile segment around it.
        circlePaint.color = source.ovulationCircleColor
        renderSegment(
            widgetView, dayViewId, source.getFertileColors(false),
            dayInfo.prevFertile, dayInfo.nextFertile,
            dayInfo.firstDayOfMonth, dayInfo.lastDayOfMonth,
            false
        )
    }

    private fun renderDefaultDay(
        widgetView: RemoteViews,
        dayInfo: CycleDayInfo,
        dayViewId: Int,
        today: Boolean
    ) {
        // For today, when the run continues to the next day within the month, arcs are drawn
        // solid. The left band is coloured and filled only if the run also continues from the
        // previous day, and the right band is filled only when nextStartsPeriod. This writes into
        // the shared source.futurePeriodColors[0]; the path below restores it to futurePeriodColor
        // before use.
        if (today) {
            if (dayInfo.sameAsNext && !dayInfo.lastDayOfMonth) {
                val ovulationDay = dayInfo.sameAsPrev && !dayInfo.firstDayOfMonth
                source.futurePeriodColors[0] =
                    if (ovulationDay) (source.ovulationDay) else Color.TRANSPARENT
                applyColorSet(
                    widgetView, dayViewId, source.futurePeriodColors,
                    ovulationDay, true, dayInfo.nextStartsPeriod
                )
                return
            }
        }
        source.futurePeriodColors[0] = (source.futurePeriodColor)
        // Future days are drawn as outlines with futurePeriodColors, because renderSegment passes
        // !futureDay as the fill flag; other days are drawn solid with periodColors.
        setOvulationStartDay(if (dayInfo.futureDay) source.futurePeriodColor else source.cadetLightGreyColor)
        renderSegment(
            widgetView, dayViewId,
            if (dayInfo.futureDay) source.futurePeriodColors else source.periodColors,
            dayInfo.sameAsPrev, dayInfo.sameAsNext,
            dayInfo.firstDayOfMonth, dayInfo.lastDayOfMonth, dayInfo.futureDay
        )
    }

    /**
     * colors must hold at least four entries: left band, right band, left arc, right arc. A month
     * edge counts as a break, so runs restart at the start and end of each month. Example, normal
     * layout: sameAsPrev true, sameAsNext false, not firstDayOfMonth, goes to
     * renderLeadingSegment, which draws a left band in colors[0] and a right arc in colors[3].
     */
    private fun renderSegment(
        widgetView: RemoteViews,
        dayViewId: Int,
        colors: IntArray,
        sameAsPrev: Boolean,
        sameAsNext: Boolean,
        firstDayOfMonth: Boolean,
        lastDayOfMonth: Boolean,
        futureDay: Boolean
    ) {
        if (sameAsPrev && sameAsNext && !firstDayOfMonth && !lastDayOfMonth) {
            renderFullSegment(widgetView, dayViewId, colors, !futureDay)
            return
        }
        if (sameAsNext && !lastDayOfMonth) {
            renderCenterSegment(widgetView, dayViewId, colors, !futureDay)
            return
        }
        if (sameAsPrev && !firstDayOfMonth) {
            renderLeadingSegment(widgetView, dayViewId, colors, !futureDay)
            return
        }
        // Neither neighbour joins, so only the two arc halves are drawn, making a full circle.
        renderTrailingSegment(widgetView, dayViewId, colors, !futureDay)
    }

    /**
     * Fills markedDayColors in place: index 0 (left band) from the previous day and index 1 (right
     * band) from the next, while indices 2 and 3 are used as the source holds them. The array
     * belongs to source, so these writes persist after the call.
     */
    private fun renderMarkedDay(widgetView: RemoteViews, dayInfo: CycleDayInfo, dayViewId: Int) {
        source.markedDayColors[0] = when {
            dayInfo.prevStartsPeriod -> source.pregnancyDay
            dayInfo.sameAsPrev -> source.ovulationDay
            else -> Color.TRANSPARENT
        }

        source.markedDayColors[1] = when {
            dayInfo.nextStartsPeriod -> source.pregnancyDay
            dayInfo.nextFertile -> source.cycleStartDay
            else -> Color.TRANSPARENT
        }

        // Remove color selection when first/last day of calendar month
        source.markedDayColors[0] =
            if (dayInfo.firstDayOfMonth) Color.TRANSPARENT else source.markedDayColors[0]
        source.markedDayColors[1] =
            if (dayInfo.lastDayOfMonth) Color.TRANSPARENT else source.markedDayColors[1]

        // The left band is solid when the previous day starts a period or isPrevCycleInFuture is
        // false; arcs and the right band are always solid here.
        val fill = dayInfo.prevStartsPeriod || !dayInfo.isPrevCycleInFuture
        setOvulationStartDay(Color.WHITE)
        applyColorSet(
            widgetView,
            dayViewId,
            source.markedDayColors,
            fill,
            true,
            true
        )
    }

    /**
     * Centred in bounds with the constructor radius; a transparent paint leaves nothing visible.
     */
    private fun drawCircle(canvas: Canvas, paint: Paint) {
        canvas.drawCircle(
            bounds.centerX(),
            bounds.centerY(),
            radius.toFloat(),
            paint
        )
    }

    /**
     * Covers one horizontal half of bounds; with width 100 the left half spans x 0..50 and the
     * right half 50..100. An outline style draws only the top and bottom edges, so outlined cells
     * in a row join into two continuous rails instead of boxes.
     */
    private fun drawHalfBand(canvas: Canvas, leftSide: Boolean) {
        val left = if (leftSide) 0f else bounds.centerX()
        val top = bounds.top
        val right =
            if (leftSide) bounds.centerX() else bounds.right
        val bottom = bounds.bottom
        val paint = if (leftSide) leftPaint else rightPaint

        if (paint.style == Paint.Style.FILL_AND_STROKE) {
            val rect = RectF(left, top, right, bottom)
            canvas.drawRect(rect, paint)
        } else {
            canvas.drawLine(left, top, right, top, paint)
            canvas.drawLine(left, bottom, right, bottom, paint)
        }
    }

    /**
     * Angles run clockwise from 3 o'clock, so a start of 90 with a 180 sweep covers the left half
     * and a start of 270 the right. Example: centerX 50 and radius 20 give an oval from x 30 to
     * 70. useCenter is true only for filled paints, which gives a solid half disc instead of a
     * bare curve.
     */
    private fun drawHalfArc(canvas: Canvas, leftSide: Boolean) {
        val rect = RectF(
            bounds.centerX() - radius,
            bounds.top,
            bounds.centerX() + radius,
            bounds.bottom
        )
        val paint = if (leftSide) leftArcPaint else rightArcPaint
        canvas.drawArc(
            rect,
            if (leftSide) 90f else 270f,
            180f,
            paint.style == Paint.Style.FILL_AND_STROKE,
            paint
        )
    }

    /**
     * A new Paint is built per call with the current dayTextColor. The y offset centres the glyphs
     * vertically: ascent is negative, so ascent -12 and descent 4 give y = centerY + 4.
     * bounds.right / 2 is the horizontal centre because bounds starts at x 0.
     */
    private fun drawDayText(canvas: Canvas, text: String?) {
        val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        textPaint.color = dayTextColor
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.typeface = source.typeface
        textPaint.textSize = source.cellScale.spToPx()
        val y = bounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText(
            text!!,
            (bounds.right / 2).toFloat(),
            y,
            textPaint
        )
    }

    /**
     * Creates a new ARGB_8888 bitmap the size of bounds and paints in order: both bands, both
     * arcs, the circlePaint disc, the todayPaint disc and the label, so later layers cover earlier
     * ones. It reads the shared paint and text state at call time, so all styling must be done
     * before it runs.
     */
    private fun getPeriodStartDay(): Bitmap {
        val b = Bitmap.createBitmap(
            bounds.right.toInt(),
            bounds.bottom.toInt(),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(b)
        drawHalfBand(canvas, true)
        drawHalfBand(canvas, false)
        drawHalfArc(canvas, true)
        drawHalfArc(canvas, false)
        drawCircle(canvas, circlePaint)
        drawCircle(
            canvas,
            todayPaint
        )
        drawDayText(canvas, dayText)
        return b
    }

    /**
     * Transparent fill with stroke width 0, which Android draws as a hairline; backs circlePaint
     * and todayPaint.
     */
    private fun getPeriodEndDay(): Paint {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = (Color.TRANSPARENT)
        paint.strokeWidth = 0f
        paint.style = Paint.Style.FILL_AND_STROKE
        return paint
    }

    /**
     * Only 0 gives the low text; any other value gives the high text.
     */
    private fun getPregnancyChanceText(pregnancyChance: Int): String {
        return if (pregnancyChance == 0) {
            res.getString(R.string.day_info_pregnancy_chance_low)
        } else {
            res.getString(R.string.day_info_pregnancy_chance_high)
        }
    }

    /**
     * Transparent outline of strokeWidth; backs the four band and arc paints.
     */
    private fun getOvulationDay(): Paint {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = (Color.TRANSPARENT)
        paint.strokeWidth = strokeWidth.toFloat()
        paint.style = Paint.Style.STROKE
        return paint
    }

    /**
     * Formats dayOfCycle as an ordinal inside the header string, and hides the description view
     * when dayDescription is null.
     */
    private fun setDayInfoText(rv: RemoteViews, dayDescription: String?, dayOfCycle: Int) {
        val cycleDay =
            res.getString(R.string.day_info_header_cycle_day, ordinalsFormatter.format(dayOfCycle))
        rv.setTextViewText(R.id.tvDayOfCycle, cycleDay)
        rv.setViewVisibility(
            R.id.tvDayDescription,
            if (dayDescription == null) View.GONE else View.VISIBLE
        )
        rv.setTextViewText(R.id.tvDayDescription, dayDescription)
    }

    /**
     * Stores the map reference itself, so later changes by the caller show up in later renders;
     * until this is called, every cell draws as having no cycle data.
     */
    fun setCycleDays(cyclesDaysList: TreeMap<LocalDate, CycleDay>) {
        this.cycleDays = cyclesDaysList
    }

    /**
     * dayOfMonth must exist in the current month, because YearMonth.atDay throws otherwise. Order
     * matters: getCellScale clears the previous cell's state, then dayText and the today colours
     * are set, and bindDay may override them by day type.
     */
    fun render(widgetView: RemoteViews, dayViewId: Int, dayOfMonth: Int) {
        getCellScale()
        val date = YearMonth.now().atDay(dayOfMonth)
        val isToday = today.isEqual(date)
        dayText = Integer.toString(dayOfMonth)
        // Today gets source.cycleLength as its circle colour and source.lutealLength as its text
        // colour; other days keep a transparent circle.
        todayPaint.color = (if (isToday) source.cycleLength else Color.TRANSPARENT)
        if (isToday) {
            setOvulationStartDay(source.lutealLength)
        }
        bindDay(widgetView, date, dayViewId)
    }

    /**
     * Resets all per-cell state except dayText and todayPaint, which render sets right after: the
     * four paints become transparent outlines, the centre circle turns transparent, and the text
     * colour becomes source.dayCountOffset.
     */
    private fun getCellScale() {
        styleLeftArc(Color.TRANSPARENT, false)
        styleRightArc(Color.TRANSPARENT, false)
        styleLeftRect(Color.TRANSPARENT, false)
        styleRightRect(Color.TRANSPARENT, false)
        setOvulationStartDay(source.dayCountOffset)
        circlePaint.color = (Color.TRANSPARENT)
    }

    /**
     * A transparent argument leaves that paint as getCellScale left it, a transparent outline, so
     * that piece stays invisible. The two arcs share one fill flag, while each band has its own.
     */
    private fun applyColors(
        widgetView: RemoteViews,
        dayViewId: Int,
        leftColor: Int,
        rightColor: Int,
        leftCircleColor: Int,
        rightCircleColor: Int,
        rectLeftFill: Boolean,
        arcFill: Boolean,
        rectRightFill: Boolean
    ) {
        if (leftCircleColor != Color.TRANSPARENT) {
            styleLeftArc(leftCircleColor, arcFill)
        }
        if (rightCircleColor != Color.TRANSPARENT) {
            styleRightArc(rightCircleColor, arcFill)
        }
        if (leftColor != Color.TRANSPARENT) {
            styleLeftRect(leftColor, rectLeftFill)
        }
        if (rightColor != Color.TRANSPARENT) {
            styleRightRect(rightColor, rectRightFill)
        }
        // Detects today by comparing dayText with today's day of month; for a CalendarWidget
        // source this resets the text colour to lutealLength, replacing whatever the render path
        // chose.
        if (today.dayOfMonth.toString() == dayText) {
            if (source is CalendarWidget) {
                setOvulationStartDay(source.lutealLength)
            }
        }
        widgetView.setImageViewBitmap(dayViewId, getPeriodStartDay())
    }

    /**
     * With reverseLayout, [A, B, C, D] becomes left band B, right band A, left arc D and right arc
     * C, and the two band fill flags swap as well.
     */
    private fun applyColorSet(
        widgetView: RemoteViews, dayViewId: Int, ints: IntArray, fillLeft: Boolean,
        fillArc: Boolean, fillEnd: Boolean
    ) {
        applyColors(
            widgetView,
            dayViewId,
            if (reverseLayout) ints[1] else ints[0],
            if (reverseLayout) ints[0] else ints[1],
            if (reverseLayout) ints[3] else ints[2],
            if (reverseLayout) ints[2] else ints[3],
            if (reverseLayout) fillEnd else fillLeft,
            fillArc,
            if (reverseLayout) fillLeft else fillEnd
        )
    }

    /**
     * Joins towards the left: the normal layout draws a left band in colors[0] and a right arc in
     * colors[3]; the reversed layout draws a right band in colors[1] and a left arc in colors[2].
     */
    private fun renderLeadingSegment(
        widgetView: RemoteViews,
        dayViewId: Int,
        colors: IntArray,
        isFillMode: Boolean
    ) {
        if (reverseLayout) {
            applyColors(
                widgetView,
                dayViewId,
                Color.TRANSPARENT,
                colors[1],
                colors[2],
                Color.TRANSPARENT,
                isFillMode,
                isFillMode,
                isFillMode
            )
            return
        }
        applyColors(
            widgetView,
            dayViewId,
            colors[0],
            Color.TRANSPARENT,
            Color.TRANSPARENT,
            colors[3],
            isFillMode,
            isFillMode,
            isFillMode
        )
    }

    /**
     * Both band halves and no arcs, so the cell is a straight middle piece of a run; both sides
     * are drawn, so reverseLayout makes no difference.
     */
    private fun renderFullSegment(
        widgetView: RemoteViews,
        dayViewId: Int,
        colors: IntArray,
        isFillMode: Boolean
    ) {
        applyColors(
            widgetView,
            dayViewId,
            colors[0],
            colors[1],
            Color.TRANSPARENT,
            Color.TRANSPARENT,
            isFillMode,
            isFillMode,
            isFillMode
        )
    }

    /**
     * Both arc halves and no bands, giving a standalone circle.
     */
    private fun renderTrailingSegment(
        widgetView: RemoteViews,
        dayViewId: Int,
        colors: IntArray,
        isFillMode: Boolean
    ) {
        applyColors(
            widgetView,
            dayViewId,
            Color.TRANSPARENT,
            Color.TRANSPARENT,
            colors[2],
            colors[3],
            isFillMode,
            isFillMode,
            isFillMode
        )
    }

    /**
     * The mirror of renderLeadingSegment: the normal layout joins right with a right band in
     * colors[1] and a left arc in colors[2]; the reversed layout draws a left band in colors[0]
     * and a right arc in colors[3].
     */
    private fun renderCenterSegment(
        widgetView: RemoteViews,
        dayViewId: Int,
        colors: IntArray,
        isFillMode: Boolean
    ) {
        if (reverseLayout) {
            applyColors(
                widgetView,
                dayViewId,
                colors[0],
                Color.TRANSPARENT,
                Color.TRANSPARENT,
                colors[3],
                isFillMode,
                isFillMode,
                isFillMode
            )
            return
        }
        applyColors(
            widgetView,
            dayViewId,
            Color.TRANSPARENT,
            colors[1],
            colors[2],
            Color.TRANSPARENT,
            isFillMode,
            isFillMode,
            isFillMode
        )
    }

    /**
     * Runs after all the property initializers above, so strokeWidth is ready. With width 100,
     * radius 20 and strokeWidth 2, bounds becomes (0, 1, 100, 40) and each bitmap is 100x40. The
     * half-stroke inset keeps the top outline inside the bitmap.
     */
    init {
        reverseLayout = res.getBoolean(R.bool.reverse_layout)
        this.radius = radius
        if (bounds.isEmpty) {
            bounds.set(
                0f, strokeWidth.toFloat() / 2, width.toFloat(),
                radius * 2f
            )
        }
    }

    companion object
}
