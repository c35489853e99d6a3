package settings.stats.ui

import com.gartavio.womancalendar.settings.stats.mvp.ProfileCycleStatPresenter

/*
 * The profile presenter's actions under the names this screen calls them by; each is the one the
 * built profile screen (app.profile.stats.ProfileCycleStatFragment) calls at the same place.
 */

/** The settings menu item was chosen: the app settings open. */
internal fun ProfileCycleStatPresenter.onCycleStatsOpened() = onPinClicked()

/** The profile header (name, edit button) was tapped: profile editing opens. */
internal fun ProfileCycleStatPresenter.onReportClick() = onInfoClicked()

/** The PDF card was tapped: the report is made, or the paywall shown to a free user. */
internal fun ProfileCycleStatPresenter.onProfileExportClick() = onExportPdfClicked()

/** Profile editing ended: the header shows the profile again. */
internal fun ProfileCycleStatPresenter.showProfileStats() = updateProfileHeader()

/** The PDF paywall ended with a purchase: a premium profile gets its report. */
internal fun ProfileCycleStatPresenter.checkProfileAccess() = onProfileShown()
