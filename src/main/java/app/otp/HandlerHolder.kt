package app.otp

/**
 * Holds an optional HandlerData; invokeHandler runs its handler.
 */
class HandlerHolder(val data: HandlerData?)

/**
 * An optional callback to run (HandlerHolder.invokeHandler).
 */
class HandlerData(val handler: (() -> Unit)?)
