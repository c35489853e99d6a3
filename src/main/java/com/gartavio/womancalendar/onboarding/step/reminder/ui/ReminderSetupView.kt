/*
 * Shows the onboarding step where the user picks a reminder time and a day count, then requests
 * permissions, moves on, or skips. Dagger injects the presenter in the constructor, and Moxy
 * receives that instance through providePresenter. User input flows to the presenter as interval,
 * time, skip and completion events. The presenter pushes state back through setReminderInterval,
 * setReminderTime and showAccessStatus. moveToNextStep ends the step via completeStep.
 */
package com.gartavio.womancalendar.onboarding.step.reminder.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import app.di2.Injector as AppHolder
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.extras.CustomAutoCompleteTextView
import com.gartavio.womancalendar.onboarding.step.reminder.mvp.ReminderSetupPresenter
import com.gartavio.womancalendar.onboarding.step.ui.OnBoardingAnimatedImageView
import com.gartavio.womancalendar.onboarding.step.ui.OnBoardingStepView
import com.gartavio.womancalendar.onboarding.ui.OnBoardingActivity
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import app.date.DateFormatter
import javax.inject.Inject
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import remindersetupdi.DaggerReminderSetupComponent
import remindersetupdi.ReminderSetupModule
import gh.ReminderSetupView as ReminderView
import moxy.MvpView as StepMvpView
import mp.ThemeUtils
import org.threeten.bp.LocalTime
import ik.ContextUtils

