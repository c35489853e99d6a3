package ru.evtatia.sdk.two_fa.domain

import org.threeten.bp.LocalDateTime

/**
 * A started SMS confirmation session: the phone the code went to, the length of the code, how many
 * tries are left and when a new code may be asked for.
 */
data class SessionSms(
    val phone: String,
    val codeLength: Int,
    val attemptsLeft: Int,
    val nextAvailableFrom: LocalDateTime,
)
