package app.jalrevik

import android.content.Context
import androidx.fragment.app.Fragment
import injection.Injector
import app.onboarding.base.OnBoardingStepContract
import app.onboarding.base.OnBoardingStepFragment
import app.onboarding.step.OnBoardingToolbarFragment
import app.onboarding.toolbar.OnBoardingToolbarConfig
import questions.QuestionView
import com.gartavio.womancalendar.onboarding.app.step.late.block.mvp.PelriVelBlockPresenter
import com.gartavio.womancalendar.onboarding.common.scope.mvp.OnBoardingScopePresenter
import moxy.ktx.moxyPresenter
import onboarding.pregnancy.congrats.PregnancyCongratsFragment
import javax.inject.Inject
import javax.inject.Provider

class PelriVelBlockFragment : OnBoardingStepFragment<OnBoardingDialogState>(), OnBoardingStepContract {

    /**
     * Null: this fragment has no toolbar container of its own.
     */
    override val toolbarContainer: Nothing?
        get() = null

    /**
     * Moxy creates the presenter on first use, taking it from the injected provider.
     */
    override val presenter: PelriVelBlockPresenter by moxyPresenter { providePresenter() }

    @Inject
    lateinit var presenterProvider: Provider<PelriVelBlockPresenter>

    companion object {
        // toolbarConfig may be null; it is stored in the arguments through the toolbar fragment
        // helper.
        fun newInstance(toolbarConfig: OnBoardingToolbarConfig?): PelriVelBlockFragment {
            val fragment = PelriVelBlockFragment()
            fragment.arguments = OnBoardingToolbarFragment.createArguments(toolbarConfig)
            return fragment
        }
    }

    private fun providePresenter(): PelriVelBlockPresenter {
        return presenterProvider.get()
    }

    /**
     * The step presenter doubles as the scope presenter.
     */
    override fun getScopePresenter(): OnBoardingScopePresenter {
        return presenter
    }

    /**
     * An exhaustive when with no else branch, so a new dialog state fails to compile until it is
     * handled here.
     */
    override fun createStepFragment(step: OnBoardingDialogState): Fragment {
        return when (step) {
            is OnBoardingDialogState.LateQuestionState -> QuestionView.newInstance(PelriVelQuestionFactory.createPelriVelQuestion(), step.toolbarConfig)
            is OnBoardingDialogState.PregnancyCongratsState ->  PregnancyCongratsFragment.newInstance(step.toolbarConfig)
        }
    }


    override fun onAttach(context: Context) {
        // Injected before anything else so presenterProvider is set before moxyPresenter asks it
        // for a presenter.
        Injector.inject(this)
        super.onAttach(context)
    }

}
