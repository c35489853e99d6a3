/*
 * Onboarding step host for the cycle-impact block. Injection in onAttach fills the presenter
 * provider. The Moxy delegate later builds the presenter from that provider, and the base class
 * calls createStepFragment to get one question fragment per step. The same presenter also serves
 * as the scope presenter.
 */
package onboarding.cycleimpact

import android.content.Context
import androidx.fragment.app.Fragment
import onboarding3.OnBoardingStepFragment
import flow.ToolbarConfig
import com.gartavio.womancalendar.onboarding.app.step.selveVex.block.mvp.CycleImpactBlockPresenter
import com.gartavio.womancalendar.onboarding.common.scope.mvp.OnBoardingScopePresenter
import injection.Injector
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.MoxyKtxDelegate
import cycleimpactview.CycleImpactBlockView as CycleImpactBlockView
import onboarding.question.CycleImpactQuestions
import selvevex.CycleImpactBlockStep
import questions.QuestionView

/**
 * Hosts the cycle-impact questions, building one question screen per CycleImpactBlockStep.
 */
class CycleImpactStepFragment : OnBoardingStepFragment<CycleImpactBlockStep>(), CycleImpactBlockView {

    /**
     * A provider rather than an instance, so a presenter is built only when the Moxy delegate has
     * none stored under its tag.
     */
    @Inject
    lateinit var presenterProvider: Provider<CycleImpactBlockPresenter>

    /**
     * The tag is the presenter class name plus ".presenter"; Moxy reuses the presenter stored
     * under that tag after recreation instead of running the factory again.
     */
    override val presenter: CycleImpactBlockPresenter by MoxyKtxDelegate(
        mvpDelegate,
        CycleImpactBlockPresenter::class.java.name + ".presenter"
    ) {
        createPresenter()
    }

    private fun createPresenter(): CycleImpactBlockPresenter {
        return presenterProvider.get()
    }

    /**
     * presenterProvider is lateinit, so injection must come before the presenter is first created,
     * otherwise reading it throws UninitializedPropertyAccessException.
     */
    override fun onAttach(context: Context) {
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun getScopePresenter(): OnBoardingScopePresenter<CycleImpactBlockStep, *> {
        return presenter
    }

    /**
     * The Nothing? return type admits only null.
     */
    override fun getRootLayout(): Nothing? = null

    /**
     * This when has no else, so adding a CycleImpactBlockStep subtype requires a branch here or the
     * build fails. Start is the sleep question, the one whose answer the presenter saves.
     */
    override fun createStepFragment(step: CycleImpactBlockStep): Fragment =
        when (step) {
            is CycleImpactBlockStep.Start -> QuestionView.newInstance(
                CycleImpactQuestions.sleepQuestion(),
                step.toolbarConfig
            )
            is CycleImpactBlockStep.Second -> QuestionView.newInstance(
                CycleImpactQuestions.skinQuestion(),
                step.toolbarConfig
            )
            is CycleImpactBlockStep.Third -> QuestionView.newInstance(
                CycleImpactQuestions.dietQuestion(),
                step.toolbarConfig
            )
            is CycleImpactBlockStep.End -> QuestionView.newInstance(
                CycleImpactQuestions.energyQuestion(),
                step.toolbarConfig
            )
        }

    companion object {
        /**
         * toolbarConfig may be null; it is packed into the fragment arguments by the base class's
         * createArguments.
         */
        fun newInstance(
            toolbarConfig: ToolbarConfig?
        ): CycleImpactStepFragment {
            val fragment = CycleImpactStepFragment()
            fragment.arguments = createArguments(toolbarConfig)
            return fragment
        }
    }
}
