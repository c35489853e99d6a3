/*
 * Fragment inside the pill dialog with toggles for today's and yesterday's pill and a save button.
 * Taps only go to the presenter, which answers through the view methods that set the checks, the
 * yesterday row's visibility and the save button's state. The presenter comes from the injected
 * Provider through moxyPresenter. finishWithResult ends the step, posting a result to the parent
 * FragmentManager when saved and dismissing the parent dialog.
 */
package quasatra

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import app.pills.dialog.PillDialogFragment
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.reminder.dradario.pills.dialog.take.mvp.PillTakePresenter
import injection.FragmentInjector
import javax.inject.Inject
import javax.inject.Provider
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import take.PillsReminderTakeView
import ui.binding.PillsBinding

/**
 * The "pill taken" step of the pill dialog: today's and, when offered, yesterday's pill.
 */
class PillTakeDialog : MvpAppCompatFragment(), PillsReminderTakeView {

    @Inject
    lateinit var presenter: Provider<PillTakePresenter>

    private val takePresenter: PillTakePresenter by moxyPresenter { presenter.get() }

    private lateinit var binding: PillsBinding

    override fun onAttach(context: Context) {
        // Injecting before super sets the provider before the moxyPresenter delegate needs it.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToParent false; the fragment framework adds the returned root to
        // container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_pills_reminder_take, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The checks change only in updatePillState, not on tap.
        binding.clTodayPill.setOnClickListener { takePresenter.toggleTodayPill() }
        binding.clYesterdayPill.setOnClickListener { takePresenter.toggleYesterdayPill() }
        binding.btnSave.setOnClickListener { takePresenter.onSaveRequested() }
    }

    override fun setYesterdayVisible(isVisible: Boolean) {
        binding.clYesterdayPill.isVisible = isVisible
    }

    override fun updatePillState(isTodayTaken: Boolean, isYesterdayTaken: Boolean?) {
        binding.cvTodayTag.isChecked = isTodayTaken
        // A null yesterday state clears the check, like false.
        binding.cvYesterdayTag.isChecked = isYesterdayTaken == true
    }

    override fun setSaveEnabled(isEnabled: Boolean) {
        binding.btnSave.isEnabled = isEnabled
    }

    /**
     * Reports PILL_TAKEN to the dialog's caller when saved, as the later step reports LATER, and
     * closes the dialog.
     */
    override fun finishWithResult(isSaved: Boolean) {
        if (isSaved) {
            val result = Bundle()
            result.putSerializable("pill_dialog_result_key", PillDialogFragment.PillDialogResult.PILL_TAKEN)
            // Posted to the manager this fragment belongs to, under a literal key the listener
            // must match.
            parentFragmentManager.setFragmentResult("pill_dialog_request_key", result)
        }
        // Runs whether or not saved; throws if the parent is not a PillDialogFragment, does
        // nothing without a parent, and dismissAllowingStateLoss does not throw after state is
        // saved.
        parentFragment?.let { (it as PillDialogFragment).dismissAllowingStateLoss() }
    }
}
