/*
 * Emits the help effect through showEffect and returns no action.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

/*
* Shows the help effect
*/
internal suspend fun SmsConfirmReducer.ShowHelpContinuation() {
    showEffect(SmsConfirm.Effect.ShowHelp)
}
