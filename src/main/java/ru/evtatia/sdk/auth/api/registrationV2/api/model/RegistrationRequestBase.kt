package ru.evtatia.sdk.auth.api.registrationV2.api.model

/** The body that starts a registration of [type]. */
sealed class RegistrationRequestBase {
    abstract val type: Type

    enum class Type {
        LOGIN_OAUTH,
        IDENTIFIER,
    }
}

/** Starts a registration from the social service [login]. */
class RegistrationRequestLoginOauth(override val type: Type, val login: String) : RegistrationRequestBase()

/** Starts a registration for a user coming from [origin]. */
class RegistrationRequestIdentifier(override val type: Type, val origin: ApiOrigin) : RegistrationRequestBase()
