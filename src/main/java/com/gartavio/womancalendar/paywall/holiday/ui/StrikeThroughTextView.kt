/*
 * Draws a 2 dp line across the middle of the text after the normal text drawing. The line takes
 * the text colour until lineColor is set.
 */
package com.gartavio.womancalendar.paywall.holiday.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.google.android.material.textview.MaterialTextView

/**
 * A text view whose text is struck out by a line of lineColor, for a price before its discount.
 */
class StrikeThroughTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialTextView(context, attrs) {

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // Scaled by density, so at density 3 the line is 6 px thick.
        strokeWidth = resources.displayMetrics.density * 2
        color = currentTextColor
    }

    @ColorRes
    var lineColor: Int = 0
        set(value) {
            field = value
            // lineColor is a resource id and is resolved here. invalidate redraws the line in the
            // new colour.
            linePaint.color = ContextCompat.getColor(context, value)
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (text.isNullOrEmpty()) return
        // Measures the whole text as one run with the view's own paint. The line starts at the
        // left compound padding, spans that width and sits at half the view's height.
        val textWidth = paint.measureText(text.toString())
        val start = compoundPaddingLeft.toFloat()
        val centerY = height / 2f
        canvas.drawLine(start, centerY, start + textWidth, centerY, linePaint)
    }
}
