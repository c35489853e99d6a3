package analytics

/**
 * Sent once when a screen is opened; it carries no parameters.
 */
open class ScreenOpenedEvent : SimpleEvent("Screen Opened")
