package ru.evtatia.sdk.auth.api.account.model

/**
 * A service that an account is used in; its logo is shown next to the account.
 */
data class Service(
    val logoUrl: String?,
)
