/*
 * Hosts the main onboarding flow: the presenter picks each OnBoardingStep, this fragment turns it
 * into a child fragment, and it opens the paywall, premium entry or root screen when told to.
 * Paywall results come back through callbacks registered on the host OnBoardingEntryActivity and
 * are forwarded to the presenter. The presenter comes from an injected provider and is built
 * lazily by Moxy, so injection in onAttach must happen before the presenter is first read.
 */
package app.onboarding2

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.gartavio.womancalendar.onboarding.app.entry.ui.OnBoardingEntryActivity
import com.gartavio.womancalendar.onboarding.app.flow.main.mvp.OnBoardingMainFlowPresenter
import com.gartavio.womancalendar.onboarding.common.scope.mvp.OnBoardingScopePresenter
import com.gartavio.womancalendar.onboarding.premium.entry.ui.LorviNiaEntryActivity
import com.gartavio.womancalendar.paywall.jackpot.ui.JackpotPayWallActivity
import com.gartavio.womancalendar.paywall.review.ui.ReviewPayWallActivity
import com.gartavio.womancalendar.root.ui.RootActivity
import app.onboarding.SymptomQuestions
import app.garbetec.OnBoardingPlanningPregnancyFragment
import dagger.android.support.AndroidSupportInjection
import intro.IntroFragment
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import onboarding.OnBoardingStep
import onboarding.briravik.BriravikFragment
import registration.BriraVikProfileFragment as CoRegistrationProfileFragment
import app.onboarding3.BriravikDataProfile
import app.onboarding.toolbar.OnBoardingToolbarConfig
import onboarding.goal.MultichoiceGoalFragment
import onboarding2.OnboardingView as OnBoardingMainFlowView
import onboarding3.OnBoardingStepFragment
import onboarding6.OnBoardingTrackCycleFragment
import valleza.ValleZaRUFragment
import question.QuestionFragment
import review.IntroReviewFragment
import com.gartavio.womancalendar.onboarding.step.termsPrivacy.ui.TermsPrivacyStepFragment as TermsPrivacyFragment
import base.BaseToolbarFragment
import flow.ToolbarConfig
import com.gartavio.womancalendar.onboarding.step.birth.ui.YearOfBirthFragment

class OnBoardingMainFlowFragment : OnBoardingStepFragment<OnBoardingStep>(), OnBoardingMainFlowView {

    /**
     * AndroidSupportInjection sets this in onAttach, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenterProvider: Provider<OnBoardingMainFlowPresenter>

    /**
     * Moxy builds the presenter from the provider on first access and keeps it in its store when
     * the fragment is recreated.
     */
    override val presenter: OnBoardingMainFlowPresenter by moxyPresenter { presenterProvider.get() }

    /**
     * The result code is ignored, so closing the review paywall continues the flow whatever the
     * outcome.
     */
    private fun onReviewPayWallResult(code: Int){
        presenter.onFirstPartFinished()
    }

    /**
     * As with the review paywall, any premium entry result moves the flow on.
     */
    private fun onPremiumResult(code: Int){
        presenter.onFirstPartFinished()
    }
    /**
     * Only RESULT_OK counts as a purchase, so cancel or any other code reports false.
     */
    private fun onJackpotResult(code: Int) {
        presenter.onPurchaseResult(code == Activity.RESULT_OK)
    }

    /**
     * This flow is top level and has no parent flow presenter.
     */
    override fun getParentFlowPresenter(): Nothing? = null

    /**
     * The main flow presenter also serves as the scope presenter for its child steps.
     */
    override fun getScopePresenter(): OnBoardingScopePresenter<OnBoardingStep, *>? {
        return presenter
    }

    /**
     * The host must be an OnBoardingEntryActivity, or the cast throws. If setOnPayWallClosed
     * returns null, the safe call skips the launch and no paywall opens.
     */
    override fun launchTrialPayWall() {
         requireActivity().let { context ->
            val request = JackpotPayWallActivity.createIntent(context, null, "Trial")
             (context as OnBoardingEntryActivity).setOnPayWallClosed(
                 ::onJackpotResult
             )?.launch(request)
        }
    }

