/*
 * Builds, once per adapter, the drawing resources the cycle charts share: icons, dp-based sizes,
 * theme-colored paints and two rectangles. The chart rect is as wide as maxCycleLength days. The
 * viewport rect is a screen-wide window anchored at the chart's start edge and flipped for
 * right-to-left layouts. The paints and the viewport rect are single mutable objects handed to
 * every row: the isFilled getters restyle the same Paint in place, and DalnoVikView moves the
 * shared viewport when it is scrolled.
 */
package statistics.cycle.chart

import android.content.Context
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.ui.helpers.dpToPx
import app.ui.helpers.dpToPxInt
import app.ui.helpers.ThemeAttributes.getResourceIdAttr
import app.ui.helpers.spToPx
import com.gartavio.womancalendar.R
import app.util.CellRect

class DalnoVikResources(context: Context, maxCycleLength: Int) : DalnoVikSpec {

    private val sexIcon = ContextCompat.getDrawable(context, R.drawable.ic_sex_analysis)
    private val dradarioIcon = ContextCompat.getDrawable(context, R.drawable.ic_dradario_analysis)
    private val moodIcon = ContextCompat.getDrawable(context, R.drawable.ic_mood_analysis)
    private val symptomIcon = ContextCompat.getDrawable(context, R.drawable.ic_symptom_analysis)
    private val flowIcon = ContextCompat.getDrawable(context, R.drawable.ic_flow_analysis)
    private val pregnancyTestIcon = ContextCompat.getDrawable(context, R.drawable.ic_pregnancy_test_analysis)
    private val ovulationTestIcon = ContextCompat.getDrawable(context, R.drawable.ic_ovulation_test_analysis)
    private val arrowIcon = ContextCompat.getDrawable(context, R.drawable.ic_arrow_right_24)

    private val horizontalPadding = 16.dpToPxInt()
    private val barWidth = 24.dpToPxInt()
    private val spacing = 6.dpToPxInt()
    private val headerHeight = 60.dpToPxInt()
    private val smallPadding = 10.dpToPxInt()
    private val bottomPadding = 20.dpToPxInt()
    private val cycleSpacing = 4f.dpToPx()
    /**
     * Half of the title paint's descent plus ascent; ascent is negative, so this is the negative
     * offset from the baseline to the text's vertical middle.
     */
    private val textBaseline: Float

    /**
     * Direction comes from a boolean resource, not from the view's layout direction.
     */
    private val isRtl = context.resources.getBoolean(R.bool.reverse_layout)
    private val chartBounds: CellRect
    private val viewportBounds: CellRect

    private val normalPaint: Paint
    private val periodPaint: Paint
    private val fertilityPaint: Paint
    private val ovulationPaint: Paint
    private val smashedPaint: Paint
    private val delayPaint: Paint
    private val notePaint: Paint
    private val titlePaint: Paint
    private val legendPaint: Paint

    override fun getBarRadius() = barWidth / 2f

    fun getBarWidth() = barWidth

    override fun getSpacing() = spacing

    override fun isRtl() = isRtl

    override fun getHeaderHeight() = headerHeight

    override fun getArrowIcon() = arrowIcon

    /**
     * Width of one day: assuming 1 dp = 2 px, a 48 px bar plus an 8 px gap gives 56.
     */
    override fun getCycleWidth() = barWidth + cycleSpacing

    override fun getLabelOffset() = getBarRadius() + 1f.dpToPx()

    override fun getSexIcon() = sexIcon

    override fun getMoodIcon() = moodIcon

    override fun getFlowIcon() = flowIcon

    override fun getPregnancyTestIcon() = pregnancyTestIcon

    override fun getOvulationTestIcon() = ovulationTestIcon

    override fun getDradarioIcon() = dradarioIcon

    override fun getSymptomIcon() = symptomIcon

    override fun getNormalPaint(isFilled: Boolean): Paint =
        stylePaint(normalPaint, isFilled)

    override fun getDelayPaint() = delayPaint

    override fun getPeriodPaint(isFilled: Boolean) =
        stylePaint(periodPaint, isFilled)

    override fun getFertilityPaint(isFilled: Boolean) =
        stylePaint(fertilityPaint, isFilled)

    override fun getOvulationPaint(isFilled: Boolean) =
        stylePaint(ovulationPaint, isFilled)

    override fun getSmashedPaint(isFilled: Boolean) =
        stylePaint(smashedPaint, isFilled)

    override fun getNumberFormat() = NumberFormatHolder.getFormat()

    override fun getTitlePaint() = titlePaint

    override fun getLegendPaint() = legendPaint

    override fun getNotePaint() = notePaint

    override fun getBarsBottom(): Float {
        // Bars end 30 dp above the viewport bottom: with a 120 px bottom at density 2, 120 - 20 -
        // 40 = 60.
        return viewportBounds.bottom - smallPadding - bottomPadding
    }

