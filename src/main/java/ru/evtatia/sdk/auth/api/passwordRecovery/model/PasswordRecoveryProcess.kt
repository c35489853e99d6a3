package ru.evtatia.sdk.auth.api.passwordRecovery.model

/** The password recovery process that the server answers once the account is chosen. */
class PasswordRecoveryProcess
