/*
 * Onboarding step screen that collects weight, height and the metric or imperial choice, and
 * forwards them to a Moxy presenter. Each text edit is parsed into a nullable number and passed
 * on; empty or unparsable text becomes null. The presenter answers through the show and validation
 * callbacks, which fill fields, hints, unit suffixes and errors. Dependencies are injected in
 * onAttach, before the presenter delegate calls the provider. The binding is set in onCreateView,
 * so every callback that reads it needs the view to exist.
 */
package app.onboarding.weightheight

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import app.meltato.MeltaToView
import com.google.android.material.button.MaterialButtonToggleGroup
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.app.step.weightHeight.mvp.AddWeightAndHeightPresenter
import app.binding.EditFormBinding
import app.ui.helpers.hapticToggle
import javax.inject.Provider
import injection.Injector
import javax.inject.Inject
import moxy.ktx.MoxyKtxDelegate
import app.onboarding.bundles.OnBoardingStepFragment
import app.onboarding.toolbar.OnBoardingToolbarConfig
import app.weight.format.WeightFormatter
import app.onboarding.weightheight.HeightFormatter.HeightValue

class AddWeightAndHeightFragment : OnBoardingStepFragment(), MeltaToView {

    // Presenter is created lazily by Moxy under the "<class name>.presenter" tag
    override val presenter: AddWeightAndHeightPresenter by MoxyKtxDelegate(
        mvpDelegate,
        AddWeightAndHeightPresenter::class.java.name + ".presenter"
    ) { presenterProvider.get() }

    /**
     * Filled by Injector.inject in onAttach and read by the delegate when the presenter is first
     * created.
     */
    @Inject
    lateinit var presenterProvider: Provider<AddWeightAndHeightPresenter>

    private lateinit var binding: EditFormBinding

    override val toolbarContainer: CoordinatorLayout
        get() = binding.constraintLayout

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach sets presenterProvider before any superclass attach work
        // runs.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_onboarding_step_add_weight_and_height, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnSubmit.setOnClickListener { onNextClicked(it) }

        // etPhone holds the weight. Empty text gives null, and so does non-numeric text such as
        // "7a" through toFloatOrNull, while "62.5" gives 62.5f.
        binding.etPhone.doAfterTextChanged { input ->
            val text = input.toString()
            presenter.setWeight(if (text.isEmpty()) null else text.toFloatOrNull())
        }
        // Both height fields go through one setHeight call, so the presenter always receives the
        // pair together.
        binding.etFirstName.doAfterTextChanged { onInputChanged() }
        binding.etLastName.doAfterTextChanged { onInputChanged() }
    }

    /**
     * Sends cm or feet as the first value and inches as the second. In metric the inch layout is
     * hidden, but its text is still read and sent.
     */
    private fun onInputChanged() {
        val firstInputValue = binding.etFirstName.editableText.toString()
        val secondInputValue = binding.etLastName.editableText.toString()
        presenter.setHeight(
                if (firstInputValue.isEmpty()) null else firstInputValue.toDoubleOrNull(),
                if (secondInputValue.isEmpty()) null else secondInputValue.toDoubleOrNull())
    }

    /**
     * Haptic feedback fires on both check and uncheck. Only a checked event changes the system, so
     * the uncheck of the previously selected button is ignored.
     */
    private fun onUnitToggled(group: MaterialButtonToggleGroup?, checkedId: Int, isChecked: Boolean) {
        if (group != null) group.hapticToggle(isChecked)
        if (!isChecked) return

        when (checkedId) {
            R.id.btnMetric -> presenter.onMeasurementSystemChanged(true)
            R.id.btnImperial -> presenter.onMeasurementSystemChanged(false)
        }
    }

    private fun onNextClicked(view: View) {
        presenter.onCompleteStepRequested()
    }

    /**
     * The selection is cleared and set before this call adds its listener, so the new listener
     * does not see this programmatic check.
     */
    override fun showMetricSystem(isMetricSystem: Boolean) {
        binding.toggleButton.apply {
            clearChecked()
            check(if (isMetricSystem) R.id.btnMetric else R.id.btnImperial)
            addOnButtonCheckedListener { group, checkedId, isChecked ->
                onUnitToggled(group, checkedId, isChecked)
            }
        }

        // The hint shows zero formatted in the current unit, and the suffix is kg or lb.
        binding.etPhone.hint = WeightFormatter.formatWeight(0F, isMetricSystem)
        binding.tilPhone.suffixText = getString(if (isMetricSystem) R.string.weight_unit_kg else R.string.weight_unit_lb)

        // In metric the first field is centimetres with a text hint; in imperial it holds feet,
        // labelled with the foot unit.
        binding.etFirstName.hint = HeightFormatter.formatInt(0)
        binding.tilFirstName.hint = if (isMetricSystem) getString(R.string.on_boarding_weight_and_height_h) else HeightFormatter.getFootUnit()
        binding.tilFirstName.suffixText = if (isMetricSystem) HeightFormatter.getCentimeterUnit() else HeightFormatter.getFootUnit()

        // Inch labels are only set for imperial; in metric the inch layout is hidden below.
        if (!isMetricSystem) {
            val inchUnit = HeightFormatter.getInchUnit()
            binding.etLastName.hint = HeightFormatter.formatInt(0)
            binding.tilLastName.hint = inchUnit
            binding.tilLastName.suffixText = inchUnit
        }
        binding.tilLastName.visibility = if (isMetricSystem) View.GONE else View.VISIBLE
    }

    override fun showWeight(weight: Float?, isMetricSystem: Boolean) {
        // A null weight leaves whatever the user typed in place.
        weight?.let { binding.etPhone.setText(WeightFormatter.formatWeight(weight, isMetricSystem)) }
    }

    override fun showHeight(height: Double?, isMetricSystem: Boolean) {
        // A null height returns without touching either field.
        val v = height ?: return
        // In metric, 172.9 becomes Cm(172) by truncation. In imperial the value is split into feet
        // for the first field and inches for the second.
        when (val value = HeightFormatter.toHeightValue(v, isMetricSystem)) {
            is HeightValue.Cm -> {
                binding.etFirstName.setText(HeightFormatter.formatInt(value.value))
            }
            is HeightValue.FtIn -> {
                binding.etFirstName.setText(HeightFormatter.formatInt(value.value))
                binding.etLastName.setText(HeightFormatter.formatInt(value.inches))
            }
        }
    }

    override fun setButtonEnabled(isEnabled: Boolean) {
        binding.btnSubmit.setEnabled(isEnabled)
    }

    override fun showHeightValidation(isValid: Boolean, isInchesValid: Boolean?) {
        binding.tilFirstName.error = if (isValid) null else getString(R.string.on_boarding_weight_and_height_check_the_data)
        // Only an explicit true clears the inch error; both false and null set it.
        binding.tilLastName.error = if (isInchesValid == true) null else getString(R.string.on_boarding_weight_and_height_check_the_data)
    }

    override fun showWeightValidation(isValid: Boolean) {
        binding.tilPhone.error = if (isValid) null else getString(R.string.on_boarding_weight_and_height_check_the_data)
    }

    companion object {

        /**
         * The toolbar config travels in the fragment arguments built by createArguments.
         */
        fun newInstance(toolbarConfig: OnBoardingToolbarConfig) = AddWeightAndHeightFragment().apply {
            arguments = createArguments(toolbarConfig)
        }
    }
}
