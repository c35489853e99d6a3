package ru.evtatia.sdk.auth.api.account.socialAccount.model

/**
 * A social service whose account can be used to sign in.
 */
enum class OauthServiceProvider {
    SBER,
    VK,
    ESIA,
}
