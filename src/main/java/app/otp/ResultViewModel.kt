package app.otp

/**
 * The view model of a ResultFragment: takes the screen results that ResultHandlerLambda forwards.
 */
interface ResultViewModel {

    fun onAction(action: ScreenResultReceived)
}
