/*
 * Shows the finish screen of an onboarding assessment step and forwards user input to a Moxy
 * presenter built from an injected Provider. The toolbar's back arrow, the system back button and
 * the action button call the presenter's onPrevious or onNext. The presenter answers through
 * openVideo and showResult. The step's outcome leaves the fragment as a fragment result on the
 * parent fragment manager. While the screen is started, light status bars are turned off, and
 * onStop brings back the setting that matches the injected theme.
 */
package app.onboarding.kotexfinish

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import app.annotation.MethodMarker
import app.binding.AbstractToolbarImageBinding
import app.dradario.DradarioItem
import injection.Injector
import app.onboarding.bundles.OnBoardingStepFragment
import f30.KotexFinishStepView
import app.onboarding.toolbar.OnBoardingToolbarConfig
import app.ui.helpers.openLink
import scope.ScopeResult
import app.ui.helpers.setLightStatusBars
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.assessments.step.finish.kotex.mvp.KotexFinishStepPresenter
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter

class KotexFinishStepFragment : OnBoardingStepFragment(), KotexFinishStepView {

    @Inject
    lateinit var presenterProvider: Provider<KotexFinishStepPresenter>

    override val presenter: KotexFinishStepPresenter by moxyPresenter { presenterProvider.get() }

    @Inject
    lateinit var theme: DradarioItem

    private lateinit var binding: AbstractToolbarImageBinding

    override val toolbarContainer: ViewGroup?
        get() = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that presenterProvider and theme are set before
        // any later callback or the presenter delegate reads them.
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
            R.layout.fr_assessment_kotex_step_finish,
            container,
            false
        )
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Turns light status bars off for as long as this screen is visible; onStop reverses it.
        setLightStatusBars(false)
    }

    override fun onStop() {
        super.onStop()
        // Restore the status bar appearance that matches the current theme
        setLightStatusBars(!theme.isAvailable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.appToolbar.setNavigationOnClickListener { presenter.onPrevious() }
        binding.actionButton.setOnClickListener { presenter.onNext() }
        // The callback is bound to viewLifecycleOwner, so it is removed together with the view.
        // Created enabled, it takes every back press and treats it the same as the toolbar's back
        // arrow.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                presenter.onPrevious()
            }
        })
    }

    override fun openVideo(link: String) {
        requireContext().openLink(link)
    }

    /**
     * Sent under the keys the hosting flow listens to.
     */
    override fun showResult(result: ScopeResult) {
        // A listener must read the bundle with the literal key on_boarding_step_result, because
        // the result is stored as a Serializable under that string.
        parentFragmentManager.setFragmentResult(
            OnBoardingStepFragment.REQUEST_KEY_ON_BOARDING_STEP,
            Bundle().apply { putSerializable("on_boarding_step_result", result) }
        )
    }

    companion object {

        @MethodMarker
        fun newInstance(toolbarConfig: OnBoardingToolbarConfig?): KotexFinishStepFragment {
            val fragment = KotexFinishStepFragment()
            fragment.arguments = createArguments(toolbarConfig)
            return fragment
        }
    }
}
