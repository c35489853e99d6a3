/*
 * Shows one onboarding step; the latest step is replayed, but close never is.
 */
package an

import hm.OnBoardingScreen
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface StandaloneStepView : MvpView {

    @AddToEndSingle
    fun showStep(step: OnBoardingScreen)

    @Skip
    fun close()
}
