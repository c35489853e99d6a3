package app.otp

/**
 * Takes the pay SDK's actions and results (RedirectToBankAction, UiResult ...) for its state.
 */
interface SPaySdkReducer {

    fun send(action: Any)
}
