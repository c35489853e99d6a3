package authsettings

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

/**
 * The lock settings screen: PIN on or off, PIN change and biometric unlock.
 */
interface AuthSettingsView : MvpView {

    @AddToEndSingle
    fun setEditMode(editMode: Boolean)

    /**
     * No PIN is set, so only the PIN switch is offered.
     */
    @AddToEndSingle
    fun showPassNotSet()

    /**
     * A PIN is set. biometricType is 0 without biometric hardware, 1 for face or iris and 2 for
     * fingerprint; isBiometricEnabled is whether the pass unlocks with it.
     */
    @AddToEndSingle
    fun setBiometricState(biometricType: Int, isBiometricEnabled: Boolean)

    @Skip
    fun showBiometricNotProvided()
}
