/*
 * Shows the onboarding step that asks when the last cycle started, as a text field that opens a
 * date picker. Dagger injects the presenter while the view is constructed, and Moxy is handed that
 * same instance through providePresenter. The presenter pushes a date into showLastCycleDate,
 * which displays it and sets up the field to open the picker at that date. A picked date goes back
 * to the presenter through setLastCycleDate. Next asks the presenter to finish, and its showResult
 * callback completes the step.
 */
package com.gartavio.womancalendar.onboarding.step.lastcycle.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.textfield.TextInputLayout
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.extras.CustomAutoCompleteTextView
import com.gartavio.womancalendar.onboarding.step.lastcycle.mvp.LastCycleDatePresenter
import com.gartavio.womancalendar.onboarding.step.ui.OnBoardingAnimatedImageView
import com.gartavio.womancalendar.onboarding.step.ui.OnBoardingStepView
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import app.date.DateFormatter
import app.di2.Injector
import java.util.Calendar
import lastcycledi.DaggerLastCycleDateComponent
import lastcycledi.LastCycleDateModule
import lastcycle.LastCycleDateView as LastCycleDateMvpView
import javax.inject.Inject
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import moxy.MvpView as OnBoardingStepMvpView
import mp.ThemeUtils
import org.threeten.bp.LocalDate as e_2
import stepresult.StepResult as OnBoardingStepResult

class LastCycleDateView(
    context: Context,
    attrs: AttributeSet? = null
) : OnBoardingStepView(context, attrs), LastCycleDateMvpView {

    /**
     * Dagger fills this in injectDependencies, and the Moxy binder may assign it again with
     * whatever providePresenter returns, which is this same object.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: LastCycleDatePresenter

    private val cycleDateView: CustomAutoCompleteTextView
    private val contentLayout: RelativeLayout
    private val girlImage: OnBoardingAnimatedImageView

    init {
        // Runs before inflation and before any listener is attached, because the click handlers
        // read the lateinit presenter and would throw if it were not yet set.
        injectDependencies()
        View.inflate(context, R.layout.view_onboarding_step_last_cycle_date, this)

        val btnNext = findViewById<View>(R.id.btnNext)
        btnNext.setOnClickListener { view -> onNextClick(view) }
        cycleDateView = findViewById(R.id.tvCurrentCycleDate)
        val menstrualInputLayout = findViewById<TextInputLayout>(R.id.tilCurrentCycleDate)
        // Clears the end icon's click listener, leaving the date field itself, wired in
        // showLastCycleDate, as what opens the picker.
        menstrualInputLayout.setEndIconOnClickListener(null)
        contentLayout = findViewById(R.id.rlContent)
        girlImage = findViewById(R.id.ivGirl)
    }

    private fun onNextClick(view: View) {
        presenter.onNext()
    }

    private fun injectDependencies() {
        DaggerLastCycleDateComponent.builder()
            .appComponent(Injector.getInstance().getAppComponent())
            .lastCycleDateModule(LastCycleDateModule())
            .build()
            .inject(this)
    }

    private fun handleCycleDateClick(lastCycleDate: e_2, view: View) {
        showDatePicker(lastCycleDate)
    }

    private fun showDatePicker(lastCycleDate: e_2) {
        val onDateSetListener = DatePickerDialog.OnDateSetListener { dialog, year, month, day -> onDateSet(dialog, year, month, day) }

        // the picker counts months from zero
        val datePickerDialog = DatePickerDialog.newInstance(
            onDateSetListener,
            lastCycleDate.year,
            lastCycleDate.monthValue - 1,
            lastCycleDate.dayOfMonth
        )

        // Caps the picker at the current moment, so a start date in the future cannot be chosen.
        datePickerDialog.maxDate = Calendar.getInstance()
        datePickerDialog.accentColor = ThemeUtils.getThemeColor(context, R.attr.colorAccent)
        // Requires the view's context to be an AppCompatActivity; any other context makes this
        // cast throw.
        datePickerDialog.show((context as AppCompatActivity).supportFragmentManager, "")
    }

    private fun onDateSet(dialog: DatePickerDialog, year: Int, month: Int, day: Int) {
        // Undoes the zero-based month shift from showDatePicker: a picked month of 2 becomes
        // monthValue 3, March.
        val date = e_2.of(year, month + 1, day)
        presenter.setLastCycleDate(date)
    }

    @ProvidePresenter
    fun providePresenter(): LastCycleDatePresenter {
        return presenter
    }

    override fun getChildDelegate(): MvpDelegate<out OnBoardingStepMvpView> {
        // A new delegate is made on each call and registered under the parent delegate with tag
        // "0", which keys this step apart from the period-length step's "2".
        val mvpDelegate = MvpDelegate(this)
        mvpDelegate.setParentDelegate(parentDelegate, "0")

        return mvpDelegate
    }

    override fun getContentView(): RelativeLayout {
        return contentLayout
    }

    override fun getOnBoardingAnimatedImageView(): OnBoardingAnimatedImageView {
        return girlImage
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun showLastCycleDate(lastCycleDate: e_2) {
        cycleDateView.setText(DateFormatter.formatDateMaybeYear(context, lastCycleDate, false))
        // The listener is replaced on every call and captures the date just shown, so the picker
        // opens on the latest value the presenter sent.
        cycleDateView.setOnClickListener { view -> handleCycleDateClick(lastCycleDate, view) }
    }

    /**
     * The presenter saved the date: the step is done and the activity moves on.
     */
    override fun showResult(result: OnBoardingStepResult) {
        completeStep()
    }
}
