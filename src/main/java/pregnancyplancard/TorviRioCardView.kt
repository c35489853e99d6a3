package pregnancyplancard

import app.onboarding.view5.OnboardingStepView
import moxy.viewstate.strategy.alias.AddToEndSingle

/**
 * The pregnancy-plan card: shown or hidden by its split test, and opening the plan on skip.
 */
interface TorviRioCardView : OnboardingStepView {

    @AddToEndSingle
    fun showCard()

    @AddToEndSingle
    fun hideCard()
}
