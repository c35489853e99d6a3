/*
 * Builds the Paint objects a chart draws with, reading colors from the given context's theme
 * attributes and one color resource. Every paint is anti-aliased and comes from one of five
 * helpers: fill, stroke, dashed stroke, blurred shadow fill or text. Text sizes are passed in sp
 * and converted to pixels. Some stroke widths are converted from dp and others are raw pixels.
 * Colors are read only during construction, so a different theme needs a new instance.
 */
package ui.chart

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

internal class ChartPaints(context: Context) {

    val linesPaint: Paint
    val dashedPaint: Paint
    val primaryTextSmallPaint: Paint
    val tertiaryTextSmallPaint: Paint
    val periodPaint: Paint
    val chartPaint: Paint
    val fertilityPaint: Paint
    val smashedPaint: Paint
    val delayPaint: Paint
    val accentPaint: Paint
    val backgroundPaint: Paint
    val accentLinePaint: Paint
    val secondaryTextPaint: Paint
    val shadowPaint: Paint
    val cardPaint: Paint
    val tertiaryTextPaint: Paint
    val primaryTextPaint: Paint
    val primaryLinePaint: Paint

    init {
        // One color is shared by the solid and the dashed line paints.
        val linesStrokesColor = getColorAttr(context, R.attr.generalMarkerLinesStrokesColor)
        // This width of 1 is raw pixels, not dp, unlike accentLinePaint and primaryLinePaint.
        linesPaint = createStrokePaint(linesStrokesColor, 1f)
        dashedPaint = createDashedPaint(linesStrokesColor)

        // The primary text color is reused below for the 16sp text paint and for the 1dp line
        // paint.
        val primaryColor = getColorAttr(context, android.R.attr.textColorPrimary)
        primaryTextSmallPaint = createTextPaint(10f, primaryColor)

        // The tertiary color also feeds the 12sp tertiaryTextPaint further down.
        val tertiaryColor = getColorAttr(context, R.attr.textThirdlyColor)
        tertiaryTextSmallPaint = createTextPaint(10f, tertiaryColor)

        val periodColor = getColorAttr(context, R.attr.statisticChartPeriodColor)
        periodPaint = createFillPaint(periodColor)

        val chartColor = getColorAttr(context, R.attr.statisticChartColor)
        chartPaint = createFillPaint(chartColor)

        val fertilityColor = getColorAttr(context, R.attr.statisticChartFertilityColor)
        fertilityPaint = createFillPaint(fertilityColor)

        val smashedColor = getColorAttr(context, R.attr.statisticChartSmashedColor)
        smashedPaint = createFillPaint(smashedColor)

        val delayColor = getColorAttr(context, R.attr.statisticChartDelayColor)
        delayPaint = createFillPaint(delayColor)

        // The accent color backs both the filled accentPaint and the 2dp accentLinePaint.
        val generalAccentColor = getColorAttr(context, R.attr.generalAccentColor)
        val windowBackgroundColor = getColorAttr(context, android.R.attr.windowBackground)
        accentPaint = createFillPaint(generalAccentColor)
        backgroundPaint = createFillPaint(windowBackgroundColor)
        accentLinePaint = createStrokePaint(generalAccentColor, 2f.dpToPx())

        val textColorSecondary = getColorAttr(context, android.R.attr.textColorSecondary)
        secondaryTextPaint = createTextPaint(14f, textColorSecondary)

        // This is the only color taken from a color resource rather than a theme attribute.
        val shadowColor = ContextCompat.getColor(context, R.color.both_black_20)
        shadowPaint = createShadowPaint(shadowColor)

        val generalCardBackgroundColor = getColorAttr(context, R.attr.generalCardBackgroundColor)
        cardPaint = createFillPaint(generalCardBackgroundColor)

        tertiaryTextPaint = createTextPaint(12f, tertiaryColor)

        primaryTextPaint = createTextPaint(16f, primaryColor)

        primaryLinePaint = createStrokePaint(primaryColor, 1f.dpToPx())
    }

    private fun createDashedPaint(color: Int): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // setColor is called explicitly because the parameter named color shadows the Paint
            // property inside apply.
            setColor(color)
            style = Paint.Style.STROKE
            strokeWidth = 1f
            // The dash pattern is 8 pixels drawn and 2 skipped, starting at phase 0. These
            // intervals are pixels and are not scaled by density.
            pathEffect = DashPathEffect(floatArrayOf(8f, 2f), 0f)
        }
    }

    private fun createFillPaint(color: Int): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            setColor(color)
            style = Paint.Style.FILL
        }
    }

    private fun createShadowPaint(shadowColor: Int): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = shadowColor
            style = Paint.Style.FILL
            // Blur radius of 25 pixels. NORMAL blurs both inside and outside the shape's edge,
            // giving a soft shadow.
            maskFilter = BlurMaskFilter(25f, BlurMaskFilter.Blur.NORMAL)
        }
    }

    private fun createStrokePaint(color: Int, strokeWidth: Float): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            setColor(color)
            style = Paint.Style.STROKE
            // setStrokeWidth is needed here because the parameter strokeWidth shadows the property
            // of the same name inside apply.
            setStrokeWidth(strokeWidth)
        }
    }

    private fun createTextPaint(textSize: Float, textColor: Int): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = textColor
            // this.textSize points at the Paint property, since the parameter has the same name.
            // The value is converted from sp to pixels.
            this.textSize = textSize.spToPx()
            // Every text paint uses the medium sans-serif family at normal style.
            typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        }
    }
}
