package ru.evtatia.sdk.auth.api.model

/**
 * A permission an application asks for, with the titles shown to the user.
 */
data class Scope(
    val titles: List<String>,
)
