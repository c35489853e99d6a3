/*
 * Onboarding step that shows the Kotex test summary image and leaves decisions to its Moxy
 * presenter. Assessment points go from newInstance through the arguments to the presenter in
 * onViewCreated. The presenter answers through showAbundanceLevel, which maps the level to an
 * image, and through completeStep, which posts the step result to the parent fragment manager.
 * Continue clicks and back presses are forwarded to the presenter.
 */
package ui.kotex.summary

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import app.annotation.MethodMarker
import app.binding.StartButtonBinding
import injection.Injector
import app.onboarding.bundles.OnBoardingStepFragment
import app.onboarding.toolbar.OnBoardingToolbarConfig
import app.kotex.KotexStepView
import onboarding7.AppTheme
import app.ui.helpers.setLightStatusBars
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.assessments.step.summary.kotex.mvp.ZalviRexStepPresenter
import javax.inject.Inject
import javax.inject.Provider
import app.loyalty.AbundanceLevel
import moxy.ktx.moxyPresenter
import scope.ScopeResult

class ZalviRexStepFragment : OnBoardingStepFragment(), KotexStepView {

    companion object Factory {
        @MethodMarker
        fun newInstance(
            assessmentPoints: Int,
            toolbarConfig: OnBoardingToolbarConfig?
        ): ZalviRexStepFragment {
            val fragment = ZalviRexStepFragment()
            val bundle = OnBoardingStepFragment.createArguments(toolbarConfig)
            // onViewCreated reads this same key and falls back to 0 when it is absent.
            bundle.putInt("param_assessment_points", assessmentPoints)
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject
    lateinit var presenterProvider: Provider<ZalviRexStepPresenter>

    @Inject
    lateinit var theme: AppTheme

    private lateinit var binding: StartButtonBinding

    /**
     * Moxy calls the provider only when it has to create the presenter, so injection in onAttach
     * must already have set presenterProvider.
     */
    override val presenter: ZalviRexStepPresenter by moxyPresenter {
        presenterProvider.get()
    }

    override val toolbarContainer: ViewGroup?
        get() = null

    override fun showAbundanceLevel(result: AbundanceLevel) {
        val summary = ZalviRexMapper().toTestSummary(result)
        binding.iconImage.setImageResource(summary.imageRes)
    }

    /**
     * Sent under the keys the hosting flow listens to.
     */
    override fun completeStep(result: ScopeResult) {
        // Posted on the parent's manager, with the ScopeResult stored as a Serializable under
        // on_boarding_step_result.
        parentFragmentManager.setFragmentResult(
            OnBoardingStepFragment.REQUEST_KEY_ON_BOARDING_STEP,
            Bundle().apply { putSerializable("on_boarding_step_result", result) }
        )
    }

    override fun onAttach(context: Context) {
        // Fields are injected before super.onAttach, so they are set before any later lifecycle
        // step reads them.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fr_assessment_kotex_step_summary,
            container,
            false
        )
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Status-bar icons are set to non-light while this step is visible. onStop turns them back
        // to light unless the theme is dark.
        setLightStatusBars(false)
    }

    override fun onStop() {
        super.onStop()
        setLightStatusBars(!theme.isDark)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments the presenter gets no points at all. With arguments but no key, it
        // gets 0.
        arguments?.let {
            val assessmentPoints = it.getInt("param_assessment_points", 0)
            presenter.setAssessmentPoints(assessmentPoints)
        }
        binding.startButton.setOnClickListener(this::onContinueClick)
        // Bound to viewLifecycleOwner, so the callback is removed along with the view. Any back
        // press it receives goes to presenter.onPrevious.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    presenter.onPrevious()
                }
            }
        )
    }

    private fun onContinueClick(view: View) {
        presenter.onNextClick()
    }
}
