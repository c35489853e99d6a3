package ru.evtatia.sdk.auth.passport.presentation.bottomSheets

/**
 * A null email suppresses the sheet title; otherwise the email fills the title.
 */
internal data class ChangePhoneSuccessBottomSheetData(
    val email: String?
)
