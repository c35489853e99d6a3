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
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import onboardingmvp.OnBoardingStepMvpView
import app.ui.helpers.fadeIn
import app.ui.helpers.fadeOut
import yearofbirth.YearOfBirthComponent
import yearofbirth.YearOfBirthModule
import yearofbirthmvp.YearOfBirthMvpView
import injection.AppComponentHolder

@SuppressLint("ViewConstructor")
class YearOfBirthView(context: Context, attrs: AttributeSet? = null) :
    OnBoardingStepView(context, attrs), YearOfBirthMvpView {

    private val infoText: AppCompatTextView
    private val girlImage: OnBoardingAnimatedImageView
    private val contentLayout: LinearLayout

    private val yearPicker: NumberPicker
    private val saveButton: AppCompatButton

    @InjectPresenter
    lateinit var presenter: YearOfBirthPresenter

    init {
        // Injection runs first so the presenter is set before any listener wired below can call
        // it.
        injectDependencies()
        inflate(context, R.layout.view_onboarding_step_year_of_birth, this)

        infoText = findViewById(R.id.tvInfo)
        girlImage = findViewById(R.id.ivGirl)

        contentLayout = findViewById(R.id.llContent)

        yearPicker = findViewById(R.id.yearPicker)
        // Each change reports only the new year to the presenter. The old value is dropped.
        yearPicker.setOnValueChangedListener(this::handleYearChanged)

        saveButton = findViewById(R.id.btnSave)
        saveButton.setOnClickListener(this::handleSaveClick)
    }

    private fun handleYearChanged(picker: NumberPicker, oldVal: Int, newVal: Int) {
        presenter.onYearChanged(newVal)
    }

    private fun handleSaveClick(view: View) {
        presenter.onSaveClick()
    }

    private fun injectDependencies() {
        YearOfBirthComponent.builder().appComponent(AppComponentHolder.instance().appComponent())
            .module(YearOfBirthModule()).build().inject(this)
    }

    @ProvidePresenter
    fun providePresenter(): YearOfBirthPresenter {
        return presenter
    }

    override fun showInfoText() {
        infoText.fadeIn()
    }

    override fun hideInfoText() {
        infoText.fadeOut()
    }

    /**
     * Both bounds are inclusive. For example, 1950 to 2010 offers 61 years.
     */
    override fun setYearRange(yearFrom: Int, yearTo: Int) {
        yearPicker.setMinValue(yearFrom)
        yearPicker.setMaxValue(yearTo)
        // With wrapping off, scrolling stops at yearFrom and yearTo instead of jumping from one
        // end to the other.
        yearPicker.setWrapSelectorWheel(false)
    }

    override fun showStep(
        step: OnBoardingStepModel,
        hideControls: Boolean,
        useAltBackground: Boolean
    ) {
        // The base view shows the step first, and only then is the presenter told that it is
        // shown.
        super.showStep(step, hideControls, useAltBackground)
        presenter.onStepShown(step)
    }

    override fun getChildDelegate(): MvpDelegate<out OnBoardingStepMvpView> {
        // Each call returns a new delegate, keyed under the parent delegate by the fixed tag "3".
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

    override fun setSaveButtonText(isOnBoarding: Boolean) {
        // During onboarding the button reads "next". Otherwise it reads "done".
        val textRes = if (isOnBoarding) R.string.on_boarding_next else R.string.on_boarding_done
        saveButton.setText(textRes)
    }

    override fun setYearOfBirth(yearOfBirth: Int) {
        // Call this after setYearRange so the year falls inside the picker's bounds.
        yearPicker.setValue(yearOfBirth)
    }
}
