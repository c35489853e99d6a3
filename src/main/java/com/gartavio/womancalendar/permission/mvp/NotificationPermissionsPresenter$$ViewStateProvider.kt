/*
 * Returns a new NotificationPermissionsViewState on each call, the object Moxy uses to record and
 * replay view commands.
 */
package com.gartavio.womancalendar.permission.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import permissionview.NotificationPermissionsViewState

public class `NotificationPermissionsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?> {
        return NotificationPermissionsViewState()
    }
}
