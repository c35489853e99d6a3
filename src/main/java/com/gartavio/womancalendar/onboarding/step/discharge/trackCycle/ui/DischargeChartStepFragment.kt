/*
 * Shows the onboarding step with the discharge chart and forwards the Next button and back presses
 * to its presenter, which answers through sendResult. The presenter is injected in onAttach and
 * then handed to Moxy by createPresenter, so injection has to come before Moxy's request. Results
 * reach the parent fragment manager as bundles under "on_boarding_step_request".
 */
package com.gartavio.womancalendar.onboarding.step.discharge.trackCycle.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import chartstep.DischargeChartStepView
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.step.discharge.trackCycle.mvp.DischargeChartStepPresenter
import databinding.FrOnboardingStepDischargeChartBinding as FragmentChartStepBinding
import injection.FragmentInjector
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import basestep.BaseStepFragment
import stepresult.StepResultBundles
import stepresult.StepResult as OnBoardingStepResult
import app.onboarding.toolbar.OnBoardingToolbarConfig as ToolbarConfig
import javax.inject.Inject

class DischargeChartStepFragment : BaseStepFragment(), DischargeChartStepView {

    @Inject
    @InjectPresenter
    lateinit var presenter: DischargeChartStepPresenter

    private lateinit var binding: FragmentChartStepBinding

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach fills the lateinit presenter before anything after
        // attachment reads it.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fr_onboarding_step_discharge_chart,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The method reference matches View.OnClickListener, so onContinueClick takes the clicked
        // view even though it ignores it.
        binding.btnNext.setOnClickListener(this::onContinueClick)

        // Bound to viewLifecycleOwner, so the callback is dropped with the view; system back and
        // createBackAction both end in presenter.onBack.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    presenter.onBack()
                }
            })

        // With no movement method, the description TextView does not handle link clicks or scroll
        // its text by touch.
        binding.tvDescription.movementMethod = null
    }

    override fun createBackAction(): () -> Unit = {
        presenter.onBack()
    }

    override fun getRootLayout(): ConstraintLayout {
        return binding.clRoot
    }

    @ProvidePresenter
    fun createPresenter(): DischargeChartStepPresenter {
        return presenter
    }

    override fun sendResult(result: OnBoardingStepResult) {
        parentFragmentManager.setFragmentResult(
            "on_boarding_step_request",
            StepResultBundles.toBundle(result)
        )
    }

    private fun onContinueClick(view: View) {
        presenter.onContinue()
    }

    companion object {
        fun newInstance(): DischargeChartStepFragment {
            return DischargeChartStepFragment().apply {
                arguments = Bundle().apply {
                    // Arguments survive fragment recreation, and putSerializable needs the default
                    // ToolbarConfig to be Serializable.
                    putSerializable("param_toolbar_config", ToolbarConfig())
                }
            }
        }
    }
}
