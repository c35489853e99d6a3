package ui.toolbar

import android.view.ViewGroup
import androidx.compose.runtime.compositionLocalOf
import app.paywall.GenericPayWallStyle

/**
 * CompositionLocals without a default value: reading one that no parent provides throws.
 */
val LocalGenericPayWallStyle =
    compositionLocalOf<GenericPayWallStyle> { error("CompositionLocal LocalGenericPayWallStyle not present") }
/**
 * This must be provided above any reader. Otherwise the first read throws IllegalStateException.
 */
val LocalRootView =
    compositionLocalOf<ViewGroup> { error("CompositionLocal LocalRootView not present") }
