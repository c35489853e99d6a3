package app.onboarding.view5

import app.onboarding.base.BaseView
import moxy.viewstate.strategy.alias.Skip

interface OnboardingStepView : BaseView {

    /**
     * Skip strategy runs only while a view is attached and is never replayed on reattach.
     */
    @Skip
    fun onSkipped()

}
