/*
 * Fragment for the onboarding step where a number picker sets the period length. Picker changes
 * and the continue and skip buttons go to the presenter, which sends the allowed range and current
 * value back through setRange and showPeriodLength. Dependencies are injected on attach, the
 * binding is inflated in onCreateView and the listeners are wired in onViewCreated, so view calls
 * rely on that order. A finished step is reported as a fragment result to the parent fragment
 * manager.
 */
package app.onboarding.periodlength

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.binding.AbstractNumberPickerBinding
import app.onboarding.bundles.OnBoardingStepFragment
import app.onboarding.toolbar.OnBoardingToolbarConfig
import app.ui.helpers.hapticKeyTap
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.app.step.periodLength.mvp.PeriodLengthPresenter
import injection.Injector
import periodlength.PeriodLengthView
import eu.rekisoft.android.numberpicker.NumberPicker
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import scope.ScopeResult

class PeriodLengthFragment : OnBoardingStepFragment(), PeriodLengthView {

    @Inject
    lateinit var presenterProvider: Provider<PeriodLengthPresenter>

    private lateinit var binding: AbstractNumberPickerBinding

    /**
     * The delegate builds the presenter through presenterProvider, so the injection in onAttach
     * has to run before the presenter is first created.
     */
    override val presenter: PeriodLengthPresenter by moxyPresenter { presenterProvider.get() }

    /**
     * Reading this before onCreateView assigns binding throws
     * UninitializedPropertyAccessException.
     */
    override val toolbarContainer: ConstraintLayout
        get() = binding.pickerLayout

    override fun onAttach(context: Context) {
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_onboarding_step_period_length, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.numberPicker.setOnValueChangedListener(::onPeriodChanged)
        binding.confirmButton.setOnClickListener(::onNextClicked)
        binding.cancelButton.setOnClickListener(::onSkipClicked)
    }

    override fun showPeriodLength(periodLength: Int) {
        binding.numberPicker.setValue(periodLength)
    }

    override fun setRange(min: Int, max: Int) {
        binding.numberPicker.minValue = min
        binding.numberPicker.maxValue = max
    }

    /**
     * Sent under the keys the hosting flow listens to.
     */
    override fun completeStep(result: ScopeResult) {
        // The result is stored as a Serializable under "on_boarding_step_result", so the receiver
        // must read it with that same key.
        parentFragmentManager.setFragmentResult(
            REQUEST_KEY_ON_BOARDING_STEP,
            Bundle().apply { putSerializable("on_boarding_step_result", result) }
        )
    }

    /**
     * The picker may be null, in which case only the haptic tap is skipped and the new value is
     * still sent; oldVal is not used.
     */
    private fun onPeriodChanged(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        picker?.hapticKeyTap()
        presenter.setPeriodLength(newVal)
    }

    private fun onNextClicked(view: View) {
        presenter.onContinue()
    }

    private fun onSkipClicked(view: View) {
        presenter.handleSkipClick()
    }

    companion object {
        /**
         * The toolbar config may be null here and is passed as is to createArguments.
         */
        fun newInstance(toolbarConfig: OnBoardingToolbarConfig?): PeriodLengthFragment {
            return PeriodLengthFragment().apply {
                arguments = OnBoardingStepFragment.createArguments(toolbarConfig)
            }
        }
    }
}
