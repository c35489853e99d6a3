/*
 * Draws a row of equal-width bars, one per segment, where bars before the current index are full,
 * later bars are empty, and the current bar fills over a timed animation before onComplete runs.
 * SegmentedProgress keys its animation state and effect on currentSegment, so each change restarts
 * the fill from zero, and SegmentBar draws one rounded track with its filled part.
 */
package ui.progress

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun SegmentedProgress(
    segmentCount: Int,
    currentSegment: Int,
    duration: Int = 4000,
    modifier: Modifier = Modifier,
    onComplete: () -> Unit,
    trackColor: Color = Color.White.copy(alpha = 0.3f),
    fillColor: Color = Color.White,
    barHeight: Dp = 4.dp,
    segmentPadding: Dp = 2.dp
) {
    // Keying remember on currentSegment creates a fresh Animatable at 0 for each segment, so the
    // previous bar's value never appears on the new one.
    val animatable = remember(currentSegment) { Animatable(0f) }

    // A change of either key cancels the running animation, so onComplete is reached only after a
    // full run.
    LaunchedEffect(currentSegment, duration) {
            animatable.snapTo(0f)
            animatable.animateTo(
                targetValue = 1f,
                animationSpec = tween(durationMillis = duration, easing = FastOutSlowInEasing)
            )
            onComplete()
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(0.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        for (i in 0 until segmentCount) {
            // For segmentCount 3 and currentSegment 1, the bars get 1f, the animated value, and
            // 0f.
            val progress = when {
                i < currentSegment -> 1f
                i == currentSegment -> animatable.value
                else -> 0f
            }
            // weight(1f) splits the row width evenly, and the padding sits inside each share to
            // form the gaps.
            SegmentBar(progress, trackColor, fillColor, barHeight, modifier = Modifier.weight(1f).padding(horizontal = segmentPadding)) }
        }
    }



@Composable
private fun SegmentBar(
    progress: Float,
    trackColor: Color,
    fillColor: Color,
    height: Dp,
    modifier: Modifier = Modifier
) {
    Box(modifier
        .height(height)
        .clip(RoundedCornerShape(50))
        .background(trackColor)
        ) {
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(progress.coerceIn(0f, 1f))
                .clip(RoundedCornerShape(50))
                .background(fillColor)
        )
    }
}
