/*
 * Declares lookup, saving, existence checks and clearing of story ids, where lookup is keyed by
 * cycle, cycle day and story type.
 */
package app.billing

import app.common.StoryId

interface StoryCache {

    fun findStoryId(cycleId: Int, dayOfCycle: Int, type: StoryType): StoryId

    fun saveStory(storyId: StoryId, type: StoryType)

    fun clear()

    fun hasStory(storyId: StoryId, type: StoryType): Boolean
}
