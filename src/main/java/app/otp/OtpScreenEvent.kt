package app.otp

/**
 * What a pay-with-bank screen tells its view model: it started or stopped, or a button was pressed.
 */
sealed class OtpScreenEvent

object StartEvent : OtpScreenEvent()

object StopEvent : OtpScreenEvent()

object PrimaryAction : OtpScreenEvent()

object SecondaryAction : OtpScreenEvent()
