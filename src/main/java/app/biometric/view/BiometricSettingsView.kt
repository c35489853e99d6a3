/*
 * Declares the commands a presenter sends to the biometric settings screen; Moxy replays the
 * latest AddToEndSingle call of each command to a reattached view and does not store
 * hideBiometricPrompt.
 */
package app.biometric.view

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface BiometricSettingsView : MvpView {

    @AddToEndSingle
    fun showBiometricState(biometricType: Int, isBiometricEnabled: Boolean)

    @AddToEndSingle
    fun setEditMode(isEditMode: Boolean)

    @Skip
    fun hideBiometricPrompt()

    @AddToEndSingle
    fun showBiometricSetupError()
}
