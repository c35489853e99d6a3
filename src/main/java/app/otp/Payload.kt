package app.otp

/**
 * A value handed on by the payment screens (ListPayload).
 */
internal abstract class Payload<T>(val value: T)
