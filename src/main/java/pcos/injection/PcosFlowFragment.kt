package pcos.injection

import android.app.Activity
import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import assessmentquestion.AssessmentQuestionFragment
import com.gartavio.womancalendar.onboarding.assessments.step.questions.pcos.mvp.PCOSFlowPresenter
import com.gartavio.womancalendar.onboarding.common.scope.mvp.OnBoardingScopePresenter
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import onboarding3.OnBoardingStepFragment
import pcosflow.PcosFlowView
import pcosstep.OnBoardingStep
import pcosstep.StepTypeRegistry
import app.onboarding.toolbar.OnBoardingToolbarConfig as ToolbarConfig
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
        fun newInstance(toolbarConfig: ToolbarConfig): PcosFlowFragment {
            return PcosFlowFragment().apply {
                arguments = BaseToolbarFragment.buildArguments(toolbarConfig)
            }
        }
    }

    /**
     * Presenter через Moxy + Dagger.
     */
    private val presenter: PCOSFlowPresenter by moxyPresenter {
        // This runs lazily on first access to presenter. That access must come after onAttach has
        // injected presenterProvider, or lateinit throws.
        presenterProvider.get()
    }

    /**
     * Корневой layout шага онбординга.
     */
    override fun getRootLayout(): ConstraintLayout =
        binding.clRoot

    /**
     * Создаёт UI шага в зависимости от типа.
     * Все шаги показываются одним AssessmentQuestionFragment.
     */
    override fun createStepFragment(step: OnBoardingStep): Fragment {
        // This when has no else branch, so it is exhaustive over OnBoardingStep. A new step
        // subtype will not compile until it is mapped here. Each branch passes id and data
        // unchanged; only the StepTypeRegistry entry differs.
        return when (step) {
            is OnBoardingStep.ChoiceStep -> AssessmentQuestionFragment.newInstance(step.id, StepTypeRegistry.choice(), step.data)
            is OnBoardingStep.NumberStep -> AssessmentQuestionFragment.newInstance(step.id, StepTypeRegistry.number(), step.data)
            is OnBoardingStep.DateStep -> AssessmentQuestionFragment.newInstance(step.id, StepTypeRegistry.date(), step.data)
            is OnBoardingStep.CycleStep -> AssessmentQuestionFragment.newInstance(step.id, StepTypeRegistry.cycle(), step.data)
            is OnBoardingStep.ToggleStep -> AssessmentQuestionFragment.newInstance(step.id, StepTypeRegistry.toggle(), step.data)
            is OnBoardingStep.TextStep -> AssessmentQuestionFragment.newInstance(step.id, StepTypeRegistry.text(), step.data)
            is OnBoardingStep.SliderStep -> AssessmentQuestionFragment.newInstance(step.id, StepTypeRegistry.slider(), step.data)
            is OnBoardingStep.RangeStep -> AssessmentQuestionFragment.newInstance(step.id, StepTypeRegistry.range(), step.data)
            is OnBoardingStep.BooleanStep -> AssessmentQuestionFragment.newInstance(step.id, StepTypeRegistry.boolean(), step.data)
            is OnBoardingStep.OptionStep -> AssessmentQuestionFragment.newInstance(step.id, StepTypeRegistry.option(), step.data)
            is OnBoardingStep.SummaryStep -> AssessmentQuestionFragment.newInstance(step.id, StepTypeRegistry.summary(), step.data)
        }
    }

    /**
     * Presenter, созданный делегатом Moxy.
     */
    override fun createPresenter(): PCOSFlowPresenter {
        // This returns the delegate's instance, so createPresenter and getPresenter always yield
        // the same presenter.
        return presenter
    }

    /**
     * Возвращает тот же presenter как OnBoardingScopePresenter.
     */
    override fun getPresenter(): OnBoardingScopePresenter = createPresenter()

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
