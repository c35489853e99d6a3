/*
 * Shows a calculation step that has no inputs of its own. Dagger supplies the presenter, and Moxy
 * obtains it through providePresenter. The presenter drives the view through fadeInRoot,
 * showContent and onStepResult. showContent hands control back to the presenter through
 * onContinue, and onStepResult ends the step with completeStep without looking at the result.
 */
package com.gartavio.womancalendar.onboarding.step.calculation.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import moxy.MvpView
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.step.calculation.mvp.CalculationPresenter
import com.gartavio.womancalendar.onboarding.step.ui.OnBoardingAnimatedImageView
import com.gartavio.womancalendar.onboarding.step.ui.OnBoardingStepView
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import utils.DimensionUtils
import app.ui.utils.fadeIn
import calculationdi.DaggerCalculationComponent
import calculationdi.CalculationModule
import view.CalculationView as CalculationMvpView
import stepresult.StepResult
import javax.inject.Inject
import app.di2.Injector as AppHolder

/**
 * Onboarding step that shows the calculation screen. It stays hidden until the presenter, which
 * starts the calculation when the step attaches, fades it in; once the calculation is done the
 * step goes on.
 */
class CalculationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    OnBoardingStepView(context, attrs), CalculationMvpView {

    @Inject
    @InjectPresenter
    lateinit var presenter: CalculationPresenter

    init {
        // This must run first, because providePresenter returns the injected field and the field
        // has to be set before Moxy asks for it.
        initDependencies()
        inflate(context, R.layout.view_onboarding_step_calculation, this)
        this.setPadding(0, DimensionUtils.dpToPx(24), 0, 0)
        // Starts fully transparent. fadeInRoot fades it in.
        alpha = 0f
    }

    private fun initDependencies() {
        DaggerCalculationComponent.builder().
            appComponent(AppHolder.getInstance().appComponent).
            calculationModule(CalculationModule()).
            build().
            inject(this)
    }

    @ProvidePresenter
    fun providePresenter(): CalculationPresenter {
        return presenter
    }

    override fun destroyMvpDelegates() {
        // Detaches the view first, then destroys the delegate.
        mvpDelegate.onDestroyView()
        mvpDelegate.onDestroy()
    }

    override fun fadeInRoot() {
        fadeIn()
    }

    override fun showContent() {
        presenter.onContinue()
    }

    override fun onStepResult(result: StepResult) {
        completeStep()
    }

    override fun getChildDelegate(): MvpDelegate<out MvpView> {
        // Registers a child delegate under the parent with id "6"; each step view in these files
        // passes a different id.
        return MvpDelegate(this).apply { setParentDelegate(parentDelegate, "6") }
    }

    override fun getContentView(): View {
        // The whole step view serves as the content view.
        return this
    }

    override fun getOnBoardingAnimatedImageView(): OnBoardingAnimatedImageView? {
        // This step has no animated image, so it returns null.
        return null
    }

    override fun onStepShown() {
        super.onStepShown()
    }
}
