/*
 * Builds a fixed set of anti-aliased Paint objects for chart drawing, taking most colors from the
 * theme attributes of the given Context. Every public paint is created once, in declaration order,
 * while the constructor runs, through the private factory helpers at the bottom. The helpers set
 * the style, stroke width, text size, dash pattern or blur. Callers share these Paint instances,
 * so changing one at draw time changes every drawing that uses it.
 */
package app.chart.paint

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import app.ui.utils.ThemeAttrs.getColorAttr
import app.ui.utils.dpToPx
import app.ui.utils.spToPx
import com.gartavio.womancalendar.R

class ChartPaints(context: Context) {

    /**
     * The width 1f is in raw pixels, unlike accentStrokePaint and primaryStrokePaint, which
     * convert their widths from dp.
     */
    val markerLinesPaint = createStrokePaint(
        getColorAttr(context, R.attr.generalMarkerLinesStrokesColor),
        1f
    )

    val dashedLinePaint = createDashedLinePaint(
        getColorAttr(context, R.attr.generalMarkerLinesStrokesColor),
    )

    val primaryTextPaint = createTextPaint(
        10F,
        getColorAttr(context, android.R.attr.textColorPrimary)
    )

    val thirdlyTextPaint = createTextPaint(
        10F,
        getColorAttr(context, R.attr.textThirdlyColor)
    )

    val periodExpPaint = createFillPaint(
        getColorAttr(context, R.attr.calendarPeriodExpColor)
    )
    val chartPaint = createFillPaint(
        getColorAttr(context, R.attr.statisticChartColor)
    )
    val ovulationPaint = createFillPaint(
        getColorAttr(context, R.attr.statisticChartOvulationColor)
    )
    val smashedPaint = createFillPaint(
        getColorAttr(context, R.attr.statisticChartSmashedColor)
    )
    val delayPaint = createFillPaint(
        getColorAttr(context, R.attr.statisticChartDelayColor)
    )
    val accentPaint = createFillPaint(
        getColorAttr(context, R.attr.generalAccentColor)
    )
    val backgroundPaint = createFillPaint(
        getColorAttr(context, android.R.attr.windowBackground)
    )
    val accentStrokePaint = createStrokePaint(
        getColorAttr(context, R.attr.generalAccentColor),
        2f.dpToPx()
    )
    val secondaryTextPaint = createTextPaint(
        14F,
        getColorAttr(context, android.R.attr.textColorSecondary)
    )
    /**
     * This color comes from a color resource rather than a theme attribute.
     */
    val shadowPaint = createShadowPaint(
        ContextCompat.getColor(context, R.color.both_black_20)
    )
    val cardBackgroundPaint = createFillPaint(
        getColorAttr(context, R.attr.generalCardBackgroundColor)
    )
    val thirdlyTextSmallPaint = createTextPaint(
        12F,
        getColorAttr(context, R.attr.textThirdlyColor)
    )
    val primaryTextLargePaint = createTextPaint(
        16F,
        getColorAttr(context, android.R.attr.textColorPrimary)
    )
    val primaryStrokePaint = createStrokePaint(
        getColorAttr(context, android.R.attr.textColorPrimary),
        1f.dpToPx()
    )

    /**
     * The stroke width is a fixed 1 pixel, the same as markerLinesPaint.
     */
    private fun createDashedLinePaint(color: Int): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = color
            style = Paint.Style.STROKE
            strokeWidth = 1f
            // The interval array makes each repeat 8 px drawn, then 2 px skipped, starting at
            // phase 0.
            pathEffect = DashPathEffect(floatArrayOf(8f, 2f), 0f)
        }
    }

    private fun createFillPaint(color: Int): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = color
            this.style = Paint.Style.FILL
        }
    }

    private fun createShadowPaint(shadowColor: Int): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = shadowColor
            this.style = Paint.Style.FILL
            // A blur radius of 25 px with NORMAL softens both sides of each shape's edge, so a
            // shadow spreads beyond the shape it is drawn for.
            this.maskFilter = BlurMaskFilter(25f, BlurMaskFilter.Blur.NORMAL)
        }
    }

    private fun createStrokePaint(color: Int, stroke: Float): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = color
            this.style = Paint.Style.STROKE
            this.strokeWidth = stroke
        }
    }

    /**
     * The size is given in sp and converted when the paint is built. For example, 12F becomes 12
     * sp in pixels for the current density and font scale.
     */
    private fun createTextPaint(size: Float, textColor: Int): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = textColor
            this.textSize = size.spToPx()
            this.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        }
    }
}
