package conceptionplan

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.onboarding.OnboardingSummary
import base.BaseToolbarFragment
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.app.step.conceptionPlan.mvp.ConceptionPlanPresenter
import flow.ToolbarConfig
import injection.FragmentInjector
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import scope.ScopeResult

/**
 * Onboarding step of the pregnancy planning flow that shows the conception plan; its button
 * completes the step.
 */
class ConceptionPlanFragment : BaseToolbarFragment(), ConceptionPlanView {

    @Inject
    lateinit var presenterProvider: Provider<ConceptionPlanPresenter>

    override val presenter: ConceptionPlanPresenter by moxyPresenter { presenterProvider.get() }

    override fun onAttach(context: Context) {
        // Injection must come before super.onAttach so presenterProvider is set before the
        // presenter can be read.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fr_onboarding_step_conception_plan, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.btnNext).setOnClickListener {
            presenter.proceed()
        }
    }

    override fun getRootLayout(): ViewGroup? = view as? ViewGroup

    /**
     * The step's result goes up under the keys the hosting flow listens to.
     */
    override fun finishStep(result: ScopeResult) {
        showResult(result)
    }

    companion object {
        private const val PARAM_SUMMARY = "param_summary"
        private const val PARAM_AFTER_SIX_MONTHS_CONCEIVE_DATE = "param_after_six_months_conceive_date"

        /**
         * The toolbar config, the onboarding summary and the split flag go into the arguments
         * bundle, so they survive fragment recreation.
         */
        fun newInstance(
            toolbarConfig: ToolbarConfig?,
            summary: OnboardingSummary,
            isAfterSixMonthsConceiveDateExp: Boolean
        ): ConceptionPlanFragment {
            return ConceptionPlanFragment().apply {
                arguments = createArguments(toolbarConfig).apply {
                    putSerializable(PARAM_SUMMARY, summary)
                    putBoolean(PARAM_AFTER_SIX_MONTHS_CONCEIVE_DATE, isAfterSixMonthsConceiveDateExp)
                }
            }
        }
    }
}
