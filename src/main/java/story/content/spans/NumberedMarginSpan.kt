/*
 * Draws a locale-formatted number label such as "3." in a paragraph's leading margin and reserves
 * the label's measured width plus a gap. The label text and width are computed once at
 * construction. Drawing happens only on the span's first line, aligned toward the text in both LTR
 * and RTL. The shared paint's changed properties are put back after each draw.
 */
package story.content.spans

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import androidx.core.text.BidiFormatter
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.ceil

/**
 * Разметка списка нумерованного
 * С поддержкой RTL-языков
 */
class NumberedMarginSpan(
    number: Int,
    private val gapWidth: Int,
    private val color: Int,
    private val textSizePx: Float,
    private val typeface: Typeface?
) : LeadingMarginSpan {

    private val label: String
    private val labelWidth: Int

    init {
        val locale = Locale.getDefault()
        // The number is formatted with the default locale's digits and grouping. For example, 1234
        // becomes "1,234." in an English locale.
        val numberString = NumberFormat.getIntegerInstance(locale).format(number)
        val rawLabel = "$numberString."

        // Учитываем направление текста локали
        label = BidiFormatter.getInstance(locale).unicodeWrap(rawLabel)

        // Measurement uses a separate paint with the span's size and typeface, rounded up. A width
        // of 17.3px reserves 18px.
        val measurePaint = Paint().apply {
            isAntiAlias = true
            textSize = textSizePx
            this.typeface = typeface
        }
        labelWidth = ceil(measurePaint.measureText(label)).toInt()
    }

    override fun drawLeadingMargin(
        c: Canvas,
        p: Paint,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout
    ) {
        val spanned = text as Spanned
        // A span that is not attached returns -1 here, and a line that starts mid-span does not
        // match, so neither draws a label.
        if (spanned.getSpanStart(this) != start) return

        val originalColor = p.color
        val originalStyle = p.style
        val originalAlign = p.textAlign
        val originalTypeface = p.typeface
        val originalSize = p.textSize

        p.color = color
        p.style = Paint.Style.FILL
        p.typeface = typeface ?: originalTypeface
        p.textSize = textSizePx

        // Если направление RTL
        p.textAlign = if (dir < 0) Paint.Align.RIGHT else Paint.Align.LEFT

        val drawX = x.toFloat()
        c.drawText(label, drawX, baseline.toFloat(), p)

        // восстановливаем
        p.color = originalColor
        p.style = originalStyle
        p.textAlign = originalAlign
        p.typeface = originalTypeface
        p.textSize = originalSize
    }

    override fun getLeadingMargin(first: Boolean): Int {
        // The same width is reserved for every line, so wrapped lines stay indented under the
        // first line's text.
        return labelWidth + gapWidth
    }
}