class ReminderSetupView(
    context: Context,
    attrs: AttributeSet? = null
) : OnBoardingStepView(context, attrs), ReminderView {

    @Inject
    @InjectPresenter
    lateinit var presenter: ReminderSetupPresenter

    private val timeInput: CustomAutoCompleteTextView
    private val daysCountInput: AutoCompleteTextView
    private val permissionsText: AppCompatTextView
    private val contentLayout: RelativeLayout
    private val animatedImage: OnBoardingAnimatedImageView
    private val nextButton: MaterialButton

    init {
        // Injection comes before inflation so that presenter is set by the time Moxy calls
        // providePresenter or any listener fires.
        initDependencies()

        inflate(context, R.layout.view_onboarding_step_reminder_setup, this)
        timeInput = findViewById(R.id.tvNotificationTime)
        daysCountInput = findViewById(R.id.tvNotificationDaysCount)
        permissionsText = findViewById(R.id.tvPermissions)
        contentLayout = findViewById(R.id.rlContent)
        animatedImage = findViewById(R.id.ivGirl)
        nextButton = findViewById(R.id.btnNext)
        findViewById<View>(R.id.btnLater).setOnClickListener { onLaterClicked() }
        findViewById<TextInputLayout>(R.id.tilNotificationTime)
            .setEndIconOnClickListener(null)
        // Needs daysCountInput, so it must run after the findViewById calls above.
        setupDaysDropdown()
    }

    private fun initDependencies() {
        DaggerReminderSetupComponent.builder()
            .appComponent(AppHolder.getInstance().appComponent)
            .reminderSetupModule(ReminderSetupModule())
            .build()
            .inject(this)
    }

    private fun onLaterClicked() {
        presenter.onSkipRequested()
    }

    private fun formatDaysLabel(days: Int): String {
        // getQuantityString picks the plural form for days and formats the number into it; in
        // English, 1 gives the singular label and 3 the plural one.
        return resources.getQuantityString(R.plurals.on_boarding_days, days, days)
    }

    private fun setupDaysDropdown() {
        // Index i holds the label for i + 1 days, so the list covers 1, 2 and 3 days.
        val daysList = Array(3) { i -> formatDaysLabel(i + 1) }
        val adapter = ArrayAdapter(
            context,
            R.layout.view_dropdown_item,
            daysList
        )
        daysCountInput.setAdapter(adapter)
        // Positions are zero-based, so tapping the third item (position 2) sends an interval of 3
        // to the presenter.
        daysCountInput.onItemClickListener =
            AdapterView.OnItemClickListener { _: AdapterView<*>?, _: View?, position: Int, _: Long ->
                presenter.onReminderIntervalChanged(position + 1)
            }
    }

    @ProvidePresenter
    fun providePresenter(): ReminderSetupPresenter = presenter

    override fun setReminderInterval(daysInterval: Int) {
        val daysIntervalText = resources.getQuantityString(R.plurals.on_boarding_days, daysInterval, daysInterval)
        // Passing false as the filter flag stops the dropdown from filtering its items against the
        // label that was just set.
        daysCountInput.setText(daysIntervalText, false)
    }

    override fun setReminderTime(hour: Int, minute: Int) {
        // LocalTime.of throws DateTimeException when hour is outside 0..23 or minute is outside
        // 0..59.
        val reminderTime = LocalTime.of(hour, minute)
        timeInput.setText(DateFormatter.formatTime(context, reminderTime))
        // The listener captures this hour and minute, so the picker opens at the time the
        // presenter last pushed, and each call replaces the previous listener.
        timeInput.setOnClickListener {
            showTimePicker(hour, minute)
        }
    }

    override fun showAccessStatus(granted: Boolean) {
        // The permissions text is shown only when granted is true.
        permissionsText.visibility = if (granted) View.VISIBLE else View.GONE
        nextButton.setText(
            if (granted) {
                R.string.on_boarding_reminder_permission_allow
            } else {
                R.string.on_boarding_next
            }
        )
        // Each call replaces the button's listener. When granted is true it starts the permission
        // request, and otherwise it asks the presenter to complete the step.
        nextButton.setOnClickListener(
            if (granted) {
                View.OnClickListener { onAllowPermissionClicked() }
            } else {
                View.OnClickListener { onNextClicked() }
            }
        )
    }

    private fun onAllowPermissionClicked() {
        proceedWithActivity()
    }

    private fun onNextClicked() {
        presenter.onCompleteStepRequested()
    }

    private fun showTimePicker(hour: Int, minute: Int) {
        // The dialog opens in 24-hour mode at the given time, and only the chosen hour and minute
        // reach the presenter; the seconds argument is ignored.
        val timePicker = TimePickerDialog.newInstance(
            { _, hourOfDay, minute, _ ->
                presenter.onReminderTimeChanged(hourOfDay, minute)
            },
            hour,
            minute,
            true
        )
        // Takes the accent from the current theme's colorAccent attribute so the dialog matches
        // the app theme.
        timePicker.accentColor = ThemeUtils.getThemeColor(context, R.attr.colorAccent)
        // The context must be an AppCompatActivity, otherwise the cast throws ClassCastException.
        timePicker.show((context as AppCompatActivity).supportFragmentManager, "")
    }

    override fun getChildDelegate(): MvpDelegate<out StepMvpView> {
            // Each call builds a new delegate chained to parentDelegate under a fixed tag, so this
            // view's presenters are kept under that parent and tag.
            val delegate = MvpDelegate(this)
            delegate.setParentDelegate(parentDelegate, "4")
            return delegate
        }

    override fun getContentView(): RelativeLayout =
        contentLayout

    override fun getOnBoardingAnimatedImageView(): OnBoardingAnimatedImageView =
        animatedImage

    private fun proceedWithActivity() {
        // The activity found must be an OnBoardingActivity; the permission request's callback
        // completes the step. When ContextUtils finds no activity, the elvis branch asks the
        // presenter to skip instead.
        ContextUtils.getActivity(context)?.let {
            (it as OnBoardingActivity).permissionRequestDelegate.requestPermissions {
                presenter.onCompleteStepRequested()
            }
        } ?: presenter.onSkipRequested()
    }

    override fun moveToNextStep() {
        completeStep()
    }

    /**
     * The step has no close action of its own; the activity's back button leaves it.
     */
    override fun close() {
    }

    override fun onAttachedView() {
        super.onAttachedView()
    }

}
