/*
 * Plays a bundled Lottie confetti animation a single time while isPlaying is true, cropping it to
 * fill its area.
 */
package paywall.jackpot.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
public fun PaywallConfetti(
    isPlaying: Boolean,
    modifier: Modifier = Modifier,
) {
    // Loads asynchronously from app assets; composition.value stays null until parsing finishes,
    // so nothing is drawn at first.
    val composition =
        rememberLottieComposition(LottieCompositionSpec.Asset("lottie/paywall_confetti_animation.json"))
    // With iterations = 1 the animation runs once and then holds its last frame; setting isPlaying
    // to false pauses the progress.
    val progress = animateLottieCompositionAsState(
        composition = composition.value, isPlaying = isPlaying, iterations = 1
    )
    Box(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(), contentAlignment = Alignment.Center
    ) {
        // The caller's modifier is applied here rather than to the outer Box, which always fills
        // the available width and height.
        LottieAnimation(
            composition = composition.value,
            progress = { progress.value },
            modifier = modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
    }
}
