package pcos.injection

import android.app.Activity
import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import assessment.Assessment
import assessmentquestion.AssessmentQuestionFragment
import com.gartavio.womancalendar.onboarding.assessments.step.questions.pcos.mvp.PCOSFlowPresenter
import com.gartavio.womancalendar.onboarding.common.scope.mvp.OnBoardingScopePresenter
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import onboarding3.OnBoardingStepFragment
import pcosflow.PcosFlowView
import pcossteps.OnBoardingStep
import flow.ToolbarConfig
import base.BaseToolbarFragment

/**
 * UI-фрагмент пошагового опроса по PCOS в онбординге.
 *
 * Реализует [PcosFlowView].
 */
class PcosFlowFragment : OnBoardingStepFragment<OnBoardingStep>(), PcosFlowView {

    /**
     * A Provider is injected instead of a presenter so that an instance is built only when the
     * Moxy delegate asks for one.
     */
    @Inject
    lateinit var presenterProvider: Provider<PCOSFlowPresenter>

    companion object {
        // Config goes into arguments, not a field, so it survives when the system recreates the
        // fragment through its no-arg constructor.
        fun newInstance(toolbarConfig: ToolbarConfig?): PcosFlowFragment {
            return PcosFlowFragment().apply {
                arguments = BaseToolbarFragment.createArguments(toolbarConfig)
            }
        }
    }

    /**
     * Presenter через Moxy + Dagger.
     */
    override val presenter: PCOSFlowPresenter by moxyPresenter {
        // This runs lazily on first access to presenter. That access must come after onAttach has
        // injected presenterProvider, or lateinit throws.
        presenterProvider.get()
    }

    /**
     * Корневой layout шага онбординга.
     */
    override fun getRootLayout(): ConstraintLayout =
        binding.rootLayout

    /**
     * Создаёт UI шага в зависимости от типа.
     * Все шаги показываются одним AssessmentQuestionFragment.
     */
    override fun createStepFragment(step: OnBoardingStep): Fragment {
        // This when has no else branch, so it is exhaustive over OnBoardingStep. A new step
        // subtype will not compile until it is mapped here. Each branch passes the step's question and
        // toolbar config unchanged.
        return when (step) {
            is OnBoardingStep.ChoiceStep -> AssessmentQuestionFragment.newInstance(Assessment.PCOS, step.data, step.toolbarConfig)
            is OnBoardingStep.NumberStep -> AssessmentQuestionFragment.newInstance(Assessment.PCOS, step.data, step.toolbarConfig)
            is OnBoardingStep.DateStep -> AssessmentQuestionFragment.newInstance(Assessment.PCOS, step.data, step.toolbarConfig)
            is OnBoardingStep.CycleStep -> AssessmentQuestionFragment.newInstance(Assessment.PCOS, step.data, step.toolbarConfig)
            is OnBoardingStep.ToggleStep -> AssessmentQuestionFragment.newInstance(Assessment.PCOS, step.data, step.toolbarConfig)
            is OnBoardingStep.TextStep -> AssessmentQuestionFragment.newInstance(Assessment.PCOS, step.data, step.toolbarConfig)
            is OnBoardingStep.SliderStep -> AssessmentQuestionFragment.newInstance(Assessment.PCOS, step.data, step.toolbarConfig)
            is OnBoardingStep.RangeStep -> AssessmentQuestionFragment.newInstance(Assessment.PCOS, step.data, step.toolbarConfig)
            is OnBoardingStep.BooleanStep -> AssessmentQuestionFragment.newInstance(Assessment.PCOS, step.data, step.toolbarConfig)
            is OnBoardingStep.OptionStep -> AssessmentQuestionFragment.newInstance(Assessment.PCOS, step.data, step.toolbarConfig)
            is OnBoardingStep.SummaryStep -> AssessmentQuestionFragment.newInstance(Assessment.PCOS, step.data, step.toolbarConfig)
        }
    }

    /**
     * Presenter, созданный делегатом Moxy.
     */
    fun createPresenter(): PCOSFlowPresenter {
        // This returns the delegate's instance, so createPresenter and getPresenter always yield
        // the same presenter.
        return presenter
    }

    /**
     * Возвращает тот же presenter как OnBoardingScopePresenter.
     */
    override fun getScopePresenter(): OnBoardingScopePresenter<OnBoardingStep, *> = createPresenter()

    /**
     * Закрывает экран с результатом OK.
     */
    override fun close() {
        requireActivity().apply {
            // The result is set before finish so the calling activity receives RESULT_OK.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Внедряет DI при присоединении фрагмента к контексту.
     */
    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so presenterProvider is set before any lifecycle
        // code inside super can reach presenter.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
}
