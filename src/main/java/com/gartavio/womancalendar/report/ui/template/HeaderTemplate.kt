/*
 * Draws a report page title with a divider line under it, aligning the title to the right edge in
 * right-to-left layouts. It then moves the drawable rectangle's top below the divider for the next
 * template. setTitle must be called before draw.
 */
package com.gartavio.womancalendar.report.ui.template

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import app.report.pdf.TemplateBase
import app.util.CellRect
import com.gartavio.womancalendar.R

/**
 * The page title at the top of a report page, followed by a divider line.
 */
class HeaderTemplate(context: Context) : TemplateBase(context) {

    private var title: String = ""
    private val titlePaint: Paint = createPaint("sans-serif-medium", 16, R.color.both_black_100)
    private val linePaint: Paint = createPaint("sans-serif", 10, R.color.cod_gray_text_report)

    fun setTitle(title: String) {
        this.title = title
    }

    override fun draw(canvas: Canvas, drawableRect: CellRect) {
        val bounds = measureTextBounds(titlePaint, title)
        val baseline = drawableRect.top + bounds.height()
        val isRtl = resources.getBoolean(R.bool.reverse_layout)
        titlePaint.textAlign = if (isRtl) Paint.Align.RIGHT else Paint.Align.LEFT
        canvas.drawText(title, if (isRtl) drawableRect.right else drawableRect.left, baseline, titlePaint)
        // For example, a title 20 high at top 0 gives baseline 20, the line at 28 and a new top of
        // 40.
        val lineY = baseline + 8f
        canvas.drawLine(drawableRect.left, lineY, drawableRect.right, lineY, linePaint)
        drawableRect.moveTopTo(lineY + 12f)
    }

    companion object {
        val TAG: String = HeaderTemplate::class.java.simpleName
    }
}
