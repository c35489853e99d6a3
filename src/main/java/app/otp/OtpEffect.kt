package app.otp

/**
 * Base of the one-off effects of the OTP screen (ShowCreateOtpSdkResultError).
 */
internal abstract class OtpEffect
