package paint

import android.content.Context
import android.graphics.Paint
import app.ui.helpers.ThemeAttributes.getColorAttr
import app.ui.helpers.dpToPx
import app.ui.helpers.spToPx
import com.gartavio.womancalendar.R

/**
 * Paints of the cycle lengths chart, resolved once from the context's theme. Values inside the
 * highlighted band are drawn in the accent colour, the others in the cycle length colour.
 */
class ChartPaints(context: Context) {

    private val linesColor = getColorAttr(context, R.attr.generalMarkerLinesStrokesColor)
    private val thirdlyTextColor = getColorAttr(context, R.attr.textThirdlyColor)
    private val primaryTextColor = getColorAttr(context, android.R.attr.textColorPrimary)
    private val cycleLengthColor = getColorAttr(context, R.attr.cycleLengthMainColor)
    private val accentColor = getColorAttr(context, R.attr.generalAccentColor)

    val dateLinePaint: Paint = createStrokePaint(linesColor, 1f)
    val dateTextPaint: Paint = createTextPaint(10f, thirdlyTextColor)

    /**
     * Also measures the value labels, so it carries their text size.
     */
    val gridLinePaint: Paint = createStrokePaint(linesColor, 1f).apply { textSize = 10f.spToPx() }
    val valueTextPaint: Paint = createTextPaint(10f, thirdlyTextColor)

    val curvePaint: Paint = createStrokePaint(cycleLengthColor, 2f.dpToPx())
    val highlightedCurvePaint: Paint = createStrokePaint(accentColor, 2f.dpToPx())

    /**
     * Drawn under each point as a ring in the background colour.
     */
    val pointStrokePaint: Paint = createFillPaint(getColorAttr(context, android.R.attr.windowBackground))
    val pointPaint: Paint = createFillPaint(cycleLengthColor)
    val highlightedPointPaint: Paint = createFillPaint(accentColor)

    val pointValueTextPaint: Paint = createTextPaint(12f, primaryTextColor)
    val highlightedValueTextPaint: Paint = createTextPaint(12f, accentColor)

    val highlightPaint: Paint = createFillPaint(getColorAttr(context, R.attr.generalAccentLowColor))

    private fun createStrokePaint(color: Int, strokeWidth: Float): Paint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            setColor(color)
            style = Paint.Style.STROKE
            setStrokeWidth(strokeWidth)
        }

    private fun createFillPaint(color: Int): Paint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            setColor(color)
            style = Paint.Style.FILL
        }

    private fun createTextPaint(textSize: Float, textColor: Int): Paint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = textColor
            setTextSize(textSize.spToPx())
        }
}
