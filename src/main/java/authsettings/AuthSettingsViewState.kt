/*
 * Each AuthSettingsView call is queued in viewCommands according to its strategy and sent to every
 * attached view. When no view is attached, the command is left in the queue for the next view
 * instead of reaching afterApply.
 */
package authsettings

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Records AuthSettingsView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class AuthSettingsViewState : MvpViewState<AuthSettingsView>(), AuthSettingsView {

    /**
     * Only the last edit mode is replayed: setEditMode(true) followed by setEditMode(false)
     * restores false.
     */
    override fun setEditMode(editMode: Boolean) {
        val command = SetEditModeCommand(editMode)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setEditMode(editMode)
        }
        viewCommands.afterApply(command)
    }

    inner class SetEditModeCommand(val editMode: Boolean) : ViewCommand<AuthSettingsView>("setEditMode", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AuthSettingsView) {
            mvpView.setEditMode(editMode)
        }
    }

    /**
     * Its tag differs from setBiometricState's, so both commands can stay queued. The sequence
     * showPassNotSet, setBiometricState, showPassNotSet replays as setBiometricState then
     * showPassNotSet, because the repeated call moves to the end.
     */
    override fun showPassNotSet() {
        val command = ShowPassNotSetCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showPassNotSet()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowPassNotSetCommand() : ViewCommand<AuthSettingsView>("showPassNotSet", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AuthSettingsView) {
            mvpView.showPassNotSet()
        }
    }

    /**
     * Both values stay paired in one command, so a replayed biometric type never mixes with
     * another call's enabled flag.
     */
    override fun setBiometricState(biometricType: Int, isBiometricEnabled: Boolean) {
        val command = SetBiometricStateCommand(biometricType, isBiometricEnabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setBiometricState(biometricType, isBiometricEnabled)
        }
        viewCommands.afterApply(command)
    }

    inner class SetBiometricStateCommand(val biometricType: Int, val isBiometricEnabled: Boolean) : ViewCommand<AuthSettingsView>("setBiometricState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AuthSettingsView) {
            mvpView.setBiometricState(biometricType, isBiometricEnabled)
        }
    }

    /**
     * SkipStrategy queues nothing: the notice reaches only the views attached now, and a view that
     * attaches later never sees it.
     */
    override fun showBiometricNotProvided() {
        val command = ShowBiometricNotProvidedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showBiometricNotProvided()
        }
        viewCommands.afterApply(command)
    }

    /**
     * apply runs only when Moxy replays a queued command, and SkipStrategy never queues one.
     */
    inner class ShowBiometricNotProvidedCommand() : ViewCommand<AuthSettingsView>("showBiometricNotProvided", SkipStrategy::class.java) {
        override fun apply(mvpView: AuthSettingsView) {
            mvpView.showBiometricNotProvided()
        }
    }
}
