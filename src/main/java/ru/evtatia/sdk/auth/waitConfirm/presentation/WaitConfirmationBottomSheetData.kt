/*
 * Carries the estimation that seeds both the view model factory and the initial Content.
 */
package ru.evtatia.sdk.auth.waitConfirm.presentation

import org.threeten.bp.OffsetDateTime

data class WaitConfirmationBottomSheetData(val estimation: OffsetDateTime)
