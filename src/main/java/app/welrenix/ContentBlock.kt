package app.welrenix

/**
 * The input of a message node; the JSON "type" picks the kind (see AssistantTypeAdapters).
 * Sealed, so a when over the kinds can be exhaustive.
 */
sealed interface ContentBlock
