/*
 * Inflates the PCOS description layout and wires its continue and close buttons to the presenter.
 * It turns the presenter's two outcomes into a ScopeResult that it posts to the parent fragment
 * manager. The Moxy delegate builds the presenter lazily from the injected provider. binding is
 * set in onCreateView, so every member that reads it depends on the view existing.
 */
package onboarding.assessments.pcos

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.annotation.MethodMarker
import app.onboarding.bundles.OnBoardingStepFragment
import app.onboarding.toolbar.OnBoardingToolbarConfig
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.assessments.step.description.pcos.mvp.ObdeRenStepPresenter
import injection.FragmentInjector
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.MoxyKtxDelegate
import scope.ScopeResult
import ui.binding.FrAssessmentPcosStepDescriptionBinding
import z20.ObdeRenStepView

/**
 * The PCOS description step: continue goes on to the assessment, close leaves the flow.
 */
class ObdeRenStepFragment : OnBoardingStepFragment(), ObdeRenStepView {

    @Inject
    lateinit var presenterProvider: Provider<ObdeRenStepPresenter>

    private lateinit var binding: FrAssessmentPcosStepDescriptionBinding

    /**
     * The presenter is stored under its class name plus ".presenter", so after recreation the
     * delegate returns the stored instance and does not run the factory block again.
     */
    override val presenter: ObdeRenStepPresenter by MoxyKtxDelegate(
        mvpDelegate,
        ObdeRenStepPresenter::class.java.name + ".presenter"
    ) {
        presenterProvider.get()
    }

    /**
     * Reads binding, so it may only be used after onCreateView has assigned it.
     */
    override val toolbarContainer: ViewGroup
        get() = binding.container

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so presenterProvider is set before the presenter is
        // first requested.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned root view to
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fr_assessment_pcos_step_description,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set here, after binding exists; each click only forwards to the presenter, which decides
        // between showAssessment and close.
        binding.continueButton.setOnClickListener { presenter.onContinueClicked() }
        binding.closeButton.setOnClickListener { presenter.onCloseClicked() }
    }

    /**
     * Sent under the keys the hosting flow listens to.
     */
    override fun showResult(result: ScopeResult) {
        // Each result goes in a fresh Bundle under "on_boarding_step_result"; putSerializable
        // accepts it because ScopeResult is Serializable.
        parentFragmentManager.setFragmentResult(
            OnBoardingStepFragment.REQUEST_KEY_ON_BOARDING_STEP,
            Bundle().apply { putSerializable("on_boarding_step_result", result) }
        )
    }

    /**
     * The assessment is the flow's next step, so the step completes.
     */
    override fun showAssessment() {
        showResult(ScopeResult.Completed())
    }

    /**
     * Leaves the flow without taking the assessment.
     */
    override fun close() {
        showResult(ScopeResult.Finished)
    }

    companion object {
        @MethodMarker
        fun newInstance(
            toolbarConfig: OnBoardingToolbarConfig?
        ) = ObdeRenStepFragment().apply {
            // Arguments outlive fragment recreation, unlike fields, so the toolbar config travels
            // in them.
            arguments = createArguments(toolbarConfig)
        }
    }
}
