/*
 * Draws the key above the report tables: an optional title from a string resource, then two sample
 * cells from TableCellTemplate with day counts 1 and 2, side by side. Afterwards it takes the
 * legend's height off the drawable rectangle for the templates that follow.
 */
package com.gartavio.womancalendar.report.ui.template

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.annotation.StringRes
import app.dalnovik.TableCellTemplate
import app.report.pdf.TemplateBase
import app.util.CellRect
import com.gartavio.womancalendar.R

/**
 * The key above the report tables: an optional title, then a sample cell for one cycle and one
 * for several, as the table cells draw them.
 */
class TableLegendTemplate(context: Context) : TemplateBase(context) {

    @StringRes
    private var titleRes: Int = 0
    private val titlePaint: Paint = createPaint("sans-serif-medium", 14, R.color.both_black_100)
    private val cellTemplate = TableCellTemplate(context)

    fun setTitleRes(@StringRes titleRes: Int) {
        this.titleRes = titleRes
    }

    override fun draw(canvas: Canvas, drawableRect: CellRect) {
        val isRtl = resources.getBoolean(R.bool.reverse_layout)
        // A titleRes of 0 means no title, so no title is drawn and the top stays where it is.
        if (titleRes != 0) {
            val title = getString(titleRes)
            titlePaint.textAlign = if (isRtl) Paint.Align.RIGHT else Paint.Align.LEFT
            val baseline = drawableRect.top + measureTextBounds(titlePaint, title).height()
            canvas.drawText(title, if (isRtl) drawableRect.right else drawableRect.left, baseline, titlePaint)
            drawableRect.moveTopTo(baseline + 8f)
        }
        listOf(1, 2).forEachIndexed { index, count ->
            val offset = index * 2 * CELL_SIZE
            val left = if (isRtl) drawableRect.right - offset - CELL_SIZE else drawableRect.left + offset
            cellTemplate.setDayCount(count)
            cellTemplate.draw(canvas, CellRect(left, drawableRect.top, left + CELL_SIZE, drawableRect.top + CELL_SIZE))
        }
        drawableRect.reduceHeight(CELL_SIZE + 8f)
    }

    companion object {
        val TAG: String = TableLegendTemplate::class.java.simpleName
        private const val CELL_SIZE = 14f
    }
}
