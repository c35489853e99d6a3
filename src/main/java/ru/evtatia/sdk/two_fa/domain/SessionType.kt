package ru.evtatia.sdk.two_fa.domain

import kotlinx.serialization.Serializable

/**
 * How the confirmation code reaches the user.
 */
@Serializable
enum class SessionType {
    SMS,
    CALL,
    EMAIL,
}
