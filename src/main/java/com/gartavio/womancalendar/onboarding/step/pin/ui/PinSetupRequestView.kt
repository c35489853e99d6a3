/*
 * Shows the onboarding step that offers to set up a PIN, and wires its two buttons either to
 * opening the PIN setup fragment or to asking the presenter to close. Dagger injects the presenter
 * in the constructor before the layout is inflated, and Moxy later obtains that same instance
 * through providePresenter. The presenter answers through the view interface: setCanChangePassword
 * picks the title text, while finishPinSetup and closeView both end the step via completeStep.
 * When the PIN fragment reports that it has finished, the view notifies the presenter and hides
 * itself.
 */
package com.gartavio.womancalendar.onboarding.step.pin.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.di2.Injector as AppHolder
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.step.pin.mvp.PinSetupRequestPresenter
import com.gartavio.womancalendar.onboarding.step.ui.OnBoardingAnimatedImageView
import com.gartavio.womancalendar.onboarding.step.ui.OnBoardingStepView
import com.gartavio.womancalendar.pin.setup.ui.PinSetupFragment
import javax.inject.Inject
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import pinsetupdi.DaggerPinSetupComponent
import pinsetupdi.PinSetupModule
import pinsetupview.PinSetupRequestView as PinSetupView
import moxy.MvpView as StepMvpView

class PinSetupRequestView(
    context: Context,
    attrs: AttributeSet? = null
) : OnBoardingStepView(context, attrs), PinSetupView {

    @Inject
    @InjectPresenter
    lateinit var presenter: PinSetupRequestPresenter

    private val contentLayout: RelativeLayout
    private val animatedImage: OnBoardingAnimatedImageView
    private val requestText: TextView

    init {
        // Injection runs first so that presenter is set before Moxy calls providePresenter;
        // reading the lateinit field earlier would throw UninitializedPropertyAccessException.
        initDependencies()

        inflate(context, R.layout.view_onboarding_step_pin_setup_request, this)
        findViewById<View>(R.id.btnPinSetup).setOnClickListener { onPinSetupClicked() }
        findViewById<View>(R.id.btnSkipPinSetup).setOnClickListener { onCloseRequested() }
        contentLayout = findViewById(R.id.rlContent)
        animatedImage = findViewById(R.id.ivPinSetupRequest)
        requestText = findViewById(R.id.tvPinSetupRequest)

        animatedImage.setMaxMarker("Silent")
    }

    private fun initDependencies() {
        DaggerPinSetupComponent
            .builder()
            .appComponent(AppHolder.getInstance().appComponent)
            .module(PinSetupModule())
            .build()
            .inject(this)
    }

    /**
     * Called from the PIN fragment's onFinished callback, so the presenter hears about the result
     * of the setup screen, not the button tap.
     */
    private fun onSetupDismissed() {
        presenter.onSetCodeClick()
        // Zero alpha makes the step invisible while it stays in the layout and keeps its size.
        alpha = 0f
    }

    @ProvidePresenter
    fun providePresenter(): PinSetupRequestPresenter = presenter

    /**
     * A true flag selects the test variant of the title string, and false selects the regular one.
     */
    override fun setCanChangePassword(isTest: Boolean) {
        requestText.setText(
            if (isTest) R.string.on_boarding_pin_title_test
            else R.string.on_boarding_pin_title
        )
    }

    override fun getChildDelegate(): MvpDelegate<out StepMvpView> {
            // Each call builds a new delegate chained to parentDelegate under a fixed tag, so this
            // view's presenters are kept under that parent and tag.
            val delegate = MvpDelegate(this)
            delegate.setParentDelegate(parentDelegate, "7")
            return delegate
        }

    override fun getContentView(): RelativeLayout =
        contentLayout

    override fun getOnBoardingAnimatedImageView(): OnBoardingAnimatedImageView =
        animatedImage

    private fun openPinSetupScreen() {
        // The view's context must be an AppCompatActivity; any other context throws
        // ClassCastException here.
        val parent = context as AppCompatActivity
        val fragmentManager = parent.supportFragmentManager
        // Looks up a fragment already added under PinSetupFragment.TAG, so repeated taps reuse it
        // instead of stacking a second copy.
        var passwordSetupFragment: PinSetupFragment? = fragmentManager.findFragmentByTag(
            PinSetupFragment.TAG
        ) as PinSetupFragment?
        if (passwordSetupFragment == null) {
            passwordSetupFragment = PinSetupFragment.newInstance(false, "Onboarding")
            // The commit runs asynchronously, but the listener below is set on the instance itself
            // and does not have to wait for the transaction.
            fragmentManager
                .beginTransaction()
                .add(passwordSetupFragment, PinSetupFragment.TAG)
                .commit()
        }
        // Set on every call, so a reused fragment gets this listener in place of whatever it held
        // before.
        passwordSetupFragment.setPinSetupListener(object : PinSetupFragment.PinSetupListener {
            override fun onFinished() = onSetupDismissed()
        })
    }

    override fun onAttachedView() {
        super.onAttachedView()
    }

    private fun onPinSetupClicked() {
        openPinSetupScreen()
    }

    private fun onCloseRequested() {
        presenter.onCloseClick()
    }

    override fun finishPinSetup() {
        completeStep()
    }

    /**
     * Closing the request leaves the step the same way as finishing it.
     */
    override fun closeView() {
        completeStep()
    }
}
