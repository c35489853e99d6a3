/*
 * Shows the onboarding weight step. It inflates a data-bound layout and wires the save button,
 * measurement switch, system back, back and skip actions to the presenter. It also implements the
 * view callbacks that set the picker and the switch. Dagger injection in onAttach fills the
 * presenter field, and providePresenter hands that same instance to Moxy. Step results leave as
 * fragment results on the parent fragment manager under one fixed request key.
 */
package com.gartavio.womancalendar.onboarding.step.weight.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.step.weight.mvp.AddWeightStepPresenter
import ui.binding.FrOnboardingStepAddWeightBinding as AddWeightStepBinding
import stepresult.StepResult as OnBoardingStepResult
import stepresult.StepResultBundles
import app.onboarding.toolbar.OnBoardingToolbarConfig as ToolbarConfig
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import injection.FragmentInjector
import addweightview.AddWeightStepView
import basestep.BaseStepFragment
import javax.inject.Inject

class AddWeightStepFragment : BaseStepFragment(), AddWeightStepView {
    /**
     * Set by Dagger, then handed to Moxy through providePresenter and assigned back here by the
     * generated binder, so both paths end with the same instance.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: AddWeightStepPresenter
    private lateinit var binding: AddWeightStepBinding

    override fun getRootLayout(): ConstraintLayout = binding.clRoot

    private fun onNextClick(view: View) {
        // The picker value is read as a Double and narrowed to Float for the presenter.
        val weight = binding.weightPicker.getValue().toFloat()
        presenter.saveWeight(weight)
    }

    private fun onMeasurementToggled(button: CompoundButton, isMetricSystem: Boolean) {
        presenter.setMeasurementSystem(isMetricSystem)
    }

    override fun setMetricSystemSwitch(isMetricSystem: Boolean) {
        // The listener is detached while isChecked is set. Otherwise a programmatic change would
        // call setMeasurementSystem, which calls setMetricSystemSwitch again and would repeat the
        // cycle.
        binding.switchMeasurement.setOnCheckedChangeListener(null)
        binding.switchMeasurement.isChecked = isMetricSystem
        binding.switchMeasurement.setOnCheckedChangeListener { buttonView, isChecked ->
            onMeasurementToggled(
                buttonView,
                isChecked
            )
        }
    }

    override fun setMeasurementUnit(isMetricSystem: Boolean) {
        binding.weightPicker.setMeasurement(isMetricSystem)
    }

    override fun createBackAction(): () -> Unit {
        return { presenter.onBackPressed() }
    }

    override fun createSkipAction(): () -> Unit {
        return { presenter.onSkipClicked() }
    }

    @ProvidePresenter
    fun providePresenter(): AddWeightStepPresenter {
        return presenter
    }

    /**
     * The result is serialized with StepResultBundles and posted under a fixed key; whatever
     * listens for that key on the parent fragment manager receives it.
     */
    override fun sendResult(result: OnBoardingStepResult) {
        parentFragmentManager.setFragmentResult(
            "on_boarding_step_request",
            StepResultBundles.toBundle(result)
        )
    }

    override fun showWeight(weight: Float, isMetric: Boolean) {
        binding.weightPicker.setMeasurement(isMetric)
        binding.weightPicker.setValue(weight.toDouble())
    }

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach means presenter is already set when later lifecycle
        // steps, such as Moxy calling providePresenter, read it.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fr_onboarding_step_add_weight,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnSave.setOnClickListener { v -> onNextClick(v) }

        // OnBackPressedCallback
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                presenter.onBackPressed()
            }
        }
        // The callback is bound to viewLifecycleOwner, so it is removed with the view, and back
        // presses reach the presenter only while the view exists.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    companion object {
        /**
         * Builds the fragment with a default toolbar config in its arguments under
         * "param_toolbar_config"; creating it with the bare constructor leaves no such argument.
         */
        fun newInstance(): AddWeightStepFragment {
            val fragment = AddWeightStepFragment()

            val args = Bundle()

            // set extra params
            val toolbarConfig =
                ToolbarConfig()
            args.putSerializable("param_toolbar_config", toolbarConfig)
            fragment.arguments = args
            return fragment
        }
    }
}
