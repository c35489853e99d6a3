package com.gartavio.womancalendar.onboarding.step.calculation.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import mvp.BaseMvpView
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.step.calculation.mvp.CalculationPresenter
import com.gartavio.womancalendar.onboarding.step.ui.OnBoardingAnimatedImageView
import com.gartavio.womancalendar.onboarding.step.ui.OnBoardingStepView
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import utils.DimensionUtils
import utils.ViewAnimations
import calculationdi.CalculationComponent
import calculationdi.CalculationModule
import calculationmvp.CalculationMvpView
import app.di2.Injector as AppHolder

/**
 * Onboarding step that shows the calculation screen. It stays hidden until the step is shown, then
 * the presenter's calculation is started through startCalculation.
 */
class CalculationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    OnBoardingStepView(context, attrs), CalculationMvpView {

    @InjectPresenter
    lateinit var presenter: CalculationPresenter

    init {
        // Injection runs before anything else so the lateinit presenter is set by the time Moxy
        // calls providePresenter.
        initDependencies()
        inflate(context, R.layout.view_onboarding_step_calculation, this)
        this.setPadding(0, DimensionUtils.dpToPx(24), 0, 0)
        // Starts fully transparent. showNextStep fades it in and showPreviousStep fades it out.
        alpha = 0f
    }

    private fun initDependencies() {
        CalculationComponent.builder().
            appComponent(AppHolder.getInstance().appComponent).
            module(CalculationModule()).
            build().
            inject(this)
    }

    @ProvidePresenter
    fun providePresenter(): CalculationPresenter {
        return presenter
    }

    /**
     * The view is detached before the presenter is destroyed, which mirrors the order of a normal
     * teardown.
     */
    override fun destroyMvpDelegates() {
        mvpDelegate.onDestroyView()
        mvpDelegate.onDestroy()
    }

    override fun showNextStep() {
        ViewAnimations.fadeIn(this)
    }

    override fun showPreviousStep() {
        ViewAnimations.fadeOut(this)
    }

    override fun getChildDelegate(): MvpDelegate<out BaseMvpView> {
        // The child key must differ from the other steps' keys ("1", "5") so each step's presenter
        // is kept apart under the shared parent delegate.
        return MvpDelegate(this).apply { setParentDelegate(parentDelegate, "6") }
    }

    override fun getContentView(): View {
        return this
    }

    /**
     * This step has no animated image, and callers must handle null.
     */
    override fun getOnBoardingAnimatedImageView(): OnBoardingAnimatedImageView? {
        return null
    }

    override fun onStepShown() {
        super.onStepShown()
    }

    override fun startCalculation() {
        presenter.startCalculation()
    }
}
