package app.otp

/**
 * The action that forwards a received screen result to the view model (ResultHandlerLambda).
 */
class ScreenResultReceived(val result: ScreenResult)
