/*
 * Onboarding fragment that shows the weight picker and unit switch, forwards the user's choices to
 * AddWeightPresenter and posts the step result to the parent fragment manager. The presenter
 * drives it through the AddWeightView calls: showMetricSystem sets the switch, setMetricSystem and
 * showCurrentWeight set the picker, and finish reports the result.
 */
package app.weightpicker

import android.content.Context
import stepresult.StepResultBundles
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.onboarding.bundles.OnBoardingStepFragment
import app.onboarding.toolbar.OnBoardingToolbarConfig
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.app.step.weight.picker.mvp.AddWeightPresenter
import dagger.android.support.AndroidSupportInjection
import moxy.ktx.moxyPresenter
import scope.ScopeResult
import ui.binding.FrOnboardingStepAddWeightBinding
import weightpicker.AddWeightView
import javax.inject.Inject
import javax.inject.Provider

/**
 * Onboarding step where the user picks her current weight and the unit it is shown in.
 */
class WeightPickerHost : OnBoardingStepFragment(), AddWeightView {

    @Inject
    lateinit var presenterProvider: Provider<AddWeightPresenter>

    /**
     * Moxy asks the provider only when it has no presenter for this fragment yet, so one presenter
     * outlives view re-creation.
     */
    override val presenter: AddWeightPresenter by moxyPresenter { presenterProvider.get() }

    private lateinit var binding: FrOnboardingStepAddWeightBinding

    /**
     * Reads binding, so it can only be used after onCreateView has run.
     */
    override val toolbarContainer: ConstraintLayout get() = binding.clRoot

    override fun onAttach(context: Context) {
        // Injection must come before the presenter is first read, since the presenter delegate
        // calls presenterProvider.get().
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_onboarding_step_add_weight, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnSave.setOnClickListener {
            // The value is read only when Save is tapped, and narrowed from the picker's double to
            // Float.
            presenter.onCompleteStepRequested(binding.weightPicker.getValue().toFloat())
        }
    }

    override fun showMetricSystem(isMetricSystem: Boolean) {
        // The listener is off while the switch is set, so this does not call back into the presenter.
        binding.switchMeasurement.setOnCheckedChangeListener(null)
        binding.switchMeasurement.isChecked = isMetricSystem
        binding.switchMeasurement.setOnCheckedChangeListener { _, isChecked ->
            presenter.onMeasurementSystemChanged(isChecked)
        }
    }

    /**
     * Switches only the picker's unit; unlike showCurrentWeight it does not set a value.
     */
    override fun setMetricSystem(isMetricSystem: Boolean) {
        binding.weightPicker.setMeasurement(isMetricSystem)
    }

    override fun showCurrentWeight(weight: Float, isMetricSystem: Boolean) {
        binding.weightPicker.setMeasurement(isMetricSystem)
        binding.weightPicker.setValue(weight.toDouble())
    }

    override fun finish(result: ScopeResult) {
        // Posted on the parent's fragment manager under REQUEST_KEY_ON_BOARDING_STEP, so only a
        // listener registered there for that key receives the bundled result.
        parentFragmentManager.setFragmentResult(
            REQUEST_KEY_ON_BOARDING_STEP,
            StepResultBundles.toBundle(result)
        )
    }

    companion object {
        fun newInstance(toolbarConfig: OnBoardingToolbarConfig?): WeightPickerHost {
            return WeightPickerHost().apply {
                arguments = createArguments(toolbarConfig)
            }
        }
    }
}
