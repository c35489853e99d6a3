/*
 * A text view that measures itself as upright text with its sides swapped and then draws a single
 * line turned on its side. onMeasure passes the height spec as width and swaps the results, so the
 * view is as tall as the text is long. onDraw rotates and shifts the canvas and draws a
 * BoringLayout whose width is the view's height. That layout and its padding offsets are built on
 * the first draw after the text changes; setText clears them.
 */
package com.gartavio.womancalendar.extras

import android.content.Context
import android.graphics.Canvas
import android.text.BoringLayout
import android.text.Layout
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import com.google.android.material.textview.MaterialTextView

/**
 * Draws its text rotated by 90 degrees: clockwise unless the vertical gravity is bottom.
 */

class VerticalTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialTextView(context, attrs, defStyleAttr) {

    private val clockwise: Boolean
    private val metrics: BoringLayout.Metrics
    private var cachedLayout: Layout? = null
    private var offsetX: Int = 0
    private var offsetY: Int = 0

    init {
        val gravity = gravity
        // For example, BOTTOM|START has bottom vertical gravity and gives false, while START alone
        // has no vertical part and gives true.
        clockwise = !Gravity.isVertical(gravity) || gravity and Gravity.VERTICAL_GRAVITY_MASK != Gravity.BOTTOM

        metrics = BoringLayout.Metrics()
    }

    private fun getOrCreateLayout(): Layout {
        if (cachedLayout == null) {
            // After rotation the text runs along the view's height, so the height becomes the
            // layout width; the ellipsizing width also excludes left and right compound padding.
            metrics.width = height
            paint.color = currentTextColor
            paint.drawableState = drawableState
            cachedLayout = BoringLayout.make(
                text,
                paint,
                metrics.width,
                Layout.Alignment.ALIGN_NORMAL,
                2.0f,
                0.0f,
                metrics,
                false,
                TextUtils.TruncateAt.END,
                height - compoundPaddingLeft - compoundPaddingRight
            )
            // Offsets are taken when the layout is built and stay fixed until setText clears the
            // cache.
            offsetX = compoundPaddingLeft
            offsetY = extendedPaddingTop
        }

        return cachedLayout!!
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measured as upright text with the specs swapped, then its sides are swapped back, so
        // the view is as tall as the text is long.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onDraw(canvas: Canvas) {
        // TextView's own layout is null before its first layout pass, and nothing is drawn until
        // it exists.
        if (layout == null)
            return

        // The save and the restore in finally keep the rotation from leaking into later drawing on
        // the same canvas.
        val restoreCount = canvas.save()
        try {
            if (clockwise) {
                val metrics = paint.fontMetrics
                // A 90 degree rotation about the origin moves the text to negative x, so the
                // canvas first shifts right by about one line's height, the text size minus the
                // bottom and descent.
                canvas.translate(textSize - (metrics.bottom + metrics.descent), 0f)
                canvas.rotate(90f)
            } else {
                // A -90 degree rotation moves the text above y zero, so the canvas first shifts
                // down by its full height and the line reads upward from the bottom.
                canvas.translate(textSize, canvas.height.toFloat())
                canvas.rotate(-90f)
            }
            canvas.translate(offsetX.toFloat(), offsetY.toFloat())

            getOrCreateLayout().draw(canvas)
        } finally {
            canvas.restoreToCount(restoreCount)
        }
    }

    override fun setText(text: CharSequence, type: TextView.BufferType) {
        super.setText(text, type)
        // Clearing the cache makes the next draw build a new layout for the new text.
        cachedLayout = null
    }
}
