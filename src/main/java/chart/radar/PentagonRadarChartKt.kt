package chart.radar

import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.material3.MaterialTheme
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
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * Draws a pentagon radar (spider) chart with a value chip and an optional title at each axis.
 *
 * Axis 0 points straight up, the other axes follow clockwise 72° apart. The chart radius is
 * searched for the largest value (up to 45% of the smaller side) at which all labels fit.
 *
 * @param values               exactly 5 values, one per axis; each is clamped to [0, 1]
 * @param fillColor            base colour of the radial gradient filling the value shape
 * @param outlineColor         stroke colour of the value shape
 * @param gridColor            colour of the grid pentagons and the axis lines
 * @param dotColor             fill colour of the dots at the value points
 * @param titles               optional list of exactly 5 axis titles
 * @param titleMaxWidth        maximum title width in dp
 * @param labelSpacing         gap in dp above the top axis point and between a value chip and its title
 * @param titleColor           colour of the title text
 * @param titleTextSize        title text size in dp
 * @param valuePadding         inner padding in dp of a value chip
 * @param valueCornerRadius    corner radius in dp of a value chip
 * @param valueBorderWidth     border width in dp of a value chip
 * @param valueTextSize        value text size in dp
 * @param valueBackgroundColor background colour of a value chip
 * @param valueBorderColor     border colour of a value chip
 * @param valueTextColor       colour of the value text
 * @param dotBorderColor       colour of the ring around the value dots
 */
