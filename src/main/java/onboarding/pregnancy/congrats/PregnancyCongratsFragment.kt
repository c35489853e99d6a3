/*
 * Shows a pregnancy congratulations card with one action button as an onboarding step. A click on
 * the button goes to the presenter, which responds through StepView. showEmptyState opens an
 * external link, and showResult hands the step's result to the parent fragment manager. The
 * presenter is created by Moxy from an injected Provider, and the binding exists only after
 * onCreateView.
 */
package onboarding.pregnancy.congrats

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.binding.ActionCardBaseBinding
import javax.inject.Provider
import injection.Injector
import app.onboarding.bundles.OnBoardingStepFragment
import onboarding.stepview.StepView
import app.onboarding.toolbar.OnBoardingToolbarConfig
import app.ui.helpers.PlayStoreLauncher
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.app.step.late.congrats.mvp.PregnancyCongratsPresenter
import javax.inject.Inject
import moxy.ktx.MoxyKtxDelegate
import scope.ScopeResult

class PregnancyCongratsFragment : OnBoardingStepFragment(), StepView {
    /**
     * Assigned in onCreateView, so reading toolbarContainer before the view exists throws.
     */
    private lateinit var binding: ActionCardBaseBinding
    override val toolbarContainer: ConstraintLayout
        get() = binding.rootLayout

    @Inject
    lateinit var presenterProvider: Provider<PregnancyCongratsPresenter>

    override val presenter: PregnancyCongratsPresenter by MoxyKtxDelegate(
        mvpDelegate,
        PregnancyCongratsPresenter::class.java.name + ".presenter"
    ) { presenterProvider.get() }

    /**
     * Injection comes first so presenterProvider is set before anything reads presenter.
     */
    override fun onAttach(context: Context) {
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fr_onboarding_step_pregnancy_congrats,
            container,
            false
        )
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clicks only forward to the presenter, which decides whether to call showResult or
        // showEmptyState.
        binding.actionButton.setOnClickListener { view -> onContinueClicked(view) }
    }

    /**
     * Opens a fixed external link through PlayStoreLauncher when the presenter calls
     * showEmptyState.
     */
    override fun showEmptyState() {
        PlayStoreLauncher.openLink(
            requireContext(),
            "https://app.adjust.com/ADJUST_TRACKER_TOKEN?campaign=Pregnancy&adgroup=Account"
        )
    }

    /**
     * Sent under the keys the hosting flow listens to.
     */
    override fun showResult(result: ScopeResult) {
        // The ScopeResult travels as a Serializable, and a listener registered for
        // REQUEST_KEY_ON_BOARDING_STEP receives it. An undelivered result is replaced by any later
        // one set under the same key.
        parentFragmentManager.setFragmentResult(
            REQUEST_KEY_ON_BOARDING_STEP,
            Bundle().apply { putSerializable("on_boarding_step_result", result) }
        )
    }

    //region Click listeners
    private fun onContinueClicked(view: View) {
        presenter.onContinueClicked()
    }

    //endregion
    companion object {
        fun newInstance(toolbarConfig: OnBoardingToolbarConfig?): PregnancyCongratsFragment {
            val fragment = PregnancyCongratsFragment()
            // Only the toolbar config is stored, because this step needs no other arguments.
            val bundle: Bundle = OnBoardingStepFragment.createArguments(toolbarConfig)
            fragment.setArguments(bundle)
            return fragment
        }
    }
}
