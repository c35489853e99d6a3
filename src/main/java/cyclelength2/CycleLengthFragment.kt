/*
 * Onboarding step where the user picks a cycle length. Picker changes and next/back clicks go to
 * the presenter. The presenter pushes the bounds and the current value back through setRange and
 * setCycleLength, and ends the step by handing over a ScopeResult. The fragment forwards that
 * result to the parent fragment manager. Injection happens before super.onAttach, and the
 * listeners are attached only in onViewCreated, after the binding exists.
 */
package cyclelength2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.binding.LengthPickerBaseBinding
import cyclelength.CycleLengthView
import app.onboarding.bundles.OnBoardingStepFragment
import app.onboarding.toolbar.OnBoardingToolbarConfig
import app.ui.helpers.hapticKeyTap
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.app.step.cycleLength.mvp.CycleLengthPresenter
import injection.Injector
import moxy.ktx.moxyPresenter
import javax.inject.Inject
import javax.inject.Provider
import scope.ScopeResult

class CycleLengthFragment : OnBoardingStepFragment(), CycleLengthView {

    @Inject
    lateinit var presenterProvider: Provider<CycleLengthPresenter>

    override val presenter: CycleLengthPresenter by moxyPresenter { presenterProvider.get() }

    private lateinit var binding: LengthPickerBaseBinding

    companion object {

        fun newInstance(toolbarConfig: OnBoardingToolbarConfig?) = CycleLengthFragment().apply {
            arguments = createArguments(toolbarConfig)
        }
    }

    override fun setCycleLength(cycleLength: Int) {
        // Writes the value straight into the picker; the presenter is expected to keep it inside
        // the bounds given to setRange.
        binding.lengthPicker.setValue(cycleLength)
    }

    /**
     * The presenter sets the bounds. A value from setCycleLength is only valid within this range.
     */
    override fun setRange(min: Int, max: Int) {
        binding.lengthPicker.minValue = min
        binding.lengthPicker.maxValue = max
    }

    /**
     * Sent under the keys the hosting flow listens to.
     */
    override fun showResult(result: ScopeResult) {
        // putSerializable requires ScopeResult to be Serializable. The hosting flow reads the
        // result back under the same request key and bundle key.
        parentFragmentManager.setFragmentResult(
            REQUEST_KEY_ON_BOARDING_STEP,
            Bundle().apply { putSerializable("on_boarding_step_result", result) }
        )
    }

    /**
     * Reading this before onCreateView throws, because binding is lateinit and not yet assigned.
     */
    override val toolbarContainer: ConstraintLayout
        get() = binding.rootLayout

    override fun onAttach(context: Context) {
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_onboarding_step_cycle_length, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On each change the picker gives a haptic tap and only the new value reaches the
        // presenter; the old value is ignored. The picker argument may be null, so the tap is
        // skipped in that case.
        binding.lengthPicker.setOnValueChangedListener { picker, _, newValue ->
            picker?.hapticKeyTap()
            presenter.onCycleLengthChanged(newValue)
        }
        // Both buttons only notify the presenter; navigation is decided there.
        binding.nextButton.setOnClickListener { presenter.onNextClicked() }
        binding.backButton.setOnClickListener { presenter.handleBackClick() }
    }
}
