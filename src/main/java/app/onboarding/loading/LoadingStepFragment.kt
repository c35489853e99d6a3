/*
 * Shows a progress-bar layout for an onboarding step and relays the outcome of a Moxy presenter
 * built from an injected Provider. No click or back handling is wired here. The only output is
 * showResult, which posts the presenter's ScopeResult to the parent fragment manager under
 * REQUEST_KEY_ON_BOARDING_STEP.
 */
package app.onboarding.loading

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.annotation.MethodMarker
import app.binding.AnimationBinding
import injection.Injector
import app.onboarding.bundles.OnBoardingStepFragment
import loadingview.LoadingStepView
import app.onboarding.toolbar.OnBoardingToolbarConfig
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.premium.step.loading.mvp.LoadingStepPresenter
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import scope.ScopeResult

class LoadingStepFragment : OnBoardingStepFragment(), LoadingStepView {

    @Inject
    lateinit var presenterProvider: Provider<LoadingStepPresenter>

    override val presenter: LoadingStepPresenter by moxyPresenter { presenterProvider.get() }

    private lateinit var binding: AnimationBinding

    override val toolbarContainer: ViewGroup?
        get() = null

    override fun onAttach(context: Context) {
        // Injection must come before super.onAttach so that presenterProvider is set before the
        // presenter delegate needs it.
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
            R.layout.fr_onboarding_step_progressbar,
            container,
            false
        )
        return binding.getRoot()
    }

    override fun showResult(result: ScopeResult) {
        // The result is stored as a Serializable under on_boarding_step_result, the same bundle
        // key the finish step uses, so one listener can read either step.
        parentFragmentManager.setFragmentResult(
            REQUEST_KEY_ON_BOARDING_STEP,
            Bundle().apply { putSerializable("on_boarding_step_result", result) }
        )
    }

    companion object {

        @MethodMarker
        fun newInstance(toolbarConfig: OnBoardingToolbarConfig?): LoadingStepFragment {
            val fragment = LoadingStepFragment()
            // createArguments comes from the base class; a null toolbar config is accepted and
            // passed through unchanged.
            fragment.arguments = createArguments(toolbarConfig)
            return fragment
        }
    }
}