    override fun getLabelBottom(): Float {
        // Labels go 10 dp above the viewport bottom, below the bars.
        return viewportBounds.bottom - smallPadding
    }

    override fun getChartBounds(): CellRect {
        return chartBounds
    }

    override fun getViewportBounds(): CellRect {
        return viewportBounds
    }

    fun createLayoutParams(): LinearLayout.LayoutParams {
        // Row size is the chart width plus padding on both sides, and a fixed 44 dp band added to
        // the header height.
        return LinearLayout.LayoutParams(chartBounds.width().toInt() + 2 * horizontalPadding, 44.dpToPxInt() + headerHeight)
    }

    private fun resolveColor(context: Context, colorAttrRes: Int): Int {
        // The theme attribute is resolved first to a color resource id, then to its color.
        return ContextCompat.getColor(context, getResourceIdAttr(context, colorAttrRes))
    }

    private fun createFillPaint(color: Int): Paint {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = color
        paint.style = Paint.Style.FILL_AND_STROKE
        // A zero stroke width makes the stroke a one-pixel hairline, so filled shapes grow by
        // almost nothing.
        paint.strokeWidth = 0f
        return paint
    }

    private fun createTextPaint(size: Float, textColor: Int, familyName: String = "sans-serif"): Paint {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = textColor
        paint.textSize = size.spToPx()
        paint.typeface = Typeface.create(familyName, Typeface.NORMAL)
        return paint
    }

    private fun stylePaint(paint: Paint, isFilled: Boolean): Paint {
        // Mutates and returns the shared paint, so each caller must request the style it needs
        // right before drawing; outlines use a 2 dp stroke.
        paint.style = if (isFilled) Paint.Style.FILL_AND_STROKE else Paint.Style.STROKE
        paint.strokeWidth = if (isFilled) 0f else 2f.dpToPx()
        return paint
    }

    init {
        // At density 2 with maxCycleLength 35, this gives 35 × 56 = 1960 px, so the chart spans x
        // 32..1992 and y 120..168. The fractional cycle width is truncated before multiplying.
        val widthInPixels = maxCycleLength * getCycleWidth().toInt()
        val screenWidth = context.resources.displayMetrics.widthPixels

        val chartSize = CellRect(
            horizontalPadding.toFloat(),
            getHeaderHeight().toFloat(),
            (widthInPixels + horizontalPadding).toFloat(),
            (getHeaderHeight() + getBarWidth()).toFloat()
        )
        chartBounds = chartSize

        // The viewport spans the screen width, anchored to the chart's start edge
        val viewportLeft = if (isRtl) {
            // RTL: with a 1080 px screen, the window ends at the chart's right edge 1992 and
            // starts at 1992 - 1080 + 32 + 36 = 980.
            chartBounds.right - screenWidth + horizontalPadding + 18f.dpToPx()
        } else {
            chartBounds.left
        }
        val viewportRight = if (isRtl) {
            chartBounds.right
        } else {
            // LTR: starting at 32, the window ends at 32 + 1080 - 32 - 36 = 1044, taking 16 dp
            // padding and an 18 dp margin off the screen width.
            chartBounds.left + screenWidth - horizontalPadding - 18f.dpToPx()
        }
        // Vertically the viewport runs from 12 dp down to the header height, which is the chart
        // rect's top edge.
        viewportBounds = CellRect(viewportLeft, 12f.dpToPx(), viewportRight, getHeaderHeight().toFloat())

        normalPaint = createFillPaint(resolveColor(context, R.attr.statisticChartColor))
        periodPaint = createFillPaint(resolveColor(context, R.attr.statisticChartPeriodColor))
        fertilityPaint = createFillPaint(resolveColor(context, R.attr.statisticChartFertilityColor))
        ovulationPaint = createFillPaint(resolveColor(context, R.attr.statisticChartOvulationColor))
        smashedPaint = createFillPaint(resolveColor(context, R.attr.statisticChartSmashedColor))
        delayPaint = createFillPaint(resolveColor(context, R.attr.statisticChartDelayColor))
        notePaint = createFillPaint(resolveColor(context, R.attr.statisticChartNoteColor))

        titlePaint = createTextPaint(16f, resolveColor(context, android.R.attr.textColorPrimary))
        // Alignment follows the same RTL flag, so titles sit against the start edge.
        titlePaint.textAlign = if (isRtl()) Paint.Align.RIGHT else Paint.Align.LEFT

        val secondaryTextColor = resolveColor(context, R.attr.textThirdlyColor)
        legendPaint = createTextPaint(12f, secondaryTextColor, "sans-serif-medium")
        legendPaint.textAlign = if (isRtl()) Paint.Align.RIGHT else Paint.Align.LEFT

        textBaseline = (getTitlePaint().descent() + getTitlePaint().ascent()) / 2f

        // Tints the arrow with the legend's text color; skipped if the drawable could not be
        // loaded.
        arrowIcon?.colorFilter = PorterDuffColorFilter(secondaryTextColor, PorterDuff.Mode.SRC_IN)
    }
}
