package app.standalone

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.annotation.MethodMarker
import app.di.Provider
import injection.Injector
import app.jalrevik.PelriVelBlockFragment
import app.onboarding.base.OnBoardingFlowFragment
import app.onboarding.bundles.OnBoardingStepFragment
import app.onboarding.question.HowDidUHearAboutUsQuestion
import app.onboarding.question.SkipStepOption
import questions.QuestionView
import app.onboarding.standaloneview.StandaloneView
import app.onboarding.toolbar.OnBoardingToolbarConfig
import com.gartavio.womancalendar.onboarding.app.flow.standalone.mvp.StandalonePresenter
import com.gartavio.womancalendar.onboarding.common.scope.mvp.OnBoardingScopePresenter
import javax.inject.Inject
import moxy.ktx.MoxyKtxDelegate

class StandaloneStepFragment : OnBoardingFlowFragment<SkipStepOption>(), StandaloneView {
    @Inject
    lateinit var presenterProvider: Provider<StandalonePresenter>

    /**
     * The presenter is keyed by its class name, so the same instance is restored after recreation.
     * presenterProvider must be injected before the first read.
     */
    override val presenter: StandalonePresenter by MoxyKtxDelegate(
        mvpDelegate,
        StandalonePresenter::class.java.name + ".presenter"
    ) { presenterProvider.get() }

    override val scopePresenter: OnBoardingScopePresenter
        get() = presenter

    /**
     * This host has no toolbar container of its own. Each hosted step gets its own toolbarConfig
     * instead.
     */
    override val toolbarContainer: Nothing?
        get() = null

    override fun createStepFragment(standaloneStep: SkipStepOption): Fragment {
        // This is exhaustive over SkipStepOption with no else branch, so adding an option breaks
        // compilation until it is handled here.
        return when (standaloneStep) {
            is SkipStepOption.PelriVel -> PelriVelBlockFragment.newInstance(standaloneStep.toolbarConfig)
            is SkipStepOption.HowDidUHearAboutUs -> QuestionView.newInstance(
                HowDidUHearAboutUsQuestion.create(),
                standaloneStep.toolbarConfig
            )
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so presenterProvider is already set if the base
        // attach path reads the presenter.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            // The typed getSerializable overload exists only from API 33
            val standaloneStep: SkipStepOption? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getSerializable("param_standalone_step", SkipStepOption::class.java)
                } else {
                    bundle.getSerializable("param_standalone_step") as SkipStepOption?
                }
            if (standaloneStep != null) {
                presenter.setStandaloneStep(standaloneStep)
                return
            }
        }
        // Reached when the arguments are missing or hold no step. The fragment must be created
        // through newInstance.
        throw RuntimeException("Invalid state")
    }

    companion object {
        @MethodMarker
        fun newInstance(
            toolbarConfig: OnBoardingToolbarConfig?,
            standaloneStep: SkipStepOption
        ): StandaloneStepFragment {
            val fragment = StandaloneStepFragment()
            val bundle: Bundle = OnBoardingStepFragment.createArguments(toolbarConfig)
            // This key must match the one read in onViewCreated.
            bundle.putSerializable("param_standalone_step", standaloneStep)
            fragment.arguments = bundle
            return fragment
        }
    }
}
