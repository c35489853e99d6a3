/*
 * Builds the sizes, rectangles, icons and paints that the chart drawing reads through
 * DalnoVikTheme. Sizes are dp values converted to pixels, and colors come from theme attributes.
 * The init block sets the chart width from maxCycleLength and lays the legend over one screen
 * width, aligned to the chart's right end when the layout is reversed. The bar paint getters
 * change and return shared Paint objects. DalnoVikView takes its layout params from here and moves
 * legendRect while scrolling.
 */
package cycle.chart

import android.content.Context
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.util.CellRect as DrawableRect
import app.ui.utils.ThemeAttrs
import app.ui.utils.dpToPx
import app.ui.utils.dpToPxInt
import app.ui.utils.spToPx
import com.gartavio.womancalendar.R
import java.text.NumberFormat

internal class DalnoVikResources(
    context: Context,
    maxCycleLength: Int,
) : DalnoVikTheme {
    override val sexIcon = ContextCompat.getDrawable(context, R.drawable.ic_sex_analysis)
    override val dradarioIcon: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_dradario_analysis)
    override val moodIcon: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_mood_analysis)
    override val symptomIcon: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_symptom_analysis)
    override val flowIcon: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_flow_analysis)
    override val pregnancyTestIcon: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_pregnancy_test_analysis)
    override val ovulationTestIcon: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_ovulation_test_analysis)
    override val arrowIcon: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_arrow_right_24)


    /**
     * Half the bar width, for example 12dp for the 24dp bar, and computed on read from barWidth.
     */
    override val barRadius: Float
        get() = barWidth / 2f

    /**
     * With a 10dp gap and a 20dp inset this sits 30dp above legendRect.bottom, which init sets to
     * chartTop, so 30dp from the top.
     */
    override val legendTop: Float
        get() = legendRect.bottom - legendGap - legendBottomInset

    private val horizontalPadding = 16.dpToPxInt()
    val barWidth = 24.dpToPxInt()
    override val barGap = 6.dpToPxInt()
    override val chartTop = 60.dpToPxInt()
    private val legendGap = 10.dpToPxInt()
    private val legendBottomInset = 20.dpToPxInt()
    /**
     * Added to barWidth in cellWidth, so each day cell is 28dp wide.
     */
    private val barSpacingFactor = 4f.dpToPx()

    /**
     * Read from resources, so it can change with configuration, for example for right-to-left
     * locales.
     */
    override val isReversed: Boolean = context.resources.getBoolean(R.bool.reverse_layout)
    override val chartRect: DrawableRect
    override val legendRect: DrawableRect
    override val labelY: Float

    override val cellWidth: Float
        get() = barWidth + barSpacingFactor

    private val statisticPaint: Paint
    private val periodPaint: Paint
    private val fertilityPaint: Paint
    private val ovulationPaint: Paint
    private val smashedPaint: Paint

    override val notePaint: Paint
    override val delayPaint: Paint


    override val labelPaint: Paint
    override val labelThirdPaint: Paint

    private val textBaseline: Float
    override val numberFormat: NumberFormat
        get() = DalnoVikFormats.numberFormat

    /**
     * 10dp above the legend bottom, so 50dp with the 60dp chartTop.
     */
    override val legendInnerBottom: Float
        get() = legendRect.bottom - legendGap


    /**
     * The block comes after all property initializers, so barWidth, cellWidth and the dp values
     * are set before the geometry here uses them.
     */
    init {
        // cellWidth is truncated before multiplying. At a density where a cell is 28.7px, 35 days
        // give 28 * 35 = 980px, not 1004.5.
        val chartWidth = maxCycleLength * cellWidth.toInt()

        val screenWidth = context.resources.displayMetrics.widthPixels
        // The chart is one bar tall, spanning chartTop to chartTop + barWidth, and starts after
        // the 16dp left padding.
        chartRect =
            DrawableRect(
                horizontalPadding.toFloat(),
                chartTop.toFloat(),
                (horizontalPadding + chartWidth).toFloat(),
                (chartTop + barWidth).toFloat()
            )


        // In both modes the legend is screenWidth minus 16dp padding minus 18dp wide. At density 1
        // with a 360px screen and chart right 996, reversed gives 670 to 996 and normal gives 16
        // to 342.
        val left =
            if (isReversed) chartRect.right - screenWidth + horizontalPadding + 18f.dpToPx()
            else chartRect.left

        val right =
            if (isReversed) chartRect.right
            else chartRect.left + screenWidth - horizontalPadding - 18f.dpToPx()

        // The legend sits above the chart, from 12dp down to chartTop.
        legendRect = DrawableRect(
            left,
            12f.dpToPx(),
            right,
            chartTop.toFloat()
        )

        statisticPaint = context.createPaint(R.attr.statisticChartColor)
        periodPaint = context.createPaint(R.attr.calendarPeriodExpColor)
        fertilityPaint= context.createPaint(R.attr.calendarFertilityColor)

        ovulationPaint = context.createPaint(R.attr.statisticChartOvulationColor)
        smashedPaint = context.createPaint(R.attr.statisticChartSmashedColor)

        delayPaint = context.createPaint(R.attr.statisticChartDelayColor)
        notePaint = context.createPaint(R.attr.statisticChartNoteColor)


        // Right alignment in reversed layouts makes labels grow away from the anchored right edge.
        labelPaint = createTextPaint(
            size = 16f,
            textColor = context.resolveColor(android.R.attr.textColorPrimary),
            typeface = "sans-serif"
        ).apply {
            textAlign = if (isReversed) Paint.Align.RIGHT else Paint.Align.LEFT
        }
        val textThirdlyColor = context.resolveColor(R.attr.textThirdlyColor)
        labelThirdPaint = createTextPaint(
            size = 12f,
            textColor = textThirdlyColor,
            typeface = "sans-serif-medium"
        ).apply {
            textAlign = if (isReversed) Paint.Align.RIGHT else Paint.Align.LEFT
        }
        val textHeight = (labelPaint.descent() + labelPaint.ascent()) / 2
        // Slightly below the bar's vertical middle, for example 12dp + 1dp = 13dp.
        labelY = barRadius + 1f.dpToPx()
        textBaseline = textHeight

        // SRC_IN keeps the arrow's shape and alpha but replaces its color with the tertiary text
        // color.
        arrowIcon?.colorFilter = PorterDuffColorFilter(textThirdlyColor, PorterDuff.Mode.SRC_IN)
    }

    /**
     * Each getter returns the same Paint object restyled in place, so the last call decides how it
     * draws.
     */
    override fun getOvulationPaint(isFilled: Boolean) = ovulationPaint.withAlpha(isFilled)
    override fun getSmashedPaint(isFilled: Boolean) = smashedPaint.withAlpha(isFilled)

    override fun getFertilityPaint(isFilled: Boolean) = fertilityPaint.withAlpha(isFilled)
    override fun getStatisticPaint(isFilled: Boolean) = statisticPaint.withAlpha(isFilled)
    override fun getPeriodPaint(isFilled: Boolean) = periodPaint.withAlpha(isFilled)

    /**
     * Width covers the chart plus padding on both sides; height is 44dp plus chartTop, so 104dp.
     */
    fun createLayoutParams() = LinearLayout.LayoutParams(
        chartRect.width().toInt() + horizontalPadding * 2, 44.dpToPxInt() + chartTop
    )

    /**
     * Resolves the theme attribute to a color resource id through ThemeAttrs, then loads that
     * color, so the attribute must point at a color resource.
     */
    private fun Context.resolveColor(colorAttrRes: Int): Int {
        val colorRes = ThemeAttrs.getResourceIdAttr(this, colorAttrRes)
        return ContextCompat.getColor(this, colorRes)
    }

    /**
     * Solid fill with zero stroke width; withAlpha later switches these between fill and outline.
     */
    private fun Context.createPaint(colorAttrRes: Int): Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = resolveColor(colorAttrRes)
        style = Paint.Style.FILL_AND_STROKE
        strokeWidth = 0f
    }

    private fun createTextPaint(size: Float, textColor: Int, typeface: String = "sans-serif"): Paint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = textColor
            // size is given in sp and converted to pixels here.
            textSize = size.spToPx()
            setTypeface(Typeface.create(typeface, Typeface.NORMAL))
        }

    // Switches the paint between a filled shape and a 2dp outline
    private fun Paint.withAlpha(filled: Boolean): Paint {
        style = if (filled) Paint.Style.FILL_AND_STROKE else Paint.Style.STROKE
        strokeWidth = if (filled) 0f else 2f.dpToPx()
        return this
    }
}
