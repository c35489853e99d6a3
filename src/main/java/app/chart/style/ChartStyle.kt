package app.chart.style

import android.graphics.Paint
import android.graphics.RectF

/**
 * Used to hold paints and other drawing properties.
 */
interface ChartStyle {

    val isHighlighted: Boolean

    val ringSize: Int // px | e.g. 340dp for wide view or 97dp for compact view

    val strokeWidth: Float // px

    val smallStrokeWidth: Float // px
    val dotRadius: Float // px

    /**
     * Implementations may return a new Paint or RectF on each read, so fetch each value once per
     * draw rather than once per shape.
     */
    val backgroundPaint: Paint

    val widgetPaint: Paint
    val accentPaint: Paint
    val whitePaint: Paint
    val shadowPaint: Paint
    val sprayPaint: Paint

    val outerOval: RectF
    val innerOval: RectF
    val middleOval: RectF

    val haloPaint: Paint
    val glowPaint: Paint
    val centerGlowPaint: Paint

}
