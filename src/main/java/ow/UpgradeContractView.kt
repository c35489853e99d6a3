/*
 * Upgrade screen contract: visibility and type replay on reattach; openPayWall reaches only views
 * attached when called.
 */
package ow

import ef.UpgradeType
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface UpgradeContractView : MvpView {

    @AddToEndSingle
    fun setUpgradeButtonVisible(visible: Boolean)

    @AddToEndSingle
    fun showUpgradeType(upgradeType: UpgradeType)

    @Skip
    fun openPayWall(payWallType: String)
}
