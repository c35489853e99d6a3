package app.otp

/**
 * Base of the actions a payment screen performs (PerformCreateOtpSdkAction).
 */
abstract class ScreenAction
