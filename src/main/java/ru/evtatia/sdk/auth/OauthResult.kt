package ru.evtatia.sdk.auth

/**
 * Result of linking an account of a social service.
 */
class OauthResult {

    enum class OauthLinkStatus {
        ACCOUNT_CREATED,
    }
}
