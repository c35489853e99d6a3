package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * Solid colour under the paywall product panels; their gradients fade into it from the screen's
 * background image.
 */
val BackgroundColor: Color = Color.White
