/*
 * Shows the Care onboarding step. The Next button goes to presenter.onNext. The system back button
 * and the action from createBackAction both go to presenter.onBack. Whatever the presenter decides
 * comes back through onStepResult, which posts it to the parent fragment manager as a bundle.
 * newInstance stores a default ToolbarConfig in the arguments under "param_toolbar_config".
 */
package com.gartavio.womancalendar.onboarding.step.care.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.step.care.mvp.CareStepPresenter
import stepresult.StepResult as OnBoardingStepResult
import stepresult.StepResultBundles
import je.FrOnboardingStepCareBinding
import flow.ToolbarConfig
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import basestep.BaseStepFragment
import xn.CareStepView
import injection.FragmentInjector
import javax.inject.Inject

class CareStepFragment : BaseStepFragment(), CareStepView {

    @Inject
    @InjectPresenter
    lateinit var presenter: CareStepPresenter

    private lateinit var binding: FrOnboardingStepCareBinding

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that createPresenter can return the injected
        // presenter instead of hitting an uninitialized lateinit.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_onboarding_step_care, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnNext.setOnClickListener(::onNextClick)

        // The callback is bound to viewLifecycleOwner, so system back reaches the presenter only
        // while the view exists.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                presenter.onBack()
            }
        })
    }

    private fun onNextClick(view: View) {
        presenter.onNext()
    }

    /**
     * Gives the base class the constraint root from the binding, so it must not be called before
     * onCreateView.
     */
    override fun getRootLayout(): ConstraintLayout {
        return binding.clRoot
    }

    @ProvidePresenter
    fun createPresenter(): CareStepPresenter {
        return presenter
    }

    override fun onStepResult(result: OnBoardingStepResult) {
        parentFragmentManager.setFragmentResult("on_boarding_step_request", StepResultBundles.toBundle(result))
    }

    /**
     * This is a second route to presenter.onBack, besides the system back callback, so both paths
     * produce the same BackResult.
     */
    override fun createBackAction(): (() -> Unit) {
        return {
            presenter.onBack()
        }
    }

    companion object {
        fun newInstance(): CareStepFragment {
            return CareStepFragment().apply {
                arguments = Bundle().apply {
                    // The default ToolbarConfig is serialized into the arguments with the
                    // fragment.
                    putSerializable("param_toolbar_config", ToolbarConfig())
                }
            }
        }
    }
}
