/*
 * Draws a row of evenly spaced tick marks over a standard seek bar, one for each step from 0 to
 * max. The tick drawable and two colours are read from styled attributes once, at construction.
 * Each onDraw draws the normal bar first and then paints the ticks on top, tinted by the current
 * progress.
 */
package com.gartavio.womancalendar.paywall.price.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import com.gartavio.womancalendar.R

class CustomSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    private var tickDrawable: Drawable? = null
    private var activeTickColor: Int = 0
    private var inactiveTickColor: Int = 0

    init {
        readAttributes(attrs, defStyleAttr)
    }

    private fun readAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        // Attribute indices 0, 1 and 2 follow R.styleable.CustomSeekBar; colours default to 0 when
        // unset. The TypedArray is recycled in finally, even if a getter throws.
        context.obtainStyledAttributes(attrs, R.styleable.CustomSeekBar, defStyleAttr, 0).run {
            try {
                tickDrawable = getDrawable(2)
                activeTickColor = getColor(0, 0)
                inactiveTickColor = getColor(1, 0)
            } finally {
                recycle()
            }
        }
    }

    private fun drawTicks(canvas: Canvas) {
        val drawable = tickDrawable ?: return

        val max: Int = max
        val width: Int = drawable.intrinsicWidth
        val height: Int = drawable.intrinsicHeight
        // Despite its name, this holds half of the thumb's width, and it insets the tick row at
        // both ends.
        val thumbWidth: Int = thumb.intrinsicWidth / 2
        // A drawable with no intrinsic size reports -1, which falls back to a 2-pixel box.
        val halfWidth = if (width >= 0) width / 2 else 1
        val halfHeight = if (height >= 0) height / 2 else 1
        drawable.setBounds(0, -halfHeight, halfWidth * 2, halfHeight)
        // Distance between neighbouring ticks along the track
        val spacing: Float =
            (this.width - paddingLeft - paddingRight + thumbOffset * 2 - thumbWidth * 2 - halfWidth * 2).toFloat() / max
        val saveCount: Int = canvas.save()
        canvas.translate((paddingLeft + thumbWidth - thumbOffset).toFloat(), (this.height / 2).toFloat())

        // This draws up to max+1 ticks. With progress 2, ticks 0 and 1 take the active colour,
        // tick 2 is skipped so it does not cover the thumb, and ticks 3 and 4 take the inactive
        // colour.
        for (i in 0..max) {
            val filter = if (i < progress) activeTickColor else inactiveTickColor
            drawable.colorFilter = PorterDuffColorFilter(filter, PorterDuff.Mode.SRC_IN)
            if (i != progress) {
                drawable.draw(canvas)
            }
            canvas.translate(spacing, 0f)
        }

        // Restoring the canvas drops the translations, so later drawing on it is not shifted.
        canvas.restoreToCount(saveCount)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawTicks(canvas)
    }

}
