/*
 * Draws the circle icon behind each calendar day into a fresh bitmap and sets the colour of the
 * matching day number. Callers first hand over the cycle map and the decode flag, then call bind
 * once per day. bind clears the paint colours, reads the day's CycleDay and its nearest earlier
 * and later neighbours from the map, and picks a style from the day type. Each style sets the text
 * colour and the ring, fill and outline paints, and renderBitmap stacks them as concentric
 * circles. The paints, the filled and selected flags and the circle bounds are instance state that
 * is reused from one bind to the next.
 */
package calendar.theme

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import app.cycle3.CycleDay
import app.ui.helpers.dpToPx
import app.ui.helpers.dpToPxInt
import calendar.cycle.CycleDayInfo
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import org.threeten.bp.LocalDate
import java.util.TreeMap
import kotlin.math.ceil

internal class DayPainter(
    private val source: CalendarColors,
    private val radius: Int,
    private val selectedRadius: Int
) {
    /**
     * Set by setRingStyle. Together with isSelected it decides whether renderBitmap shrinks the
     * fill and ring to selectedRadius.
     */
    private var filled = false
    private var isSelected = false
    private var cycleDecodeAvailable = false
    private val strokeWidth = 1f.dpToPx()
    /**
     * The circles are centred in this box, and the bitmap size comes from it. Its top is inset by
     * one stroke width so the stroke is not clipped.
     */
    private val circleBounds = RectF()
    private val defaultWidth = 58.dpToPxInt()
    private val defaultHeight = 36.dpToPxInt()
    /**
     * Sorted by date, so lowerEntry and higherEntry give the nearest recorded neighbours of a day.
     * These need not be the adjacent calendar days.
     */
    private var cycleDays = TreeMap<LocalDate, CycleDay?>()
    /**
     * The three paints are drawn in the order fill, ring, outline. The outline marks the selection
     * and always uses radius.
     */
    private val ringPaint = createStrokePaint()
    private val fillPaint = createFillPaint()
    private val outlinePaint = createStrokePaint()

    init {
        // Gives default bounds so a bitmap can be drawn before any view has been measured.
        // Example: radius 32px and stroke 2px give bounds from y 2 to y 68, a bitmap 70px high,
        // and a centre at y 35.
        if (circleBounds.isEmpty)
            circleBounds.set(
                0f,
                strokeWidth,
                defaultWidth.toFloat(),
                radius * 2f + strokeWidth.toInt() * 2
            )
    }

    fun bind(ivDay: ShapeableImageView, tvDay: MaterialTextView, date: LocalDate, isSelected: Boolean) {
        // Uses the view's measured width when it is positive, so the circle is centred
        // horizontally in the view. A view that is not laid out yet reports 0 and keeps the
        // previous bounds.
        ivDay.width.toFloat()
            .takeIf { it > 0f }
            ?.let {
                circleBounds.set(
                    0f,
                    strokeWidth,
                    it,
                    radius * 2f + strokeWidth.toInt() * 2
                )
            }
        // Clears all three paint colours so that colours from the previously bound day do not
        // carry over.
        resetPaints()
        bindDay(ivDay, tvDay, date, isSelected)
    }

    private fun bindDay(ivDay: ShapeableImageView, tvDay: MaterialTextView, date: LocalDate, isSelected: Boolean) {
        val record = cycleDays
        this.isSelected = isSelected
        tvDay.setTextColor(source.textPrimaryColor)
        // Only the selected day has a visible outline.
        setOutlineColor(if (isSelected) source.selectedDayColor else Color.TRANSPARENT)
        // With no cycle data, or no entry for this date (a key mapped to null counts the same),
        // only the outline is drawn.
        if (record.isEmpty()) {
            ivDay.setImageBitmap(renderBitmap())
            return
        }
        val cycleDay = record.get(date)
        if (cycleDay == null) {
            ivDay.setImageBitmap(renderBitmap())
            return
        }
        // lowerEntry and higherEntry return null at the ends of the map. Their values may also be
        // null, and CycleDayInfo receives them as they are.
        val previousValue = record.lowerEntry(date)
        val nextValue = record.higherEntry(date)
        val cycleDayInfo =
            CycleDayInfo(previousValue?.value, cycleDay, nextValue?.value)
        // Type 1 goes to bindSpottingDay when CycleDayInfo reports the period as predicted for
        // this day, and to bindPredictedDay otherwise. Types 3, 2 and 4 each have one style, and
        // any other type falls through to bindEmptyDay.
        if (cycleDay.dayType == 1) {
            if (cycleDayInfo.isPeriodPredicted(cycleDay)) {
                bindSpottingDay(ivDay, tvDay, cycleDayInfo)
            } else {
                bindPredictedDay(ivDay, tvDay, cycleDayInfo)
            }
            return
        }
        if (cycleDay.dayType == 3) {
            bindPeriodDay(ivDay, tvDay, cycleDayInfo)
            return
        }
        if (cycleDay.dayType == 2) {
            bindFertileDay(ivDay, tvDay, cycleDayInfo)
            return
        }
        if (cycleDay.dayType == 4) {
            bindHighlightedDay(ivDay, tvDay)
            return
        }
        bindEmptyDay(ivDay, tvDay)
    }

    private fun bindHighlightedDay(ivDay: ShapeableImageView, tvDay: MaterialTextView) {
        tvDay.setTextColor(source.delayTextColor)
        applyRing(ivDay, source.delayColor, true)
        ivDay.setImageBitmap(renderBitmap())
    }

    private fun bindPeriodDay(ivDay: ShapeableImageView, tvDay: MaterialTextView, cycleDayInfo: CycleDayInfo) {
        // A future period start gives an unfilled ring in fertilityColor with futureFertilityColor
        // text. Otherwise the circle is filled with fertilityColor.
        tvDay.setTextColor(if (cycleDayInfo.periodStartFuture) source.futureFertilityColor else source.fertilityTextColor)
        setRingStyle(
            source.fertilityColor,
            !cycleDayInfo.periodStartFuture
        )
        ivDay.setImageBitmap(renderBitmap())
    }

    private fun bindEmptyDay(ivDay: ShapeableImageView, tvDay: MaterialTextView) {
        tvDay.setTextColor(source.textPrimaryColor)
        applyRing(ivDay, source.backgroundGrey, false)
        ivDay.setImageBitmap(renderBitmap())
    }

    private fun bindFertileDay(
        ivDay: ShapeableImageView,
        tvDay: MaterialTextView,
        cycleDayInfo: CycleDayInfo
    ) {
        tvDay.setTextColor(
            if (cycleDayInfo.periodStartFuture) source.futureFertilityColor
            else source.ovulationDayTextColor
        )
        // The ring is visible only for a future period start. The fill colour is set after
        // applyRing, so only the bitmap rendered last includes the fill.
        applyRing(
            ivDay,
            if (cycleDayInfo.periodStartFuture) source.futureFertilityColor else Color.TRANSPARENT,
            false
        )
        // filled is false here, so this fill is drawn at radius even on a selected day.
        fillPaint.color =
            if (cycleDayInfo.periodStartFuture) source.ovulationFutureDay else source.futureFertilityColor
        ivDay.setImageBitmap(renderBitmap())
    }

    private fun bindPredictedDay(ivDay: ShapeableImageView, tvDay: MaterialTextView, cycleDayInfo: CycleDayInfo) {
        // For future days, decode gives periodExpColor and no decode gives periodFillColor. Past
        // days get periodTextColor text and a ring in periodExpColor with decode, or periodColor
        // without.
        tvDay.setTextColor(
            if (cycleDayInfo.futureDay) (if (cycleDecodeAvailable) source.periodExpColor else source.periodFillColor)
            else source.periodTextColor
        )
        // Past days are filled and future days get an unfilled ring.
        setRingStyle(
            if (cycleDayInfo.futureDay) (if (cycleDecodeAvailable) source.periodExpColor else source.periodFillColor)
            else (if (cycleDecodeAvailable) source.periodExpColor else source.periodColor),
            !cycleDayInfo.futureDay
        )
        ivDay.setImageBitmap(renderBitmap())
    }

    private fun bindSpottingDay(ivDay: ShapeableImageView, tvDay: MaterialTextView, cycleDayInfo: CycleDayInfo) {
        // Past days show white text on a filled smashedColor circle. Future days show smashedColor
        // text and an unfilled ring.
        tvDay.setTextColor(
            if (!cycleDayInfo.futureDay) Color.WHITE
            else source.smashedColor
        )
        setRingStyle(
            source.smashedColor,
            !cycleDayInfo.futureDay
        )
        ivDay.setImageBitmap(renderBitmap())
    }

    /**
     * Renders right after setting the style, so callers that change paints afterwards must render
     * again.
     */
    private fun applyRing(ivDay: ShapeableImageView, color: Int, isFilled: Boolean) {
        setRingStyle(color, isFilled)
        ivDay.setImageBitmap(renderBitmap())
    }

    private fun drawCircle(canvas: Canvas, paint: Paint, radius: Int) {
        canvas.drawCircle(circleBounds.centerX(), circleBounds.centerY(), radius.toFloat(), paint)
    }

    /**
     * Allocates a new ARGB bitmap on every call, sized from circleBounds plus two stroke widths of
     * extra height.
     */
    private fun renderBitmap(): Bitmap {
        val bitmapWidth: Int = ceil(circleBounds.width().toDouble()).toInt()
        val bitmapHeight: Int =
            ceil(circleBounds.height().toDouble()).toInt() + 2 * strokeWidth.toInt()
        val bitmap = Bitmap.createBitmap(
            if (bitmapWidth <= 0) defaultWidth else bitmapWidth,
            if (bitmapHeight <= 0) defaultHeight else bitmapHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // A filled ring on a selected day is drawn at selectedRadius, which leaves a gap inside
        // the outline drawn at radius. Otherwise all three circles share radius.
        drawCircle(canvas, fillPaint, if ((filled && isSelected)) selectedRadius else radius)
        drawCircle(canvas, ringPaint, if ((filled && isSelected)) selectedRadius else radius)
        drawCircle(canvas, outlinePaint, radius)
        return bitmap
    }

    private fun createFillPaint() = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.TRANSPARENT
        strokeWidth = 0f
        style = Paint.Style.FILL_AND_STROKE
    }

    private fun createStrokePaint() = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.TRANSPARENT
        strokeWidth = this@DayPainter.strokeWidth
        style = Paint.Style.STROKE
    }

    private fun resetPaints() {
        ringPaint.color = Color.TRANSPARENT
        fillPaint.color = Color.TRANSPARENT
        outlinePaint.color = Color.TRANSPARENT
    }

    private fun setOutlineColor(color: Int) {
        outlinePaint.color = color
    }

    /**
     * FILL_AND_STROKE turns the ring into a solid disc, and that is what filled records.
     */
    fun setRingStyle(color: Int, isFillWithColor: Boolean) {
        filled = isFillWithColor
        ringPaint.color = color
        ringPaint.style = if (isFillWithColor) Paint.Style.FILL_AND_STROKE else Paint.Style.STROKE
    }

    /**
     * Keeps the given map itself rather than a copy, so later changes made by the caller show up
     * in the next bind.
     */
    fun setCycleDays(cyclesDaysList: TreeMap<LocalDate, CycleDay?>) {
        cycleDays = cyclesDaysList
    }

    fun setCycleDecodeEnabled(isCycleDecodeAvailable: Boolean) {
        cycleDecodeAvailable = isCycleDecodeAvailable
    }
}
