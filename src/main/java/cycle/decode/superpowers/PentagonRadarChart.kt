/*
 * Draws a five-axis radar chart on a Compose Canvas: a pentagon grid with a half-scale inner ring,
 * a gradient-filled polygon of the clamped values, a dot at each value, and a rounded chip with
 * the percentage plus an optional wrapped title beside each axis. Sizing runs in stages. A first
 * label measurement at the largest allowed radius gives a starting top inset, a binary search with
 * pentagonLabelsFitWithin shrinks the grid radius until the labels fit the width and chart height,
 * and the top inset is then widened so the top axis title is not cut off. measureLabels is the
 * single source of label geometry, called for sizing and again at draw time with the shifted
 * center, so chips and titles land where they were measured.
 */
package cycle.decode.superpowers

import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.withTranslation
import theme.AppTheme
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin

@Composable
fun PentagonRadarChart(
    values: List<Float>,
    modifier: Modifier = Modifier,
    /** Base color of the radial gradient that fills the value polygon. */
    fillColor: Color = Color(0xFF4F46E5),
    /** Color of the value polygon outline. */
    outlineColor: Color = Color(0xFF1E1B4B),
    /** Color of the pentagon grid and the radial axes. */
    gridColor: Color = Color(0x661E1B4B),
    /** Fill color of the data point dots. */
    pointColor: Color = outlineColor,
    titles: List<String>? = null,

    // ── Titles ───────────────────────────────────────────────────────────────
    /** Maximum width in dp of an axis title. */
    titleMaxWidth: Float = 85f,
    /** Gap in dp between a value chip and its title. */
    titleGap: Float = 6f,
    titleTextColor: Color = Color(0xFF1E1B4B),
    /** Font size of the axis title text in dp. */
    titleTextSize: Int = 11,

    // ── Value chips ──────────────────────────────────────────────────────────
    /** Padding in dp between the value chip edge and its text. */
    valuePadding: Float = 6f,
    /** Corner radius of the value chip in dp. */
    valueCornerRadius: Float = 8f,
    /** Border width of the value chip in dp. */
    valueBorderWidth: Float = 1f,
    /** Font size of the value text in dp. */
    valueTextSize: Int = 12,
    valueBackgroundColor: Color = Color(0xFFF7F7FB),
    valueBorderColor: Color = Color(0x221E1B4B),
    valueTextColor: Color = Color(0xFF1E1B4B),

    /** Color of the stroke drawn around each data point dot. */
    pointStrokeColor: Color = Color.Unspecified
) {
    // The geometry is fixed at 72° per axis, so any other count throws IllegalArgumentException
    // during composition.
    require(values.size == 5) { "values must contain exactly 5 items" }
    if (titles != null) require(titles.size == 5) { "titles must contain exactly 5 items" }

    // Out-of-range values are pinned, so 1.4 draws at the outer ring and reads 100%, and -0.2
    // draws at the center as 0%.
    val clamped = values.map { it.coerceIn(0f, 1f) }

    val density = LocalDensity.current
    val gridStrokePx = with(density) { 1.5.dp.toPx() }
    val outlineStrokePx = with(density) { 2.0.dp.toPx() }
    val pointRadiusPx = with(density) { 4.dp.toPx() }
    val labelGapPx = with(density) { 10.dp.toPx() }
    val valuePaddingPx = with(density) { valuePadding.dp.toPx() }
    val cornerRadiusPx = with(density) { valueCornerRadius.dp.toPx() }
    val borderWidthPx = with(density) { valueBorderWidth.dp.toPx() }
    val titleMaxWidthPx = with(density) { titleMaxWidth.dp.toPx() }
    val titleGapPx = with(density) { titleGap.dp.toPx() }
    val pointStrokePx = with(density) { 1.dp.toPx() }
    // resolve returns a State whose value is cast to an Android Typeface so the native TextPaint
    // objects below can use it; both paints share it.
    val labelTypeface = LocalFontFamilyResolver.current
        .resolve(AppTheme.typography.labelStyle.fontFamily, FontWeight.Bold).value as Typeface
    val valuePaint = TextPaint().apply {
        isAntiAlias = true
        letterSpacing = with(density) { 0.03.sp.toPx() }
        color = valueTextColor.toArgb()
        typeface = labelTypeface
        textSize = with(density) {
            valueTextSize.dp.toPx()
        }
    }
    // Height of one line of value text from ascent to descent; measureLabels adds padding on both
    // sides to get the chip height.
    val valueTextHeight = valuePaint.fontMetrics.let { m ->
        m.descent - m.ascent
    }
    val titlePaint = TextPaint().apply {
        isAntiAlias = true
        color = titleTextColor.toArgb()
        letterSpacing = with(density) { 0.03.sp.toPx() }
        typeface = labelTypeface
        textSize = with(density) {
            titleTextSize.dp.toPx()
        }
    }
    val titleTextHeight = titlePaint.fontMetrics.let { m ->
        m.descent - m.ascent
    }
    BoxWithConstraints(
        modifier = modifier
    ) {
        // An unbounded width falls back to 320dp.
        val widthPx = constraints.maxWidth.takeIf { it != Constraints.Infinity }?.toFloat()
            ?: with(density) { 320.dp.toPx() }
        // heightPx is null when the height is unbounded, and then the width alone limits the
        // radius.
        val heightPx = constraints.maxHeight.takeIf { it != Constraints.Infinity }?.toFloat()

        // Example: a 400 px wide, 300 px tall box gives maxAllowedRadius 135 and chartHeight 270,
        // leaving room beyond the grid for labels.
        val maxAllowedRadius = min(widthPx, heightPx ?: widthPx) * 0.45f
        val chartHeight = maxAllowedRadius * 2f
        // This center assumes no top inset; the Canvas later moves it down by topInset.
        val center = chartCenter(widthPx, 0f, chartHeight)

        // Measured at the largest radius, where the labels reach highest, to give the top space
        // that radius would need.
        val initialInset = measureLabels(
            labelGapPx, clamped, valuePaint, valueTextHeight, valuePaddingPx, titles, titlePaint,
            titleMaxWidthPx, 0, titleGapPx, titleTextHeight, center, maxAllowedRadius
        ).second

        // Binary search for the largest radius whose labels stay inside the chart bounds.
        var gridRadiusPx = 0f
        // Each of the 12 rounds halves the interval between gridRadiusPx and upperBound, so the
        // result lies within maxAllowedRadius/4096 of the boundary the search finds; with
        // maxAllowedRadius 144 the first candidate is 72. If no candidate fits, gridRadiusPx stays
        // 0.
        var upperBound = maxAllowedRadius
        repeat(12) {
            val candidate = (gridRadiusPx + upperBound) / 2f
            // topIndex 0 marks the upward axis, whose title may rise above 0 because topInset
            // makes room for it.
            val fits = pentagonLabelsFitWithin(
                widthPx, labelGapPx, clamped, valuePaint, valueTextHeight, valuePaddingPx, titles,
                titlePaint, titleMaxWidthPx, 0, titleGapPx, titleTextHeight, center, candidate, chartHeight
            )
            if (fits) gridRadiusPx = candidate else upperBound = candidate
        }

        // Re-measured at the chosen radius to learn how far the top axis title rises above the
        // chart's top edge; with no title the rect is null and counts as 0.
        val topTitleRect = measureLabels(
            labelGapPx, clamped, valuePaint, valueTextHeight, valuePaddingPx, titles, titlePaint,
            titleMaxWidthPx, 0, titleGapPx, titleTextHeight, center, gridRadiusPx
        ).first[0].titleRect
        // Extra space above the chart so the top labels are not clipped.
        val topInset = max(initialInset, -(topTitleRect?.top ?: 0f))

        Canvas(
            modifier = Modifier.layout { measurable, constraints ->
                val layoutWidth = if (constraints.hasBoundedWidth) constraints.maxWidth else widthPx.roundToInt()
                // The height covers the chart plus the top inset and never drops below the
                // parent's minimum height.
                val layoutHeight = max(constraints.minHeight, (chartHeight + topInset).roundToInt())
                // Fixed constraints make the Canvas exactly layoutWidth by layoutHeight, whatever
                // constraints arrive.
                val placeable = measurable.measure(Constraints.fixed(layoutWidth, layoutHeight))
                layout(layoutWidth, layoutHeight) {
                    placeable.place(0, 0)
                }
            }
        ) {
            // The same center formula used during sizing, moved down by topInset so that labels
            // above the grid are drawn inside the canvas.
            val chartCenter = chartCenter(widthPx, topInset, chartHeight)
            // Lists of all ones and all halves reuse pentagonPath to draw the outer ring and the
            // 50% ring.
            val outerPath = pentagonPath(chartCenter, gridRadiusPx, List(5) { 1f })
            val innerPath = pentagonPath(chartCenter, gridRadiusPx, List(5) { 0.5f })
            drawPath(outerPath, gridColor, style = Stroke(gridStrokePx))
            drawPath(innerPath, gridColor, style = Stroke(gridStrokePx))
            for (index in 0 until 5) {
                drawLine(gridColor, chartCenter, vertexOffset(chartCenter, index, gridRadiusPx), gridStrokePx)
            }

            val valuePath = pentagonPath(chartCenter, gridRadiusPx, clamped)
            // The gradient runs from 30% alpha at the center to opaque at the grid radius, so
            // larger values reach the more opaque color.
            drawPath(
                valuePath,
                brush = Brush.radialGradient(
                    colors = listOf(fillColor.copy(alpha = 0.3f), fillColor.copy(alpha = 1f)),
                    center = chartCenter,
                    radius = gridRadiusPx
                )
            )
            drawPath(valuePath, outlineColor, style = Stroke(outlineStrokePx))

            for (index in 0 until 5) {
                // A value of 0.5 with a grid radius of 100 puts the dot 50 px out along its axis,
                // on the value polygon's vertex.
                val point = vertexOffset(chartCenter, index, clamped[index] * gridRadiusPx)
                drawCircle(pointColor, pointRadiusPx, point)
                // This is drawn after the filled dot so the ring sits on top of it.
                drawCircle(pointStrokeColor, pointRadiusPx, point, style = Stroke(pointStrokePx))
            }

            // Measured again with the actual value texts and the shifted center; chip widths can
            // differ from the "100%" used during the fit search.
            val boxes = measureLabels(
                labelGapPx, clamped, valuePaint, valueTextHeight, valuePaddingPx, titles, titlePaint,
                titleMaxWidthPx, 0, titleGapPx, titleTextHeight, chartCenter, gridRadiusPx
            ).first
            val canvas = drawContext.canvas.nativeCanvas
            boxes.forEachIndexed { index, box ->
                val chipRect = RoundRect(box.valueRect, CornerRadius(cornerRadiusPx, cornerRadiusPx))
                drawPath(Path().apply { addRoundRect(chipRect) }, valueBackgroundColor)
                drawPath(
                    Path().apply { addRoundRect(chipRect) },
                    valueBorderColor,
                    style = Stroke(borderWidthPx)
                )
                // The baseline is the chip top plus padding minus ascent; ascent is negative, so
                // the glyphs start one padding below the chip top.
                canvas.drawText(
                    "${(clamped[index] * 100).roundToInt()}%",
                    box.valueRect.left + valuePaddingPx,
                    box.valueRect.top + valuePaddingPx - valuePaint.fontMetrics.ascent,
                    valuePaint
                )
                // Empty or missing titles draw nothing. The layout is rebuilt here with the same
                // paint and width as in measureLabels, so its size matches titleRect.
                titles?.getOrNull(index)?.takeIf { it.isNotEmpty() }?.let { title ->
                    val titleLayout =
                        createTextLayout(title, titlePaint, titleMaxWidthPx, Layout.Alignment.ALIGN_CENTER)
                    box.titleRect?.let { rect ->
                        canvas.withTranslation(rect.left, rect.top) {
                            titleLayout.draw(canvas)
                        }
                    }
                }
            }
        }
    }
}

