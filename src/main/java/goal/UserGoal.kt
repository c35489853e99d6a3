package goal

import app.analytics.events.AnalyticsScreen

/**
 * The goal whose code the article story compares with its source name: self-care, named as the
 * self-care source is.
 */
enum class UserGoal(val code: String) {
    SELFCARE(AnalyticsScreen.SELFCARE.analyticsName)
}
