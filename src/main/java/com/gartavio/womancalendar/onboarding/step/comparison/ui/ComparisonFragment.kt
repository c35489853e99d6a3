/*
 * Hosts the comparison onboarding step. It inflates the step's layout and sends next-button
 * clicks, system back and the base class's back action to the injected presenter. It then reports
 * the chosen result upward through the parent fragment manager. onAttach has to inject before
 * anything reads the lateinit presenter, including Moxy through providePresenter.
 */
package com.gartavio.womancalendar.onboarding.step.comparison.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.step.comparison.mvp.ComparisonPresenter
import comparisonview.ComparisonView
import stepresult.StepResult as OnBoardingStepResult
import stepresult.StepResultBundles
import databinding.ComparisonBinding
import app.onboarding.toolbar.OnBoardingToolbarConfig as ToolbarConfig
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import basestep.BaseStepFragment
import injection.FragmentInjector
import javax.inject.Inject

class ComparisonFragment : BaseStepFragment(), ComparisonView {
    /**
     * This field is filled by FragmentInjector and handed to Moxy through providePresenter, so the
     * same instance serves both.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: ComparisonPresenter

    private lateinit var binding: ComparisonBinding

    /**
     * This depends on binding, which exists only after onCreateView has run.
     */
    override fun getRootLayout(): ConstraintLayout = binding.clRoot

    override fun createBackAction(): () -> Unit {
        return { presenter.onBackClicked() }
    }

    override fun onAttach(context: Context) {
        // Running the injector before super.onAttach keeps the presenter ready for any base-class
        // or Moxy code that asks for it.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_onboarding_step_comparison, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnNext.setOnClickListener { presenter.onNextClicked() }

        //handle back system action
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // The callback is registered as enabled and scoped to viewLifecycleOwner, so while
                // the view lives, system back calls onBackClicked instead of the default handling.
                override  fun handleOnBackPressed() {
                    presenter.onBackClicked()
                }
            }
        )
    }

    @ProvidePresenter
    fun providePresenter(): ComparisonPresenter {
        return presenter
    }

    override fun showResult(result: OnBoardingStepResult) {
        // The result goes to the same "on_boarding_step_request" key used by the other steps, so
        // one parent listener can handle every step's bundle.
        parentFragmentManager.setFragmentResult(
            "on_boarding_step_request",
            StepResultBundles.toBundle(result)
        )
    }

    companion object {
        fun newInstance() = ComparisonFragment().apply {
            arguments = Bundle().apply {
                putSerializable("param_toolbar_config", ToolbarConfig())
            }
        }
    }
}
