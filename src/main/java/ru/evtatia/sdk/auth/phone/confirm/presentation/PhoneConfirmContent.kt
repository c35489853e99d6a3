/*
 * Holds the screen state for code entry: the typed code and its length, the phone shown, when
 * resend opens, the progress flag and the failure text.
 */
package ru.evtatia.sdk.auth.phone.confirm.presentation

import org.threeten.bp.OffsetDateTime

data class Content(
    val confirmCode: String,
    val phone: String?,
    val codeLength: Int,
    val nextAvailableFrom: OffsetDateTime,
    val isProgress: Boolean,
    val failure: String?,
) : PhoneConfirmState {
    override fun toString(): String {
        return "Content(confirmCode=${confirmCode}, phone=${phone}, codeLength=${codeLength}, nextAvailableFrom=${nextAvailableFrom}, isProgress=${isProgress}, failure=${failure})"
    }
}
