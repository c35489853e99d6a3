package assistant.entry

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import assistant.feature.AssistantFeatureComponent

/**
 * Provides the feature-scoped Assistant component to nested composables.
 */
public val LocalAssistantFeatureComponent: ProvidableCompositionLocal<AssistantFeatureComponent> =
    compositionLocalOf { error("CompositionLocal LocalAssistantFeatureComponent not present") }
