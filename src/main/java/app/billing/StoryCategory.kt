/*
 * Pairs a title with the list of story entities it groups.
 */
package app.billing

import app.content.StoryEntity

data class StoryCategory(
    val title: String,
    val stories: List<StoryEntity>
)
