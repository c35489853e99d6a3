/*
 * Draws one calendar day cell: a text view showing the day number over circles, with a small label
 * above and up to four markers below. Callers set paint colors through the setters and assign the
 * three icon fields, and onDraw reads all of that state on the next pass. onDraw fixes a rectangle
 * from the view width, paints the circles, the today label and the markers, and only then lets the
 * text view paint the number on top. Each marker picks its horizontal offset from which of the
 * other markers are present, so they sit side by side.
 */
package calendar.cycle

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.View
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import app.ui.helpers.dpToPx
import app.ui.helpers.dpToPxInt
import com.gartavio.calendar.CalendarDayAdapter
import com.gartavio.womancalendar.R
import java.text.NumberFormat

/**
 * Representation of a single day inside a calendar.
 */
class CalendarDayView(context: Context) :
    AppCompatTextView(ContextThemeWrapper(context, R.style.WomanCalendar_TextView_CalendarDay)),
    CalendarDayAdapter.DayView {

    override fun getView(): View = this

    override fun setDayNumber(day: Int) {
        text = numberFormat.format(day.toLong())
    }

    private val bounds = RectF()
    var heartIcon: Drawable? = null
    var blueHeartIcon: Drawable? = null
    var contraceptiveIcon: Drawable? = null
    private val numberFormat: NumberFormat = NumberFormat.getInstance()

    init {
        // 68dp exactly fits what onDraw lays out: the circle area ends at 56dp (2 × 18dp + 20dp),
        // and the marker row below it spans 60dp to 68dp.
        minHeight = 68.dpToPxInt()
    }

    private val circleRadius = 18f.dpToPx()
    private val selectedRadius = 14f.dpToPx()
    private val strokeWidth = 1.dpToPxInt()
    private val iconSpacing = 4.dpToPxInt()
    private val extraHeight = 20f.dpToPx()

    private val selectedRingPaint = getStrokePaint()
    private var selected = false
    private var fillWithColor = false
    private val todayPaint = createFillPaint(0, Color.TRANSPARENT)
        .apply {
            typeface = Typeface.create("sans-serif-medium", Typeface.BOLD)
            letterSpacing = 0.01f
            textSize =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f, context.resources.displayMetrics)
        }
    private val ovulationPaint = createFillPaint(strokeWidth, Color.TRANSPARENT)
    private val selectedDayPaint = getStrokePaint()
    private val noteIconPaint = createFillPaint(0, Color.TRANSPARENT)

    public override fun onDraw(canvas: Canvas) {
        // The rectangle is computed on the first draw with a nonzero width and then reused: it
        // spans the full width and runs vertically from strokeWidth to 56dp, so a later width
        // change keeps the old center. If the width is still 0, the rectangle stays empty and is
        // computed again on the next draw.
        if (bounds.isEmpty) bounds[0f, strokeWidth.toFloat(), width.toFloat()] =
            circleRadius * 2 + extraHeight


        // A selected day shrinks the ovulation fill to 14dp, which leaves a 4dp gap inside the
        // 18dp selected-day ring drawn below.
        val cycleRadius = if (selected) selectedRadius else circleRadius
        drawCircle(canvas, ovulationPaint, cycleRadius)

        // The ring shrinks to 14dp only when it is filled and the day is selected; an outline ring
        // stays at 18dp.
        val selectedRadius =
            if (fillWithColor && selected) selectedRadius else circleRadius
        drawCircle(canvas, selectedRingPaint, selectedRadius)

        drawCircle(canvas, selectedDayPaint)
        drawTodayLabel(canvas)
        drawNoteDot(canvas)
        drawHeartIcon(canvas)
        drawBlueHeartIcon(canvas)
        drawContraceptiveIcon(canvas)

        // The base text view draws last, so the day number stays on top of the circles.
        super.onDraw(canvas)
    }

    /**
     * Clears the three circle paints and sets the number color; the today and note colors, the
     * fill flag and the icon fields keep their previous values.
     */
    fun setDefaults(@ColorInt textColor: Int) {
        ovulationPaint.setColor(Color.TRANSPARENT)
        selectedRingPaint.setColor(Color.TRANSPARENT)
        selectedDayPaint.setColor(Color.TRANSPARENT)

        setTextColor(textColor)
    }

    fun setSelectedDay(isSelected: Boolean) {
        selected = isSelected
    }

    fun setSelectedDayColor(@ColorInt customValue: Int) {
        selectedDayPaint.setColor(customValue)
    }

    fun setTodayColor(@ColorInt customValue: Int) {
        todayPaint.setColor(customValue)
    }

    fun setOvulationColor(@ColorInt customValue: Int) {
        ovulationPaint.setColor(customValue)
    }

    fun setNoteIconColor(@ColorInt customValue: Int) {
        noteIconPaint.setColor(customValue)
    }

    /**
     * The flag stored here also sets the ring's radius in onDraw, so the color and the fill mode
     * change together.
     */
    fun setFillWithColor(@ColorInt customValue: Int, fillWithColor: Boolean) {
        this.fillWithColor = fillWithColor
        setRingColor(customValue, fillWithColor)
    }

    /**
     * Circles are centred 8dp below the rectangle's middle; with the default sizes that is (1 +
     * 56) / 2 + 8 = 36.5dp from the top.
     */
    private fun drawCircle(canvas: Canvas, paint: Paint, radius: Float = circleRadius) {
        canvas.drawCircle(
            bounds.centerX(),
            bounds.centerY() + 8.dpToPxInt(),
            radius,
            paint
        )
    }

    /**
     * The dot is always drawn in the marker row, and a note color of 0 makes it invisible. With
     * heart and blue heart but no contraceptive, the dot sits 9dp (2 × 4dp + 1dp) left of centre.
     * With the heart alone, the dot sits 5dp left while the heart moves 5dp right, leaving a 2dp
     * gap between the two 8dp-wide marks.
     */
    private fun drawNoteDot(canvas: Canvas) {
        val hasContraceptive = contraceptiveIcon != null
        val hasBlueHeart = blueHeartIcon != null
        val hasHeart = heartIcon != null

        // The dot is shifted so that it doesn't overlap the other markers of the day
        val newCenterX =
            when {
                hasHeart && hasBlueHeart && hasContraceptive ->
                    bounds.centerX() - iconSpacing - strokeWidth
                hasHeart && hasBlueHeart -> bounds.centerX() - iconSpacing * 2 - strokeWidth
                hasContraceptive && !hasHeart && !hasBlueHeart ->
                    bounds.centerX() + iconSpacing + strokeWidth
                hasContraceptive || (!hasHeart && !hasBlueHeart) -> bounds.centerX()
                else -> bounds.centerX() - iconSpacing - strokeWidth
            }

        canvas.drawCircle(
            newCenterX,
            bounds.bottom + iconSpacing * 2,
            iconSpacing.toFloat(),
            noteIconPaint
        )
    }

    private fun drawHeartIcon(canvas: Canvas) {
        val hasContraceptive = contraceptiveIcon != null
        val hasBlueHeart = blueHeartIcon != null

        // A note counts as present only when its paint color is nonzero. A heart with only a note
        // falls to the else branch at +5dp, while a heart alone matches the fourth branch and
        // stays centred.
        val hasNote = noteIconPaint.color != 0
        // The icon is shifted so that it doesn't overlap the other markers of the day
        val newCenterX =
            when {
                hasContraceptive && hasNote && hasBlueHeart -> bounds.centerX() + iconSpacing
                hasContraceptive && hasNote -> bounds.centerX() + iconSpacing * 2 + strokeWidth
                !hasContraceptive && !hasNote && hasBlueHeart ->
                    bounds.centerX() - iconSpacing - strokeWidth
                (!hasContraceptive || hasBlueHeart) && (!hasNote || hasBlueHeart) -> bounds.centerX()
                else -> bounds.centerX() + iconSpacing + strokeWidth
            }

        // Each icon is an 8dp square centred on newCenterX, with its top 4dp below the rectangle;
        // the Int conversions truncate the fractional pixels.
        val top = (bounds.bottom + iconSpacing).toInt()
        heartIcon?.setBounds(
            (newCenterX - iconSpacing).toInt(),
            top,
            (newCenterX + iconSpacing).toInt(),
            top + iconSpacing * 2
        )
        heartIcon?.draw(canvas)
    }

    private fun drawBlueHeartIcon(canvas: Canvas) {
        val hasContraceptive = contraceptiveIcon != null
        val hasHeart = heartIcon != null

        // The blue heart is the rightmost marker: it moves right by 5dp with one other marker
        // present, 9dp with two and 13dp with all three.
        val hasNote = noteIconPaint.color != 0
        // The icon is shifted so that it doesn't overlap the other markers of the day
        val newCenterX =
            when {
                hasNote && hasContraceptive && hasHeart ->
                    bounds.centerX() + iconSpacing * 3 + strokeWidth
                hasContraceptive && hasNote || hasContraceptive && hasHeart || hasNote && hasHeart ->
                    bounds.centerX() + iconSpacing * 2 + strokeWidth
                !hasContraceptive && !hasNote && !hasHeart -> bounds.centerX()
                else -> bounds.centerX() + iconSpacing + strokeWidth
            }

        val top = (bounds.bottom + iconSpacing).toInt()
        blueHeartIcon?.setBounds(
            (newCenterX - iconSpacing).toInt(),
            top,
            (newCenterX + iconSpacing).toInt(),
            top + iconSpacing * 2
        )
        blueHeartIcon?.draw(canvas)
    }

    private fun drawContraceptiveIcon(canvas: Canvas) {
        val hasHeart = heartIcon != null
        val hasBlueHeart = blueHeartIcon != null

        // The contraceptive icon is the leftmost marker, mirroring the blue heart: it sits 5dp,
        // 9dp or 14dp left of centre with one, two or three other markers present.
        val hasNote = noteIconPaint.color != 0
        // The icon is shifted so that it doesn't overlap the other markers of the day
        val newCenterX =
            when {
                hasNote && hasHeart && hasBlueHeart ->
                    bounds.centerX() - iconSpacing * 3 - strokeWidth * 2
                hasNote && hasHeart || hasNote && hasBlueHeart || hasHeart && hasBlueHeart ->
                    bounds.centerX() - iconSpacing * 2 - strokeWidth
                !hasNote && !hasHeart && !hasBlueHeart -> bounds.centerX()
                else -> bounds.centerX() - iconSpacing - strokeWidth
            }

        val top = (bounds.bottom + iconSpacing).toInt()
        contraceptiveIcon?.setBounds(
            (newCenterX - iconSpacing).toInt(),
            top,
            (newCenterX + iconSpacing).toInt(),
            top + iconSpacing * 2
        )
        contraceptiveIcon?.draw(canvas)
    }

    private fun drawTodayLabel(canvas: Canvas) {
        // The label is always drawn but stays invisible until setTodayColor gives the paint a
        // visible color; the text is fetched and measured on every draw.
        val text = context.getString(R.string.my_cycle_today_short).uppercase()
        val textWidth = todayPaint.measureText(text)
        val left = bounds.left + (bounds.width() - textWidth) / 2
        // ascent() is negative, so subtracting it moves the baseline down by the font's ascent,
        // which puts the tops of the letters about 4dp below the rectangle's top.
        val top = bounds.top - todayPaint.ascent() + 4f.dpToPx()
        canvas.drawText(text, left, top, todayPaint)
    }

    private fun getStrokePaint(): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = this@CalendarDayView.strokeWidth.toFloat()
            color = Color.TRANSPARENT
            style = Paint.Style.STROKE
        }
    }

    /**
     * FILL_AND_STROKE widens a filled shape by half the stroke width, so the ovulation circle,
     * with its 1dp stroke, reaches about 18.5dp.
     */
    private fun createFillPaint(strokeWidthVal: Int, @ColorInt col: Int = Color.TRANSPARENT): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = strokeWidthVal.toFloat()
            color = col
            style = Paint.Style.FILL_AND_STROKE
        }
    }

    private fun setRingColor(customValue: Int, fillWithColor: Boolean) {
        selectedRingPaint.setColor(customValue)
        // With fill on, the ring becomes a solid disc, which onDraw draws at 14dp when the day is
        // selected.
        selectedRingPaint.style = if (fillWithColor) Paint.Style.FILL_AND_STROKE else Paint.Style.STROKE
    }

    fun setFontWeight(isTitle: Boolean) {
        TextViewCompat.setTextAppearance(
            this,
            if (isTitle) R.style.WomanCalendar_Text_Medium14 else R.style.WomanCalendar_Text_Normal14
        )
    }
}
