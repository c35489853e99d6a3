/*
 * Turns each remote feed entry into a FeedItem: full stories are mapped by RemoteStoryMapper, and
 * widgets become FeedItem.Widget with their type looked up by key.
 */
package com.gartavio.womancalendar.data.story

import app.feed.FeedItem
import app.feed.InsightType
import com.gartavio.womancalendar.data.api.story.Story
import mapper.Mapper

class RemoteStoryItemMapper(private val remoteStoryMapper: RemoteStoryMapper) : Mapper<Story, FeedItem> {

    /**
     * Searches every InsightType; an unknown key gives null, so that widget gets a null type
     * instead of failing.
     */
    private fun findTypeByKey(key: String): InsightType? {
        return InsightType.values().find { it.key == key }
    }

    override fun map(data: Story): FeedItem {
        when (data) {
            is Story.RemoteStory -> {
                return FeedItem.Story(remoteStoryMapper.map(data))
            }
            is Story.RemoteWidget -> {
                return FeedItem.Widget(
                    type = findTypeByKey(data.key),
                    isFree = data.isFree
                )
            }
        }
    }
}
