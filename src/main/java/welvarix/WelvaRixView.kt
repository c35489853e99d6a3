package welvarix

import moxy.viewstate.strategy.alias.Skip
import mvp.BaseMvpView
import app.onboarding.questionnaire.OnboardingQuestion

interface WelvaRixView : BaseMvpView<OnboardingQuestion> {

    /**
     * Skip strategy keeps this command out of the view state, so it is not replayed when a view
     * reattaches.
     */
    @Skip
    fun onContinueClicked()
}
