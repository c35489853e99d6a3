/*
 * Draws a filled bullet, either a circle or a rounded square, in the leading margin of spanned
 * text. getLeadingMargin reserves room for the bullet plus the gap, and drawLeadingMargin paints
 * the bullet only on the span's first line, borrowing the text paint and then restoring it.
 */
package content.factory

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import app.ui.helpers.dpToPx
import content.model.ContentBlock

class BulletSpan(
    private val gapWidth: Int,
    private val bulletRadius: Int,
    private val color: Int,
    private val shape: ContentBlock.Bullet.BulletShape
) : LeadingMarginSpan {

    /**
     * Every line gets the same width, so wrapped lines stay indented under the first; a radius of
     * 4 and a gap of 8 reserve 16 px.
     */
    override fun getLeadingMargin(first: Boolean) = 2 * bulletRadius + gapWidth

    override fun drawLeadingMargin(
        canvas: Canvas, paint: Paint, x: Int, dir: Int, top: Int,
        baseline: Int, bottom: Int, text: CharSequence, start: Int, end: Int,
        first: Boolean, layout: Layout
    ) {
        val spanned = text as Spanned
        val spanStart = spanned.getSpanStart(this)

        // The bullet is drawn only on the line where the span begins
        if (spanStart == start) {
            // This paint also draws the text, so its style and color are saved here and set back
            // once the bullet is drawn.
            val style = paint.style
            val oldColor = paint.color
            paint.color = color
            paint.style = Paint.Style.FILL
            val cy = (top + bottom) / 2f
            // dir is 1 for left-to-right and -1 for right-to-left, so the centre sits one radius
            // inward from the margin edge x in either direction.
            val cx = x + dir * bulletRadius.toFloat()
            if (shape == ContentBlock.Bullet.BulletShape.CIRCLE) {
                canvas.drawCircle(cx, cy, bulletRadius.toFloat(), paint)
            } else {
                // Any other shape is drawn as a square with rounded corners
                val corner = 2f.dpToPx()
                val radii = floatArrayOf(
                    corner, corner, corner, corner,
                    corner, corner, corner, corner
                )
                val rect = RectF(
                    cx - bulletRadius.toFloat(), cy + bulletRadius.toFloat(),
                    cx + bulletRadius.toFloat(), cy - bulletRadius.toFloat()
                )
                val path = Path()
                path.addRoundRect(rect, radii, Path.Direction.CW)
                canvas.drawPath(path, paint)
            }
            paint.color = oldColor
            paint.style = style
        }
    }
}
