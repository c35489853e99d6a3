package app.input

/**
 * A touch input event.
 */
interface TouchEvent
