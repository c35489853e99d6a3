package app.otp

/**
 * The result that a pay SDK screen hands back to the screen that opened it.
 */
interface ScreenResult
