/*
 * Moxy view contract for the settings screen, driven by a presenter. State setters such as theme,
 * goal, units and toggles are @AddToEndSingle, so only the latest call of each is kept and
 * replayed when a view reattaches. Navigation commands and showSettingsList are @Skip, so they are
 * dropped if no view is attached. showErrorMessage is @OneExecution, so a reattached view sees it
 * at most once.
 */
package app.settings.view2

import app.config.AppInfo as AppItem
import app.feedback.FeedbackData
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.Skip
import app.analytics.promo.PromoScreenSource
import settings.analytics.AnalyticsSource
import app.dradario.Theme

interface SettingsView : MvpView {

    @Skip
    fun showSettingsList()

    @AddToEndSingle
    fun setFaceUnlockEnabled(hasFaceUnlock: Boolean)

    @AddToEndSingle
    fun setCanShow(canShow: Boolean)

    @AddToEndSingle
    fun setVisible(isVisible: Boolean)

    @AddToEndSingle
    fun setEnabledVisible(isVisible: Boolean)

    @AddToEndSingle
    fun showApps(apps: List<@JvmWildcard AppItem>)

    @Skip
    fun openHelp()

    @Skip
    fun openSource(source: PromoScreenSource)

    @AddToEndSingle
    fun setTheme(themeType: Theme, isAdjustThemeToSystem: Boolean)

    @Skip
    fun openPrivacy()

    @AddToEndSingle
    fun setGoal(goal: Int)

    @Skip
    fun openSourceDetails(source: AnalyticsSource)


    @AddToEndSingle
    fun setNotificationsEnabled(isNotificationsEnabled: Boolean)

    @Skip
    fun showFeedback(feedbackData: FeedbackData)

    @AddToEndSingle
    fun setMetricSystem(isMetricSystem: Boolean)

    @OneExecution
    fun showErrorMessage()
}
