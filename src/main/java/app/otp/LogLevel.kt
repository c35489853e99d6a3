package app.otp

/**
 * Level of an SdkLogger message.
 */
enum class LogLevel {
    ERROR,
}
