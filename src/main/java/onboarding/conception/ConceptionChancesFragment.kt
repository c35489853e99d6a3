/*
 * This is an onboarding step screen that injects its dependencies on attach, inflates its layout
 * with data binding and lets Moxy hold a presenter obtained from the injected Provider. A tap on
 * the action button calls presenter.proceed(). The presenter reports the step's end through
 * finishStep, which forwards to the inherited showResult. newInstance is the way to create the
 * fragment, because it stores the toolbar configuration in the arguments that the base class
 * reads.
 */
package onboarding.conception

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.app.step.conception.mvp.ConceptionChancesPresenter
import conception.ConceptionChancesView
import app.binding.PercentChartBinding as FrOnboardingStepConceptionChancesBinding
import moxy.ktx.moxyPresenter
import base.BaseToolbarFragment
import flow.ToolbarConfig
import injection.FragmentInjector
import scope.ScopeResult
import javax.inject.Inject
import javax.inject.Provider

class ConceptionChancesFragment : BaseToolbarFragment(), ConceptionChancesView {

    @Inject
    lateinit var presenterProvider: Provider<ConceptionChancesPresenter>
    override val presenter: ConceptionChancesPresenter by moxyPresenter { presenterProvider.get() }

    private lateinit var binding: FrOnboardingStepConceptionChancesBinding

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that presenterProvider is set before the Moxy
        // delegate first asks for the presenter. Reading the lateinit earlier would throw
        // UninitializedPropertyAccessException.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fr_onboarding_step_conception_chances, container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding read here was assigned in onCreateView, which always runs before
        // onViewCreated.
        binding.actionButton.setOnClickListener {
            presenter.proceed()
        }
    }

    override fun getRootLayout(): ConstraintLayout {
        // The base fragment uses this as its root layout, so it must be a ConstraintLayout inside
        // the inflated binding.
        return binding.bottomContainer
    }

    /**
     * The step's result goes up under the keys the hosting flow listens to.
     */
    override fun finishStep(result: ScopeResult) {
        showResult(result)
    }

    companion object {

        fun newInstance(toolbarConfig: ToolbarConfig): ConceptionChancesFragment {
            return ConceptionChancesFragment().apply {
                arguments = BaseToolbarFragment.createArguments(toolbarConfig)
            }
        }
    }
}
