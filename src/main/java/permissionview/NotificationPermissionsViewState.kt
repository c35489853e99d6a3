/*
 * Both commands use the skip strategy, so beforeApply queues nothing and a call made while no view
 * is attached is simply dropped.
 */
package permissionview

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

/**
 * Records NotificationPermissionsView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class NotificationPermissionsViewState : MvpViewState<NotificationPermissionsView>(), NotificationPermissionsView {

    override fun requestNotificationPermission() {
        val command = RequestNotificationPermissionCommand()
        // A permission request issued while detached never reaches a view, since skip kept no copy
        // to replay.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.requestNotificationPermission()
        }
        viewCommands.afterApply(command)
    }

    inner class RequestNotificationPermissionCommand() : ViewCommand<NotificationPermissionsView>("requestNotificationPermission", SkipStrategy::class.java) {
        override fun apply(mvpView: NotificationPermissionsView) {
            mvpView.requestNotificationPermission()
        }
    }

    override fun close() {
        // close behaves the same way: with no view, the early return loses it, and a view
        // attaching later is not closed by it.
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.close()
        }
        viewCommands.afterApply(command)
    }

    inner class CloseCommand() : ViewCommand<NotificationPermissionsView>("close", SkipStrategy::class.java) {
        override fun apply(mvpView: NotificationPermissionsView) {
            mvpView.close()
        }
    }
}

