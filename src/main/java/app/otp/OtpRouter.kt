package app.otp

/**
 * Navigation out of the OTP screens.
 */
internal interface OtpRouter {

    fun close()
}
