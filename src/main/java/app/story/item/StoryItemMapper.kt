/*
 * Contract that turns one StoryEntity into its list of StoryItem values.
 */
package app.story.item

import app.content.StoryEntity

interface StoryItemMapper {
    fun mapToItems(storyEntity: StoryEntity): List<StoryItem>
}
