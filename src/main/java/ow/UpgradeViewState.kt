/*
 * Moxy view state for UpgradeContractView: each override builds a nested command from its
 * arguments and hands it to the private apply, which does the queueing and delivery for all three.
 */
package ow

import ef.UpgradeType
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * The button's visibility and type are replayed on attach; opening the paywall is not.
 */
class UpgradeViewState : MvpViewState<UpgradeContractView>(), UpgradeContractView {

    override fun setUpgradeButtonVisible(visible: Boolean) {
        apply(SetUpgradeButtonVisibleCommand(visible))
    }

    override fun showUpgradeType(upgradeType: UpgradeType) {
        apply(ShowUpgradeTypeCommand(upgradeType))
    }

    override fun openPayWall(payWallType: String) {
        apply(OpenPayWallCommand(payWallType))
    }

    /**
     * beforeApply comes first, so under SkipStrategy nothing is kept and openPayWall with no view
     * attached is dropped, while the AddToEndSingle commands stay queued for replay. afterApply
     * runs only once every attached view has run the command.
     */
    private fun apply(command: ViewCommand<UpgradeContractView>) {
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            command.apply(view)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Nested rather than inner, so a command holds only its argument.
     */
    class SetUpgradeButtonVisibleCommand(val visible: Boolean) :
        ViewCommand<UpgradeContractView>("setUpgradeButtonVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UpgradeContractView) = view.setUpgradeButtonVisible(visible)
    }

    class ShowUpgradeTypeCommand(val upgradeType: UpgradeType) :
        ViewCommand<UpgradeContractView>("showUpgradeType", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UpgradeContractView) = view.showUpgradeType(upgradeType)
    }

    class OpenPayWallCommand(val payWallType: String) :
        ViewCommand<UpgradeContractView>("openPayWall", SkipStrategy::class.java) {
        override fun apply(view: UpgradeContractView) = view.openPayWall(payWallType)
    }
}
