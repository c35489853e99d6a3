package cyclelength2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.binding.LengthPickerBaseBinding
import app.lanvilix.CycleLengthView
import app.onboarding.bundles.OnBoardingStepFragment
import app.onboarding.toolbar.OnBoardingToolbarConfig
import app.ui.helpers.hapticKeyTap
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.app.step.cycleLength.mvp.CycleLengthPresenter
import moxy.ktx.moxyPresenter
import javax.inject.Inject

/**
 * Onboarding step where the user picks a cycle length. Each change is sent straight to the
 * presenter.
 */
class CycleLengthFragment : OnBoardingStepFragment(), CycleLengthView {

    @Inject
    lateinit var presenterProvider: si0.a_2<CycleLengthPresenter>

    override val presenter: CycleLengthPresenter by moxyPresenter { presenterProvider.get() }

    private lateinit var binding: LengthPickerBaseBinding

    companion object {

        fun newInstance(toolbarConfig: OnBoardingToolbarConfig) = CycleLengthFragment().apply {
            arguments = createArguments(toolbarConfig)
        }
    }

    override fun showCycleLength(cycleLength: Int) {
        binding.lengthPicker.setValue(cycleLength)
    }

    /**
     * The presenter sets the bounds. A value from showCycleLength is only valid within this range.
     */
    override fun setCycleLengthRange(minCycleLength: Int, maxCycleLength: Int) {
        binding.lengthPicker.minValue = minCycleLength
        binding.lengthPicker.maxValue = maxCycleLength
    }

    /**
     * Reads binding, so it only works after onCreateView has run.
     */
    override fun getToolbarContainer(): ConstraintLayout = binding.clRoot

    override fun onAttach(context: Context) {
        // Injection must come before super.onAttach so the presenter delegate finds
        // presenterProvider set.
        zg0.a_2.b(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_onboarding_step_cycle_length, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every change gives a haptic tap and goes to the presenter. picker is nullable, hence the
        // safe call.
        binding.lengthPicker.setOnValueChangedListener { picker, _, newValue ->
            picker?.hapticKeyTap()
            presenter.setCycleLength(newValue)
        }
        // Navigation is left entirely to the presenter.
        binding.nextButton.setOnClickListener { presenter.onNext() }
        binding.backButton.setOnClickListener { presenter.onBack() }
    }
}
