/*
 * Immutable snapshot of the email confirmation screen once its data is ready, used by
 * EmailConfirmScreen as one kind of EmailConfirmState.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui

import org.threeten.bp.LocalDateTime

internal data class EmailConfirmContent(
    val confirmCode: String,
    val email: String,
    val nextAvailableFrom: LocalDateTime,
    val isConfirmEnabled: Boolean,
    val isEnabledProgressIndicator: Boolean,
    val failure: String?
) : EmailConfirmState {

    /**
     * Written by hand so the text starts with "Content(" rather than the class name a data class
     * would print; the fields keep constructor order.
     */
    override fun toString(): String =
        "Content(confirmCode=" + confirmCode + ", email=" + email + ", nextAvailableFrom=" + nextAvailableFrom +
            ", isConfirmEnabled=" + isConfirmEnabled + ", isEnabledProgressIndicator=" + isEnabledProgressIndicator +
            ", failure=" + failure + ")"
}
