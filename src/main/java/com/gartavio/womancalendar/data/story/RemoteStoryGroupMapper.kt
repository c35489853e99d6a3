/*
 * Converts a remote story category into a StoryCategory, keeping its title and passing each of its
 * stories, in order, through the shared RemoteStoryMapper.
 */
package com.gartavio.womancalendar.data.story

import app.billing.StoryCategory
import com.gartavio.womancalendar.data.api.story.RemoteStoryCategory
import mapper.Mapper

class RemoteStoryGroupMapper(private val remoteStoryMapper: RemoteStoryMapper) :
    Mapper<RemoteStoryCategory, StoryCategory> {
    override fun map(data: RemoteStoryCategory): StoryCategory {
        val stories = data.stories.map { remoteStoryMapper.map(it) }
        return StoryCategory(data.title, stories)
    }

}
