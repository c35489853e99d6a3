package profile.settings

import settings.cycle.CycleLengthSetting
import ic0.GoalEditSource
import onboarding7.Profile
import app.feedback.FeedbackData

/**
 * One-shot actions the profile settings screen hands to its view. Data classes carry the argument
 * the action needs; objects need none.
 */
sealed interface LaunchAction {
    data object ShowErrorMessage : LaunchAction

    data class OpenCycleSettings(
        val type: CycleLengthSetting
    ) : LaunchAction

    data object RestartScreenToApplyTheme : LaunchAction

    data class LaunchGoalEditDialog(
        val source: GoalEditSource
    ) : LaunchAction

    /**
     * The Profile value records where the promo code flow was opened from.
     */
    data class LaunchPromoCode(
        val source: Profile
    ) : LaunchAction

    data class OpenFeedbackForm(
        val feedbackData: FeedbackData
    ) : LaunchAction

    data object LaunchThemeEditDialog : LaunchAction

    data object OpenRateApp : LaunchAction
    data object OpenAccessCode : LaunchAction

    data object OpenGooglePlaySubscriptions : LaunchAction

    data object OpenSubscriptions : LaunchAction

    data class OpenApp(
        val link: String
    ) : LaunchAction


    data object OpenSymptomsOrder : LaunchAction


    data object OpenNotifications : LaunchAction

    data object OpenBackup : LaunchAction

    data object OpenTerms : LaunchAction

    data object OpenPrivacy : LaunchAction
}
