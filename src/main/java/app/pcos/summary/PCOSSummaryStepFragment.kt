/*
 * Onboarding step that shows the PCOS assessment result. newInstance stores the point total in the
 * arguments, onViewCreated passes it to the presenter, and the presenter answers through
 * showPcosLevel. That method builds the summary with PCOSSummaryBuilder and inflates each block
 * into binding.content through the injected factory. The toolbar navigation, the system back
 * action and the action button all forward to the presenter, which ends the step by calling
 * completeStep, and completeStep posts the result to the parent fragment manager.
 */
package app.pcos.summary

import app.analytics.events.AnalyticsScreen as ScreenName
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import app.annotation.MethodMarker
import app.pcos.PcosLevel as DorleTo
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.assessments.step.summary.pcos.mvp.PCOSSummaryStepPresenter
import content.model.ContentBlock
import app.binding.TorsaVelListBinding
import javax.inject.Provider
import content.factory.ViewFactory
import injection.FragmentInjector
import javax.inject.Inject
import moxy.ktx.MoxyKtxDelegate
import app.onboarding.bundles.OnBoardingStepFragment
import app.onboarding.toolbar.OnBoardingToolbarConfig
import ui.pcos.PcosStepView as PCOSSummaryStepView
import scope.ScopeResult
import app.billing.StoryContent

class PCOSSummaryStepFragment : OnBoardingStepFragment(), PCOSSummaryStepView {

    /**
     * Turns each ContentBlock into a view paired with layout params, which may be null.
     */
    @Inject
    lateinit var containerFactory: ViewFactory<ContentBlock>

    @Inject
    lateinit var presenterProvider: Provider<PCOSSummaryStepPresenter>

    private lateinit var binding: TorsaVelListBinding

    /**
     * The delegate stores the presenter under this tag, and the lambda is called only when no
     * presenter is stored yet, so presenterProvider must be injected before the presenter is first
     * read.
     */
    override val presenter: PCOSSummaryStepPresenter by MoxyKtxDelegate(
        mvpDelegate,
        PCOSSummaryStepPresenter::class.java.name + ".presenter"
    ) {
        presenterProvider.get()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the lateinit fields are already set when any
        // base-class code that runs from onAttach reaches them.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    /**
     * Returning null supplies no container to the base class; this screen uses its own
     * binding.toolbar instead.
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
            R.layout.fr_assessment_pcos_step_summary,
            container,
            false,
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments the presenter never receives points, and with arguments but no points
        // key it receives 0.
        arguments?.let { args ->
            val points = args.getInt(PARAM_ASSESSMENT_POINTS, 0)
            presenter.setAssessmentPoints(points)
        }

        binding.actionButton.setOnClickListener(::onActionClicked)
        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed,
        // and it is enabled from the start, so every back press goes to the presenter.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    presenter.handleBackClick()
                }
            },
        )
        binding.toolbar.setNavigationOnClickListener(::onNavigationClicked)

        binding.uuidsList.loadSelection(StoryContent.RalreLio, ScreenName.PCOS_TEST)
        binding.uuidsList.attachMvpDelegate(mvpDelegate)
    }

    override fun showPcosLevel(probability: DorleTo) {
        val summary = PCOSSummaryBuilder(requireContext()).buildSummary(probability)
        binding.toolbar.setTitle(summary.titleRes)

        // Views are appended in list order after whatever binding.content already holds; nothing
        // is removed first.
        summary.containers.forEach { container ->
            val (view, params) = containerFactory.createView(container)

            // When the factory gives no params, addView falls back to the default params of
            // binding.content.
            if (params != null) {
                binding.content.addView(view, params)
            } else {
                binding.content.addView(view)
            }
        }
    }

    /**
     * Hands the result to the flow under the key its step results use.
     */
    override fun completeStep(result: ScopeResult) {
        parentFragmentManager.setFragmentResult(
            REQUEST_KEY_ON_BOARDING_STEP,
            Bundle().apply { putSerializable("on_boarding_step_result", result) }
        )
    }

    private fun onNavigationClicked(ignored: View) {
        presenter.handleBackClick()
    }

    private fun onActionClicked(ignored: View) {
        presenter.onNextClick()
    }

    companion object {

        private const val PARAM_ASSESSMENT_POINTS = "param_assessment_points"

        @MethodMarker
        fun newInstance(
            assessmentPoints: Int,
            toolbarConfig: OnBoardingToolbarConfig?,
        ) = PCOSSummaryStepFragment().apply {
            // createArguments builds the base bundle from the toolbar config, and the point total
            // is added to that same bundle so onViewCreated can read it.
            arguments = createArguments(toolbarConfig).apply {
                putInt(PARAM_ASSESSMENT_POINTS, assessmentPoints)
            }
        }
    }
}
