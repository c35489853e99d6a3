/*
 * Turns a view model label into a dismissal: any non-null label calls onDismiss, and a null label
 * throws NoWhenBranchMatchedException.
 */
package ru.evtatia.sdk.auth.waitConfirm.presentation

import kotlin.NoWhenBranchMatchedException
import ru.evtatia.sdk.auth.waitConfirm.WaitConfirmationEffect

internal suspend fun dismissEffect(action: WaitConfirmationEffect?, onDismiss: () -> Unit) = when(action) {
    null -> throw NoWhenBranchMatchedException()
    else -> onDismiss.invoke()
}
