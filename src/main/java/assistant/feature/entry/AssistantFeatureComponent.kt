/*
 * Holds the AppComponent for the composition; reading it without a provider throws.
 */
package assistant.feature.entry

import androidx.compose.runtime.compositionLocalOf
import app.di8.AppComponent

val LocalAssistantFeatureComponent = compositionLocalOf<AppComponent> {
    error("CompositionLocal LocalAssistantFeatureComponent not present")
}
