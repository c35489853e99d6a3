/*
 * The PIN screen contract: titles and biometric state keep their latest call for replay, while
 * dialogs, errors, feedback, finishing, cancelling and exiting reach only the views attached at
 * the time of the call.
 */
package authview

import app.feedback.FeedbackData
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface AuthView : MvpView {

    @AddToEndSingle
    fun setBiometricState(biometricType: Int, isBiometricEnabled: Boolean)

    @AddToEndSingle
    fun showOldPinTitle()

    @AddToEndSingle
    fun showEnterPinTitle()

    @Skip
    fun showRestoreDialog()

    @Skip
    fun finishAuthorized()

    @Skip
    fun cancel()

    @Skip
    fun animatePinMismatch()

    @Skip
    fun showPinInvalid()

    @Skip
    fun showFeedback(feedbackData: FeedbackData)

    @Skip
    fun showFingerprintError(message: String?)

    @Skip
    fun exitApp()
}
