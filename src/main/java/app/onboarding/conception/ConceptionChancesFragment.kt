/*
 * Shows the conception-chances onboarding step and passes its continue tap to a Moxy presenter.
 * Dagger injects the presenter provider in onAttach, onCreateView inflates the data-bound layout,
 * and onViewCreated connects the button to proceed.
 */
package app.onboarding.conception

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.binding.ContentLayoutBinding
import injection.Injector
import app.onboarding.bundles.OnBoardingStepFragment
import app.stepstate.StepStateMarker as ConceptionChancesStateMarker
import app.onboarding.toolbar.OnBoardingToolbarConfig
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.app.step.conception.mvp.ConceptionChancesPresenter
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import javax.inject.Inject

class ConceptionChancesFragment : OnBoardingStepFragment(), ConceptionChancesStateMarker {

    @Inject
    lateinit var presenterProvider: Provider<ConceptionChancesPresenter>

    /**
     * Provider.get runs only when Moxy first needs a presenter, which is after injection; Moxy
     * then keeps that presenter when the view is recreated.
     */
    override val presenter by moxyPresenter { presenterProvider.get() }

    private lateinit var binding: ContentLayoutBinding

    /**
     * Works only after onCreateView has set binding, and only while the layout root is a
     * ConstraintLayout; otherwise the cast throws.
     */
    override val toolbarContainer: ConstraintLayout get() = binding.root as ConstraintLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_onboarding_step_conception_chances, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionButton.setOnClickListener { presenter.proceed() }
    }


    companion object {

        fun newInstance(toolbarConfig: OnBoardingToolbarConfig): ConceptionChancesFragment {
            val fragment = ConceptionChancesFragment()
            fragment.arguments = OnBoardingStepFragment.createArguments(toolbarConfig)
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so presenterProvider is set before any later
        // lifecycle step can create the presenter.
        Injector.inject(this)
        super.onAttach(context)
    }

}
