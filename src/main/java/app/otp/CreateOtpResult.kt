package app.otp

/**
 * The outcome of the create-code step's security check (CreateOtpResultCollector).
 */
internal sealed interface CreateOtpResult

internal object SuccessResult : CreateOtpResult

internal class ErrorResult(val error: String?) : CreateOtpResult

/**
 * Carries the create-code step's outcome to whoever reads its result channel.
 */
internal class ResultEvent(val result: CreateOtpResult)
