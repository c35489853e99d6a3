package app.welrenix

/**
 * Where a transition node leads; the JSON "type" picks the kind (see AssistantTypeAdapters).
 * Sealed, so a when over the kinds can be exhaustive.
 */
sealed interface Transition
