/*
 * Wraps each DoctorView call in a Moxy command, updates the replay queue by its strategy, then
 * forwards the call to attached views.
 */
package doctor

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import variant.PromoVariant

/**
 * Records DoctorView calls for Moxy and replays them to views that attach later, as each method's
 * strategy says.
 */
class DoctorViewState : MvpViewState<DoctorView>(), DoctorView {
    override fun openLink(link: String) {
        val command = OpenLinkCommand(link)
        viewCommands.beforeApply(command)
        // A link opened while no view is attached is dropped: the skip strategy queued nothing, so
        // no later view opens it.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openLink(link)
        }
        viewCommands.afterApply(command)
    }

    inner class OpenLinkCommand(val link: String) : ViewCommand<DoctorView>("openLink", SkipStrategy::class.java) {
        override fun apply(mvpView: DoctorView) {
            mvpView.openLink(link)
        }
    }

    override fun setVariant(testGroup: PromoVariant) {
        val command = SetVariantCommand(testGroup)
        // Replaces any earlier queued variant, so a view attaching later gets only the last one
        // set.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setVariant(testGroup)
        }
        viewCommands.afterApply(command)
    }

    inner class SetVariantCommand(val testGroup: PromoVariant) : ViewCommand<DoctorView>("setVariant", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DoctorView) {
            mvpView.setVariant(testGroup)
        }
    }
}
