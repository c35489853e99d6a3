/*
 * Offers a wheel of six postpone delays, from 5 to 180 minutes, and passes the chosen delay and
 * the Remind tap to PillLaterPresenter. close() reports LATER through the parent fragment manager
 * and dismisses the enclosing dialog. Injection has to happen in onAttach, before the presenter is
 * first requested.
 */
package privanor

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.PillLaterBinding
import app.date.DateFormatter
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.reminder.dradario.pills.dialog.later.mvp.PillLaterPresenter
import injection.Injector
import javax.inject.Inject
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import app.pills.dialog.PillDialogFragment
import app.pills.reminder.view.PillLaterView
import javax.inject.Provider

class PillLaterFragment : MvpAppCompatFragment(), PillLaterView {

    @Inject
    lateinit var presenterProvider: Provider<PillLaterPresenter>

    private val presenter: PillLaterPresenter by moxyPresenter { presenterProvider.get() }
    private lateinit var binding: PillLaterBinding

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach means presenterProvider is already set when the
        // moxyPresenter delegate asks it for a presenter.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fr_pills_reminder_later,
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Positions 0 to 5 match the six cases of getMinutesForPosition. Value 3 starts the wheel
        // at 60 minutes, and with wrapping off, 180 cannot roll over to 5.
        binding.delayPicker.minValue = 0
        binding.delayPicker.maxValue = 5
        binding.delayPicker.value = 3
        binding.delayPicker.wrapSelectorWheel = false

        // Each label is the position's minutes shown as relative time; for example, position 1
        // formats 10 minutes.
        binding.delayPicker.setFormatter { getFormattedTime(it) }

        // The listener is attached after the value is set, so the starting 60 minutes is never
        // reported. The presenter hears of a delay only once the user turns the wheel.
        binding.delayPicker.setOnValueChangedListener { _, _, newValue ->
            presenter.setDelay(getMinutesForPosition(newValue))
        }
        binding.btnRemind.setOnClickListener { presenter.postponeReminder() }
    }

    /**
     * The LATER result is set before dismissing so the parent's listener gets it. The parent must
     * be a PillDialogFragment or null.
     */
    override fun close() {
        val result = Bundle()
        result.putSerializable("pill_dialog_result_key", PillDialogFragment.PillDialogResult.LATER)
        // These two keys must match the ones the parent's result listener registers for, or the
        // LATER result is never received.
        parentFragmentManager.setFragmentResult("pill_dialog_request_key", result)
        (parentFragment as PillDialogFragment?)?.dismissAllowingStateLoss()
    }

    private fun getFormattedTime(position: Int): String {
        return DateFormatter.formatRelativeTime(getMinutesForPosition(position))
    }

    private fun getMinutesForPosition(position: Int): Long {
        return when (position) {
            // Position 5 and any value outside 0 to 4 fall through to 180 minutes.
            0 -> 5L
            1 -> 10L
            2 -> 30L
            3 -> 60L
            4 -> 120L
            else -> 180L
        }
    }
}