    /**
     * Follows the trial paywall pattern, but opens the review paywall with the Onboarding source
     * string.
     */
    override fun launchPayWall() {
        requireActivity().let { context ->
            val request = ReviewPayWallActivity.createIntent(context, null, "Onboarding")
            (context as OnBoardingEntryActivity).setOnPayWallClosed(
                ::onReviewPayWallResult
            )?.launch(request)
        }
    }
    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, as dagger-android expects, so the provider is set
        // before any fragment setup can touch the presenter.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun launchLorviNia() {
        requireActivity().let { context ->
            val request = LorviNiaEntryActivity.createIntent(context, "Onboarding")
            (context as OnBoardingEntryActivity).setOnPayWallClosed(
                ::onPremiumResult
            )?.launch(request)
        }
    }

    override fun launchRootActivity() {
        // Finishing the host after starting RootActivity drops onboarding from the back stack, so
        // Back does not return into it.
        requireActivity().run {
            startActivity(RootActivity.createIntent(this))
            finish()
        }
    }

    /**
     * Returns the child fragment for a step. The when has no else branch, so each new step type
     * needs a branch here. PayWall maps to null, so no child fragment is built for it.
     */
    override fun createStepFragment(step: OnBoardingStep): Fragment? {
        // ValleZaRU may have no toolbar config and then passes null, while BriraVikProfile always
        // converts its own. BriraVikProfile passes the negation of dataCollectorRequired, and it
        // passes a BriravikDataProfile only when the step holds profile data.
        return when (step) {
            is OnBoardingStep.Intro -> IntroFragment.newInstance(
                step.toolbarConfig, step.countryMap, step.isOnlyOneReview
            )
            is OnBoardingStep.IntroNaomiReview -> IntroReviewFragment.newInstance(step.toolbarConfig)
            is OnBoardingStep.TermsPrivacy -> TermsPrivacyFragment.newInstance()
            is OnBoardingStep.YearOfBirth -> YearOfBirthFragment.create()
            is OnBoardingStep.AboutCycle -> QuestionFragment.newInstance(
                SymptomQuestions.cycleQuestion(), step.toolbarConfig
            )
            is OnBoardingStep.HowDidYouFindUsQuestion -> QuestionFragment.newInstance(
                SymptomQuestions.howDidYouFindUsQuestion(), step.toolbarConfig
            )
            is OnBoardingStep.MultichoiceGoal -> MultichoiceGoalFragment.newInstance(
                step.toolbarConfig
            )
            is OnBoardingStep.PlanningPregnancyScope -> OnBoardingPlanningPregnancyFragment.Factory.newInstance(
                step.isAdult, step.toolbarConfig
            )
            is OnBoardingStep.TrackCycleScope -> OnBoardingTrackCycleFragment.newInstance(
                step.isAdult, step.toolbarConfig
            )
            is OnBoardingStep.ValleZaRU -> ValleZaRUFragment.newInstance(
                step.toolbarConfig?.toStepConfig()
            )
            is OnBoardingStep.BriraVikProfile -> CoRegistrationProfileFragment.newInstance(
                !step.onBoardingAdConfig.dataCollectorRequired, step.onBoardingAdConfig.dataCollectorFields,
                step.briraVikDataProfile?.let { BriravikDataProfile(it.firstName, it.lastName, it.email, it.phone) },
                step.toolbarConfig.toStepConfig()
            )
            is OnBoardingStep.BriraVik -> BriravikFragment.newInstance(
                step.profileData, step.briravikList, step.toolbarConfig
            )
            is OnBoardingStep.PayWall -> null
        }
    }

    /**
     * The steps hold flow.ToolbarConfig; the step fragments below take OnBoardingToolbarConfig.
     * Only the back navigation and the skip button carry over.
     */
    private fun ToolbarConfig.toStepConfig(): OnBoardingToolbarConfig = OnBoardingToolbarConfig(
        backNavigation = OnBoardingToolbarConfig.BackNavigation.valueOf(backNavigation.name),
        skipParam = (buttonAction as? ToolbarConfig.ButtonAction.SkipButtonAction)
            ?.let { OnBoardingToolbarConfig.SkipParam.Skip(it.textResId) },
        isTransparent = isTransparent
    )

    companion object {
        // The optional toolbar config is stored in the fragment arguments through
        // BaseToolbarFragment, so it survives framework recreation.
        fun newInstance(toolbarConfig: ToolbarConfig?): OnBoardingMainFlowFragment {
            return OnBoardingMainFlowFragment().apply {
                arguments = BaseToolbarFragment.createArguments(toolbarConfig)
            }
        }
    }
}
