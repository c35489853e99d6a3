/*
 * Moxy view that asks for notification permission and closes; neither call is replayed.
 */
package permissionview

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip

interface NotificationPermissionsView : MvpView {

    @Skip
    fun requestNotificationPermission()

    @Skip
    fun close()
}
