/*
 * Draws the report summary as four stacked lines: the covered date range, the report date, and the
 * average cycle and period lengths in pluralised days. setReportInfo must run before draw, because
 * draw asserts the three dates are non-null. After drawing, the rectangle's top moves below the
 * block so the following templates start beneath it.
 */
package com.gartavio.womancalendar.report.ui.template

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import app.date.DateFormatter
import app.report.pdf.TemplateBase
import app.util.CellRect
import com.gartavio.womancalendar.R
import org.threeten.bp.LocalDate

/**
 * The report summary: the period the report covers, the date it was made, and the average cycle
 * and period lengths, one line each.
 */
class ReportInfoTemplate(context: Context) : TemplateBase(context) {

    private var intervalStart: LocalDate? = null
    private var intervalEnd: LocalDate? = null
    private var reportDate: LocalDate? = null
    private var avgCycleLength = 0
    private var avgPeriodLength = 0
    private val textPaint: Paint = createPaint("sans-serif", 12, R.color.both_black_100)

    fun setReportInfo(
        intervalStart: LocalDate,
        intervalEnd: LocalDate,
        reportDate: LocalDate,
        avgCycleLength: Int,
        avgPeriodLength: Int,
    ) {
        this.intervalStart = intervalStart
        this.intervalEnd = intervalEnd
        this.reportDate = reportDate
        this.avgCycleLength = avgCycleLength
        this.avgPeriodLength = avgPeriodLength
    }

    override fun draw(canvas: Canvas, drawableRect: CellRect) {
        val lines = listOf(
            DateFormatter.formatDateRangeNoTime(context, intervalStart!!, intervalEnd!!),
            DateFormatter.formatDateNumeric(context, reportDate!!),
            "%s: %s".format(getString(R.string.cycle_summary_info_cycle_length), formatDays(avgCycleLength)),
            "%s: %s".format(getString(R.string.cycle_summary_info_period_length), formatDays(avgPeriodLength)),
        )
        val isRtl = resources.getBoolean(R.bool.reverse_layout)
        // Right-to-left layouts align the text to the right edge, so x is taken from the right
        // side of the rectangle.
        textPaint.textAlign = if (isRtl) Paint.Align.RIGHT else Paint.Align.LEFT
        val x = if (isRtl) drawableRect.right else drawableRect.left
        var y = drawableRect.top
        lines.forEach {
            // Each line advances y by its own text height plus 6 before it is drawn, so y is that
            // line's baseline. For example, heights of 14 from top 100 give baselines 120, 140,
            // 160 and 180.
            y += measureTextBounds(textPaint, it).height() + 6f
            canvas.drawText(it, x, y, textPaint)
        }
        // The next template starts 16 below the last baseline, which is 196 in the example above.
        drawableRect.moveTopTo(y + 16f)
    }

    private fun formatDays(days: Int): String {
        return resources.getQuantityString(R.plurals.days, days, days)
    }

    companion object {
        val TAG: String = ReportInfoTemplate::class.java.simpleName
    }
}
