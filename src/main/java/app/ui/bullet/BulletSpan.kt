/*
 * Draws a filled circle or a rounded square in the leading margin at the start of a span and
 * reserves room for it. The bullet is centred vertically in the line and kept next to the margin
 * edge on the side the text starts from. The paint's style and colour are set for the bullet and
 * put back afterwards.
 */
package app.ui.bullet

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import content.model.ContentBlock.Bullet.BulletShape
import app.ui.utils.dpToPx

/**
 * A [LeadingMarginSpan] implementation that draws a bullet point
 * (a circle or a rounded square) in the leading margin of the first line of the span.
 */
class BulletSpan(
    private val gapWidth: Int,
    private val bulletRadius: Int,
    private val color: Int,
    private val shape: BulletShape,
) : LeadingMarginSpan {

    override fun drawLeadingMargin(
        canvas: Canvas,
        paint: Paint,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout,
    ) {
        // The margin is drawn for every line of the paragraph, but the bullet appears only on the
        // line where this span begins.
        if ((text as Spanned).getSpanStart(this) != start) return

        // The paint is shared with the text, so its style and colour are saved here and put back
        // after drawing.
        val oldStyle = paint.style
        val oldColor = paint.color

        paint.color = color
        paint.style = Paint.Style.FILL

        val centerY = (top + bottom) / 2f
        // dir is 1 for left-to-right and -1 for right-to-left text, so the centre lies one radius
        // inside the margin edge. For example, x = 0, dir = 1 and bulletRadius = 6 give centerX =
        // 6.
        val centerX = x + (dir * bulletRadius).toFloat()

        if (shape == BulletShape.CIRCLE) {
            canvas.drawCircle(centerX, centerY, bulletRadius.toFloat(), paint)
        } else {
            // The corner radius is a fixed 2 dp, whatever bulletRadius is.
            val radius = 2f.dpToPx()
            val radii = floatArrayOf(
                radius, radius,
                radius, radius,
                radius, radius,
                radius, radius,
            )
            val path = Path().apply {
                addRoundRect(
                    RectF(
                        centerX - bulletRadius,
                        centerY + bulletRadius,
                        centerX + bulletRadius,
                        centerY - bulletRadius,
                    ),
                    radii,
                    Path.Direction.CW
                )
            }
            canvas.drawPath(path, paint)
        }

        paint.color = oldColor
        paint.style = oldStyle
    }

    /**
     * The margin is the bullet's width plus the gap, the same on every line; for example, gapWidth
     * 10 and bulletRadius 6 give 22.
     */
    override fun getLeadingMargin(first: Boolean): Int = gapWidth + bulletRadius * 2
}
