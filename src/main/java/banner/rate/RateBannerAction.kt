/*
 * Rate banner actions: launch an email client with feedback data, LaunchPlayMarket, or Close;
 * sealed, so a when over them can be exhaustive.
 */
package banner.rate

import app.feedback.FeedbackData

internal sealed interface RateBannerAction {
    data class LaunchEmailClient(val feedbackData: FeedbackData) : RateBannerAction
    data object LaunchPlayMarket : RateBannerAction
    data object Close : RateBannerAction
}
