package ru.evtatia.sdk.two_fa.domain

/**
 * A started phone-call confirmation session: the length of the code and how many tries are left.
 */
data class SessionCall(
    val codeLength: Int,
    val attemptsLeft: Int,
)
