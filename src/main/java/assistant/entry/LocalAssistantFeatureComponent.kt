package assistant.entry

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import app.di8.AppComponent

/**
 * Provides the feature-scoped Assistant component to nested composables.
 */
public val LocalAssistantFeatureComponent: ProvidableCompositionLocal<AppComponent> =
    compositionLocalOf { error("CompositionLocal LocalAssistantFeatureComponent not present") }
