package ru.evtatia.sdk.two_fa.domain

import org.threeten.bp.LocalDateTime

/**
 * A started email confirmation session: the address the code went to, the length of the code, how
 * many tries are left and when a new code may be asked for.
 */
data class SessionEmail(
    val email: String,
    val codeLength: Int,
    val attemptsLeft: Int,
    val nextAvailableFrom: LocalDateTime,
)
