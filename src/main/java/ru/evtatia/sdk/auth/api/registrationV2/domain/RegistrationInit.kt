package ru.evtatia.sdk.auth.api.registrationV2.domain

/** A started registration: its first [process] step and the [tmxSessionId] the server gave. */
data class RegistrationInit(val process: RegistrationProcess, val tmxSessionId: String)
