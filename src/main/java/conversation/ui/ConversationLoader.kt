/*
 * Draws a loading indicator: a rounded pill that fades in over 300 ms and holds three pulsing
 * dots. ConversationLoader owns the fade and places three LoaderDot calls with staggered start
 * delays. Each dot loops forever and calls animateDot twice per cycle, first to brighten and grow,
 * then to dim and shrink back.
 */
package conversation.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import theme.AppTheme

@Composable
internal fun ConversationLoader(
    backgroundColor: Color = AppTheme.colors.loaderBackground,
    dotColor: Color = AppTheme.colors.loaderDot,
) {
    // This is flipped after the first composition, so animateFloatAsState animates from 0 to 1
    // rather than starting fully visible.
    var show by remember { mutableStateOf(false) }
    LaunchedEffect(Unit) { show = true }

    // The alpha modifier comes after background in the Row's chain, so the fade applies to the
    // dots, not to the pill behind them.
    val alpha by animateFloatAsState(
        targetValue = if (show) 1f else 0f,
        animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
    )

    // A 56 by 32 dp box minus 12 dp of padding leaves 32 by 8 dp, which fits three 8 dp dots in 24
    // dp of width.
    Row(
        modifier = Modifier
            .size(width = 56.dp, height = 32.dp)
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(12.dp)
            .alpha(alpha),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The start offsets are 0, 170 and 340 ms. Each cycle lasts 250 + 580 = 830 ms, so the
        // dots keep these offsets while they pulse.
        LoaderDot(
            dotColor = dotColor,
            delayMillis = 0
        )

        LoaderDot(
            dotColor = dotColor,
            delayMillis = 170
        )

        LoaderDot(
            dotColor = dotColor,
            delayMillis = 340
        )
    }
}

@Composable
private fun LoaderDot(
    dotColor: Color,
    delayMillis: Int
) {
    // These are the resting values that the dimming step returns to in every cycle.
    val alpha = remember { Animatable(0.4f) }
    val scale = remember { Animatable(1f) }

    // The loop is cancelled when the dot leaves composition, which is the only way it ends.
    LaunchedEffect(Unit) {
        // Stagger the dots, then pulse forever: brighten and grow, then settle back.
        delay(delayMillis.toLong())

        while (true) {
            animateDot(
                dotAlpha = alpha,
                dotScale = scale,
                alphaTo = 1f,
                scaleTo = 1.4f,
                duration = 250
            )

            animateDot(
                dotAlpha = alpha,
                dotScale = scale,
                alphaTo = 0.4f,
                scaleTo = 1f,
                duration = 580
            )
        }
    }

    Spacer(
        modifier = Modifier
            .size(8.dp)
            .graphicsLayer {
                // Reading the values inside graphicsLayer redraws each frame without recomposing.
                // Scaling here does not change the dot's 8 dp layout size.
                this.alpha = alpha.value
                this.scaleX = scale.value
                this.scaleY = scale.value
            }
            .background(dotColor, RoundedCornerShape(8.dp))
    )
}

private suspend fun animateDot(
    dotAlpha: Animatable<Float, AnimationVector1D>,
    dotScale: Animatable<Float, AnimationVector1D>,
    alphaTo: Float,
    scaleTo: Float,
    duration: Int,
) = coroutineScope {
    // coroutineScope waits for both animations, so the next step starts only after this one
    // finishes.
    launch {
        dotAlpha.animateTo(
            targetValue = alphaTo,
            animationSpec = tween(durationMillis = duration, easing = LinearEasing)
        )
    }
    launch {
        dotScale.animateTo(
            targetValue = scaleTo,
            animationSpec = tween(durationMillis = duration, easing = LinearEasing)
        )
    }
}
