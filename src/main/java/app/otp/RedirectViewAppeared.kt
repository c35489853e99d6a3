package app.otp

/**
 * The redirect-to-bank view was shown.
 */
object RedirectViewAppeared : ViewEvent
