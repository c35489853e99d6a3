package audiostory

/**
 * The audio story's pages, in the order they show (the presenter's pages are StoryItem.values()).
 * No caller names a page of its own, and the base story presenter shows item 0 once loaded, so the
 * story has one page: the story itself.
 */
enum class StoryItem {
    STORY
}
