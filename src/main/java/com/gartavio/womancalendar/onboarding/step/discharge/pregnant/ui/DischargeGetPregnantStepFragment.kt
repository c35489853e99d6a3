/*
 * Shows the onboarding discharge step for getting pregnant and forwards the user's actions to its
 * presenter. Injection in onAttach fills the presenter field, and createPresenter hands that same
 * instance to Moxy, so injection must run before Moxy asks for a presenter. The Next button and
 * both back paths call the presenter. Results come back through onStepResult, which posts them to
 * the parent fragment manager under a fixed request key.
 */
package com.gartavio.womancalendar.onboarding.step.discharge.pregnant.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.step.discharge.pregnant.mvp.DischargeGetPregnantStepPresenter
import databinding.FragmentGetPregnantStepBinding
import dischargeview.DischargeGetPregnantStepView
import injection.FragmentInjector
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import basestep.BaseStepFragment
import stepresult.StepResultBundles
import stepresult.StepResult as OnBoardingStepResult
import app.onboarding.toolbar.OnBoardingToolbarConfig as ToolbarConfig
import javax.inject.Inject

class DischargeGetPregnantStepFragment : BaseStepFragment(), DischargeGetPregnantStepView {

    @Inject
    @InjectPresenter
    lateinit var presenter: DischargeGetPregnantStepPresenter

    private lateinit var binding: FragmentGetPregnantStepBinding

    override fun onAttach(context: Context) {
        // Runs before super.onAttach so the field is filled before any later lifecycle step can
        // reach createPresenter.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fr_onboarding_step_discharge_get_pregnant,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnNext.setOnClickListener { onContinueClick() }

        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        // While it is enabled it takes system back presses from the activity and routes them to
        // the same presenter call as createBackAction.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    presenter.onBackClicked()
                }
            })
    }

    override fun createBackAction(): () -> Unit = {
        presenter.onBackClicked()
    }

    override fun getRootLayout(): ConstraintLayout {
        return binding.clRoot
    }

    @ProvidePresenter
    fun createPresenter(): DischargeGetPregnantStepPresenter {
        // Returns the injected instance; if injection has not run, reading the lateinit field
        // throws.
        return presenter
    }

    override fun onStepResult(result: OnBoardingStepResult) {
        // The parent listens on "on_boarding_step_request"; the result is converted to a Bundle
        // because fragment results carry only bundles.
        parentFragmentManager.setFragmentResult(
            "on_boarding_step_request",
            StepResultBundles.toBundle(result)
        )
    }

    private fun onContinueClick() {
        presenter.onNextClicked()
    }

    companion object {
        fun newInstance(): DischargeGetPregnantStepFragment {
            return DischargeGetPregnantStepFragment().apply {
                arguments = Bundle().apply {
                    // Arguments survive fragment recreation, and putSerializable needs
                    // ToolbarConfig to be Serializable.
                    putSerializable("param_toolbar_config", ToolbarConfig())
                }
            }
        }
    }
}
