package ru.evtatia.sdk.two_fa.domain

import org.threeten.bp.LocalDateTime

/**
 * A started phone-call confirmation session: the length of the code, how many tries are left and
 * when a new call (or the other way of getting the code) may be asked for.
 */
data class SessionCall(
    val codeLength: Int,
    val attemptsLeft: Int,
    val nextAvailableFrom: LocalDateTime,
)
