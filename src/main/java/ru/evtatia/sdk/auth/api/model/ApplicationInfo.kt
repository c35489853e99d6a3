package ru.evtatia.sdk.auth.api.model

/**
 * The application that asks for access, with the permissions it asks for.
 */
data class ApplicationInfo(
    val title: String,
    val scopes: List<Scope>,
)
