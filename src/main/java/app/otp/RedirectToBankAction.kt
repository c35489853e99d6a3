package app.otp

/**
 * Sent to the SPaySdkReducer once the user asked to pay in the bank app.
 */
object RedirectToBankAction
