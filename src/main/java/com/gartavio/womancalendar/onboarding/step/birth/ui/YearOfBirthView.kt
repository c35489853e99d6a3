/*
 * Onboarding step where the user picks a year of birth on a number picker and confirms with a save
 * button. Dagger injects YearOfBirthPresenter in the init block, and Moxy takes that instance back
 * through providePresenter. Picker changes and save clicks go to the presenter, which answers
 * through the view calls here: setting the year range and value, toggling the save button and info
 * text, and ending the step through sendResult or finish. The Moxy delegate comes from
 * getChildDelegate, tied to the parent delegate that OnBoardingStepView supplies.
 */
package com.gartavio.womancalendar.onboarding.step.birth.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.step.birth.mvp.YearOfBirthPresenter
import com.gartavio.womancalendar.onboarding.step.ui.OnBoardingAnimatedImageView
import com.gartavio.womancalendar.onboarding.step.ui.OnBoardingStepView
import eu.rekisoft.android.numberpicker.NumberPicker
import onboardingstep.OnBoardingStepModel
import javax.inject.Inject
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import moxy.MvpView as OnBoardingStepMvpView
import app.ui.helpers.fadeIn
import app.ui.helpers.fadeOut
import yearofbirth.DaggerYearOfBirthComponent
import yearofbirth.YearOfBirthModule
import yearofbirth.YearOfBirthView as YearOfBirthMvpView
import app.di2.Injector as AppComponentHolder
import scope.ScopeResult
import stepresult.StepResult as OnBoardingStepResult

@SuppressLint("ViewConstructor")
class YearOfBirthView(context: Context, attrs: AttributeSet? = null) :
    OnBoardingStepView(context, attrs), YearOfBirthMvpView {

    private val infoText: AppCompatTextView
    private val girlImage: OnBoardingAnimatedImageView
    private val contentLayout: LinearLayout

    private val yearPicker: NumberPicker
    private val saveButton: AppCompatButton

    @Inject
    @InjectPresenter
    lateinit var presenter: YearOfBirthPresenter

    /**
     * Injection comes before inflation and listener wiring, so presenter is ready before any
     * picker or click callback fires; every view lookup needs the layout inflated first.
     */
    init {
        injectDependencies()
        inflate(context, R.layout.view_onboarding_step_year_of_birth, this)

        infoText = findViewById(R.id.tvInfo)
        girlImage = findViewById(R.id.ivGirl)

        contentLayout = findViewById(R.id.llContent)

        yearPicker = findViewById(R.id.yearPicker)
        yearPicker.setOnValueChangedListener(this::handleYearChanged)

        saveButton = findViewById(R.id.btnSave)
        saveButton.setOnClickListener(this::handleSaveClick)
    }

    /**
     * Only the new value is passed on: the presenter receives newVal, for example 1990 when the
     * wheel moves from 1989 to 1990.
     */
    private fun handleYearChanged(picker: NumberPicker, oldVal: Int, newVal: Int) {
        presenter.onYearChanged(newVal)
    }

    private fun handleSaveClick(view: View) {
        presenter.onNextClicked()
    }

    private fun injectDependencies() {
        DaggerYearOfBirthComponent.builder().appComponent(AppComponentHolder.getInstance().appComponent)
            .module(YearOfBirthModule()).build().inject(this)
    }

    @ProvidePresenter
    fun providePresenter(): YearOfBirthPresenter {
        return presenter
    }

    override fun showInfo() {
        infoText.fadeIn()
    }

    override fun hideInfo() {
        infoText.fadeOut()
    }

    /**
     * With 1950 and 2010 as bounds, turning past 2010 stops there instead of wrapping round to
     * 1950, because wrapping is switched off.
     */
    override fun setYearRange(yearFrom: Int, yearTo: Int) {
        yearPicker.setMinValue(yearFrom)
        yearPicker.setMaxValue(yearTo)
        yearPicker.setWrapSelectorWheel(false)
    }

    override fun showStep(
        step: OnBoardingStepModel,
        hideControls: Boolean,
        useAltBackground: Boolean
    ) {
        super.showStep(step, hideControls, useAltBackground)
    }

    /**
     * A new delegate is built on every call and bound under the parent delegate with the tag "3".
     */
    override fun getChildDelegate(): MvpDelegate<out OnBoardingStepMvpView> {
        val delegate = MvpDelegate(this)
        delegate.setParentDelegate(getParentDelegate(), "3")
        return delegate
    }

    override fun getContentView(): LinearLayout {
        return contentLayout
    }

    override fun getOnBoardingAnimatedImageView(): OnBoardingAnimatedImageView {
        return girlImage
    }

    override fun onViewReset() {
        super.onViewReset()
    }

    /**
     * true gives the Next label used inside onboarding; false gives the Done label.
     */
    fun setSaveButtonText(isOnBoarding: Boolean) {
        val textRes = if (isOnBoarding) R.string.on_boarding_next else R.string.on_boarding_done
        saveButton.setText(textRes)
    }

    override fun setYear(yearOfBirth: Int) {
        yearPicker.setValue(yearOfBirth)
    }

    /**
     * Same as setYear, serving the second view method that moves the picker.
     */
    override fun selectYear(year: Int) = setYear(year)

    override fun enableNextButton() {
        saveButton.isEnabled = true
    }

    override fun disableNextButton() {
        saveButton.isEnabled = false
    }

    /**
     * The step is done, as on sendResult.
     */
    override fun finish(result: ScopeResult) {
        completeStep()
    }

    /**
     * The presenter saved the year: the step is done and the activity moves on.
     */
    override fun sendResult(result: OnBoardingStepResult) {
        completeStep()
    }
}
