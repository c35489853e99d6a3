package events

import app.analytics.events.StoriesEvent
import app.common.StoryId

/**
 * An article story was hidden: the tree's "Story Close" for the story id.
 */
class ArticleStoryClosedEvent(storyId: StoryId) : StoriesEvent("Story Close", storyId.toString())
