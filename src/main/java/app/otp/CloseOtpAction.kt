package app.otp

/**
 * The user left the OTP screen without a code.
 */
object CloseOtpAction : ScreenAction()