/** Angle in degrees of the axis with the given index; the first axis points up. */
private fun angleForIndex(index: Int): Float = index * 72f + -90f

/**
 * Vertex i sits at values[i] × radius along axis i. The path starts at the first vertex and
 * close() joins the last vertex back to it, so a five-item list gives a pentagon.
 */
private fun pentagonPath(center: Offset, radius: Float, values: List<Float>): Path {
    val path = Path()
    values.forEachIndexed { index, value ->
        val point = polarOffset(center, angleForIndex(index), value * radius)
        if (index == 0) {
            path.moveTo(point.x, point.y)
        } else {
            path.lineTo(point.x, point.y)
        }
    }
    path.close()
    return path
}

/**
 * width/2 centers the chart horizontally, and top + size/2 puts the center halfway down a chart of
 * height size that starts at top.
 */
private fun chartCenter(width: Float, top: Float, size: Float): Offset =
    Offset(width / 2f, top + size / 2f)

/**
 * Returns false as soon as any label box leaves the area from 0 to width across and 0 to height
 * down. Only the top axis title may extend above 0, because topInset adds space for it.
 */
private fun pentagonLabelsFitWithin(
    width: Float,
    labelGapPx: Float,
    values: List<Float>,
    valuePaint: TextPaint,
    valueTextHeight: Float,
    valuePaddingPx: Float,
    titles: List<String>?,
    titlePaint: TextPaint,
    titleMaxWidthPx: Float,
    topIndex: Int,
    titleGapPx: Float,
    titleTextHeight: Float,
    center: Offset,
    radiusPx: Float,
    height: Float
): Boolean {
    // The widest possible value text is used so the result does not depend on the values.
    for ((valueRect, titleRect, isTop) in measureLabels(
        labelGapPx, values, valuePaint, valueTextHeight, valuePaddingPx, titles, titlePaint,
        titleMaxWidthPx, topIndex, titleGapPx, titleTextHeight, center, radiusPx, "100%"
    ).first) {
        if (valueRect.left < 0f || valueRect.right > width || valueRect.bottom > height) return false
        if (valueRect.top < 0f) return false
        // A top-axis title above 0 still passes, but its left, right and bottom edges are checked
        // like every other title's.
        if (titleRect != null &&
            ((!isTop && titleRect.top < 0f) || titleRect.left < 0f || titleRect.right > width ||
                titleRect.bottom > height)
        ) {
            return false
        }
    }
    return true
}

