/*
 * Hosts the experts onboarding step: it inflates the step layout, sends the action button and
 * system back presses to the presenter, and passes step results up to the parent fragment manager.
 * Injection in onAttach fills the presenter field, and providePresenter hands that instance to
 * Moxy. The presenter then calls completeStep, which publishes the result as a bundle under a
 * fixed request key.
 */
package com.gartavio.womancalendar.onboarding.step.experts.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.step.experts.mvp.ExpertsStepPresenter
import stepresult.StepResult as OnBoardingStepResult
import stepresult.StepResultBundles
import app.binding.AnimatedPlaceholderBinding as FragmentExpertsStepBinding
import flow.ToolbarConfig
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import basestep.BaseStepFragment
import po.ExpertsStepView
import injection.FragmentInjector
import javax.inject.Inject

class ExpertsStepFragment : BaseStepFragment(), ExpertsStepView {

    private lateinit var binding: FragmentExpertsStepBinding

    @Inject
    @InjectPresenter
    lateinit var presenter: ExpertsStepPresenter

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the presenter field is already set by the time
        // later lifecycle steps of the base class ask for it.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_onboarding_step_experts, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionButton.setOnClickListener {
            presenter.onContinueClicked()
        }
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed. It is
        // enabled from the start, so it takes back presses for as long as this view exists.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                presenter.goBack()
            }
        })
    }

    override fun createBackAction(): () -> Unit {
        return { presenter.goBack() }
    }

    override fun getRootLayout(): ConstraintLayout {
        return binding.container
    }

    /**
     * Returns the injected instance, so Moxy keeps the presenter built by injection rather than
     * creating its own.
     */
    @ProvidePresenter
    fun providePresenter(): ExpertsStepPresenter {
        return presenter
    }

    override fun completeStep(result: OnBoardingStepResult) {
        // A listener in the parent that is registered for this request key gets the bundle that
        // StepResultBundles builds from the result.
        parentFragmentManager.setFragmentResult(
            "on_boarding_step_request",
            StepResultBundles.toBundle(result)
        )
    }

    companion object {
        fun newInstance(): ExpertsStepFragment {
            val fragment = ExpertsStepFragment()
            val args = Bundle()
            args.putSerializable("param_toolbar_config", ToolbarConfig())
            fragment.arguments = args
            return fragment
        }
    }
}
