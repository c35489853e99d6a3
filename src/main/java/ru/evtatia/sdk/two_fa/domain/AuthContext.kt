package ru.evtatia.sdk.two_fa.domain

/**
 * What the server allows for a confirmation process: the ways the code can be sent.
 */
data class AuthContext(
    val availableSessionOptions: List<SessionType>,
)
