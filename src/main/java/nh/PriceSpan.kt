package nh

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.text.style.ReplacementSpan

/**
 * Draws its text in white on a slanted badge of the given colour: a parallelogram with rounded
 * corners whose sides lean as the slant says, padded around the text.
 */
class PriceSpan(
    private val color: Int,
    private val radius: Int,
    private val slant: SpanSlant,
    private val paddingLeft: Int,
    private val paddingTop: Int,
    private val paddingRight: Int,
    private val paddingBottom: Int,
) : ReplacementSpan() {

    enum class SpanSlant {
        FORWARD_SLASH,
        BACKWARD_SLASH,
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        fm?.let { paint.getFontMetricsInt(it) }
        return (paint.measureText(text, start, end) + paddingLeft + paddingRight).toInt()
    }

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint,
    ) {
        val width = paint.measureText(text, start, end) + paddingLeft + paddingRight
        val badgeTop = y + paint.ascent() - paddingTop
        val badgeBottom = y + paint.descent() + paddingBottom
        // The lean of each side is the horizontal padding, so the text itself stays inside.
        val topShift = if (slant == SpanSlant.FORWARD_SLASH) paddingLeft.toFloat() else 0f
        val bottomShift = if (slant == SpanSlant.FORWARD_SLASH) 0f else paddingLeft.toFloat()
        val path = Path().apply {
            moveTo(x + topShift, badgeTop)
            lineTo(x + width - bottomShift, badgeTop)
            lineTo(x + width - topShift, badgeBottom)
            lineTo(x + bottomShift, badgeBottom)
            close()
        }
        val textColor = paint.color
        val pathEffect = paint.pathEffect
        paint.color = color
        paint.pathEffect = CornerPathEffect(radius.toFloat())
        canvas.drawPath(path, paint)
        paint.pathEffect = pathEffect
        paint.color = Color.WHITE
        canvas.drawText(text, start, end, x + paddingLeft, y.toFloat(), paint)
        paint.color = textColor
    }
}
