package app.resources2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/**
 * Float value provided through composition, 1 when nothing is provided.
 */
val LocalAlpha: ProvidableCompositionLocal<Float> = compositionLocalOf { 1f }
