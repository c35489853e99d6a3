/*
 * Draws a list number such as "3." in the leading margin of a paragraph. The constructor formats
 * the label once with the default locale and measures it with its own Paint, so each span has a
 * fixed margin width. drawLeadingMargin temporarily changes the line paint's colour, style,
 * typeface, size and alignment to draw the label, then restores them.
 */
package story.content

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.core.text.BidiFormatter
import java.text.Format
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.ceil

class NumberedLeadingMarginSpan(
    number: Int,
    @field:Px @param:Px private val gapWidth: Int,
    @field:ColorInt @param:ColorInt
    private val color: Int,
    textSize: Float,
    typeFace: Typeface?
) : LeadingMarginSpan {
    private val typeface: Typeface?
    private val textSize: Float
    private val label: String
    private val numberWidth: Int

    /**
     * Constructor
     *
     * @param number the line number.
     * @param gapWidth the width of the gap between the number and the text.
     * @param color the color of text drawn for the line number.
     * @param textSize the text size of the line number.
     */
    init {
        this.textSize = textSize
        typeface = typeFace
        val locale = Locale.getDefault()
        val numberFormat: Format = NumberFormat.getIntegerInstance(locale)
        // The number uses locale digits and grouping and gets a trailing period. It is then
        // bidi-wrapped so it keeps its order in right-to-left text. For 12 in an English locale,
        // the label is "12.".
        label = BidiFormatter.getInstance(locale).unicodeWrap(numberFormat.format(number) + ".")
        val paint = Paint()
        paint.isAntiAlias = true
        paint.textSize = textSize
        paint.typeface = typeface
        // The width is rounded up to whole pixels, so a measured 14.2 px gives 15.
        numberWidth = ceil(paint.measureText(label)).toInt()
    }

    override fun getLeadingMargin(first: Boolean): Int {
        // Every line, first or not, gets the same indent, so wrapped lines line up with the first
        // line's text.
        return numberWidth + gapWidth
    }

    override fun drawLeadingMargin(
        canvas: Canvas, paint: Paint, x: Int, dir: Int, top: Int, baseline: Int,
        bottom: Int, text: CharSequence, start: Int, end: Int, first: Boolean,
        layout: Layout
    ) {
        // Lines other than the one where the span starts are skipped, so the label is drawn only
        // once per item.
        val spanStart = (text as Spanned).getSpanStart(this)
        if (spanStart != start) {
            return  // only draw when we are the first.
        }
        val currentLineColor = paint.color
        val currentLineStyle = paint.style
        val currentAlignValue = paint.textAlign
        val currentTypeFace = paint.typeface
        val currentLineTextSize = paint.textSize
        paint.color = color
        paint.style = Paint.Style.FILL
        // A null typeface falls back to the line's own typeface.
        paint.typeface = typeface ?: currentTypeFace
        paint.textSize = textSize
        // On right-to-left lines x is the right edge, so right alignment keeps the label inside
        // the margin.
        paint.textAlign =
            if (dir < 0) Paint.Align.RIGHT else Paint.Align.LEFT
        canvas.drawText(label, x.toFloat(), baseline.toFloat(), paint)
        paint.color = currentLineColor
        paint.style = currentLineStyle
        paint.textAlign = currentAlignValue
        paint.typeface = currentTypeFace
        paint.textSize = currentLineTextSize
    }

}
