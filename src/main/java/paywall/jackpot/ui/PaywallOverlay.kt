package paywall.jackpot.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * While visible, a transparent layer over the whole paywall takes every tap, so nothing behind it
 * reacts while the prize is shown.
 */
@Composable
fun PaywallOverlay(isVisible: Boolean) {
    if (isVisible) {
        Box(
            Modifier
                .fillMaxSize()
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {}
        )
    }
}
