package app.otp

/**
 * Base of the confirmation-code states (ConfirmCodeLifetimeExpired).
 */
internal abstract class ConfirmCodeState
