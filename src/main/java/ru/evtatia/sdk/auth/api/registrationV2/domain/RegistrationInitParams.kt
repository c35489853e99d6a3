package ru.evtatia.sdk.auth.api.registrationV2.domain

import ru.evtatia.sdk.auth.api.AuthSource

/** What a registration is started with. */
sealed class RegistrationInitParams {
    abstract val type: RegistrationType
}

/** A registration started from the social service [login]. */
data class LoginOauthParams(val login: String) : RegistrationInitParams() {
    override val type: RegistrationType get() = RegistrationType.LOGIN_OAUTH
}

/** A registration started by the user coming from [origin]. */
data class IdentifierParams(val origin: AuthSource) : RegistrationInitParams() {
    override val type: RegistrationType get() = RegistrationType.IDENTIFIER
}
