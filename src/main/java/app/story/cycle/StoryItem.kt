package app.story.cycle

import app.content.NorsaVanEntity as NorsaVan

/**
 * Sealed so a `when` over items stays exhaustive; each case wraps one NorsaVan.
 */
sealed class StoryItem(private val story: NorsaVan) {
    data class DayOfCycle(val story: NorsaVan) : StoryItem(story)
    data class Phase(val story: NorsaVan) : StoryItem(story)
}
