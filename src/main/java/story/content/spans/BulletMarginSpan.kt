/*
 * Draws a filled round bullet in a paragraph's leading margin and reserves space for it plus a
 * gap. The bullet appears only on the line where the span starts, and the shared paint is restored
 * afterwards.
 */
package story.content.spans

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

/**
 * Отступ списка с круглым маркером на первой строке
 */
class BulletMarginSpan(
    private val gapWidth: Int,
    private val bulletRadius: Int,
    private val color: Int
) : LeadingMarginSpan {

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
        // Only the line holding the span's first character gets a bullet, so wrapped lines show
        // just the indent.
        if (spanned.getSpanStart(this) != start) return

        val originalColor = p.color
        val originalStyle = p.style

        p.color = color
        p.style = Paint.Style.FILL

        // The centre sits one radius inward from the margin edge: with x=0, dir=1 and radius 6 it
        // is at 6; in RTL it is at x-6.
        val cx = x + dir * bulletRadius
        val cy = (top + bottom) / 2f
        c.drawCircle(cx.toFloat(), cy, bulletRadius.toFloat(), p)

        p.color = originalColor
        p.style = originalStyle
    }

    override fun getLeadingMargin(first: Boolean): Int {
        return bulletRadius * 2 + gapWidth
    }
}