@Composable
fun PentagonRadarChart(
    values: List<Float>,
    modifier: Modifier = Modifier,
    fillColor: Color = Color(0xFF4F46E5),
    outlineColor: Color = Color(0xFF1E1B4B),
    gridColor: Color = Color(0x661E1B4B),
    dotColor: Color = outlineColor,
    titles: List<String>? = null,
    titleMaxWidth: Float = 85f,
    labelSpacing: Float = 6f,
    titleColor: Color = Color(0xFF1E1B4B),
    titleTextSize: Int = 11,
    valuePadding: Float = 6f,
    valueCornerRadius: Float = 8f,
    valueBorderWidth: Float = 1f,
    valueTextSize: Int = 12,
    valueBackgroundColor: Color = Color(0xFFF7F7FB),
    valueBorderColor: Color = Color(0x221E1B4B),
    valueTextColor: Color = Color(0xFF1E1B4B),
    dotBorderColor: Color = Color.White,
) {
    // Any other size throws IllegalArgumentException during composition.
    require(values.size == 5) { "values must contain exactly 5 items" }
    if (titles != null) {
        require(titles.size == 5) { "titles must contain exactly 5 items" }
    }

    // Clamped before both drawing and the percentage text, so 1.4 shows as 100%.
    val clampedValues = values.map { it.coerceIn(0f, 1f) }

    val density = LocalDensity.current
    val gridStrokePx = with(density) { 1.5.dp.toPx() }
    val outlineStrokePx = with(density) { 2.0.dp.toPx() }
    val dotRadiusPx = with(density) { 4.dp.toPx() }
    val labelOffsetPx = with(density) { 10.dp.toPx() }
    val valuePaddingPx = with(density) { valuePadding.dp.toPx() }
    val valueCornerRadiusPx = with(density) { valueCornerRadius.dp.toPx() }
    val valueBorderWidthPx = with(density) { valueBorderWidth.dp.toPx() }
    val titleMaxWidthPx = with(density) { titleMaxWidth.dp.toPx() }
    val labelSpacingPx = with(density) { labelSpacing.dp.toPx() }
    val dotBorderWidthPx = with(density) { 1.dp.toPx() }
    val labelTypeface = LocalFontFamilyResolver.current
        .resolve(MaterialTheme.typography.labelMedium.fontFamily, FontWeight.Bold).value as Typeface

    val valuePaint = TextPaint().apply {
        isAntiAlias = true
        letterSpacing = with(density) { 0.03.sp.toPx() }
        color = valueTextColor.toArgb()
        typeface = labelTypeface
        // Sized in dp rather than sp, so the text does not follow the system font scale.
        textSize = with(density) { valueTextSize.dp.toPx() }
    }
    val valueFontMetrics = valuePaint.fontMetrics
    // Ascent is negative, so this is the full line height from ascent to descent, and it sets the
    // chip height.
    val valueTextHeight = valueFontMetrics.descent - valueFontMetrics.ascent

    val titlePaint = TextPaint().apply {
        isAntiAlias = true
        color = titleColor.toArgb()
        letterSpacing = with(density) { 0.03.sp.toPx() }
        typeface = labelTypeface
        textSize = with(density) { titleTextSize.dp.toPx() }
    }

    BoxWithConstraints(modifier = modifier) {
        // An unbounded width falls back to 320 dp. An unbounded height becomes null, and the width
        // alone then sets the size.
        val widthPx = constraints.maxWidth.takeIf { it != Int.MAX_VALUE }?.toFloat()
            ?: with(density) { 320.dp.toPx() }
        val heightPx = constraints.maxHeight.takeIf { it != Int.MAX_VALUE }?.toFloat()
        // Example: 1000 × 800 px gives axisLength 360 and chartHeight 720.
        val axisLength = min(widthPx, heightPx ?: widthPx) * 0.45f
        val chartHeight = 2f * axisLength

        // This first pass places the chart with its top edge at y = 0 and the full axisLength,
        // only to learn how far labels reach above it. The boxes themselves are discarded.
        val (_, topOverflowPx) = computeLabelBoxes(
            labelOffsetPx,
            clampedValues,
            valuePaint,
            valueTextHeight,
            valuePaddingPx,
            titles,
            titlePaint,
            titleMaxWidthPx,
            0,
            labelSpacingPx,
            packPoint(widthPx, 0f, chartHeight),
            axisLength
        )

        // Reserve room above the chart for labels that would stick out at the top
        val chartModifier = Modifier.layout { measurable, layoutConstraints ->
            val layoutWidth = if (layoutConstraints.hasBoundedWidth) layoutConstraints.maxWidth else widthPx.roundToInt()
            // Example: chartHeight 720 and topOverflowPx 30.4 give 750 px, unless the incoming
            // minimum height is larger.
            val layoutHeight = max(layoutConstraints.minHeight, (chartHeight + topOverflowPx).roundToInt())
            val placeable = measurable.measure(Constraints.fixed(layoutWidth, layoutHeight))
            layout(layoutWidth, layoutHeight) {
                placeable.place(0, 0)
            }
        }

        Canvas(modifier = chartModifier) {
            // The centre is shifted down by the reserved overflow, so the chart's own top edge
            // lies topOverflowPx below the canvas top.
            val center = packPoint(widthPx, topOverflowPx, chartHeight)

            // Binary search for the largest radius at which all labels stay inside the canvas
            var low = 0f
            var high = axisLength
            // Twelve halvings narrow the radius to axisLength / 4096, for example about 0.09 px
            // when axisLength is 360. This relies on a larger radius never fitting once a smaller
            // one fails. If no tried radius fits, low stays 0 and the chart collapses to its
            // centre.
            repeat(12) {
                val mid = (low + high) / 2f
                if (labelsFit(
                        widthPx,
                        labelOffsetPx,
                        clampedValues,
                        valuePaint,
                        valueTextHeight,
                        valuePaddingPx,
                        titles,
                        titlePaint,
                        titleMaxWidthPx,
                        0,
                        labelSpacingPx,
                        center,
                        mid,
                        size.height
                    )
                ) {
                    low = mid
                } else {
                    high = mid
                }
            }
            val radius = low

            // The grid pentagons at full and half scale mark 100% and 50%.
            val outerPath = buildValuePath(center, radius, List(5) { 1f })
            val midPath = buildValuePath(center, radius, List(5) { 0.5f })
            drawPath(outerPath, gridColor, style = Stroke(width = gridStrokePx))
            drawPath(midPath, gridColor, style = Stroke(width = gridStrokePx))
            for (i in 0 until 5) {
                drawLine(gridColor, center, pointAt(center, i, radius), strokeWidth = gridStrokePx)
            }

            val valuePath = buildValuePath(center, radius, clampedValues)
            drawPath(
                valuePath,
                Brush.radialGradient(
                    listOf(fillColor.copy(alpha = 0.3f), fillColor.copy(alpha = 1f)),
                    center = center,
                    radius = radius
                )
            )
            drawPath(valuePath, outlineColor, style = Stroke(width = outlineStrokePx))

            for (i in 0 until 5) {
                val point = pointAt(center, i, radius * clampedValues[i])
                drawCircle(dotColor, dotRadiusPx, point)
                // The ring is stroked on the dot radius, so half of its width lies outside the
                // filled dot.
                drawCircle(dotBorderColor, dotRadiusPx, point, style = Stroke(width = dotBorderWidthPx))
            }

            // Recomputed with the final radius and the same centre the search used, so the drawn
            // boxes are the ones that passed labelsFit.
            val labelBoxes = computeLabelBoxes(
                labelOffsetPx,
                clampedValues,
                valuePaint,
                valueTextHeight,
                valuePaddingPx,
                titles,
                titlePaint,
                titleMaxWidthPx,
                0,
                labelSpacingPx,
                center,
                radius
            ).first
            val canvas = drawContext.canvas.nativeCanvas
            labelBoxes.forEachIndexed { i, box ->
                val chipRect = RoundRect(box.valueRect, CornerRadius(valueCornerRadiusPx, valueCornerRadiusPx))
                drawPath(Path().apply { addRoundRect(chipRect) }, valueBackgroundColor)
                drawPath(
                    Path().apply { addRoundRect(chipRect) },
                    valueBorderColor,
                    style = Stroke(width = valueBorderWidthPx)
                )
                // This must produce the same string as computeLabelBoxes, otherwise the measured
                // chip width no longer matches the drawn text.
                canvas.drawText(
                    "${(clampedValues[i] * 100).roundToInt()}%",
                    box.valueRect.left + valuePaddingPx,
                    box.valueRect.top + valuePaddingPx - valuePaint.fontMetrics.ascent,
                    valuePaint
                )
                titles?.getOrNull(i)?.takeIf { it.isNotEmpty() }?.let { title ->
                    val titleLayout = buildTextLayout(title, titlePaint, titleMaxWidthPx, Layout.Alignment.ALIGN_CENTER)
                    box.titleRect?.let { rect ->
                        canvas.withTranslation(rect.left, rect.top) {
                            titleLayout.draw(this)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Axis angle for each of the 5 axes.
 * Axis 0 points straight up (-90°), subsequent axes are 72° apart clock-wise.
 */
private fun axisAngle(index: Int): Float = -90f + 72f * index

private fun pointAt(center: Offset, index: Int, distance: Float): Offset =
    offsetPoint(center, axisAngle(index), distance)

/**
 * Screen y grows downward, so increasing angles turn clockwise.
 */
private fun offsetPoint(center: Offset, angleDeg: Float, distance: Float): Offset {
    val rad = Math.toRadians(angleDeg.toDouble())
    return Offset(
        x = center.x + (cos(rad) * distance).toFloat(),
        y = center.y + (sin(rad) * distance).toFloat(),
    )
}

/**
 * Maps any angle into [0, 360), for example -90 becomes 270.
 */
private fun normalizeAngle(angle: Float): Float = (angle % 360f + 360f) % 360f

/**
 * Chart centre for a chart of the given width and height whose top edge lies at [y].
 */
private fun packPoint(x: Float, y: Float, offset: Float): Offset = Offset(x / 2f, y + offset / 2f)

/**
 * Lays out the value chip and the optional title of every axis. The second value of the result is
 * how far the labels reach above the top edge (0 if they don't).
 */
private fun computeLabelBoxes(
    labelOffset: Float,
    values: List<Float>,
    valuePaint: TextPaint,
    valueTextHeight: Float,
    valuePadding: Float,
    titles: List<String>?,
    titlePaint: TextPaint,
    titleMaxWidth: Float,
    topIndex: Int,
    labelSpacing: Float,
    center: Offset,
    outerRadius: Float,
): Pair<List<LabelBoxes>, Float> {
    val boxes = ArrayList<LabelBoxes>(5)
    // Starts at infinity so the first label always sets it. All five axes are visited, so it never
    // stays infinite.
    var topOverflowPx = Float.POSITIVE_INFINITY

    for (i in 0 until 5) {
        val angle = normalizeAngle(axisAngle(i))
        val edge = offsetPoint(center, axisAngle(i), outerRadius)

        val chipEdge = offsetPoint(
            center,
            axisAngle(i),
            outerRadius + labelOffset
        )

        val valueText = "${(values[i] * 100).roundToInt()}%"
        val valueW = valuePaint.measureText(valueText)

        val chipWPx = valueW + 2 * valuePadding
        val chipHPx = valueTextHeight + 2 * valuePadding
        // Chips on the right side grow to the right, chips on the left side grow to the left
        val chipCx = when {
            // Angles are normalized first, so the five axes land at 270, 342, 54, 126 and 198
            // degrees. Only 342 counts as right, with the chip's left edge at the offset point.
            // Only 198 counts as left, with the chip's right edge at that point. The others are
            // centred horizontally.
            angle in 315f..360f || angle in 0f..45f -> chipEdge.x + chipWPx / 2f
            angle in 135f..225f -> chipEdge.x - chipWPx / 2f
            else -> chipEdge.x
        }

        var titleLayout: StaticLayout? = null
        var titleW = 0f
        var titleH = 0f
        val title = titles?.getOrNull(i).orEmpty()

        if (title.isNotEmpty()) {
            titleLayout = buildTextLayout(title, titlePaint, titleMaxWidth, Layout.Alignment.ALIGN_CENTER)
            titleW = titleLayout.width.toFloat()
            titleH = titleLayout.height.toFloat()
        }

        when (i) {
            topIndex -> {
                // The top chip ignores labelOffset and sits labelSpacing above the outer grid
                // point, not above the offset point.
                val chipTop = edge.y - labelSpacing - chipHPx
                val chipLeft = chipCx - chipWPx / 2f
                val valueRect = Rect(chipLeft, chipTop, chipWPx + chipLeft, chipHPx + chipTop)
                var titleRect: Rect? = null

                if (titleLayout != null) {
                    val baseY = chipTop - labelSpacing
                    val titleLeft = chipCx - titleW / 2f
                    titleRect = Rect(
                        titleLeft,
                        baseY - titleH,
                        titleW + titleLeft,
                        baseY
                    )
                    topOverflowPx = min(topOverflowPx, chipTop - titleH - labelSpacing)
                } else {
                    topOverflowPx = min(topOverflowPx, chipTop)
                }
                boxes.add(LabelBoxes(valueRect, titleRect, true))
            }

            else -> {
                val chipTop = when {
                    // Axes at 54 and 126 degrees point downward because y grows down, so their
                    // chip starts one chip height below the offset point. Other side chips are
                    // vertically centred on it.
                    angle in 45f..135f -> chipEdge.y + chipHPx
                    else -> chipEdge.y - chipHPx / 2f
                }
                val chipLeft = chipCx - chipWPx / 2f
                val valueRect = Rect(chipLeft, chipTop, chipWPx + chipLeft, chipHPx + chipTop)
                var titleRect: Rect? = null

                if (titleLayout != null) {
                    // On every axis the title goes above its chip, separated by labelSpacing.
                    val baseY = chipTop - labelSpacing
                    val titleTop = baseY - titleH
                    val titleLeft = chipCx - titleW / 2f
                    titleRect = Rect(
                        titleLeft,
                        titleTop,
                        titleW + titleLeft,
                        baseY
                    )
                    topOverflowPx = min(topOverflowPx, titleTop)
                } else {
                    topOverflowPx = min(topOverflowPx, chipTop)
                }
                boxes.add(LabelBoxes(valueRect, titleRect, false))
            }
        }
    }
    // Negated so that a label top at -30 becomes an overflow of 30. Tops at or below 0 give 0.
    return boxes to max(0f, -topOverflowPx)
}

private fun buildValuePath(center: Offset, radius: Float, values: List<Float>): Path {
    val path = Path()
    values.forEachIndexed { i, v ->
        val p = pointAt(center, i, v * radius)
        if (i == 0) path.moveTo(p.x, p.y) else path.lineTo(p.x, p.y)
    }
    path.close()
    return path
}

private fun buildTextLayout(text: String, paint: TextPaint, widthPx: Float, align: Layout.Alignment): StaticLayout {
    return StaticLayout.Builder
        .obtain(text, 0, text.length, paint, widthPx.roundToInt().coerceAtLeast(1))
        .setAlignment(align)
        .setIncludePad(false)
        .setLineSpacing(0f, 1f)
        .build()
}

/**
 * Check if labels fit within the given size
 */
private fun labelsFit(
    width: Float,
    labelOffset: Float,
    values: List<Float>,
    valuePaint: TextPaint,
    valueTextHeight: Float,
    valuePadding: Float,
    titles: List<String>?,
    titlePaint: TextPaint,
    titleMaxWidth: Float,
    topIndex: Int,
    labelSpacing: Float,
    center: Offset,
    radius: Float,
    height: Float,
): Boolean {
    val (labelBoxes, topOverflowPx) = computeLabelBoxes(
        labelOffset,
        values,
        valuePaint,
        valueTextHeight,
        valuePadding,
        titles,
        titlePaint,
        titleMaxWidth,
        topIndex,
        labelSpacing,
        center,
        radius
    )

    for ((valueRect, titleRect, isTop) in labelBoxes) {
        // A value chip fails as soon as any edge leaves the 0..width by 0..height area.
        if (valueRect.left < 0f || valueRect.right > width || valueRect.bottom > height) return false
        if (valueRect.top < 0f) return false

        if (titleRect != null) {
            // The top title may reach into the space reserved above the chart
            val topFits = if (isTop) titleRect.top >= -topOverflowPx - 0.001f else titleRect.top >= 0f
            if (!topFits) return false
            if (titleRect.left < 0f || titleRect.right > width || titleRect.bottom > height) return false
        }
    }
    return true
}
