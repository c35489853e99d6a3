/*
 * Builds the story-list feed: loading placeholders first, then one content item per story. For
 * example, two stories with loadingCount 3 give five items: three LoadingItem, then two
 * ContentItem.
 */
package app.story.list

import feed.FeedItem as PreviewItem
import entity.ContentStory
import entity.Story

object StoryListMapper {
    fun toItems(stories: List<Story>, loadingCount: Int): List<PreviewItem> {
        val items = mutableListOf<PreviewItem>()
        // A zero or negative loadingCount adds no placeholders. Each placeholder is the same
        // LoadingItem object.
        if (loadingCount > 0) {
            val loadingItems = (0 until loadingCount).map { PreviewItem.LoadingItem }
            items.addAll(loadingItems)
        }
        val previewItems = stories.map {
            // A story that is not a ContentStory aborts the whole mapping with a RuntimeException,
            // so no partial list is returned.
            if (it !is ContentStory) {
                throw RuntimeException("Story instance ${it.javaClass.simpleName} is not supported in story list")
            }
            PreviewItem.ContentItem(it)
        }
        items.addAll(previewItems)
        return items
    }
}
