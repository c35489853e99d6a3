/*
 * The "remind later" step of the pill dialog. A six-position picker sets the presenter's delay,
 * and the remind button asks the presenter to postpone. The presenter then calls close(), which
 * reports LATER and dismisses the parent dialog. Injection in onAttach must run before the
 * presenter is first read, and onCreateView must set the binding before onViewCreated uses it.
 */
package app.pills.reminder

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import injection.FragmentInjector
import app.pills.dialog.PillDialogFragment
import app.pills.reminder.view.PillLaterView
import app.date.DateFormatter
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.reminder.dradario.pills.dialog.later.mvp.PillLaterPresenter
import javax.inject.Inject
import javax.inject.Provider
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import app.binding.PillLaterBinding

class PillLaterFragment : MvpAppCompatFragment(), PillLaterView {

    @Inject
    lateinit var presenterProvider: Provider<PillLaterPresenter>

    private val presenter: PillLaterPresenter by moxyPresenter { presenterProvider.get() }

    private lateinit var binding: PillLaterBinding

    override fun onAttach(context: Context) {
        // Runs before super.onAttach, so presenterProvider is set when the presenter is first
        // created.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Kept in a field because onViewCreated reads the picker and button from it.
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
        with(binding) {
            delayPicker.apply {
                setMinValue(0)
                setMaxValue(5)
                // Position 3 shows 60 minutes. The change listener is set after this line, so the
                // presenter is not told about this starting value.
                setValue(3)
                // Without wrapping, the wheel stops at both ends, 5 minutes and 180 minutes.
                wrapSelectorWheel = false
                setFormatter { formatMinutes(it) }
                setOnValueChangedListener { _, _, newVal ->
                    presenter.setDelay(toMinutes(newVal))
                }
            }

            btnRemind.setOnClickListener {
                presenter.postponeReminder()
            }
        }
    }

    private fun formatMinutes(position: Int): String {
        return DateFormatter.formatRelativeTime(toMinutes(position))
    }

    override fun close() {
        val bundle = Bundle()
        // The result goes to the manager holding this step, which is the dialog's child fragment
        // manager, under the keys the dialog's doc names.
        bundle.putSerializable("pill_dialog_result_key", PillDialogFragment.PillDialogResult.LATER)
        parentFragmentManager.setFragmentResult("pill_dialog_request_key", bundle)
        // The cast throws if the step is hosted by anything other than PillDialogFragment.
        // dismissAllowingStateLoss avoids a crash when close arrives after the state has been
        // saved.
        parentFragment?.let { (it as PillDialogFragment).dismissAllowingStateLoss() }
    }

    // Maps a picker position to a delay in minutes.
    private fun toMinutes(position: Int): Long {
        // For example, position 4 gives 120 minutes, and any position above 4 gives 180.
        return when (position) {
            0 -> 5L
            1 -> 10L
            2 -> 30L
            3 -> 60L
            4 -> 120L
            else -> 180L
        }
    }
}
