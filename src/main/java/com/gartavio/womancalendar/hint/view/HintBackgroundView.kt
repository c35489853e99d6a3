/*
 * Paints a translucent overlay in the theme's hintBackgroundColor over the whole view and leaves a
 * rounded-rectangle hole at the highlight rectangle. Nothing is painted until setHighlightRect
 * supplies a rectangle. The width is fixed to the display width read at construction, and the
 * height matches the parent. When the view has no height yet, the overlay height falls back to the
 * display height.
 */
package com.gartavio.womancalendar.hint.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import com.gartavio.womancalendar.R
import app.ui.utils.dpToPx
import app.ui.helpers.getColorAttr

internal class HintBackgroundView(context: Context, attrs: AttributeSet?) :
        LinearLayout(context, attrs) {
    private val overlayPaint: Paint
    private var highlightRect: RectF? = null
    private var highlightCornerRadius: Float
    /**
     * Read once from the display metrics in init; these values are not refreshed afterwards.
     */
    private val viewWidth: Float
    private val viewHeight: Float

    private fun drawOverlay(canvas: Canvas, highlightedRect: RectF) {
        // A fresh rounded-rect path is built on every draw from the current rectangle and corner
        // radius.
        val path = Path()
        path.addRoundRect(
                highlightedRect,
                highlightCornerRadius,
                highlightCornerRadius,
                Path.Direction.CCW
        )

        // Clipping the hole out first makes the next drawRect fill everything except the
        // highlight. Canvas.clipOutPath needs API level 26.
        canvas.clipOutPath(path)

        // Draw the overlay over the whole view except the highlighted area
        canvas.drawRect(0f, 0f, viewWidth, if (height == 0) viewHeight else height.toFloat(), overlayPaint)
    }

    private fun createPaint(color: Int): Paint {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = color
        paint.style = Paint.Style.FILL
        return paint
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        highlightRect?.let { drawOverlay(canvas, it) }
    }

    fun setHighlightRect(rect: RectF) {
        highlightRect = rect
        invalidate()
    }

    fun setHighlightCornerRadius(rectCornerRadius: Float) {
        // Does not invalidate, so the new radius shows on the next draw. HintOverlayView sets it
        // just before setHighlightRect, which does invalidate.
        highlightCornerRadius = rectCornerRadius
    }

    init {
        viewWidth = context.resources.displayMetrics.widthPixels.toFloat()
        viewHeight = context.resources.displayMetrics.heightPixels.toFloat()
        highlightCornerRadius = 16f.dpToPx()

        layoutParams = LinearLayout.LayoutParams(viewWidth.toInt(), ViewGroup.LayoutParams.MATCH_PARENT)

        orientation = HORIZONTAL
        // A ViewGroup skips onDraw by default; without this the overlay would never be painted.
        setWillNotDraw(false)

        val overlayColor = context.getColorAttr(R.attr.hintBackgroundColor)
        overlayPaint = createPaint(overlayColor)
    }
}
