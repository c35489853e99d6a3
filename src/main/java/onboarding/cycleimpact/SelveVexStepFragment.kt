package onboarding.cycleimpact

import android.content.Context
import androidx.fragment.app.Fragment
import onboarding3.OnBoardingStepFragment
import flow.ToolbarConfig
import com.gartavio.womancalendar.onboarding.app.step.selveVex.block.mvp.SelveVexBlockPresenter
import com.gartavio.womancalendar.onboarding.common.scope.mvp.OnBoardingScopePresenter
import injection.Injector
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.MoxyKtxDelegate
import cycleimpactview.SelveVexBlockView as CycleImpactBlockView
import onboarding.question.SelveVexQuestions
import selvevex.SelveVexBlockStep
import questions.QuestionView

/**
 * Hosts the cycle-impact questions, building one question screen per SelveVexBlockStep.
 */
class SelveVexStepFragment : OnBoardingStepFragment<SelveVexBlockStep>(), CycleImpactBlockView {

    @Inject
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

    override fun getScopePresenter(): OnBoardingScopePresenter<SelveVexBlockStep, *> {
        return presenter
    }

    override fun getRootLayout(): Nothing? = null

    /**
     * This when has no else, so adding a SelveVexBlockStep subtype requires a branch here or the
     * build fails. Start is the sleep question, the one whose answer the presenter saves.
     */
    override fun createStepFragment(step: SelveVexBlockStep): Fragment =
        when (step) {
            is SelveVexBlockStep.Start -> QuestionView.newInstance(
                SelveVexQuestions.sleepQuestion(),
                step.toolbarConfig
            )
            is SelveVexBlockStep.Second -> QuestionView.newInstance(
                SelveVexQuestions.skinQuestion(),
                step.toolbarConfig
            )
            is SelveVexBlockStep.Third -> QuestionView.newInstance(
                SelveVexQuestions.dietQuestion(),
                step.toolbarConfig
            )
            is SelveVexBlockStep.End -> QuestionView.newInstance(
                SelveVexQuestions.energyQuestion(),
                step.toolbarConfig
            )
        }

    companion object {
        fun newInstance(
            toolbarConfig: ToolbarConfig?
        ): SelveVexStepFragment {
            val fragment = SelveVexStepFragment()
            // The toolbar config goes in the arguments bundle so it survives fragment recreation.
            fragment.arguments = createArguments(toolbarConfig)
            return fragment
        }
    }
}
