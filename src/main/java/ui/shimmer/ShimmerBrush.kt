/*
 * Builds a Compose brush for a shimmer: a background, faint white, background linear gradient
 * tilted 20 degrees and 400 px long. Its start sweeps horizontally across four times the given
 * width plus the extra width from the tilt, restarting every 1250 ms.
 */
package ui.shimmer

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.unit.IntSize
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.tan
import ui.theme.ThemeColors

/**
 * Components of a 400-unit gradient vector at 20 degrees, about 375.9 by 136.8.
 */
private val gradientWidthX = 400f * cos(Math.toRadians(20.0)).toFloat()
private val gradientWidthY = 400f * sin(Math.toRadians(20.0)).toFloat()

@Composable
fun shimmerBrush(size: IntSize): Brush {
    val shaderColors = listOf(
        ThemeColors.current.shimmer.background,
        Color.White.copy(alpha = 0.2f),
        ThemeColors.current.shimmer.background,
    )

    val transition = rememberInfiniteTransition()
    val translateAnim = transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1250,
                easing = LinearEasing,
            ),
            repeatMode = RepeatMode.Restart,
        )
    )

    // The gradient is tilted by 20 degrees, so the sweep covers the extra width that the tilt adds
    val fullWidth = 4 * size.width
    val dx = tan(Math.toRadians(20.0)).toFloat() * size.height
    // The 400 * (value - 1) term starts the band 400 to the left of the edge; with width 100 and
    // height 100, dx is about 36.4 and the offset runs from -400 at value 0 to 436.4 at value 1.
    val offset = (fullWidth + dx) * translateAnim.value + 400 * (translateAnim.value - 1)

    return Brush.linearGradient(
        colors = shaderColors,
        start = Offset(offset, 0f),
        end = Offset(offset + gradientWidthX, gradientWidthY),
        tileMode = TileMode.Clamp
    )
}
