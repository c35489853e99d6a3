package storymodel

import app.common.StoryId

/**
 * A story of the promoted list: its id, its analytics name (the story's analyticsTag, as the tree's story events
 * send it), and the title and cover the list shows.
 */
data class PromotedStory(
    val id: StoryId,
    val name: String,
    val title: String,
    val coverUri: String?
)
