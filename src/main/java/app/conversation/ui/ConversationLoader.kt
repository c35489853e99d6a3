/*
 * Draws a pill-shaped typing indicator: a rounded row that fades in over 300 ms and holds three
 * pulsing dots. ConversationLoader flips a remembered flag after first composition, and that flag
 * drives the alpha animation. Each LoaderDot owns two Animatables that its effect steps through
 * grow and shrink phases via animateDot, which waits for both axes before the next phase starts.
 * Start offsets of 0, 170 and 340 ms stagger the dots into a wave.
 */
package app.conversation.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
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
import app.assistant.theme.AssistantTheme
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun ConversationLoader(
    backgroundColor: Color = AssistantTheme.colors.surface,
    dotColor: Color = AssistantTheme.colors.primary,
) {
    var visible by remember { mutableStateOf(false) }

    // The flag starts false and becomes true once the effect runs, so animateFloatAsState sees a
    // change and fades from 0 to 1; starting at true would show the row at full opacity at once.
    LaunchedEffect(Unit) { visible = true }

    val alpha by animateFloatAsState(
        targetValue = if (visible) 1f else 0f,
        animationSpec = tween(300, easing = FastOutSlowInEasing)
    )

    Row(
        modifier = Modifier
            .size(56.dp, 32.dp)
            .background(backgroundColor, RoundedCornerShape(16.dp))
            .padding(12.dp)
            .alpha(alpha),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        LoaderDot(dotColor, delayMillis = 0)
        LoaderDot(dotColor, delayMillis = 170)
        LoaderDot(dotColor, delayMillis = 340)
    }
}

@Composable
private fun LoaderDot(
    color: Color,
    delayMillis: Int
) {
    // The rest shape is 0.4 wide by 1 tall, and the peak shape is 1 wide by 1.4 tall.
    val scaleX = remember { Animatable(0.4f) }
    val scaleY = remember { Animatable(1f) }

    LaunchedEffect(Unit) {
        // The delay runs only once, so the offset carries into every cycle: each loop takes 250 +
        // 580 = 830 ms, which keeps the third dot 340 ms behind the first.
        delay(delayMillis.toLong())
        while (true) {
            animateDot(scaleX, scaleY, 1f, 1.4f, 250)
            animateDot(scaleX, scaleY, 0.4f, 1f, 580)
        }
    }

    Box(
        modifier = Modifier
            .size(8.dp)
            .graphicsLayer {
                // Reading the values inside the graphicsLayer block defers the read to the draw
                // phase, so each animation frame updates the layer without recomposing LoaderDot.
                this.scaleX = scaleX.value
                this.scaleY = scaleY.value
                this.alpha = scaleY.value
            }
            .background(color, RoundedCornerShape(8.dp))
    )
}

// Runs both animations in parallel and returns once both have finished.
private suspend fun animateDot(
    scaleX: Animatable<Float, AnimationVector1D>,
    scaleY: Animatable<Float, AnimationVector1D>,
    targetScaleX: Float,
    targetScaleY: Float,
    durationMillis: Int
): Job = coroutineScope {
    launch {
        scaleX.animateTo(targetScaleX, tween(durationMillis, easing = LinearOutSlowInEasing))
    }
    launch {
        scaleY.animateTo(targetScaleY, tween(durationMillis, easing = LinearOutSlowInEasing))
    }
}
