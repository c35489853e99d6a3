package storyplacement

/**
 * Where a story list sits, as its analytics value.
 */
enum class StoryPlacement(val value: String) {
    PROMOTED("Promoted")
}
