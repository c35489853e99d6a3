/*
 * Declares composition locals for the paywall style and the root view.
 */
package app.ui.compose

import android.view.ViewGroup
import androidx.compose.runtime.compositionLocalOf
import app.paywall.GenericPayWallStyle

/**
 * Reading either local with no provider above it throws an IllegalStateException.
 */
val LocalGenericPayWallStyle = compositionLocalOf<GenericPayWallStyle> {
    error("CompositionLocal LocalGenericPayWallStyle not present")
}

val LocalRootView = compositionLocalOf<ViewGroup> {
    error("CompositionLocal LocalRootView not present")
}
