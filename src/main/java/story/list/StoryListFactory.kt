/*
 * Builds a feed list with loadingCount placeholder items first, then one ContentItem per story in
 * input order; for example, 2 placeholders and 3 stories give 5 items.
 */
package story.list

import app.content.ContentStoryEntity
import app.content.StoryEntity
import app.feed.items.FeedItem

object StoryListFactory{

    fun createItems(stories: List<StoryEntity>, loadingCount: Int): List<FeedItem> {
        val result = mutableListOf<FeedItem>()
        if (loadingCount > 0) {
            val skeletonItems = List(loadingCount) {
                FeedItem.LoadingItem
            }
            result += skeletonItems
        }
        result +=
            stories.map {
                // Any story that is not a ContentStoryEntity throws, which fails the whole list
                // rather than skipping that entry.
                when (it) {
                    is ContentStoryEntity -> FeedItem.ContentItem(it, false)
                    else -> throw RuntimeException("Story instance ${it.javaClass.simpleName} is not supported in story list")
                }
            }
        return result
    }
}
