/*
 * Creates every Paint a statistics chart needs once, in the constructor, from the given context's
 * theme attributes and one color resource, and exposes them as read-only fields for drawing code.
 * Colors are resolved at construction, so a theme change needs a new instance. The Paint objects
 * stay mutable and are shared by everyone holding this instance, so changing one alters all later
 * draws that use it.
 */
package app.chart

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import app.ui.helpers.dpToPx
import app.ui.helpers.ThemeAttributes.getColorAttr
import app.ui.helpers.spToPx
import com.gartavio.womancalendar.R

/**
 * Each paint is built with ANTI_ALIAS_FLAG by one of the private factory methods below.
 */
class ChartPaints(context: Context) {
    val markerLinePaint: Paint
    val dashedLinePaint: Paint
    val axisLabelPaint: Paint
    val secondaryLabelPaint: Paint
    val fertilityPaint: Paint
    val smashedPaint: Paint
    val delayPaint: Paint
    val periodPaint: Paint
    val chartPaint: Paint
    val accentPaint: Paint
    val backgroundPaint: Paint
    val accentStrokePaint: Paint
    val valuePaint: Paint
    val shadowPaint: Paint
    val cardPaint: Paint
    val smallLabelPaint: Paint
    val titlePaint: Paint
    val outlinePaint: Paint

    init {
        // One marker color feeds both the solid and the dashed marker lines.
        val markerLineColor =
            getColorAttr(context, R.attr.generalMarkerLinesStrokesColor)
        // Width 1f is in raw pixels, unlike accentStrokePaint and outlinePaint, whose widths go
        // through dpToPx.
        markerLinePaint = createStrokePaint(markerLineColor, 1f)
        dashedLinePaint = createDashedPaint(markerLineColor)
        val labelTextColor = getColorAttr(context, android.R.attr.textColorPrimary)
        // Text sizes are given in sp and converted to pixels inside createTextPaint.
        axisLabelPaint = createTextPaint(10f, labelTextColor)
        val valueTextColor =
            getColorAttr(context, R.attr.textThirdlyColor)
        secondaryLabelPaint = createTextPaint(10f, valueTextColor)
        val periodColor = getColorAttr(context, R.attr.statisticChartPeriodColor)
        periodPaint = createFillPaint(periodColor)
        val followColor = getColorAttr(context, R.attr.statisticChartColor)
        chartPaint = createFillPaint(followColor)
        val fertilityColor =
            getColorAttr(context, R.attr.statisticChartFertilityColor)
        fertilityPaint = createFillPaint(fertilityColor)
        val smashedColor =
            getColorAttr(context, R.attr.statisticChartSmashedColor)
        smashedPaint = createFillPaint(smashedColor)
        val delayColor = getColorAttr(context, R.attr.statisticChartDelayColor)
        delayPaint = createFillPaint(delayColor)
        val accentColor = getColorAttr(context, R.attr.generalAccentColor)
        val backgroundColor = getColorAttr(context, android.R.attr.windowBackground)
        accentPaint = createFillPaint(accentColor)
        backgroundPaint = createFillPaint(backgroundColor)
        accentStrokePaint = createStrokePaint(accentColor, 2f.dpToPx())
        valuePaint =
            createTextPaint(14f, getColorAttr(context, android.R.attr.textColorSecondary))
        // The shadow color comes from a fixed color resource rather than a theme attribute, so it
        // does not follow the theme.
        shadowPaint = createShadowPaint(ContextCompat.getColor(context, R.color.both_black_20))
        cardPaint = createFillPaint(
            getColorAttr(context, R.attr.generalCardBackgroundColor)
        )
        smallLabelPaint = createTextPaint(12f, valueTextColor)
        titlePaint = createTextPaint(16f, labelTextColor)
        outlinePaint = createStrokePaint(labelTextColor, 1f.dpToPx())
    }

    private fun createDashedPaint(color: Int): Paint {
        val dashedLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        dashedLinePaint.color = color
        dashedLinePaint.style = Paint.Style.STROKE
        dashedLinePaint.strokeWidth = 1f
        // Dashes are 8 pixels long with 2-pixel gaps, starting at phase 0.
        dashedLinePaint.pathEffect = DashPathEffect(floatArrayOf(8f, 2f), 0f)
        return dashedLinePaint
    }

    private fun createFillPaint(color: Int): Paint {
        val fill = Paint(Paint.ANTI_ALIAS_FLAG)
        fill.color = color
        fill.style = Paint.Style.FILL
        return fill
    }

    private fun createShadowPaint(shadowColor: Int): Paint {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = shadowColor
        paint.style = Paint.Style.FILL
        // The blur radius of 25 is in pixels and is not converted from dp.
        paint.maskFilter = BlurMaskFilter(25f, BlurMaskFilter.Blur.NORMAL)
        return paint
    }

    private fun createStrokePaint(color: Int, stroke: Float): Paint {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = color
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = stroke
        return paint
    }

    private fun createTextPaint(size: Float, textColor: Int): Paint {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = textColor
        paint.textSize = size.spToPx()
        // Every text paint uses the sans-serif-medium family in normal style.
        paint.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        return paint
    }
}
