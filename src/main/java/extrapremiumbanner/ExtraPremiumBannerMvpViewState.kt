/*
 * Each call builds a command and hands it to viewCommands.beforeApply. It then calls the same
 * method on every attached view and finally reports the command through afterApply. When no view
 * is attached, the call returns right after beforeApply.
 */
package extrapremiumbanner

import app.feedback.FeedbackData
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

/**
 * Records ExtraPremiumBannerMvpView calls for Moxy and hands them to the attached views; both
 * commands are skipped for views that attach later.
 */
class ExtraPremiumBannerMvpViewState : MvpViewState<ExtraPremiumBannerMvpView>(), ExtraPremiumBannerMvpView {
    override fun showFeedback(feedbackData: FeedbackData) {
        val command = ShowFeedbackCommand(feedbackData)
        viewCommands.beforeApply(command)
        // Without a view nothing is applied and afterApply is never reached.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showFeedback(feedbackData)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Replays showFeedback with the stored data when Moxy applies it to a view.
     */
    inner class ShowFeedbackCommand(val feedbackData: FeedbackData) : ViewCommand<ExtraPremiumBannerMvpView>("showFeedback", SkipStrategy::class.java) {
        override fun apply(mvpView: ExtraPremiumBannerMvpView) {
            mvpView.showFeedback(feedbackData)
        }
    }

    override fun closeBanner() {
        val command = CloseBannerCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.closeBanner()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Carries no data, so replaying it only calls closeBanner again.
     */
    inner class CloseBannerCommand : ViewCommand<ExtraPremiumBannerMvpView>("closeBanner", SkipStrategy::class.java) {
        override fun apply(mvpView: ExtraPremiumBannerMvpView) {
            mvpView.closeBanner()
        }
    }
}
