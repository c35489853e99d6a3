/*
 * Onboarding step fragment for the late-period flow that declares no layout and hosts a child
 * fragment for each PeriodLateStep. Dagger fills presenterProvider in onAttach. Moxy then gets the
 * presenter through that provider, and the same presenter goes to the base class as its scope
 * presenter.
 */
package app.jalrevik

import android.content.Context
import androidx.fragment.app.Fragment
import injection.Injector
import onboarding3.OnBoardingStepFragment
import app.pelrivel.PeriodLateQuestionFactory
import base.BaseToolbarFragment
import flow.ToolbarConfig
import questions.QuestionView
import com.gartavio.womancalendar.onboarding.app.step.late.block.mvp.PeriodLateBlockPresenter
import com.gartavio.womancalendar.onboarding.common.scope.mvp.OnBoardingScopePresenter
import moxy.ktx.moxyPresenter
import app.injection.pregnancycongrats.PregnancyCongratsFragment
import latestep.PeriodLateStep
import lateview.PeriodLateBlockView
import javax.inject.Inject
import javax.inject.Provider

class PeriodLateBlockFragment : OnBoardingStepFragment<PeriodLateStep>(), PeriodLateBlockView {

    override fun getRootLayout(): Nothing? = null

    /**
     * The factory lambda reads presenterProvider, so Moxy must not call it before onAttach has run
     * injection.
     */
    override val presenter: PeriodLateBlockPresenter by moxyPresenter { providePresenter() }

    @Inject
    lateinit var presenterProvider: Provider<PeriodLateBlockPresenter>

    companion object {
        fun newInstance(toolbarConfig: ToolbarConfig?): PeriodLateBlockFragment {
            val fragment = PeriodLateBlockFragment()
            // Unlike a field, arguments survive the system recreating the fragment; a null config
            // is passed through unchanged.
            fragment.arguments = BaseToolbarFragment.createArguments(toolbarConfig)
            return fragment
        }
    }

    private fun providePresenter(): PeriodLateBlockPresenter {
        return presenterProvider.get()
    }

    override fun getScopePresenter(): OnBoardingScopePresenter<PeriodLateStep, *> {
        return presenter
    }

    /**
     * An exhaustive when with no else branch, so a new step fails to compile until it is
     * handled here.
     */
    override fun createStepFragment(step: PeriodLateStep): Fragment {
        return when (step) {
            is PeriodLateStep.Question -> QuestionView.newInstance(PeriodLateQuestionFactory.createPeriodLateQuestion(), step.toolbarConfig)
            is PeriodLateStep.Finish ->  PregnancyCongratsFragment.newInstance(step.toolbarConfig)
        }
    }


    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the provider is set before the fragment goes on
        // to creation, where Moxy may ask for the presenter.
        Injector.inject(this)
        super.onAttach(context)
    }

}
