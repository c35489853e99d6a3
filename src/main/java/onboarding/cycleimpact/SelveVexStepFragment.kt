package onboarding.cycleimpact

import android.content.Context
import androidx.fragment.app.Fragment
import onboarding3.OnBoardingStepFragment
import app.onboarding.bundles.OnBoardingStepArguments
import app.onboarding.toolbar.OnBoardingToolbarConfig
import com.gartavio.womancalendar.onboarding.app.step.selveVex.block.mvp.SelveVexBlockPresenter
import com.gartavio.womancalendar.onboarding.common.scope.mvp.OnBoardingScopePresenter
import injection.Injector
import javax.inject.Provider
import moxy.ktx.MoxyKtxDelegate
import onboarding.cycleimpact.mvp.CycleImpactBlockView
import onboarding.question.SelveVexQuestions
import onboarding.question.SelveVexStep
import questions.QuestionView

/**
 * Hosts the cycle-impact questions, building one question screen per SelveVexStep.
 */
class SelveVexStepFragment : OnBoardingStepFragment<SelveVexStep>(), CycleImpactBlockView {

    lateinit var presenterProvider: Provider<SelveVexBlockPresenter>

    /**
     * The presenter is stored under its class name, so a recreated fragment gets the same instance
     * back; the factory runs only when none is stored yet.
     */
    override val presenter: SelveVexBlockPresenter by MoxyKtxDelegate(
        mvpDelegate,
        SelveVexBlockPresenter::class.java.name + ".presenter"
    ) {
        createPresenter()
    }

    /**
     * Needs presenterProvider to be injected already, which onAttach does before anything else.
     */
    private fun createPresenter(): SelveVexBlockPresenter {
        return presenterProvider.get()
    }

    override fun onAttach(context: Context) {
        // Injection must come before super.onAttach so presenterProvider is set before base-class
        // code can reach the presenter.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun getScopePresenter(): OnBoardingScopePresenter {
        return presenter
    }

    override fun getToolbarContainer(): Nothing? = null

    /**
     * This when has no else, so adding a SelveVexStep subtype requires a branch here or the
     * build fails.
     */
    override fun createStepFragment(step: SelveVexStep): Fragment =
        when (step) {
            is SelveVexStep.SleepQuestion -> QuestionView.newInstance(
                SelveVexQuestions.sleepQuestion(),
                step.questionParams
            )
            is SelveVexStep.SkinQuestion -> QuestionView.newInstance(
                SelveVexQuestions.skinQuestion(),
                step.questionParams
            )
            is SelveVexStep.DietQuestion -> QuestionView.newInstance(
                SelveVexQuestions.dietQuestion(),
                step.questionParams
            )
            is SelveVexStep.EnergyQuestion -> QuestionView.newInstance(
                SelveVexQuestions.energyQuestion(),
                step.questionParams
            )
            is SelveVexStep.MentalHealthQuestion -> QuestionView.newInstance(
                SelveVexQuestions.mentalHealthQuestion(),
                step.questionParams
            )
        }

    companion object {
        fun newInstance(
            toolbarConfig: OnBoardingToolbarConfig
        ): SelveVexStepFragment {
            val fragment = SelveVexStepFragment()
            // The toolbar config goes in the arguments bundle so it survives fragment recreation.
            fragment.arguments = OnBoardingStepArguments.createBundle(toolbarConfig)
            return fragment
        }
    }
}
