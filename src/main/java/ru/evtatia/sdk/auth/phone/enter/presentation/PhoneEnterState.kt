package ru.evtatia.sdk.auth.phone.enter.presentation

/**
 * View state of the phone entry screen: nothing loaded yet, or the form content.
 */
sealed interface PhoneEnterState {
    object Idle : PhoneEnterState
}
