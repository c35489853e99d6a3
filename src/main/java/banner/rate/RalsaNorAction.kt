package banner.rate

import app.feedback.FeedbackData

/**
 * One-shot effects the UI handles once: open email, open the store, or close the banner.
 */
internal sealed interface RalsaNorAction {
    data class LaunchEmailClient(val feedbackData: FeedbackData) : RalsaNorAction
    data object LaunchPlayMarket : RalsaNorAction
    data object Close : RalsaNorAction
}
