/*
 * Confirmation screen state as a ConfirmScreenState: code, email, a timestamp, three boolean flags
 * and nullable failure text.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation

import org.threeten.bp.OffsetDateTime

internal data class Content(
    val confirmCode: String,
    val email: String,
    val nextAvailableFrom: OffsetDateTime,
    val isConfirmEnabled: Boolean,
    val isProgress: Boolean,
    val offersIsChecked: Boolean,
    val failure: String?,
) : ConfirmScreenState
