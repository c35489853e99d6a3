/*
 * Collects the cycle length through a number picker. The presenter pushes the allowed range and
 * the current value in through setCycleLengthRange and showCycleLength. Picker changes and the
 * skip and next buttons are forwarded to the presenter, and when it reports a result through
 * onStepResult the view calls completeStep. Dependencies are injected before the layout is
 * inflated, so the presenter exists before any handler uses it.
 */
package com.gartavio.womancalendar.onboarding.step.cyclelength.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import moxy.MvpView as BaseMvpView
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.step.cyclelength.mvp.CycleLengthPresenter
import com.gartavio.womancalendar.onboarding.step.ui.OnBoardingAnimatedImageView
import com.gartavio.womancalendar.onboarding.step.ui.OnBoardingStepView
import eu.rekisoft.android.numberpicker.NumberPicker
import javax.inject.Inject
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.di2.Injector as AppHolder
import cyclelengthdi.DaggerCycleLengthComponent
import cyclelengthdi.CycleLengthModule
import cyclelengthview.CycleLengthView as CycleLengthMvpView
import stepresult.StepResult as OnBoardingStepResult

class CycleLengthView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    OnBoardingStepView(context, attrs),
    CycleLengthMvpView {

    @Inject
    @InjectPresenter
    lateinit var presenter: CycleLengthPresenter

    private val lengthPicker: NumberPicker
    private val contentLayout: LinearLayout
    private val animatedImageView: OnBoardingAnimatedImageView

    init {
        // Runs before inflate so the presenter field is set before any listener wired below can
        // call into it.
        initDependencies()
        inflate(context, R.layout.view_onboarding_step_length, this)
        lengthPicker = findViewById(R.id.lengthPicker)
        lengthPicker.setOnValueChangedListener(this::onValueChanged)
        findViewById<View>(R.id.btnSkip).setOnClickListener(this::onSkipClick)
        findViewById<View>(R.id.btnNext).setOnClickListener(this::onNextClick)
        contentLayout = findViewById(R.id.llContent)
        animatedImageView = findViewById(R.id.ivGirl)
        findViewById<TextView>(R.id.tvTitle).setText(R.string.on_boarding_title_step_cycle_duration)
    }

    private fun onNextClick(view: View) {
        presenter.onNextClicked();
    }

    private fun initDependencies() {
        DaggerCycleLengthComponent.builder()
            .appComponent(AppHolder.getInstance().appComponent)
            .module(CycleLengthModule())
            .build()
            .inject(this)
    }

    private fun onValueChanged(picker: NumberPicker, oldVal: Int, newVal: Int) {
        // Only the new value reaches the presenter; moving the picker from 28 to 30 calls
        // onCycleLengthChanged(30), and oldVal is dropped.
        presenter.onCycleLengthChanged(newVal)
    }

    private fun onSkipClick(view: View) {
        presenter.onSkipClicked()
    }

    /**
     * The bounds come from the presenter. They should be set before showCycleLength so the value
     * falls inside them.
     */
    override fun setCycleLengthRange(min: Int, max: Int) {
        lengthPicker.minValue = min
        lengthPicker.maxValue = max
    }

    @ProvidePresenter
    fun providePresenter(): CycleLengthPresenter {
        return presenter
    }

    override fun getChildDelegate(): MvpDelegate<out BaseMvpView> {
        // Child delegate id "1" keeps this step's Moxy delegate apart from the other steps' ids
        // under the same parent.
        return MvpDelegate(this).apply { setParentDelegate(parentDelegate, "1") }
    }

    override fun getContentView(): LinearLayout {
        // Returns the llContent layout rather than the whole view, unlike the other two steps in
        // these files, which return themselves.
        return contentLayout
    }

    override fun getOnBoardingAnimatedImageView(): OnBoardingAnimatedImageView {
        // The ivGirl image from the layout is reported as this step's animated image.
        return animatedImageView
    }

    override fun onStepShown() {
        super.onStepShown()
    }

    override fun showCycleLength(cycleLength: Int) {
        lengthPicker.value = cycleLength
    }

    /**
     * The presenter saved the length or skipped it: the step is done and the activity moves on.
     */
    override fun onStepResult(result: OnBoardingStepResult) {
        completeStep()
    }

}
