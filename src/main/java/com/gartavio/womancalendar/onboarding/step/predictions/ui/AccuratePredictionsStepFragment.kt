/*
 * Shows one onboarding step screen and passes its user actions to an injected presenter. The Next
 * button, the system back button and the base class's back action all go to the presenter. The
 * presenter reports the outcome through sendResult, which posts it as a fragment result on the
 * parent fragment manager. Injection has to happen in onAttach so the presenter exists before
 * anything asks providePresenter for it.
 */
package com.gartavio.womancalendar.onboarding.step.predictions.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.step.predictions.mvp.AccuratePredictionsStepPresenter
import databinding.AccuratePredictionsStepBinding
import injection.FragmentInjector
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import basestep.BaseStepFragment
import stepresult.StepResultBundles
import stepresult.StepResult as OnBoardingStepResult
import predictions.OnboardingStepView
import app.onboarding.toolbar.OnBoardingToolbarConfig as ToolbarConfig
import javax.inject.Inject

class AccuratePredictionsStepFragment : BaseStepFragment(), OnboardingStepView {

    @Inject
    @InjectPresenter
    lateinit var presenter: AccuratePredictionsStepPresenter

    private lateinit var binding: AccuratePredictionsStepBinding

    override fun createBackAction(): () -> Unit = { presenter.goBack() }
    override fun getRootLayout(): ConstraintLayout = binding.clRoot

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the presenter field is already set when
        // base-class lifecycle code runs.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is not attached to the container, because the fragment manager adds the
        // returned view itself; getRootLayout only works after this assignment.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fr_onboarding_step_accurate_predictions,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnNext.setOnClickListener(this::onNextClicked)
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed; passing
        // true makes it intercept back presses at once.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                presenter.goBack()
            }
        })
    }

    /**
     * Moxy gets the presenter through this method, so it reuses the injected instance instead of
     * creating a new one.
     */
    @ProvidePresenter
    fun providePresenter(): AccuratePredictionsStepPresenter {
        return presenter
    }

    private fun onNextClicked(view: View) {
        presenter.onNextClick()
    }

    override fun sendResult(result: OnBoardingStepResult) {
        // Whoever listens on the parent fragment manager must use this same request key to receive
        // the bundled result.
        parentFragmentManager.setFragmentResult("on_boarding_step_request", StepResultBundles.toBundle(result))
    }

    companion object {
        fun createFragment(): AccuratePredictionsStepFragment {
            val fragment = AccuratePredictionsStepFragment()
            val args = Bundle()
            val toolbarConfig = ToolbarConfig()
            // A newly constructed toolbar config is stored in the arguments under this key.
            args.putSerializable("param_toolbar_config", toolbarConfig)
            fragment.arguments = args
            return fragment
        }
    }
}
