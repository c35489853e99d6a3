/*
 * Moxy view contract driven by onboarding state, with a skipped loading-dismissal command.
 */
package app.progress.ui

import mvp.BaseMvpView
import moxy.viewstate.strategy.alias.Skip
import onboarding5.OnboardingState

interface ProgressView : BaseMvpView<OnboardingState> {

    @Skip
    fun hideLoading()
}
