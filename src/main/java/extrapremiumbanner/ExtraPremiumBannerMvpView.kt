/*
 * Moxy view of the extra premium banner; neither command replays to later views.
 */
package extrapremiumbanner

import app.feedback.FeedbackData
import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip

interface ExtraPremiumBannerMvpView : MvpView {
    @Skip
    fun showFeedback(feedbackData: FeedbackData)

    @Skip
    fun closeBanner()
}
