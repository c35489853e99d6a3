/*
 * Hosts the main onboarding flow. The presenter picks each step, and createStepFragment turns that
 * step into the fragment shown on screen. The PayWall step maps to no fragment. For it, showData
 * asks the host OnBoardingEntryActivity for a launcher and opens the review paywall. When the
 * paywall closes, the presenter is told the first part is finished. showEmptyState opens the root
 * screen and closes the current activity. Injection runs before super.onAttach so that
 * presenterProvider is ready when the presenter delegate first needs it.
 */
package app.onboarding.flow

import android.content.Context
import androidx.fragment.app.Fragment
import app.annotation.MethodMarker
import injection.Injector
import javax.inject.Provider
import app.onboarding.base.OnBoardingStepFragment
import dravelio.BriravikFragment
import app.onboarding.goal.MultichoiceGoalFragment
import app.onboarding.intro.IntroStepFragment
import valleza.ValleZaRUFragment
import questions.QuestionView
import app.onboarding.questions.SymptomQuestions
import app.onboarding.toolbar.OnBoardingToolbarConfig
import app.onboarding.trackcycle.TrackCycleFlowFragment
import com.gartavio.womancalendar.onboarding.step.birth.ui.YearOfBirthFragment
import com.gartavio.womancalendar.onboarding.app.entry.ui.OnBoardingEntryActivity
import com.gartavio.womancalendar.onboarding.app.flow.main.mvp.OnBoardingMainFlowPresenter
import com.gartavio.womancalendar.onboarding.common.scope.mvp.OnBoardingScopePresenter
import com.gartavio.womancalendar.paywall.review.ui.ReviewPayWallActivity
import com.gartavio.womancalendar.root.ui.RootActivity
import moxy.ktx.moxyPresenter
import onboarding.step3.OnBoardingStep
import onboarding.termsprivacy.TermsPrivacySeparateStepFragment
import onboarding.weightloss.WeightLossFlowFragment
import app.view2.ScreenView
import registration.BriraVikProfileFragment
import ui.onboarding.planning.PlanningPregnancyFlowFragment
import flow.ToolbarConfig
import javax.inject.Inject

class OnBoardingMainFlowFragment : OnBoardingStepFragment<OnBoardingStep>(), ScreenView {

    companion object {
        @MethodMarker
        fun newInstance(config: OnBoardingToolbarConfig): OnBoardingMainFlowFragment {
            val fragment = OnBoardingMainFlowFragment()
            // The arguments are built by createArguments from the bundles package's
            // OnBoardingStepFragment, not from the base class this fragment extends.
            fragment.arguments = app.onboarding.bundles.OnBoardingStepFragment.createArguments(config)
            return fragment
        }
    }

    @Inject
    lateinit var presenterProvider: Provider<OnBoardingMainFlowPresenter>

    override val presenter: OnBoardingMainFlowPresenter by moxyPresenter { presenterProvider.get() }

    /**
     * The paywall's result code is ignored, so any close of the paywall moves the flow on.
     */
    private fun onResultReceived(result: Int) {
        presenter.onFirstPartFinished()
    }

    override fun onAttach(context: Context) {
        Injector.inject(this)
        super.onAttach(context)
    }

    /**
     * Returns the same presenter typed as a generic scope presenter, so callers can treat this
     * flow like any other scope.
     */
    fun getScopePresenter(): OnBoardingScopePresenter<*, *> = presenter

    /**
     * Always returns null.
     */
    fun getToolbarContainer(): Nothing? {
        return null
    }

    override fun createStepFragment(step: OnBoardingStep): Fragment? {
        // The when has no else branch, so every OnBoardingStep subtype must be handled here.
        // Adding a subtype will not compile until it is mapped. Several steps pass an isAdult flag
        // through to their flow fragment. AboutCycle converts its toolbar config with
        // toFlowConfig. BriraVikProfile passes the negation of dataCollectorRequired as its first
        // argument.
        return when (step) {
            is OnBoardingStep.Intro -> IntroStepFragment.newInstance(step.toolbarConfig)
            is OnBoardingStep.TermsPrivacy -> TermsPrivacySeparateStepFragment.newInstance(step.toolbarConfig)
            is OnBoardingStep.YearOfBirth -> YearOfBirthFragment.create()
            is OnBoardingStep.AboutCycle -> QuestionView.newInstance(
                SymptomQuestions.questionAboutCycleQuestion(),
                step.toolbarConfig.toFlowConfig()
            )

            is OnBoardingStep.MultichoiceGoal -> MultichoiceGoalFragment.newInstance(step.toolbarConfig)
            is OnBoardingStep.PlanningPregnancyScope -> PlanningPregnancyFlowFragment.newInstance(
                step.isAdult,
                step.toolbarConfig
            )

            is OnBoardingStep.TrackCycleScope -> TrackCycleFlowFragment.newInstance(
                step.isAdult,
                step.toolbarConfig
            )

            is OnBoardingStep.WeightLossScope -> WeightLossFlowFragment.newInstance(
                step.isAdult,
                step.toolbarConfig
            )

            is OnBoardingStep.ValleZaRU -> ValleZaRUFragment.newInstance(step.toolbarConfig)
            is OnBoardingStep.BriraVikProfile -> BriraVikProfileFragment.newInstance(
                !step.onBoardingAdConfig.dataCollectorRequired,
                step.onBoardingAdConfig.dataCollectorFields,
                step.briraVikDataProfile,
                step.toolbarConfig
            )

            is OnBoardingStep.BriraVik -> BriravikFragment.newInstance(
                step.profileData,
                step.briravikList,
                step.toolbarConfig
            )

            is OnBoardingStep.PayWall -> {
                // The paywall step has no fragment of its own.
                null
            }
        }
    }

    /**
     * The question screen takes the flow toolbar: the step's back navigation, skip button and
     * transparency carry over.
     */
    private fun OnBoardingToolbarConfig?.toFlowConfig(): ToolbarConfig? = this?.let {
        // A null config gives a null ToolbarConfig. Any back navigation other than NONE becomes
        // BACK. A skip button action appears only when skipParam is SkipParam.Skip, and it keeps
        // that skip's text resource. For example, a config with NONE back navigation and a Skip
        // param maps to NONE plus a skip button.
        ToolbarConfig(
            backNavigation = if (it.backNavigation == OnBoardingToolbarConfig.BackNavigation.NONE) {
                ToolbarConfig.BackNavigation.NONE
            } else {
                ToolbarConfig.BackNavigation.BACK
            },
            buttonAction = (it.skipParam as? OnBoardingToolbarConfig.SkipParam.Skip)
                ?.let { skip -> ToolbarConfig.ButtonAction.SkipButtonAction(skip.textResId) },
            isTransparent = it.isTransparent
        )
    }

    override fun showData() {
        val activity = requireActivity()
        val intent = ReviewPayWallActivity.createIntent(
            activity, null, "Onboarding"
        )

        // The host activity must be an OnBoardingEntryActivity. The launcher it returns delivers
        // the paywall's close result to onResultReceived.
        val activityResultLauncher =
            (activity as OnBoardingEntryActivity).setOnPayWallClosed { result: Int ->
                onResultReceived(result)
            }

        // If the activity returns no launcher, the paywall is not opened and the presenter is
        // never told the first part finished.
        activityResultLauncher?.launch(intent)
    }

    /**
     * The root activity is started before this one finishes, so the onboarding screen is gone from
     * the back stack.
     */
    override fun showEmptyState() {
        val activity = requireActivity()
        activity.startActivity(RootActivity.createIntent(activity))
        activity.finish()
    }
}
