package ru.evtatia.sdk.auth.api.passwordRecovery.method

/**
 * Answer of the server to choosing the account whose password is recovered: a success or an error.
 */
internal sealed class PasswordRecoveryChooseAccountResponse
