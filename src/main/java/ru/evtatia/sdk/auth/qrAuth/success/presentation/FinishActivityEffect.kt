/*
 * Turns a success-screen effect into an action on the hosting activity. CloseScreen sets RESULT_OK
 * before finishing, so the caller gets the result; a null activity does nothing.
 */
package ru.evtatia.sdk.auth.qrAuth.success.presentation

import android.app.Activity
import ru.evtatia.sdk.auth.qrAuth.success.QrAuthSuccess

internal class FinishActivityEffect(
    private val state: QrAuthSuccess.Effect,
    private val activity: Activity?
) {

    suspend operator fun invoke() {
        when (state) {
            QrAuthSuccess.Effect.CloseScreen -> {
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
        }
    }
}
