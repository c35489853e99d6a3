// Stand-in for the checkout SDK's tokenization result (the SDK is not served by the registry)
package ru.evtatia.sdk.kassa.payments

/**
 * What the tokenize screen hands back: the one-time token the shop's server charges with.
 */
data class TokenizationResult(val paymentToken: String)
