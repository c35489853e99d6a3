/*
 * Feed entries are either a wrapped story or an insight widget.
 */
package app.feed

import app.content.StoryEntity

sealed interface FeedItem {
    data class Story(val storyEntity: StoryEntity) : FeedItem
    data class Widget(val type: InsightType?, val isFree: Boolean) : FeedItem
}
