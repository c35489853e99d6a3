/*
 * Draws a centred accent-coloured spinner filling the available space while visible; otherwise it
 * emits nothing and takes no space.
 */
package ru.evtatia.sdk.auth.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import theme.AppTheme

/** A spinner over the whole screen while [visible]; nothing is drawn otherwise. */
@Composable
fun ProgressOverlay(visible: Boolean) {
    if (visible) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = AppTheme.colors.accent.main)
        }
    }
}
