/*
 * Shows the onboarding step for choosing how many days a period lasts, using a number picker next
 * to an animated illustration. Dagger injects the presenter during construction, and Moxy receives
 * that same instance through providePresenter. The presenter sets the picker's bounds and value
 * through setPeriodLengthRange and setPeriodLength. Each value change in the picker goes back to
 * the presenter. Next and Skip hand control to separate presenter calls, and either way sendResult
 * completes the step.
 */
package com.gartavio.womancalendar.onboarding.step.periodlength.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.step.periodlength.mvp.PeriodLengthPresenter
import com.gartavio.womancalendar.onboarding.step.ui.OnBoardingAnimatedImageView
import com.gartavio.womancalendar.onboarding.step.ui.OnBoardingStepView
import eu.rekisoft.android.numberpicker.NumberPicker
import app.di2.Injector
import javax.inject.Inject
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import periodlengthdi.DaggerPeriodLengthComponent
import periodlengthdi.PeriodLengthModule
import periodlengthview.PeriodLengthView as PeriodLengthMvpView
import moxy.MvpView as OnBoardingStepMvpView
import stepresult.StepResult as OnBoardingStepResult

class PeriodLengthView(
    context: Context,
    attrs: AttributeSet? = null
) : OnBoardingStepView(context, attrs), PeriodLengthMvpView {

    @Inject
    @InjectPresenter
    lateinit var presenter: PeriodLengthPresenter

    private val lengthPicker: NumberPicker
    private val girlImage: OnBoardingAnimatedImageView
    private val contentLayout: LinearLayout

    init {
        // Comes first so the presenter exists before the picker and button listeners below can
        // call into it.
        injectDependencies()
        View.inflate(context, R.layout.view_onboarding_step_length, this)
        lengthPicker = findViewById(R.id.lengthPicker)
        // Forwards only newVal, once for each value change the picker reports; the old value and
        // the picker itself are ignored.
        lengthPicker.setOnValueChangedListener { picker, oldVal, newVal -> onValueChanged(picker, oldVal, newVal) }
        val btnSkip = findViewById<View>(R.id.btnSkip)
        btnSkip.setOnClickListener { view -> onSkipClick(view) }
        val btnNext = findViewById<View>(R.id.btnNext)
        btnNext.setOnClickListener { view -> onNextClick(view) }
        girlImage = findViewById(R.id.ivGirl)
        // Supplies the illustration's fallback image, its background and the path of the Lottie
        // animation file it plays.
        girlImage.setAnimationFallbackRes(R.drawable.img_girl_onboarding_period_length)
        girlImage.setBackgroundRes(R.drawable.img_onboarding_period_length_bg)
        girlImage.setAnimationFileName("lottie/running_girl_animation.json")
        contentLayout = findViewById(R.id.llContent)
        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        tvTitle.setText(R.string.on_boarding_title_step_periods_duration)
    }

    private fun onNextClick(view: View) {
        presenter.onSetClicked()
    }

    private fun injectDependencies() {
        DaggerPeriodLengthComponent.builder()
            .appComponent(Injector.getInstance().getAppComponent())
            .periodLengthModule(PeriodLengthModule())
            .build()
            .inject(this)
    }

    private fun onValueChanged(picker: NumberPicker, oldVal: Int, newVal: Int) {
        presenter.onPeriodLengthChanged(newVal)
    }

    private fun onSkipClick(view: View) {
        presenter.onSkipClicked()
    }

    @ProvidePresenter
    fun providePresenter(): PeriodLengthPresenter {
        return presenter
    }

    /**
     * The bounds come only from the presenter; the view keeps no limits of its own, so this is the
     * one place the allowed lengths change.
     */
    override fun setPeriodLengthRange(minLength: Int, maxLength: Int) {
        lengthPicker.minValue = minLength
        lengthPicker.maxValue = maxLength
    }

    override fun getChildDelegate(): MvpDelegate<out OnBoardingStepMvpView> {
        val mvpDelegate = MvpDelegate(this)
        // Tag "2" differs from the last-cycle step's "0", keeping each step's child delegate
        // distinct under the shared parent delegate.
        mvpDelegate.setParentDelegate(parentDelegate, "2")

        return mvpDelegate
    }

    /**
     * The return type narrows the base contract to the LinearLayout found as llContent in init.
     */
    override fun getContentView(): LinearLayout {
        return contentLayout
    }

    override fun getOnBoardingAnimatedImageView(): OnBoardingAnimatedImageView {
        return girlImage
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun setPeriodLength(periodLength: Int) {
        lengthPicker.value = periodLength
    }

    /**
     * The presenter saved the length or skipped it: the step is done and the activity moves on.
     */
    override fun sendResult(result: OnBoardingStepResult) {
        completeStep()
    }

}
