/*
 * Moxy view for an onboarding step. One command is dropped without an attached view, and the other
 * is replayed on reattach.
 */
package app.onboarding.view5

import app.presentation.BaseView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface OnboardingStepView : BaseView {

    @Skip
    fun launchTorviRio()

    @AddToEndSingle
    fun destroyMvp()

}
