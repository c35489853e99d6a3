package ru.evtatia.sdk.auth.acceptTerms.presentation

/** The terms screen's action button: busy while the acceptance is being sent. */
data class ButtonState(val isLoading: Boolean)
