package app.otp

/**
 * An event of a pay SDK screen that its handlers take (BaseHandler.handle).
 */
interface ScreenEvent
