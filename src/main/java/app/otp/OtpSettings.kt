package app.otp

/**
 * Settings of the confirmation-code step that the SDK component hands to the OTP screens.
 */
class OtpSettings
