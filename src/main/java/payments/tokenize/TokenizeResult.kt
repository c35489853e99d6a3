package payments.tokenize

import ru.evtatia.sdk.kassa.payments.TokenizationResult

/**
 * The answer of the tokenize screen: a token to pay with, or nothing because the user left.
 */
sealed interface TokenizeResult {
    data class Success(val tokenizationResult: TokenizationResult) : TokenizeResult
    data object Canceled : TokenizeResult
}
