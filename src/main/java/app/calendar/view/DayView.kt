/*
 * Text view that draws one calendar day cell. It stacks circles for the ovulation fill, the cycle
 * ring and the selection ring, then a today label, a row of up to four markers under the circle,
 * the day number, and an optional forecast drawable clipped to the circle. Setters only store
 * colors and drawables, and onDraw reads them in a fixed order; a paint with color 0 draws nothing
 * visible. setDefaults clears the circle paints and the forecast state, which otherwise keep their
 * values between restyles.
 */
package app.calendar.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.View
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.gartavio.calendar.DayViewProvider
import app.ui.utils.dpToPx
import app.ui.utils.dpToPxInt
import com.gartavio.womancalendar.R
import java.text.NumberFormat
import java.util.Locale

class DayView(context: Context) : AppCompatTextView(
    ContextThemeWrapper(context, R.style.WomanCalendar_TextView_CalendarDay)
),
    DayViewProvider.DayViewItem {

    private val numberFormat = NumberFormat.getInstance()

    /**
     * Filled on the first onDraw from the width at that time and kept afterwards.
     */
    private val circleBounds = RectF()

    private val normalRadius = 18f.dpToPx()
    private val selectedRadius = 14f.dpToPx()
    /**
     * Declared before the paints below because getStrokePaint and createFillPaint read it during
     * property initialization. Placed after them, it would still be 0 when they are built.
     */
    private val strokeWidth = 1.dpToPxInt()
    private val dotSpacing = 4.dpToPxInt()
    private val todayExtraHeight = 20f.dpToPx()

    private val ringStrokePaint = getStrokePaint()

    private val borderPaint = getStrokePaint()

    /**
     * Draws the today label; its color stays 0, and so invisible, unless setTodayColor sets one.
     */
    private val todayPaint = createFillPaint(0, 0).apply {
        typeface = Typeface.create("sans-serif-medium", Typeface.BOLD)
        letterSpacing = 0.01f
        textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            10F,
            context.resources.displayMetrics
        )
    }

    private val ovulationPaint = createFillPaint(strokeWidth, 0)

    private val selectedDayPaint = getStrokePaint()

    private val noteIconPaint = createFillPaint(0, 0)
    private val clipPath = Path()

    private var heartIcon: Drawable? = null
    private var blueHeartIcon: Drawable? = null
    private var contraceptiveIcon: Drawable? = null

    private var forecastIcon: Drawable? = null
    private var forecastEye: Drawable? = null

    /**
     * Set once a non-null forecast drawable arrives and cleared only by setDefaults. While it is
     * true, the day number is not drawn.
     */
    private var hasForecast = false
    /**
     * Together with isSelectedDay, this chooses the smaller radius for the cycle ring and the
     * forecast clip.
     */
    private var isFilled = false
    private var isSelectedDay = false

    init {
        minHeight = 72.dpToPxInt()
    }


    override fun getView(): View {
        return this
    }

    override fun setDayNumber(day: Int) {
        // Uses the default locale's NumberFormat, so the digits follow that locale.
        text = numberFormat.format(day.toLong())
    }

    fun setCircleFill(color: Int, isFillWithColor: Boolean) {
        isFilled = isFillWithColor
        setRingColor(color, isFillWithColor)
    }

    override fun onDraw(canvas: Canvas) {
        // With the dp values above, the box runs from about 1 dp to 56 dp high. centerY is about
        // 28.5 dp, and drawCenteredCircle adds 8 dp, so circle centers sit near 36.5 dp.
        if (circleBounds.isEmpty) {
            circleBounds.set(
                0F,
                strokeWidth.toFloat(),
                width.toFloat(),
                normalRadius * 2F + todayExtraHeight
            )
        }

        // Later draws paint over earlier ones. On a selected day, the ovulation fill shrinks to 14
        // dp inside the 18 dp selection ring, and a filled cycle ring shrinks with it.
        drawCenteredCircle(
            canvas,
            ovulationPaint,
            if (isSelectedDay) selectedRadius else normalRadius
        )
        drawCenteredCircle(
            canvas,
            ringStrokePaint,
            if (isFilled && isSelectedDay) selectedRadius else normalRadius
        )
        drawCenteredCircle(canvas, selectedDayPaint, normalRadius)
        drawTodayLabel(canvas)
        drawNoteDot(canvas)
        drawHeartIcon(canvas)
        drawBlueHeartIcon(canvas)
        drawContraceptiveIcon(canvas)
        // With a forecast drawable the number is skipped, and the clipped drawable takes its
        // place.
        if (!hasForecast) {
            super.onDraw(canvas)
        }
        drawSelectedCircle(canvas)
    }

    private fun drawCenteredCircle(canvas: Canvas, paint: Paint, radius: Float) {
        canvas.drawCircle(
            circleBounds.centerX(),
            circleBounds.centerY() + 8.dpToPxInt(),
            radius,
            paint
        )
    }

    private fun drawTodayLabel(canvas: Canvas) {
        val label = context.getString(R.string.my_cycle_today_short).uppercase(Locale.ROOT)
        val labelWidth = todayPaint.measureText(label)
        // Centered horizontally and placed just under the top edge. ascent is negative, so
        // subtracting it moves the baseline down by the text height above it.
        val x = circleBounds.left + (circleBounds.width() - labelWidth) / 2F
        val y = circleBounds.top - todayPaint.ascent() + 4f.dpToPx()
        canvas.drawText(label, x, y, todayPaint)
    }

    /**
     * The dot is always drawn, but with color 0 it is invisible. Its x depends on which icons
     * share the row. With all four markers, the contraceptive icon sits near centerX minus 14 dp,
     * the dot at minus 5 dp, the heart at plus 4 dp and the blue heart at plus 13 dp.
     */
    private fun drawNoteDot(canvas: Canvas) {
        val hasSexIcon = contraceptiveIcon != null
        val hasBlueHeartIcon = blueHeartIcon != null
        val hasHeartIcon = heartIcon != null
        val dotCenterX = when {
            hasHeartIcon && hasBlueHeartIcon && hasSexIcon ->
                circleBounds.centerX() - dotSpacing - strokeWidth

            hasHeartIcon && hasBlueHeartIcon ->
                circleBounds.centerX() - dotSpacing * 2 - strokeWidth

            hasSexIcon && !hasHeartIcon && !hasBlueHeartIcon ->
                circleBounds.centerX() + dotSpacing + strokeWidth

            hasSexIcon || (!hasHeartIcon && !hasBlueHeartIcon) ->
                circleBounds.centerX()

            else ->
                circleBounds.centerX() - dotSpacing - strokeWidth
        }
        // A center 8 dp below the bounds with a 4 dp radius puts the dot in the same band, 4 dp to
        // 12 dp below, as the icons.
        val dotCenterY = circleBounds.bottom + dotSpacing * 2F
        canvas.drawCircle(dotCenterX, dotCenterY, dotSpacing.toFloat(), noteIconPaint)
    }

    private fun drawHeartIcon(canvas: Canvas) {
        // The note dot counts as present when its paint has a non-zero color, the value
        // setNoteIconColor stores.
        val hasNoteDot = noteIconPaint.color != 0
        val hasContraceptive = contraceptiveIcon != null
        val hasBlueHeart = blueHeartIcon != null

        val heartCenterX = when {
            hasContraceptive && hasNoteDot && hasBlueHeart ->
                circleBounds.centerX() + dotSpacing

            hasContraceptive && hasNoteDot ->
                circleBounds.centerX() + dotSpacing * 2 + strokeWidth

            !hasContraceptive && !hasNoteDot && hasBlueHeart ->
                circleBounds.centerX() - dotSpacing - strokeWidth

            hasContraceptive && !hasBlueHeart ->
                circleBounds.centerX() + dotSpacing + strokeWidth

            hasNoteDot && !hasBlueHeart ->
                circleBounds.centerX() + dotSpacing + strokeWidth

            else ->
                circleBounds.centerX()
        }

        // Each icon is an 8 dp square, reaching 4 dp either side of its center x and starting 4 dp
        // below the bounds.
        val heartTop = (circleBounds.bottom + dotSpacing).toInt()
        val heartBottom = heartTop + dotSpacing * 2

        heartIcon?.setBounds(
            (heartCenterX - dotSpacing).toInt(),
            heartTop,
            (heartCenterX + dotSpacing).toInt(),
            heartBottom
        )
        heartIcon?.draw(canvas)
    }

    private fun drawBlueHeartIcon(canvas: Canvas) {
        val hasNoteDot = noteIconPaint.color != 0
        val hasContraceptive = contraceptiveIcon != null
        val hasHeart = heartIcon != null

        val blueHeartCenterX = when {
            hasNoteDot && hasContraceptive && hasHeart ->
                circleBounds.centerX() + dotSpacing * 3 + strokeWidth

            hasContraceptive && hasNoteDot ||
                hasContraceptive && hasHeart ||
                hasNoteDot && hasHeart ->
                circleBounds.centerX() + dotSpacing * 2 + strokeWidth

            !hasContraceptive && !hasNoteDot && !hasHeart ->
                circleBounds.centerX()

            else ->
                circleBounds.centerX() + dotSpacing + strokeWidth
        }

        val heartTop = (circleBounds.bottom + dotSpacing).toInt()
        val heartBottom = heartTop + dotSpacing * 2

        blueHeartIcon?.setBounds(
            (blueHeartCenterX - dotSpacing).toInt(),
            heartTop,
            (blueHeartCenterX + dotSpacing).toInt(),
            heartBottom
        )
        blueHeartIcon?.draw(canvas)
    }

    private fun drawContraceptiveIcon(canvas: Canvas) {
        val hasNoteDot = noteIconPaint.color != 0
        val hasHeart = heartIcon != null
        val hasBlueHeart = blueHeartIcon != null

        val contraceptiveCenterX = when {
            hasNoteDot && hasHeart && hasBlueHeart ->
                circleBounds.centerX() - dotSpacing * 3 - strokeWidth * 2

            // Any two of the other three markers push this icon two slots left of center.
            hasNoteDot && hasHeart || hasNoteDot && hasBlueHeart || hasHeart && hasBlueHeart ->
                circleBounds.centerX() - dotSpacing * 2 - strokeWidth

            hasNoteDot ->
                circleBounds.centerX() - dotSpacing - strokeWidth

            (hasHeart || hasBlueHeart) && !hasNoteDot ->
                circleBounds.centerX() - dotSpacing - strokeWidth

            else ->
                circleBounds.centerX()
        }

        val contraceptiveTop = (circleBounds.bottom + dotSpacing).toInt()
        val contraceptiveBottom = contraceptiveTop + dotSpacing * 2

        contraceptiveIcon?.setBounds(
            (contraceptiveCenterX - dotSpacing).toInt(),
            contraceptiveTop,
            (contraceptiveCenterX + dotSpacing).toInt(),
            contraceptiveBottom
        )
        contraceptiveIcon?.draw(canvas)
    }

    private fun drawSelectedCircle(canvas: Canvas) {
        // The eye takes precedence over the symptom icon; with neither set, nothing more is drawn.
        val content = forecastEye ?: forecastIcon ?: return
        val clipRadius = if (isFilled && isSelectedDay) selectedRadius else normalRadius
        val centerX = circleBounds.centerX()
        val centerY = circleBounds.centerY() + 8.dpToPxInt()
        // The drawable is sized to the full 18 dp circle and then clipped, so with the smaller
        // clip radius its edges are cut off rather than scaled.
        content.setBounds(
            (centerX - normalRadius).toInt(),
            (centerY - normalRadius).toInt(),
            (centerX + normalRadius).toInt(),
            (centerY + normalRadius).toInt()
        )

        // Restoring in finally removes the clip even if drawing throws, so the border below is
        // drawn unclipped.
        val checkpoint = canvas.save()
        try {
            clipPath.reset()
            clipPath.addCircle(centerX, centerY, clipRadius, Path.Direction.CW)
            canvas.clipPath(clipPath)
            content.draw(canvas)
        } finally {
            canvas.restoreToCount(checkpoint)
        }

        // Unfilled days get an outline around the forecast, in the selection color when selected
        // and otherwise in the ring color.
        if (!isFilled) {
            borderPaint.color = if (isSelectedDay) selectedDayPaint.color else ringStrokePaint.color
            canvas.drawCircle(centerX, centerY, clipRadius, borderPaint)
        }
    }

    /**
     * Note, heart, contraceptive and today state are left alone; they keep their values until
     * their own setters run again.
     */
    fun setDefaults(defaultTextColor: Int) {
        ovulationPaint.color = 0
        ringStrokePaint.color = 0
        selectedDayPaint.color = 0
        setTextColor(defaultTextColor)
        forecastIcon = null
        forecastEye = null
        hasForecast = false
    }

    fun setTodayColor(@ColorInt color: Int) {
        todayPaint.color = color
    }

    fun setFontWeight(isToday: Boolean) {
        TextViewCompat.setTextAppearance(
            this,
            if (isToday) R.style.WomanCalendar_Text_Medium14 else R.style.WomanCalendar_Text_Normal14
        )
    }

    fun setNoteIconColor(@ColorInt color: Int) {
        noteIconPaint.color = color
    }

    fun setHeartIcon(icon: Drawable?) {
        heartIcon = icon
    }

    fun setBlueHeartIcon(icon: Drawable?) {
        blueHeartIcon = icon
    }

    fun setContraceptiveIcon(icon: Drawable?) {
        contraceptiveIcon = icon
    }

    fun setForecastIcon(icon: Drawable?) {
        // A null icon clears the drawable but does not clear hasForecast.
        forecastIcon = icon
        if (icon != null) {
            hasForecast = true
        }
    }

    fun setForecastEye(icon: Drawable?) {
        forecastEye = icon
        if (icon != null) {
            hasForecast = true
        }
    }

    fun setOvulationColor(@ColorInt color: Int) {
        ovulationPaint.color = color
    }

    fun setSelectedDay(isSelected: Boolean) {
        isSelectedDay = isSelected
    }

    fun setSelectedDayColor(@ColorInt color: Int) {
        selectedDayPaint.color = color
    }

    private fun setRingColor(@ColorInt color: Int, isFill: Boolean) {
        ringStrokePaint.color = color
        // FILL_AND_STROKE lets the stroke width add to the filled radius, while STROKE draws only
        // the outline.
        ringStrokePaint.style = if (isFill) Paint.Style.FILL_AND_STROKE else Paint.Style.STROKE
    }

    private fun getStrokePaint(): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = 0
            strokeWidth = this@DayView.strokeWidth.toFloat()
            style = Paint.Style.STROKE
        }
    }

    private fun createFillPaint(strokeWidth: Int, @ColorInt color: Int) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
        this.strokeWidth = strokeWidth.toFloat()
        style = Paint.Style.FILL_AND_STROKE
    }
}
