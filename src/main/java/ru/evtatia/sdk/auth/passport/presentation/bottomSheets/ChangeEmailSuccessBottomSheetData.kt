/*
 * Holds the email for the title, where null hides it, and whether an email existed before.
 */
package ru.evtatia.sdk.auth.passport.presentation.bottomSheets

internal data class ChangeEmailSuccessBottomSheetData(
    val email: String?,
    val userHadEmail: Boolean
)
