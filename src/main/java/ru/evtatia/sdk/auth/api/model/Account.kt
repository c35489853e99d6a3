package ru.evtatia.sdk.auth.api.model

import ru.evtatia.sdk.auth.api.account.model.Service

/**
 * An account the user can pick to go on with the sign-in process.
 */
data class Account(
    val title: String,
    val logoUrl: String?,
    val services: List<Service>,
)
