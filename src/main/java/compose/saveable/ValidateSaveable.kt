package compose.saveable

import androidx.compose.runtime.saveable.SaveableStateRegistry

/**
 * Fails early when the saved form of a value is something the registry cannot keep.
 */
internal fun validateSaveable(registry: SaveableStateRegistry, value: Any?) {
    if (value != null && !registry.canBeSaved(value)) {
        throw IllegalArgumentException(
            "$value cannot be saved using the current SaveableStateRegistry. Use a custom Saver."
        )
    }
}
