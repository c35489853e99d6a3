/*
 * Supplies the paints, sizes and oval bounds for the large, highlighted ring chart, sharing its
 * formulas with the compact style but with larger sizes and thicker strokes. Each property getter
 * builds a fresh Paint or RectF on every read, so nothing is shared between callers and sizes are
 * converted again on each read. The ovals are centred on ringSize, and the two glow paints take
 * their centre and radius from those ovals.
 */
package app.chart.style

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.RectF
import android.graphics.Shader
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import app.ui.utils.dpToPx
import app.ui.utils.dpToPxInt
import com.gartavio.womancalendar.R

class WideChartStyle(private val context: Context) : ChartStyle {

    override val isHighlighted = true

    override val ringSize: Int
        get() = 340.dpToPxInt()

    /**
     * Used only by setOvalBounds, which turns each of these sizes into an oval two thirds as wide;
     * they are not part of ChartStyle.
     */
    val outerSize: Int
        get() = 372.dpToPxInt()

    val innerSize: Int
        get() = 320.dpToPxInt()

    val middleSize: Int
        get() = 252.dpToPxInt()

    override val strokeWidth: Float
        get() = 28f.dpToPx()
    override val smallStrokeWidth: Float
        get() = 2f.dpToPx()
    /**
     * dotRadius is 24 dp here against 6 dp in the compact style, while the shadow blur stays a
     * fixed 5 px in both.
     */
    override val dotRadius: Float
        get() = 24f.dpToPx()

    override val backgroundPaint: Paint
        get() = createStrokePaint(ContextCompat.getColor(context, R.color.slate_gray_bg_delay_chart_stories))

    override val widgetPaint: Paint
        get() = createFillPaint(ContextCompat.getColor(context, R.color.onahau_bg_calendar_widget))
    override val accentPaint: Paint
        get() = createStrokePaint(ContextCompat.getColor(context, R.color.sunglo_bg_calendar_widget))

    override val whitePaint: Paint
        get() = createFillPaint(Color.WHITE)

    override val haloPaint: Paint
        get() = createStrokePaint(ContextCompat.getColor(context, R.color.white_30))

    override val sprayPaint: Paint
        get() = createStrokePaint(ContextCompat.getColor(context, R.color.spray_bg_calendar_widget))

    override val shadowPaint: Paint
        get() {
            val shadowColor = ContextCompat.getColor(context, R.color.both_black_20)
            return Paint().apply {
                isAntiAlias = true
                color = shadowColor
                style = Paint.Style.FILL
                maskFilter = BlurMaskFilter(5f, BlurMaskFilter.Blur.SOLID)
            }
        }

    override val outerOval: RectF
        get() = RectF().apply { setOvalBounds(this, outerSize) }

    override val innerOval: RectF
        get() = RectF().apply { setOvalBounds(this, innerSize) }

    override val middleOval: RectF
        get() = RectF().apply { setOvalBounds(this, middleSize) }

    override val glowPaint: Paint
        get() {
            // At 1 px per dp the inner oval spans 64 to 276, 212 px wide, so the glow radius is
            // 212 / 1.8, about 118 px.
            val oval = innerOval
            return createGradientPaint(
                centerX = oval.centerX(),
                centerY = oval.centerY(),
                radius = oval.width() / 1.8f,
                color = Color.WHITE,
            )
        }

    override val centerGlowPaint: Paint
        get() {
            val oval = middleOval
            // The middle oval is 168 px wide at 1 px per dp, giving a radius near 93 px.
            return createGradientPaint(
                centerX = oval.centerX(),
                centerY = oval.centerY(),
                radius = oval.width() / 1.8f,
                color = Color.WHITE,
            )
        }

    private fun createFillPaint(@ColorInt color: Int): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = color
            style = Paint.Style.FILL
            strokeCap = Paint.Cap.ROUND
        }
    }

    private fun createStrokePaint(@ColorInt color: Int): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = color
            // Every stroke paint shares the 28 dp width, so halo, accent, spray and background
            // rings are drawn at the same thickness.
            strokeWidth = this@WideChartStyle.strokeWidth
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
        }
    }

    private fun createGradientPaint(
        centerX: Float,
        centerY: Float,
        radius: Float,
        @ColorInt color: Int
    ): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = color
            this.strokeWidth = this@WideChartStyle.strokeWidth
            this.strokeCap = Paint.Cap.ROUND
            this.style = Paint.Style.STROKE
            this.shader = RadialGradient(
                centerX,
                centerY,
                radius,
                color,
                Color.TRANSPARENT,
                Shader.TileMode.CLAMP
            )

        }
    }

    private fun setOvalBounds(oval: RectF, ovalSize: Int) {
        // ringSize / 2 is integer division before conversion; at 1 px per dp the centre is 170 and
        // outerSize 372 gives padding 124, so the outer oval spans 46 to 294.
        val padding = ovalSize / 3
        oval.set(
            (ringSize / 2).toFloat() - padding,
            (ringSize / 2).toFloat() - padding,
            (ringSize / 2).toFloat() + padding,
            (ringSize / 2).toFloat() + padding
        )
    }

}
