/*
 * Moxy view contract through which a presenter drives the feedback screen's form, submission,
 * loading and message states.
 */
package feedback

import app.feedback.FeedbackData
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface FeedbackView : MvpView {
    @Skip
    fun setBiometricState(biometricType: Int, isBiometricEnabled: Boolean)

    /**
     * AddToEndSingle keeps only the latest such command and replays it on reattach; Skip commands
     * are never replayed.
     */
    @AddToEndSingle
    fun showFeedbackForm()

    @AddToEndSingle
    fun showSubmitted()

    @Skip
    fun showFeedback(feedbackData: FeedbackData)

    @Skip
    fun hideFeedback()

    @Skip
    fun showMessage(message: String)

    @Skip
    fun showLoading()

    @Skip
    fun hideLoading()

    @Skip
    fun showSuccess()

    @Skip
    fun cancel()

    @Skip
    fun close()
}
