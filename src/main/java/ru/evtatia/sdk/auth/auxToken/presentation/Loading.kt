package ru.evtatia.sdk.auth.auxToken.presentation

/** Shown until the account and the application are read. */
internal data object Loading : ViewState
