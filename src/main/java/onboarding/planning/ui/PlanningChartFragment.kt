/*
 * An onboarding step screen inflates a data-bound layout and forwards its action button to the
 * presenter. It hands the step result back to the parent fragment manager. Injection runs in
 * onAttach, so the presenter provider is set before moxyPresenter first asks it for a presenter.
 * completeStep, a PlanningChartView callback, posts the result as a fragment result. create stores
 * the toolbar configuration in the fragment arguments.
 */
package onboarding.planning.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.binding.MaterialLinkedTextBaseBinding
import app.onboarding.bundles.OnBoardingStepFragment
import app.onboarding.toolbar.OnBoardingToolbarConfig
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.app.step.planning.chart.mvp.PlanningChartPresenter
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import planningchart.PlanningChartView
import scope.ScopeResult

class PlanningChartFragment :
    OnBoardingStepFragment(),
    PlanningChartView {

        @Inject
        lateinit var presenterProvider: Provider<PlanningChartPresenter>

    override val presenter: PlanningChartPresenter by moxyPresenter { presenterProvider.get() }
    private lateinit var binding: MaterialLinkedTextBaseBinding

    /**
     * Reads binding, so it is only valid after onCreateView has assigned it.
     */
    override val toolbarContainer: ConstraintLayout get() = binding.clContent

    override fun onAttach(context: Context) {
        // Runs before super.onAttach, so the injected provider is in place before any later
        // lifecycle step can read it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fr_onboarding_step_planning_chart,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnAction.setOnClickListener(::onChartClick)
        // With no movement method, the linked text view does not handle link taps or scrolling
        // itself.
        binding.tvLinked.movementMethod = null
    }

    private fun onChartClick(view: View?) {
        presenter.onContinue()
    }

    /**
     * Sent under the keys the hosting flow listens to.
     */
    override fun completeStep(result: ScopeResult) {
        // The result is stored with putSerializable, so the parent fragment manager delivers it to
        // whichever listener is registered for the request key.
        parentFragmentManager.setFragmentResult(
            REQUEST_KEY_ON_BOARDING_STEP,
            Bundle().apply { putSerializable("on_boarding_step_result", result) }
        )
    }

    companion object {
        fun create(toolbarConfig: OnBoardingToolbarConfig): PlanningChartFragment =
            PlanningChartFragment().apply {
                // Arguments survive recreation of the fragment, whereas values passed through a
                // constructor would not.
                arguments = createArguments(toolbarConfig)
            }
    }

}
