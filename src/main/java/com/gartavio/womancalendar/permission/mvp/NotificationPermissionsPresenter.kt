/*
 * Handles the notification permission prompt for a view that can request the permission or close.
 * The first view attach logs a screen event named by the source's analyticsName. Allow and Later
 * both record the choice before asking the view to request the permission or to close, while the
 * close action only closes.
 */
package com.gartavio.womancalendar.permission.mvp

import analytics.TrackEventUseCase
import app.notifications.NotificationsRequestScreen
import com.gartavio.womancalendar.permission.ui.NotificationPermissionsActivity.Source
import moxy.MvpPresenter
import notification.permission.SavePermissionAskedUseCase
import notification.permission.SavePermissionAskedUseCase.PermissionPromptAction
import permissionview.NotificationPermissionsView
import javax.inject.Inject

class NotificationPermissionsPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase,
    private val markPermissionAskedUseCase: SavePermissionAskedUseCase,
) : MvpPresenter<NotificationPermissionsView>() {
    /**
     * Set through setSource, and it must be set before the first view attach reads it, or the
     * lateinit access throws.
     */
    private lateinit var source: Source

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        trackEventUseCase.trackSafely(NotificationsRequestScreen(source.analyticsName))
    }

    public fun onAllowClicked() {
        markPermissionAsked(PermissionPromptAction.ALLOW)

        viewState.requestNotificationPermission()
    }

    public fun onLaterClicked() {
        markPermissionAsked(PermissionPromptAction.LATER)

        viewState.close()
    }

    public fun onCloseClicked() {
        viewState.close()
    }

    private fun markPermissionAsked(action: PermissionPromptAction) {
        // Only IN_APP prompts are recorded, so a prompt opened with SETTINGS leaves the saved
        // state untouched.
        if (source == Source.IN_APP) {
            markPermissionAskedUseCase.executeOrDefault(action, null)
        }
    }

    public fun setSource(source: Source) {
        this.source = source
    }
}
