package app.otp

/**
 * The pay SDK's error view was shown.
 */
object ErrorViewAppeared : ScreenEvent
