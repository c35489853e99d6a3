package feed

/**
 * The story list's items are the feed's items; the kinds stand inside FeedItem.
 */
typealias PreviewItem = FeedItem
