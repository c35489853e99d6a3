/*
 * An onboarding step screen that inflates its layout through data binding and sends action button
 * taps to a Moxy-managed ComparisonPresenter. The toolbar config travels in the fragment
 * arguments. Injection must run in onAttach, since the moxyPresenter delegate reads
 * presenterProvider when it first builds the presenter.
 */
package app.ui.comparison

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.binding.ProsConsBaseBinding
import app.onboarding.bundles.OnBoardingStepFragment as BaseOnBoardingStepFragment
import app.onboarding.step3.MarkerView
import app.onboarding.toolbar.OnBoardingToolbarConfig
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.app.step.valleza.comparison.mvp.ComparisonPresenter
import moxy.ktx.moxyPresenter
import javax.inject.Provider
import injection.Injector
import javax.inject.Inject

class ComparisonFragment : BaseOnBoardingStepFragment(), MarkerView {

    @Inject
    lateinit var presenterProvider: Provider<ComparisonPresenter>

    private lateinit var binding: ProsConsBaseBinding

    /**
     * Moxy creates the presenter lazily from the injected provider, so presenterProvider must
     * already be set when this is first read.
     */
    override val presenter: ComparisonPresenter by moxyPresenter { presenterProvider.get() }

    /**
     * Reads the inflated root, so it only works after onCreateView has assigned binding, and it
     * relies on that root being a ConstraintLayout.
     */
    override val toolbarContainer: ConstraintLayout get() = binding.root as ConstraintLayout

    override fun onAttach(context: Context) {
        // Fields are injected before the base class runs its own onAttach logic.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_onboarding_step_comparison, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionButton.setOnClickListener(::onContinueClick)
    }

    private fun onContinueClick(view: View) {
        presenter.onContinue()
    }

    companion object {

        /**
         * Keeps the toolbar config in the fragment arguments through the base createArguments, so
         * it survives the fragment being recreated.
         */
        fun newInstance(toolbarConfig: OnBoardingToolbarConfig): ComparisonFragment {
            return ComparisonFragment().apply {
                arguments = createArguments(toolbarConfig)
            }
        }
    }
}
