/*
 * Hosts one standalone onboarding step whose content is chosen by a PeriodState. newInstance
 * stores that state in the arguments, and onViewCreated reads it back and passes it to the
 * presenter. createStepFragment turns a state into the child fragment that shows it. The presenter
 * is built by Moxy from an injected Provider, so injection has to finish before the presenter is
 * first read.
 */
package app.standalone

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.annotation.MethodMarker
import javax.inject.Provider
import injection.Injector
import app.jalrevik.PeriodLateBlockFragment
import base.BaseToolbarFragment
import onboarding3.OnBoardingStepFragment
import app.onboarding.question.HowDidUHearAboutUsQuestion
import app.period.state.PeriodState
import questions.QuestionView
import onboarding4.OnboardingView as StandaloneView
import flow.ToolbarConfig
import com.gartavio.womancalendar.onboarding.app.flow.standalone.mvp.StandalonePresenter
import com.gartavio.womancalendar.onboarding.common.scope.mvp.OnBoardingScopePresenter
import javax.inject.Inject
import moxy.ktx.MoxyKtxDelegate

class StandaloneStepFragment : OnBoardingStepFragment<PeriodState>(), StandaloneView {
    @Inject
    lateinit var presenterProvider: Provider<StandalonePresenter>

    /**
     * Moxy keys the presenter by this tag, so a recreated fragment gets the same presenter back
     * instead of a new one.
     */
    override val presenter: StandalonePresenter by MoxyKtxDelegate(
        mvpDelegate,
        StandalonePresenter::class.java.name + ".presenter"
    ) { presenterProvider.get() }

    override fun getScopePresenter(): OnBoardingScopePresenter<PeriodState, *> = presenter

    /**
     * This step has no root layout of its own.
     */
    override fun getRootLayout(): Nothing? = null

    override fun createStepFragment(standaloneStep: PeriodState): Fragment {
        // This is exhaustive over PeriodState with no else branch, so adding an option breaks
        // compilation until it is handled here.
        return when (standaloneStep) {
            is PeriodState.PeriodLate -> PeriodLateBlockFragment.newInstance(standaloneStep.toolbarConfig)
            is PeriodState.HowDidUHearAboutUs -> QuestionView.newInstance(
                HowDidUHearAboutUsQuestion.create(),
                standaloneStep.toolbarConfig
            )
        }
    }

    /**
     * Injection runs before super.onAttach so that presenterProvider is already set whenever
     * presenter is first read; reading a lateinit early would throw.
     */
    override fun onAttach(context: Context) {
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments or a missing step both fall through to the throw below, so this
        // fragment has to be created through newInstance.
        val bundle = arguments
        if (bundle != null) {
            // The typed getSerializable overload exists only from API 33
            val standaloneStep: PeriodState? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getSerializable("param_standalone_step", PeriodState::class.java)
                } else {
                    // A missing key gives null here; a value of any other type throws
                    // ClassCastException.
                    bundle.getSerializable("param_standalone_step") as PeriodState?
                }
            if (standaloneStep != null) {
                presenter.setStandaloneStep(standaloneStep)
                // Returning here is the only way to skip the throw.
                return
            }
        }
        throw RuntimeException("Invalid state")
    }

    companion object {
        @MethodMarker
        fun newInstance(
            toolbarConfig: ToolbarConfig?,
            standaloneStep: PeriodState
        ): StandaloneStepFragment {
            val fragment = StandaloneStepFragment()
            // The step is added to the same bundle that holds the toolbar config, under the key
            // onViewCreated reads.
            val bundle: Bundle = BaseToolbarFragment.createArguments(toolbarConfig)
            bundle.putSerializable("param_standalone_step", standaloneStep)
            fragment.arguments = bundle
            return fragment
        }
    }
}
