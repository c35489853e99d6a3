package ru.evtatia.sdk.auth.api.model

import ru.evtatia.sdk.auth.api.account.model.Service

/**
 * An account the user can pick to go on with the sign-in process; an account whose
 * [migrationRequired] is true has to be migrated before it can be used.
 */
data class Account(
    val uid: String,
    val title: String,
    val logoUrl: String?,
    val services: List<Service>,
    val migrationRequired: Boolean? = null,
)
