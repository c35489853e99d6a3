/*
 * Adds a Modifier helper that clips to the given shape only when enabled, otherwise returning the
 * receiver unchanged.
 */
package ui.modifiers

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

@Composable
fun Modifier.clipIfNeeded(enabled: Boolean, shape: Shape): Modifier {
    return when {
        enabled -> this.clip(shape)
        else -> this
    }
}
