/*
 * Carries the already-resolved explanation string that the sheet body displays.
 */
package ru.evtatia.sdk.auth.passport.presentation.bottomSheets

internal data class EmailTechnicalSupportBottomSheetData(
    val explanationText: String
)
