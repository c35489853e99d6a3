package events

/**
 * An article story was hidden: "Story Close" for the story id.
 */
typealias ArticleStoryClosedEvent = storyevent.StoryCloseEvent
