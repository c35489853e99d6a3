/*
 * Shows an onboarding step where the user picks how many days ahead a period reminder fires and at
 * what time, and renders what the presenter pushes back. User input from the days dropdown, the
 * time picker, the buttons and system back goes straight to the presenter. The presenter answers
 * through the view callbacks, and `sendResult` posts the step outcome to the parent fragment
 * manager. Dagger fills `presenter` in `onAttach`, Moxy then takes that same instance from
 * `providePresenter`, and `binding` exists only after `onCreateView`.
 */
package com.gartavio.womancalendar.onboarding.step.reminder.period.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.step.reminder.period.mvp.PeriodReminderSetupPresenter
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog

import view.PeriodReminderSetupMvpView

import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import moxy.MvpAppCompatFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import org.threeten.bp.LocalTime

import databinding.PeriodReminderSetupBinding

import stepresult.StepResult as OnBoardingStepResult
import app.ui.helpers.ThemeAttributes
import app.date.DateFormatter as TimeFormatter
import flow.ToolbarConfig

class PeriodReminderSetupFragment : MvpAppCompatFragment(), PeriodReminderSetupMvpView {

    private lateinit var binding: PeriodReminderSetupBinding

    @Inject
    @InjectPresenter
    lateinit var presenter: PeriodReminderSetupPresenter

    /**
     * Builds a pluralized label whose count also fills the format argument, so 2 selects the
     * plural form for two and inserts 2 into it.
     */
    private fun formatDays(reminderDays: Int): String {
        return resources.getQuantityString(
            R.plurals.on_boarding_days,
            reminderDays,
            reminderDays
        )
    }

    private fun setupDaysDropdown() {
        // Fills three entries for 1, 2 and 3 days, so list position 0 maps to 1 day.
        val days = Array(3) { "" }
        for (index in days.indices) {
            days[index] = formatDays(index + 1)
        }
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.view_dropdown_item,
            days
        )
        binding.actvReminderDays.setAdapter(adapter)
        // Adds one to the position to turn it back into a day count, so tapping position 1 reports
        // an interval of 2.
        binding.actvReminderDays.setOnItemClickListener { _, _, position, _ ->
            presenter.onReminderIntervalChanged(position + 1)
        }
    }

    /**
     * Moxy asks this method for the presenter instead of building one, so it returns the instance
     * Dagger injected.
     */
    @ProvidePresenter
    fun providePresenter(): PeriodReminderSetupPresenter = presenter

    fun getRootLayout(): ConstraintLayout = binding.clRoot

    fun getBackAction(): () -> Unit = {
        presenter.onSkipStepRequested()
    }

    fun getNextAction(): () -> Unit = {
        presenter.onSkipRequested()
    }

    override fun onAttach(context: Context) {
        // Injection comes before `super.onAttach` so that `presenter` is already set when later
        // lifecycle steps ask `providePresenter` for it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes `false` so the layout is not attached to `container`; the fragment manager adds
        // the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fr_onboarding_step_period_reminder_setup,
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view,savedInstanceState)
        binding.tilReminderDays.setEndIconOnClickListener(null)

        setupDaysDropdown()

        // The callback is tied to the view lifecycle, so it is removed with the view, and while it
        // is active system back goes to the presenter instead of popping the fragment.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    presenter.onSkipStepRequested()
                }
            }
        )
    }

    override fun showDaysInterval(daysInterval: Int) {
        val daysText = resources.getQuantityString(
            R.plurals.on_boarding_days,
            daysInterval,
            daysInterval
        )
        // Passing `false` sets the text without filtering, so the dropdown keeps listing all three
        // choices.
        binding.actvReminderDays.setText(daysText, false)
    }

    override fun showReminderTime(hour: Int, minute: Int) {
        val time = LocalTime.of(hour, minute)
        val text = TimeFormatter.formatTime(requireContext(), time)
        binding.etReminderTime.setText(text)
        // The listener is set again on every call, so the picker opens at the most recently shown
        // time.
        binding.etReminderTime.setOnClickListener { showTimePicker(hour, minute) }
    }

    override fun sendResult(result: OnBoardingStepResult) {
        // The parent listens on this request key, and the result goes in the bundle as a
        // `Serializable`.
        parentFragmentManager.setFragmentResult("on_boarding_step_request", Bundle().apply { putSerializable("on_boarding_step_result", result) })
    }

    override fun setPermissionState(isEnabled: Boolean) {
        // A single flag controls both the hint's visibility and the label and handler of the next
        // button.
        binding.tvPermissionHint.visibility = if (isEnabled) View.VISIBLE else View.GONE
        binding.btnNext.setText(
            if (isEnabled) R.string.on_boarding_reminder_permission_allow else R.string.on_boarding_next
        )
        binding.btnNext.setOnClickListener(
            if (isEnabled) View.OnClickListener {
                presenter.onBackRequested()
            } else View.OnClickListener {
                presenter.onCompleteStepRequested()
            }
        )
    }

    override fun onCloseRequested() {
        // The permission dialog helper of the step's host activity is not in this tree, so the
        // step is skipped as it is when no host activity is available.
        presenter.onSkipRequested()
    }

    private fun showTimePicker(hour: Int, minute: Int) {
        // Returns without showing the picker once the fragment is no longer attached.
        val context = context ?: return
        // The final `true` opens the picker in 24-hour mode, and the chosen time goes back to the
        // presenter, which is expected to call `showReminderTime` again.
        val timePickerDialog = TimePickerDialog.newInstance(
            { _, hourOfDay, minuteOfHour, _ ->
                presenter.onReminderTimeChanged(hourOfDay, minuteOfHour)
            },
            hour,
            minute,
            true
        ).apply {
            accentColor = ThemeAttributes.getColorAttr(context, R.attr.colorAccent)
        }
        // Requires the host to be an `AppCompatActivity`, because the dialog is shown with that
        // activity's fragment manager.
        timePickerDialog.show((context as AppCompatActivity).supportFragmentManager, "")
    }

    companion object {
        fun newInstance(): PeriodReminderSetupFragment {
            return PeriodReminderSetupFragment().apply {
                // Every new instance carries a default `ToolbarConfig` under the toolbar argument
                // key.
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