private fun vertexOffset(center: Offset, index: Int, radius: Float): Offset =
    polarOffset(center, angleForIndex(index), radius)

/** Lays out the value chips and titles; the second value is the space needed above the chart. */
private fun measureLabels(
    labelGapPx: Float,
    values: List<Float>,
    valuePaint: TextPaint,
    valueTextHeight: Float,
    valuePaddingPx: Float,
    titles: List<String>?,
    titlePaint: TextPaint,
    titleMaxWidthPx: Float,
    topIndex: Int,
    titleGapPx: Float,
    titleTextHeight: Float,
    center: Offset,
    radiusPx: Float,
    forcedValueText: String? = null
): Pair<List<LabelBoxes>, Float> {
    val boxes = ArrayList<LabelBoxes>(5)
    var minTop = Float.POSITIVE_INFINITY
    // For each axis, the chip is anchored labelGapPx beyond the vertex, and its side is chosen
    // from the axis angle normalized to 0..360.
    repeat(5) { index ->
        val angle = normalizeAngle(angleForIndex(index))
        val vertex = polarOffset(center, angleForIndex(index), radiusPx)
        val anchor = polarOffset(center, angleForIndex(index), radiusPx + labelGapPx)
        val valueText = forcedValueText ?: "${(values[index] * 100).roundToInt()}%"
        val doublePadding = 2 * valuePaddingPx
        val paddedValueWidth = valuePaint.measureText(valueText) + doublePadding
        val paddedValueHeight = valueTextHeight + doublePadding
        // The axis angles are 270, 342, 54, 126 and 198. Axis 1 (342) puts the chip's left edge at
        // the anchor, axis 4 (198) puts its right edge there, and axes 0, 2 and 3 center the chip
        // on the anchor.
        val chipCenterX = when {
            angle in 315f..360f || angle in 0f..45f -> anchor.x + paddedValueWidth / 2f
            angle in 135f..225f -> anchor.x - paddedValueWidth / 2f
            else -> anchor.x
        }

        val title = titles?.getOrNull(index).orEmpty()
        val hasTitle = title.isNotEmpty()
        val titleLayout = if (hasTitle) {
            createTextLayout(title, titlePaint, titleMaxWidthPx, Layout.Alignment.ALIGN_CENTER)
        } else {
            null
        }
        // A StaticLayout's width is the width it was built with, so a title box is always
        // titleMaxWidthPx wide with the text centered inside, not the text's own width.
        val titleWidth = titleLayout?.width?.toFloat() ?: 0f
        val titleHeight = titleLayout?.height?.toFloat() ?: 0f

        val isTop = index == topIndex
        val valueTop: Float
        val valueLeft: Float
        val titleBounds: Rect?

        if (isTop) {
            // The top axis chip sits titleGapPx above the vertex itself rather than the anchor, so
            // labelGapPx plays no part here.
            valueTop = vertex.y - titleGapPx - paddedValueHeight
            valueLeft = chipCenterX - paddedValueWidth / 2f
            if (hasTitle) {
                val titleBottom = valueTop - titleGapPx
                val titleLeft = chipCenterX - titleWidth / 2f
                titleBounds = Rect(titleLeft, titleBottom - titleHeight, titleWidth + titleLeft, titleBottom)
                minTop = min(minTop, titleBottom - titleHeight)
            } else {
                minTop = min(minTop, valueTop)
                titleBounds = null
            }
        } else {
            // Axes 2 and 3 (54° and 126°) point downward, so the chip is pushed one full chip
            // height below the anchor, with its title stacked above it. Axes 1 and 4 center the
            // chip vertically on the anchor.
            valueTop = if (angle in 45f..135f) {
                anchor.y + paddedValueHeight
            } else {
                anchor.y - paddedValueHeight / 2f
            }
            valueLeft = chipCenterX - paddedValueWidth / 2f
            if (hasTitle) {
                // On every axis, the title goes above its chip with a titleGapPx gap.
                val titleBottom = valueTop - titleGapPx
                val titleTop = titleBottom - titleHeight
                val titleLeft = chipCenterX - titleWidth / 2f
                titleBounds = Rect(titleLeft, titleTop, titleWidth + titleLeft, titleBottom)
                minTop = min(minTop, titleTop)
            } else {
                minTop = min(minTop, valueTop)
                titleBounds = null
            }
        }

        boxes.add(
            LabelBoxes(
                Rect(valueLeft, valueTop, paddedValueWidth + valueLeft, paddedValueHeight + valueTop),
                titleBounds,
                isTop
            )
        )
    }
    // minTop is the highest top edge of any title or chip. A value of -12 means 12 px are needed
    // above the chart, and anything at or below 0 gives 0.
    return Pair(boxes, max(0f, -minTop))
}

/**
 * Adding 360 after the first remainder moves negative angles into range: -90 becomes 270 and -18
 * becomes 342.
 */
private fun normalizeAngle(angle: Float): Float = (((angle % 360f) + 360f) % 360f)

/**
 * Screen y grows downward, so -90° points up and increasing angles turn clockwise on screen.
 */
private fun polarOffset(center: Offset, angleDegrees: Float, radius: Float): Offset {
    val radians = Math.toRadians(angleDegrees.toDouble())
    return Offset(
        center.x + (cos(radians) * radius).toFloat(),
        center.y + (sin(radians) * radius).toFloat()
    )
}

private fun createTextLayout(
    text: String,
    paint: TextPaint,
    widthPx: Float,
    align: Layout.Alignment
): StaticLayout {
    // The width is rounded and kept at least 1 px. setIncludePad(false) and line spacing (0, 1)
    // keep the layout height to the lines' own height with no extra padding.
    return StaticLayout.Builder.obtain(text, 0, text.length, paint, widthPx.roundToInt().coerceAtLeast(1))
        .setAlignment(align)
        .setIncludePad(false)
        .setLineSpacing(0f, 1f)
        .build()
}
