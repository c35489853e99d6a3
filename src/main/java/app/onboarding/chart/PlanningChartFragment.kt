/*
 * Onboarding screen that inflates a data-bound layout and forwards its action button to a Moxy
 * presenter, which drives the step and reports back through the view interface. Dependencies are
 * injected in onAttach, the presenter is created through the injected Provider, and the binding
 * exists only from onCreateView on, so getRootLayout must not be called before the view is
 * created.
 */
package app.onboarding.chart

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import injection.FragmentInjector
import flow.ToolbarConfig
import base.BaseToolbarFragment
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.app.step.planning.chart.mvp.PlanningChartPresenter
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import planningchart.PlanningChartView
import scope.ScopeResult
import app.binding.PregnancyChartBinding as FrOnboardingStepPlanningChartBinding

class PlanningChartFragment : BaseToolbarFragment(), PlanningChartView {
    @Inject
    lateinit var presenterProvider: Provider<PlanningChartPresenter>

    private lateinit var binding: FrOnboardingStepPlanningChartBinding

    override val presenter: PlanningChartPresenter by moxyPresenter { presenterProvider.get() }

    override fun onAttach(context: Context) {
        // presenterProvider is lateinit and the presenter delegate reads it, so injection has to
        // happen before the presenter is first created.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fr_onboarding_step_planning_chart, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnAction.setOnClickListener(::onNextClicked)

        // With no movement method, the text view does not act on link or scroll movement from
        // touches on its text.
        binding.tvLinked.movementMethod = null
    }

    override fun getRootLayout(): ConstraintLayout {
        return binding.clContent
    }

    private fun onNextClicked(view: View) {
        presenter.onContinue()
    }

    /**
     * The step's result goes up under the keys the hosting flow listens to.
     */
    override fun completeStep(result: ScopeResult) {
        showResult(result)
    }

    companion object {
        fun newInstance(toolbarConfig: ToolbarConfig): PlanningChartFragment {
            val fragment = PlanningChartFragment()
            // Toolbar settings travel in the arguments bundle, so they are still there when the
            // system recreates the fragment.
            fragment.arguments = BaseToolbarFragment.createArguments(toolbarConfig)
            return fragment
        }
    }
}
