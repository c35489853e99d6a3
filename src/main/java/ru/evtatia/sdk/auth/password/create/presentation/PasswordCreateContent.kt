/*
 * Holds the password creation screen state; defaults start in progress, with empty fields, every
 * requirement check false and neither field marked invalid.
 */
package ru.evtatia.sdk.auth.password.create.presentation

data class PasswordCreateContent(
    val isProgress: Boolean = true,
    val firstPassword: String = "",
    val secondPassword: String = "",
    val isValidLetters: Boolean = false,
    val isValidLength: Boolean = false,
    val isValidNumbersContains: Boolean = false,
    val isValidFirstPassword: Boolean = true,
    val isValidSecondPassword: Boolean = true,
)
