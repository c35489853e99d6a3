package question

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * Draws one emoji as text, centred in a square of iconSize pixels.
 */
class EmojiDrawable(
    private val emoji: String,
    private val iconSize: Int
) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = iconSize.toFloat()
    }

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        // The baseline is moved down by half the text height so the glyph is centred vertically.
        val baseline = bounds.exactCenterY() - (paint.descent() + paint.ascent()) / 2f
        canvas.drawText(emoji, bounds.exactCenterX(), baseline, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun getIntrinsicWidth(): Int = iconSize

    override fun getIntrinsicHeight(): Int = iconSize
}
