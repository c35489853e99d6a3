/*
 * A closed set of one-shot actions for a settings screen to launch. Cases needing input carry it
 * as a constructor field, the others are singletons, so a receiver can handle every case in an
 * exhaustive `when`.
 */
package profile.settings

import settings.cycle.CycleLengthSetting
import goal.GoalEditSource
import app.analytics.promo.PromoScreenSource
import app.feedback.FeedbackData

/**
 * Being sealed, adding a case makes every exhaustive `when` over this type fail to compile until
 * the new case is handled.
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
     * The source records where the promo code flow was opened from.
     */
    data class LaunchPromoCode(
        val source: PromoScreenSource
    ) : LaunchAction

    data class OpenFeedbackForm(
        val feedbackData: FeedbackData
    ) : LaunchAction

    data object LaunchThemeEditDialog : LaunchAction

    data object OpenRateApp : LaunchAction
    data object OpenAccessCode : LaunchAction

    data object OpenGooglePlaySubscriptions : LaunchAction

    data object OpenSubscriptions : LaunchAction

    /**
     * The link is carried as a plain string; nothing here checks its format.
     */
    data class OpenApp(
        val link: String
    ) : LaunchAction


    data object OpenSymptomsOrder : LaunchAction


    data object OpenNotifications : LaunchAction

    data object OpenBackup : LaunchAction

    data object OpenTerms : LaunchAction

    data object OpenPrivacy : LaunchAction
}
