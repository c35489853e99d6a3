/*
 * Shows the ovulation reminder step and passes each user action to
 * OvulationReminderSetupPresenter, which answers through the OvulationReminderSetupView methods
 * below. Dagger injects the presenter in onAttach, and Moxy later takes it from providePresenter.
 * A tap on the time opens a 24-hour picker whose result goes to onReminderTimeChanged. The days
 * dropdown turns the picked row into an interval. The next button either asks for permission or
 * completes the step, as showPermissionRequired decides. The step ends when a StepResult is posted
 * to the parent fragment manager.
 */
package com.gartavio.womancalendar.onboarding.step.reminder.ovulation.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.step.reminder.ovulation.mvp.OvulationReminderSetupPresenter
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog

import databinding.FrOnboardingStepOvulationReminderSetupBinding

import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

import moxy.MvpAppCompatFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import view.OvulationReminderSetupView

import org.threeten.bp.LocalTime

import stepresult.StepResult

import app.ui.helpers.ThemeAttributes

import app.date.DateFormatter as TimeFormatter

class OvulationReminderSetupFragment : MvpAppCompatFragment(), OvulationReminderSetupView {

    /**
     * Dagger sets this in onAttach. The Moxy binder then overwrites it with the presenter Moxy
     * holds, which on first creation is the one providePresenter returned.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: OvulationReminderSetupPresenter

    /**
     * Set in onCreateView. Any member that reads it, getRootLayout included, throws if called
     * before that.
     */
    private lateinit var binding: FrOnboardingStepOvulationReminderSetupBinding

    /**
     * Back finishes the step with Back. Skip saves the defaults switched off and finishes as
     * Completed.
     */
    fun createBackAction(): () -> Unit = { presenter.showSetupStep() }

    fun createSkipAction(): () -> Unit = { presenter.onSkipRequested() }

    fun getRootLayout(): ConstraintLayout = binding.clRoot

    @ProvidePresenter
    fun providePresenter(): OvulationReminderSetupPresenter = presenter

    override fun onAttach(context: Context) {
        // Injection runs first so the presenter field is filled before Moxy asks providePresenter
        // for it later in the lifecycle.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fragment manager adds the returned root itself, so the view is not attached to the
        // container here.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fr_onboarding_step_ovulation_reminder_setup, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tilReminderDays.setEndIconOnClickListener(null)

        setupDaysDropdown()
        // The callback is tied to viewLifecycleOwner, so it is removed with the view. While the
        // view is shown, the system back button finishes the step with Back instead of popping the
        // fragment.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    presenter.showSetupStep()
                }
            })
    }

    override fun showReminderTime(hour: Int, minute: Int) {
        // LocalTime.of throws if hour is outside 0 to 23 or minute is outside 0 to 59.
        val pickedTime = LocalTime.of(hour, minute)
        binding.tvReminderTime.text = TimeFormatter.formatTime(requireContext(), pickedTime)
        // The listener is replaced on each call, so the picker opens at the last time shown. For
        // example, after a save of 7:05 it opens at 07:05.
        binding.tvReminderTime.setOnClickListener { onTimeClick(hour, minute, it) }
    }

    /**
     * The count picks the plural form and is also formatted into the text.
     */
    private fun getDaysText(daysInterval: Int) = resources.getQuantityString(
        R.plurals.on_boarding_days, daysInterval, daysInterval
    )

    override fun showReminderInterval(daysInterval: Int) {
        val izTextText = getDaysText(daysInterval)
        // Passing false stops the dropdown from filtering its options by the new text.
        binding.actvReminderDays.setText(izTextText, false)
    }

    override fun finishStep(result: StepResult) {
        // The parent must listen under the same request key and read the result under the same
        // bundle key.
        parentFragmentManager.setFragmentResult("on_boarding_step_request", Bundle().apply { putSerializable("on_boarding_step_result", result) })
    }

    /**
     * The hint, the label and the click action all follow the same flag.
     */
    override fun showPermissionRequired(isPermissionNeeded: Boolean) {
        binding.tvPermissionHint.visibility = if (isPermissionNeeded) View.VISIBLE else View.GONE
        binding.btnNext.setText(
            if (isPermissionNeeded) {
                R.string.on_boarding_reminder_permission_allow
            } else {
                R.string.on_boarding_next
            }
        )
        // Each call replaces the previous listener. When permission is needed, the tap leads to
        // onSkipRequested through requestReminderPermission. Otherwise it completes the step with
        // the reminder switched on.
        binding.btnNext.setOnClickListener {
            if (isPermissionNeeded) onAllowClick(it) else onSkipClick(it)
        }
    }

    override fun requestReminderPermission() {
        // The permission requester of the step's host activity is not in this tree, so the step
        // is skipped as it is when no host activity is available.
        presenter.onSkipRequested()
    }

    // Offers reminder intervals of 1 to 3 days
    private fun setupDaysDropdown() {
        // Row i holds the text for i + 1 days, which onDaysSelected relies on.
        val daysOptions = (1..3).map { daysInterval -> getDaysText(daysInterval) }
        val adapter =
            ArrayAdapter(requireContext(), R.layout.view_dropdown_item, daysOptions.toTypedArray())
        binding.actvReminderDays.setAdapter(adapter)
        binding.actvReminderDays.setOnItemClickListener(this::onDaysSelected)
    }

    private fun onDaysSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The row position is turned into days. For example, position 2 gives a 3-day interval.
        presenter.onReminderIntervalChanged(position + 1)
    }

    private fun onAllowClick(it: View) {
        presenter.showLoadingState()
    }

    private fun onSkipClick(it: View) {
        presenter.onCompleteStepRequested()
    }

    private fun onTimeClick(hour: Int, minute: Int, it: View) {
        showTimePicker(hour, minute)
    }

    private fun showTimePicker(hour: Int, minute: Int) {
        // If the fragment is detached, the method returns without showing a picker.
        val context = context ?: return
        // The final true opens the picker in 24-hour mode.
        val timePicker = TimePickerDialog.newInstance(
            this::onTimeSet, hour, minute, true
        )
        timePicker.accentColor = ThemeAttributes.getColorAttr(context, R.attr.colorAccent)
        timePicker.show((context as AppCompatActivity).supportFragmentManager, "")
    }

    private fun onTimeSet(
        view: TimePickerDialog?,
        hourOfDay: Int,
        minute: Int,
        second: Int
    ) {
        // Seconds are dropped. The shown time changes only after the presenter's save succeeds.
        presenter.onReminderTimeChanged(hourOfDay, minute)
    }

    companion object {
        fun newInstance(): OvulationReminderSetupFragment {
            val fragment = OvulationReminderSetupFragment()
            return fragment
        }
    }
}
