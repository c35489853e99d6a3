package events

/**
 * An event that an events.EventHandler is given to handle or consume; it declares no members.
 */
interface Event
