package com.gartavio.womancalendar.report.ui.template

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import app.report.pdf.TemplateBase
import app.util.CellRect
import com.gartavio.womancalendar.R

/**
 * The page number at the bottom of a report page; the footer's height is taken off the bottom of
 * the drawable area.
 */
class PageTemplate(context: Context) : TemplateBase(context) {

    private var pageNumber = 0
    private val numberPaint: Paint = createPaint("sans-serif", 10, R.color.cod_gray_text_report).apply {
        textAlign = Paint.Align.CENTER
    }

    fun setPageNumber(pageNumber: Int) {
        this.pageNumber = pageNumber
    }

    override fun draw(canvas: Canvas, drawableRect: CellRect) {
        val text = pageNumber.toString()
        val bounds = measureTextBounds(numberPaint, text)
        canvas.drawText(text, drawableRect.centerX(), drawableRect.bottom, numberPaint)
        drawableRect.bottom -= bounds.height() + 12f
    }

    companion object {
        val TAG: String = PageTemplate::class.java.simpleName
    }
}
