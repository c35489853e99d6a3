package app.base

/**
 * Marker supertype of the input event handlers; it declares no members.
 */
interface EventHandler
