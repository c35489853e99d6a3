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
import app.onboarding.loading.view.LoadingStepView
import app.onboarding.toolbar.OnBoardingToolbarConfig
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.premium.step.loading.mvp.LoadingStepPresenter
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter

class LoadingStepFragment : OnBoardingStepFragment(), LoadingStepView {

    @Inject
    lateinit var presenterProvider: Provider<LoadingStepPresenter>

    override val presenter: LoadingStepPresenter by moxyPresenter { presenterProvider.get() }

    private lateinit var binding: AnimationBinding

    override fun getToolbarContainer(): ViewGroup? {
        return null
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so presenterProvider is set before the presenter
        // delegate can ask it for a presenter.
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
        return binding.root
    }

    companion object {

        @MethodMarker
        fun newInstance(toolbarConfig: OnBoardingToolbarConfig): LoadingStepFragment {
            val fragment = LoadingStepFragment()
            // The toolbar config travels in the arguments bundle, so it survives the fragment
            // being recreated.
            fragment.arguments = createArguments(toolbarConfig)
            return fragment
        }
    }
}
