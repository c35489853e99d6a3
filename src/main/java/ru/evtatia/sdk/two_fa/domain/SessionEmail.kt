package ru.evtatia.sdk.two_fa.domain

/**
 * A started email confirmation session: the length of the code and how many tries are left.
 */
data class SessionEmail(
    val codeLength: Int,
    val attemptsLeft: Int,
)
