/*
 * Draws a filled circular bullet in the leading margin. The margin on every line is two radii plus
 * the gap, so a radius of 4 with a gap of 8 gives 16.
 */
package story.content

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

class BulletSpan(
    private val gapWidth: Int,
    private val bulletRadius: Int,
    private val color: Int
) : LeadingMarginSpan {

    override fun getLeadingMargin(first: Boolean): Int {
        return 2 * bulletRadius + gapWidth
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
        // Only the line where this span starts gets a bullet, so wrapped lines get the indent
        // without a bullet. The cast throws if `text` is not `Spanned`.
        if ((text as Spanned).getSpanStart(this) == start) {
            val style = p.style
            val oldColor: Int = p.color
            p.color = color
            p.style = Paint.Style.FILL
            val yPosition = (top + bottom) / 2f
            c.drawCircle((x + dir * bulletRadius).toFloat(), yPosition, bulletRadius.toFloat(), p)
            // The `Paint` is shared with text drawing, so its color and style are put back.
            p.color = oldColor
            p.style = style
        }
    }
}
