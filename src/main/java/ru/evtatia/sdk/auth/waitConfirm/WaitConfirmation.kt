package ru.evtatia.sdk.auth.waitConfirm

import org.threeten.bp.OffsetDateTime

/** State of the wait sheet: the time until which a new request must wait. */
sealed interface WaitConfirmationState {
    data class Loaded(val estimation: OffsetDateTime) : WaitConfirmationState
}

/** A one-off label of the wait sheet; any label closes it. */
sealed interface WaitConfirmationEffect {
    /** The wait time is over. */
    object Finished : WaitConfirmationEffect
}
