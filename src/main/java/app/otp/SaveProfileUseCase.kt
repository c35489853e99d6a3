package app.otp

/**
 * Base of the error actions of the payment screens (ApiErrorAction).
 */
internal abstract class SaveProfileUseCase
