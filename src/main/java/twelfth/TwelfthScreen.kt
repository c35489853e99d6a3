package twelfth

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.di.tiredness.TirednessSummaryMapper
import app.onboarding.bundles.OnBoardingStepFragment
import app.onboarding.toolbar.OnBoardingToolbarConfig
import app.tiredness.TirednessLevel
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.assessments.step.summary.tiredness.mvp.TirednessAssessmentSummaryStepPresenter
import content.factory.ViewFactory
import content.model.ContentBlock
import injection.FragmentInjector
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.MoxyKtxDelegate
import scope.ScopeResult
import ui.binding.FrAssessmentTirednessStepSummaryBinding
import ui.viewstate.StepView

/**
 * The tiredness assessment's summary step: shows the level the score reached, with its title,
 * picture and advice, and hands the step's result to the flow.
 */
class TwelfthScreen : OnBoardingStepFragment(), StepView {

    @Inject
    lateinit var viewFactory: ViewFactory<ContentBlock>

    @Inject
    lateinit var presenterProvider: Provider<TirednessAssessmentSummaryStepPresenter>

    private lateinit var binding: FrAssessmentTirednessStepSummaryBinding

    override val presenter: TirednessAssessmentSummaryStepPresenter by MoxyKtxDelegate(
        mvpDelegate,
        TirednessAssessmentSummaryStepPresenter::class.java.name + ".presenter"
    ) {
        presenterProvider.get()
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so that presenterProvider and viewFactory are set
        // before anything can use them.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    /**
     * Null, because this layout has its own toolbar, titled in setContent.
     */
    override val toolbarContainer: ViewGroup?
        get() = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fr_assessment_tiredness_step_summary,
            container,
            false,
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The points must reach the presenter before its first view attach, where the level is
        // chosen.
        arguments?.let { args ->
            presenter.setAssessmentPoints(args.getInt(PARAM_ASSESSMENT_POINTS, 0))
        }

        binding.btnNext.setOnClickListener { presenter.onNextClick() }
        binding.topAppBar.setNavigationOnClickListener { presenter.handleBackClick() }
    }

    override fun setContent(content: TirednessLevel) {
        val summary = TirednessSummaryMapper(requireContext()).buildSummary(content)
        binding.topAppBar.setTitle(summary.titleRes)
        binding.ivImage.setImageResource(summary.imageRes)

        binding.llContent.removeAllViews()
        summary.containers.forEach { container ->
            val (view, params) = viewFactory.createView(container)

            // With null params the view gets the default layout params of llContent.
            if (params != null) {
                binding.llContent.addView(view, params)
            } else {
                binding.llContent.addView(view)
            }
        }
    }

    /**
     * Hands the result to the flow under the key its step results use.
     */
    override fun completeStep(step: ScopeResult) {
        parentFragmentManager.setFragmentResult(
            REQUEST_KEY_ON_BOARDING_STEP,
            Bundle().apply { putSerializable("on_boarding_step_result", step) }
        )
    }

    companion object {

        private const val PARAM_ASSESSMENT_POINTS = "param_assessment_points"

        fun newInstance(
            assessmentPoints: Int,
            toolbarConfig: OnBoardingToolbarConfig?,
        ) = TwelfthScreen().apply {
            arguments = createArguments(toolbarConfig).apply {
                putInt(PARAM_ASSESSMENT_POINTS, assessmentPoints)
            }
        }
    }
}
