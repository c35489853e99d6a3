package event

// The ad story's events, by story id: the older story presenters' events under the names the ad
// story presenter uses.

/** The ad story starts showing: "Stories View". */
typealias StoryShownEvent = storyevent.StoryShowEvent

/** How long the ad story showed, in seconds: "Stories Read" with "time to read". */
typealias StoryDurationEvent = storyevent.StoryViewDurationEvent

/** The ad story was viewed through to its link, on the given (one-based) page: "Stories Button". */
typealias AdStoryViewedEvent = storyevent.StoryActionEvent

/** The ad story is closed: "Story Close". */
typealias StoryClosedEvent = storyevent.StoryCloseEvent
