package ru.evtatia.sdk.auth.api.registrationV2.domain

/** How a registration is started. */
enum class RegistrationType {
    LOGIN_OAUTH,
    IDENTIFIER,
}
