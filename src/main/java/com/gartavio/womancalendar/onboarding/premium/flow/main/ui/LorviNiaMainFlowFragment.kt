/*
 * Hosts the premium onboarding flow as a scope. The presenter decides which OnboardingState comes
 * next, and this fragment turns each state into its step fragment. The flow's ToolbarConfig is
 * converted into the step's OnBoardingToolbarConfig. Both showStory and close report
 * ScopeResult.Finished, so the host sees the same end either way.
 */
package com.gartavio.womancalendar.onboarding.premium.flow.main.ui

import androidx.fragment.app.Fragment
import app.common.StoryId
import app.lifestyle.LifestyleStatementStepFragment
import app.onboarding.loading.LoadingStepFragment
import app.onboarding.toolbar.OnBoardingToolbarConfig
import app.onboarding3.OnboardingState
import com.gartavio.womancalendar.onboarding.common.scope.mvp.OnBoardingScopePresenter
import com.gartavio.womancalendar.onboarding.premium.flow.main.mvp.LorviNiaMainFlowPresenter
import com.gartavio.womancalendar.story.view.viewer.ui.StoryViewerActivity
import com.gartavio.womancalendar.story.view.viewer.ui.ViewerType
import flow.ToolbarConfig
import moxy.ktx.moxyPresenter
import onboarding3.OnBoardingStepFragment
import premiumflowview.LorviNiaMainFlowView
import scope.ScopeResult

/**
 * The premium onboarding flow that LorviNiaEntryActivity hosts: the loading step, then the
 * lifestyle statement. At its end the chosen story opens, and the flow's result closes the host.
 */
class LorviNiaMainFlowFragment : OnBoardingStepFragment<OnboardingState>(), LorviNiaMainFlowView {

    /**
     * Moxy creates the presenter directly, with no injection, and keeps it across recreation.
     */
    override val presenter: LorviNiaMainFlowPresenter by moxyPresenter { LorviNiaMainFlowPresenter() }

    override fun getScopePresenter(): OnBoardingScopePresenter<OnboardingState, *> = presenter

    /**
     * As a when expression with no else branch, this must cover every OnboardingState. The Loading
     * step may have no config and then gets null.
     */
    override fun createStepFragment(step: OnboardingState): Fragment = when (step) {
        is OnboardingState.Loading -> LoadingStepFragment.newInstance(step.statementConfig?.toStepConfig())
        is OnboardingState.LifestyleStatement -> LifestyleStatementStepFragment.newInstance(
            step.statementConfig.toStepConfig()
        )
    }

    override fun showStory(storyId: StoryId) {
        startActivity(StoryViewerActivity.createIntent(requireContext(), storyId, viewerType = ViewerType.SingleById))
        // The story viewer starts first. Reporting Finished afterwards lets the host close behind
        // it.
        showResult(ScopeResult.Finished)
    }

    override fun close() {
        showResult(ScopeResult.Finished)
    }

    /**
     * valueOf matches by constant name, so both BackNavigation enums must share names, or an
     * IllegalArgumentException is thrown. Only a SkipButtonAction produces a skip parameter, and
     * any other action yields null.
     */
    private fun ToolbarConfig.toStepConfig(): OnBoardingToolbarConfig = OnBoardingToolbarConfig(
        backNavigation = OnBoardingToolbarConfig.BackNavigation.valueOf(backNavigation.name),
        skipParam = (buttonAction as? ToolbarConfig.ButtonAction.SkipButtonAction)
            ?.let { OnBoardingToolbarConfig.SkipParam.Skip(it.textResId) }
    )
}
