package entity

import app.common.StoryId

/**
 * An ad story: one page that, once viewed, opens its link.
 */
data class AdStoryEntity(
    val id: StoryId,
    val link: String
)
