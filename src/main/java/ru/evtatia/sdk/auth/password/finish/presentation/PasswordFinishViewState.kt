package ru.evtatia.sdk.auth.password.finish.presentation

/** What the password finish screen shows. */
sealed interface PasswordFinishViewState {
    object Loading : PasswordFinishViewState
    object Content : PasswordFinishViewState
}
