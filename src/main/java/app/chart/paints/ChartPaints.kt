/*
 * Resolves the chart's colors once, at construction, from the context's theme attributes and one
 * color resource, and wraps each color in a new anti-aliased Paint for fill, stroke, dashed line,
 * text or blurred shadow. Property initializers and the init block run in declaration order and
 * call the private builders, which differ only in style, width, path effect, text size or mask
 * filter. Several paints share one resolved color, and since colors are read only here, a theme
 * change needs a new instance.
 */
package app.chart.paints

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import com.gartavio.womancalendar.R
import app.ui.utils.ThemeAttrs
import app.ui.utils.dpToPx
import app.ui.helpers.spToPx

/**
 * A container for the [Paint] objects used for drawing, created from the theme's colors.
 */
class ChartPaints(context: Context) {
    // Создаем все paint objects
    val periodFill: Paint = createFillPaint(
        ThemeAttrs.getColorAttr(
            context,
            R.attr.calendarPeriodExpColor
        )
    )
    val chartFill: Paint = createFillPaint(
        ThemeAttrs.getColorAttr(
            context,
            R.attr.statisticChartColor
        )
    )

    val ovulationFill: Paint = createFillPaint(
        ThemeAttrs.getColorAttr(
            context,
            R.attr.statisticChartOvulationColor
        )
    )
    val smashedFill: Paint = createFillPaint(
        ThemeAttrs.getColorAttr(
            context,
            R.attr.statisticChartSmashedColor
        )
    )
    val delayFill: Paint = createFillPaint(
        ThemeAttrs.getColorAttr(
            context,
            R.attr.statisticChartDelayColor
        )
    )

    /**
     * These vals have no initializer, so Kotlin requires the init block below to assign each one
     * exactly once before construction ends.
     */
    val markerLine: Paint
    val dashedLine: Paint
    val textPrimary: Paint
    val textThirdly: Paint
    val textSecondary: Paint
    val accentFill: Paint
    val windowFill: Paint
    val shadow: Paint
    val cardFill: Paint
    val accentStroke: Paint
    val captionText: Paint
    val titleText: Paint
    val primaryStroke: Paint

    init {
        // Получаем цвета из темы
        val markerColor = ThemeAttrs.getColorAttr(
            context,
            R.attr.generalMarkerLinesStrokesColor
        )
        // A width of 1f is in raw pixels, unlike accentStroke and primaryStroke, whose widths pass
        // through dpToPx; markerLine and dashedLine share markerColor.
        markerLine = createStrokePaint(markerColor, 1f)
        dashedLine = createDashedPaint(markerColor)

        val primaryTextColor = ThemeAttrs.getColorAttr(
            context,
            android.R.attr.textColorPrimary
        )
        textPrimary = createTextPaint(10f, primaryTextColor)
        val thirdColor = ThemeAttrs.getColorAttr(
            context,
            R.attr.textThirdlyColor
        )
        // thirdColor is resolved once and reused by captionText, which differs from textThirdly
        // only in size (12 sp against 10 sp).
        textThirdly = createTextPaint(10f, thirdColor)

        val accentColor = ThemeAttrs.getColorAttr(
            context,
            R.attr.generalAccentColor
        )
        val windowBackground = ThemeAttrs.getColorAttr(
            context,
            android.R.attr.windowBackground
        )
        accentFill = createFillPaint(accentColor)
        windowFill = createFillPaint(windowBackground)
        accentStroke = createStrokePaint(accentColor, 2f.dpToPx().toFloat())

        textSecondary = createTextPaint(
            14f,
            ThemeAttrs.getColorAttr(
                context,
                android.R.attr.textColorSecondary
            )
        )
        // This color comes from a color resource rather than a theme attribute, so it does not
        // follow the theme attributes the other paints read.
        shadow = createShadowPaint(ContextCompat.getColor(context, R.color.both_black_20))
        cardFill = createFillPaint(
            ThemeAttrs.getColorAttr(
                context, R.attr.generalCardBackgroundColor
            )
        )

        captionText = createTextPaint(
            12f,
            thirdColor
        )
        titleText = createTextPaint(
            16f,
            primaryTextColor
        )
        primaryStroke = createStrokePaint(
            primaryTextColor,
            1f.dpToPx().toFloat()
        )
    }

    /**
     * Each builder returns a fresh Paint, so no two properties share an instance and changing one
     * paint's fields affects only that property.
     */
    private fun createFillPaint(color: Int): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = color
            this.style = Paint.Style.FILL
        }
    }

    private fun createStrokePaint(color: Int, strokeWidth: Float): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = color
            this.style = Paint.Style.STROKE
            this.strokeWidth = strokeWidth
        }
    }

    private fun createDashedPaint(color: Int): Paint {
        return createStrokePaint(color, 1f).apply {
            // Intervals are in drawing units, 8 on and 2 off with phase 0, so the pattern repeats
            // every 10 units along a stroke 1 unit wide.
            this.pathEffect = DashPathEffect(floatArrayOf(8f, 2f), 0f)
        }
    }

    private fun createTextPaint(textSizeSp: Float, color: Int): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = color
            // Size is taken in sp and converted through spToPx; every text paint uses the
            // sans-serif-medium family at normal style.
            this.textSize = textSizeSp.spToPx()
            this.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        }
    }

    private fun createShadowPaint(shadowColor: Int): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = shadowColor
            style = Paint.Style.FILL
            // Radius 25 is in pixels, and NORMAL blurs both inside and outside the shape's edge,
            // so the shadow spreads past the drawn bounds.
            maskFilter = BlurMaskFilter(25f, BlurMaskFilter.Blur.NORMAL)
        }
    }
}
