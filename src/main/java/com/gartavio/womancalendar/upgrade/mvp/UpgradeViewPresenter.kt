/*
 * Decides whether the upgrade button shows and what a click does. On attach it loads the upgrade
 * type and shows the button only when one exists, while a later refresh shows it only for
 * non-premium profiles.
 */
package com.gartavio.womancalendar.upgrade.mvp

import ef.UpgradeType
import hf.GetUpgradeTypeUseCase
import moxy.MvpPresenter
import onboarding7.Profile
import ow.UpgradeContractView
import app.onboarding4.GetProfileUseCase

class UpgradeViewPresenter(
    private val getProfileUseCase: GetProfileUseCase,
    private val getUpgradeTypeUseCase: GetUpgradeTypeUseCase,
) : MvpPresenter<UpgradeContractView>() {

    private var upgradeType: UpgradeType? = null

    private val isPremium: Boolean
        get() {
            // Reads the profile again on every access; a null profile throws rather than counting
            // as non-premium.
            val profile: Profile = getProfileUseCase.execute(null, null)
                ?: throw RuntimeException("Cannot find profile")
            return profile.isPremium
        }

    override fun attachView(view: UpgradeContractView) {
        super.attachView(view)

        upgradeType = getUpgradeTypeUseCase.execute(Any(), null)
        viewState.setUpgradeButtonVisible(upgradeType != null)

        upgradeType?.let { viewState.showUpgradeType(it) }
    }

    fun updateUpgradeButton() {
        viewState.setUpgradeButtonVisible(!isPremium)
    }

    fun onUpgradeButtonClicked() {
        if (upgradeType != null) {
            viewState.openPayWall("Upgrade Button")
        }
    }

}
