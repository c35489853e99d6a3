/*
 * Email entry form state; the defaults give an empty, invalid, unchecked form with no error.
 */
package ru.evtatia.sdk.auth.email.enter.presentation

internal data class Content(
    val isProgress: Boolean,
    val email: String = "",
    val emailIsValid: Boolean = false,
    val offersIsChecked: Boolean = false,
    val error: String? = null
)
