/*
 * Description screen shown before the tiredness assessment in onboarding. It inflates a button-bar
 * layout and passes its container to the base class as the toolbar host. While the fragment is
 * started it turns light status-bar styling off, and on stop it restores the styling to match the
 * theme. Two buttons and the system back action call the presenter, and the presenter ends the
 * step through showResult, which posts the result to the parent fragment manager.
 */
package onboarding.assessments.tiredness

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import app.annotation.MethodMarker
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.assessments.step.description.tiredness.mvp.TirednessAssessmentDescriptionStepPresenter
import app.binding.ButtonBarBinding
import javax.inject.Provider
import app.ui.helpers.setLightStatusBars
import injection.FragmentInjector
import javax.inject.Inject
import moxy.ktx.MoxyKtxDelegate
import app.onboarding.bundles.OnBoardingStepFragment
import app.onboarding.toolbar.OnBoardingToolbarConfig
import onboarding7.AppTheme
import c30.TirednessAssessmentDescriptionStepView
import scope.ScopeResult

class TirednessAssessmentDescriptionStepFragment : OnBoardingStepFragment(),
    TirednessAssessmentDescriptionStepView {

    @Inject
    lateinit var presenterProvider: Provider<TirednessAssessmentDescriptionStepPresenter>

    /**
     * Read only in onStop, to choose the status-bar style to restore.
     */
    @Inject
    lateinit var theme: AppTheme

    private lateinit var binding: ButtonBarBinding

    override val presenter: TirednessAssessmentDescriptionStepPresenter by MoxyKtxDelegate(
        mvpDelegate,
        TirednessAssessmentDescriptionStepPresenter::class.java.name + ".presenter"
    ) {
        presenterProvider.get()
    }

    /**
     * Reads the lateinit binding, so it is valid only after onCreateView has run.
     */
    override val toolbarContainer: ViewGroup
        get() = binding.container

    override fun onAttach(context: Context) {
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fr_assessment_tiredness_step_description,
            container,
            false
        )
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // onStart and onStop work as a pair, so the screen-specific status-bar style holds only
        // while the fragment is started.
        setLightStatusBars(false)
    }

    override fun onStop() {
        super.onStop()
        // Restores light status bars when the theme is not dark and dark ones when it is, for
        // example a light theme gives setLightStatusBars(true).
        setLightStatusBars(!theme.isDark)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The close button reaches presenter.onPrevious and the primary button reaches
        // presenter.onContinueClicked; go by the presenter call, not the handler name.
        binding.closeButton.setOnClickListener(::onContinueClicked)
        binding.primaryButton.setOnClickListener(::onSkipClicked)

        // System back calls onPrevious, the same as the close button; the callback is enabled from
        // the start and is removed with the view lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    presenter.onPrevious()
                }
            }
        )
    }

    private fun onContinueClicked(view: View) {
        presenter.onPrevious()
    }

    private fun onSkipClicked(view: View) {
        presenter.onContinueClicked()
    }

    /**
     * Sent under the keys the hosting flow listens to.
     */
    override fun showResult(result: ScopeResult) {
        parentFragmentManager.setFragmentResult(
            OnBoardingStepFragment.REQUEST_KEY_ON_BOARDING_STEP,
            Bundle().apply { putSerializable("on_boarding_step_result", result) }
        )
    }

    companion object {
        @MethodMarker
        fun newInstance(
            toolbarConfig: OnBoardingToolbarConfig?
        ) = TirednessAssessmentDescriptionStepFragment().apply {
            // Only the base toolbar arguments are set; this step carries no other parameters.
            arguments = createArguments(toolbarConfig)
        }
    }
}
