/*
 * Wraps each screen result in ScreenResultReceived and passes it to the fragment's view model.
 */
package app.otp

class ResultHandlerLambda(
    private val owner: ResultFragment
) : (ScreenResult) -> Unit {
    override fun invoke(result: ScreenResult) {
        owner.requireViewModel().onAction(ScreenResultReceived(result))
    }
}
