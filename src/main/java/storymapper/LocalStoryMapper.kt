package storymapper

import app.content.StoryEntity
import storyitem.StoryItemEntity

/**
 * Expands a story built in the app into its pages, in order.
 */
interface LocalStoryMapper {
    fun map(storyEntity: StoryEntity): List<StoryItemEntity>
}
