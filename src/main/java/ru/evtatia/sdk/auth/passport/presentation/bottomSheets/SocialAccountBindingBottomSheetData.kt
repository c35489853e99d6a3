/*
 * Holds two display strings, a title and an action label, as one immutable value.
 */
package ru.evtatia.sdk.auth.passport.presentation.bottomSheets

internal data class SocialAccountBindingBottomSheetData(
    val title: String,
    val actionText: String
)
