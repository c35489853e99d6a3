/*
 * Draws one edit-mode calendar cell: a text view whose number comes from setDayNumber, with a
 * small label above it, a tinted strip behind the check icon and the icon itself. The renderer
 * calls reset and then the setters on every bind. onDraw then paints the strip halves, the label
 * and the icon before the text view draws its number on top. Left and right halves are swapped for
 * right-to-left layouts, so a highlight always faces the neighbouring day.
 */
package calendar.edit

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import app.ui.helpers.ThemeAttributes
import app.ui.helpers.dpToPx
import app.ui.helpers.dpToPxInt
import com.gartavio.calendar.DayViewFactory
import com.gartavio.womancalendar.R
import java.text.NumberFormat
import java.util.Locale

class EditModeDayView(context: Context) : AppCompatTextView(ContextThemeWrapper(context, R.style.WomanCalendar_TextView_CalendarDay_EditMode)),
    DayViewFactory.DayViewItem {

    private var icon: Drawable? = null
    private val bounds = RectF()
    private val numberFormat: NumberFormat
    private val isRtl = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

    override fun getView(): View = this

    /**
     * Period colour at alpha 77 of 255, so the strip is a faint tint.
     */
    private val highlightColor: Int =
        ColorUtils.setAlphaComponent(
            ContextCompat.getColor(
                context, ThemeAttributes.getResourceIdAttr(
                    this.context, R.attr.calendarPeriodColor
                )
            ), 77
        )

    /**
     * basePaint is a getter that builds a new Paint on each read, so these three are separate
     * objects. Each starts with colour 0, which draws nothing until a setter changes it.
     */
    private val leftPaint = basePaint
    private val rightPaint = basePaint
    private val textPaint = basePaint

    fun reset() {
        leftPaint.color = 0
        rightPaint.color = 0
        textPaint.color = 0
        icon = null
    }

    fun setIcon(icon: Drawable?) {
        this.icon = icon
    }

    fun setPeriodStartColors() {
        setHalfColors(if (isRtl) 0 else highlightColor, if (isRtl) highlightColor else 0)
    }

    fun setFullColors() {
        setHalfColors(highlightColor, highlightColor)
    }

    fun setPeriodEndColors() {
        setHalfColors(if (isRtl) highlightColor else 0, if (isRtl) 0 else highlightColor)
    }

    private fun setHalfColors(leftColor: Int, rightColor: Int) {
        leftPaint.color = leftColor
        rightPaint.color = rightColor
    }

    /**
     * Colour 0 leaves the label transparent, which is how every day but today hides it.
     */
    fun setTodayColor(color: Int) {
        textPaint.color = color
    }

    override fun onDraw(canvas: Canvas) {
        // Bounds are set on the first draw, once width is known: a strip running from 48dp to 66dp
        // down the view, across its full width.
        if (bounds.isEmpty) bounds.set(
            0f,
            48f.dpToPx(),
            width.toFloat(),
            48f.dpToPx() + 18f.dpToPx()
        )
        drawHalfBackground(canvas, true)
        drawHalfBackground(canvas, false)
        drawTodayLabel(canvas)
        drawIcon(canvas)
        super.onDraw(canvas)
    }

    private val basePaint: Paint
        get() {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.color = 0
            paint.style = Paint.Style.FILL
            return paint
        }

    private fun drawHalfBackground(canvas: Canvas, left: Boolean) {
        val centerX = bounds.centerX()
        val paint = if (left) leftPaint else rightPaint
        val rect = RectF(if (left) 0f else centerX, bounds.top, if (left) centerX else bounds.right, bounds.bottom)
        canvas.drawRect(rect, paint)
    }

    private fun drawTodayLabel(canvas: Canvas) {
        val today = context.getString(R.string.my_cycle_today_short).uppercase(Locale.ROOT)
        val width = textPaint.measureText(today)
        // The label is centred horizontally on the strip, and its baseline is placed so its top
        // sits 6dp below the view's top.
        canvas.drawText(today, (bounds.left + (bounds.width() - width) / 2), 0 - textPaint.ascent() + 6f.dpToPx(), textPaint)
    }

    private fun drawIcon(canvas: Canvas) {
        // Half of the 18dp strip height, so the icon is an 18dp square centred on the strip.
        val size = bounds.height().toInt() / 2
        val centerX = bounds.centerX().toInt()
        val centerY = bounds.centerY().toInt()
        icon?.setBounds(centerX - size, centerY - size, centerX + size, centerY + size)
        icon?.draw(canvas)
    }

    override fun setDayNumber(day: Int) {
        text = numberFormat.format(day.toLong())
    }

    fun setFontWeight(isHighlighted: Boolean) {
        val style = if (isHighlighted) Typeface.BOLD else Typeface.NORMAL
        setTypeface(Typeface.SANS_SERIF, style)
    }

    init {
        minHeight = 68.dpToPxInt()
        numberFormat = NumberFormat.getInstance()
        textPaint.typeface = Typeface.create("sans-serif-medium", Typeface.BOLD)
        textPaint.letterSpacing = 0.01f
        textPaint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f, context.resources.displayMetrics)
    }
}
