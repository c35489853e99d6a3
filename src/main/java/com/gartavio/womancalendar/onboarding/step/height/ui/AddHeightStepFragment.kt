/*
 * Onboarding screen for entering height. It inflates a data-bound layout holding a HeightPicker
 * and a metric switch, gets its presenter injected, and forwards next, skip, back and switch
 * actions to it. The presenter answers through the view methods here, which reconfigure the picker
 * and the switch, and the step's outcome goes to the parent fragment manager as a fragment result.
 */
package com.gartavio.womancalendar.onboarding.step.height.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import basestep.BaseStepFragment
import binding.FrOnboardingStepAddHeightBinding
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.step.height.mvp.AddHeightStepPresenter
import heightstep.AddHeightStepMvpView
import injection.FragmentInjector
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import stepresult.StepResultBundles as ResultBundler
import stepresult.StepResult as OnboardingStepResult
import app.onboarding.toolbar.OnBoardingToolbarConfig as ToolbarConfig
import javax.inject.Inject

class AddHeightStepFragment : BaseStepFragment(), AddHeightStepMvpView {

    /**
     * Filled by FragmentInjector in onAttach; Moxy then takes this same instance through
     * providePresenter.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: AddHeightStepPresenter
    private lateinit var binding: FrOnboardingStepAddHeightBinding

    override fun getRootLayout(): ConstraintLayout = binding.clRoot

    override fun createBackAction(): () -> Unit {
        return { presenter.goBack() }
    }

    override fun createSkipAction(): () -> Unit {
        return { presenter.skip() }
    }

    override fun initHeightPicker(height: Double, isMetric: Boolean) {
        // The mode is set before the value, so the value is placed using the new mode's ranges and
        // layout.
        binding.heightPicker.setMeasurement(isMetric)
        binding.heightPicker.value = height
    }

    override fun updateMeasurementSwitch(isMetric: Boolean) {
        // The listener is detached while isChecked is set, so a change pushed by the presenter
        // does not call changeMeasurement back and loop.
        binding.switchMeasurement.setOnCheckedChangeListener(null)
        binding.switchMeasurement.isChecked = isMetric
        binding.switchMeasurement.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            presenter.changeMeasurement(
                isChecked
            )
        }
    }

    @ProvidePresenter
    fun providePresenter(): AddHeightStepPresenter = presenter

    override fun finishStep(result: OnboardingStepResult) {
        // Reaches whichever listener the parent registered for this request key, as a bundle built
        // by StepResultBundles.
        parentFragmentManager.setFragmentResult("on_boarding_step_request", ResultBundler.toBundle(result))
    }

    override fun onAttach(context: Context) {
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
            R.layout.fr_onboarding_step_add_height,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnNext.setOnClickListener { onNextClick() }
        // Enabled callback tied to viewLifecycleOwner: system back goes to the presenter while the
        // view exists and is dropped along with it.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                presenter.goBack()
            }
        })
    }

    override fun updatePickerMeasurement(isMetric: Boolean) {
        binding.heightPicker.setMeasurement(isMetric)
    }

    private fun onNextClick() {
        // Reads the picker in its current mode and hands the number to the presenter, which stores
        // it and moves on.
        presenter.saveHeight(binding.heightPicker.value)
    }

    companion object {
        fun create(): AddHeightStepFragment {
            return AddHeightStepFragment().apply {
                // The toolbar config goes into the arguments under "param_toolbar_config" for
                // whatever reads that key.
                arguments = Bundle().apply {
                    putSerializable(
                        "param_toolbar_config",
                        ToolbarConfig()
                    )
                }
            }
        }
    }
}
