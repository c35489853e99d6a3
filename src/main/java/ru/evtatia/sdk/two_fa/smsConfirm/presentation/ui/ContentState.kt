package ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui

import org.threeten.bp.LocalDateTime

/**
 * Content state.
 *
 * @property confirmCode confirm code.
 * @property phone phone.
 * @property codeLength code length.
 * @property attemptsLeft attempts left.
 * @property isEnabledProgressIndicator is should show progress indicator.
 * @property nextAvailableFrom next available repeat code.
 * @property failure failure.
 */
internal data class ContentState(
    val confirmCode: String,
    val phone: String,
    val codeLength: Int,
    val attemptsLeft: Int,
    val isEnabledProgressIndicator: Boolean,
    val nextAvailableFrom: LocalDateTime,
    val failure: String?
) : SmsConfirmState {
    /**
     * The label is "Content", not the class name, so logs match the domain state name. Every field
     * is printed, including confirmCode and phone.
     */
    override fun toString(): String =
        "Content(confirmCode=$confirmCode, phone=$phone, codeLength=$codeLength, attemptsLeft=$attemptsLeft" +
            ", isEnabledProgressIndicator=$isEnabledProgressIndicator, nextAvailableFrom=$nextAvailableFrom" +
            ", failure=$failure)"
}
