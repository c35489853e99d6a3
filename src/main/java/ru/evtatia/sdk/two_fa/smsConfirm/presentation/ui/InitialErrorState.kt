package ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui

/**
 * Internal class representing the initial error state of the SMS confirmation screen.
 *
 * @property failureTitle The title of the failure (can be null).
 * @property failureDescription The description of the failure.
 * @property actionText The text for the action button.
 * @property onAction The callback to invoke when the action button is clicked.
 */
internal data class InitialErrorState(
    val failureTitle: String?,
    val failureDescription: String,
    val actionText: String,
    val onAction: () -> Unit
) : SmsConfirmState {
    /**
     * The label is "InitialError". onAction is a lambda, so its default toString is printed rather
     * than anything describing the action.
     */
    override fun toString(): String =
        "InitialError(failureTitle=$failureTitle, failureDescription=$failureDescription" +
            ", actionText=$actionText, onAction=$onAction)"
}
