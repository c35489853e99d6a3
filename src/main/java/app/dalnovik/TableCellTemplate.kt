package app.dalnovik

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import app.report.pdf.TemplateBase
import app.util.CellRect
import com.gartavio.womancalendar.R

/**
 * One marked cell of a report table: a filled square for a tag seen on that cycle day, with the
 * number of cycles it was seen in written over it when more than one.
 */
class TableCellTemplate(context: Context) : TemplateBase(context) {

    private var dayCount = 0
    private val fillPaint: Paint = createPaint("sans-serif", 8, R.color.accent_color_60)
    private val countPaint: Paint = createPaint("sans-serif-medium", 7, R.color.both_black_100).apply {
        textAlign = Paint.Align.CENTER
    }

    fun setDayCount(dayCount: Int) {
        this.dayCount = dayCount
    }

    override fun draw(canvas: Canvas, drawableRect: CellRect) {
        canvas.drawRect(
            drawableRect.left + 1f,
            drawableRect.top + 1f,
            drawableRect.right - 1f,
            drawableRect.bottom - 1f,
            fillPaint,
        )
        if (dayCount > 1) {
            val text = dayCount.toString()
            val bounds = measureTextBounds(countPaint, text)
            canvas.drawText(text, drawableRect.centerX(), drawableRect.centerY() + bounds.height() / 2f, countPaint)
        }
    }

    companion object {
        val TAG: String = TableCellTemplate::class.java.simpleName
    }
}
