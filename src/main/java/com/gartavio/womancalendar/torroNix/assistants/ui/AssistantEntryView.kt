/*
 * A FrameLayout with two buttons, PCOS and discharge, each of which opens an assistant screen. A
 * click goes to the Moxy presenter, which calls launchAssistant back on this view, and that method
 * builds and starts the intent for the matching script. Dagger injection runs in init before the
 * layout is inflated. The host must call attachMvpDelegate with its own delegate so that a child
 * delegate is created and attached. Leaving the window detaches that delegate, and destroy tears
 * it down.
 */
package com.gartavio.womancalendar.torroNix.assistants.ui

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.di2.Injector
import app.resources.AssistantLauncher as AssessmentNavigator
import assistant2.AssistantView
import analytics2.EntrySource
import analytics2.OnboardingEvent
import analytics2.SymptomScript
import com.google.android.material.button.MaterialButton
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.torroNix.assistants.mvp.AssistantEntryPresenter
import ui.binding.ViewAssistantsEntryBinding
import app.assistant.di.DaggerAssistantComponent as AssistantComponent
import app.assistant.di.AssistantEntryPresenterFactory as AssistantModule
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.util.MvpDelegateUtil
import app.util.MvpDelegateUtil.createChildDelegate

class AssistantEntryView(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), AssistantView {

    private val binding: ViewAssistantsEntryBinding

    @InjectPresenter
    lateinit var presenter: AssistantEntryPresenter
    private var mvpDelegate: MvpDelegate<AssistantEntryView>? = null

    init {
        injectDependencies()

        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_assistants_entry,
            this,
            true
        )
        binding.pcosButton.applyGradient()
        binding.pcosButton.setOnClickListener {
            presenter.showPcos()
        }
        binding.dischargeButton.applyGradient()
        binding.dischargeButton.setOnClickListener {
            presenter.showDischarge()
        }
    }

    /**
     * The gradient box runs from x 0 to the measured label width and from y 0 to the text size, so
     * the three colours cross the label diagonally. The null positions spread them evenly, and
     * CLAMP repeats the end colours outside the box.
     */
    private fun MaterialButton.applyGradient() {
        val width = paint.measureText(text.toString())
        paint.shader = LinearGradient(
            0f, 0f, width, textSize,
            intArrayOf(
                Color.parseColor("#F43E8B"),
                Color.parseColor("#5454F9"),
                Color.parseColor("#29C0B6"),
            ),
            null, Shader.TileMode.CLAMP
        )
    }

    private fun injectDependencies() {
        AssistantComponent.builder()
            .setDependency(Injector.getInstance().getAppComponent())
            .setModule(AssistantModule())
            .build()
            .bindView(this)
    }

    private fun setMvpDelegate(mvpDelegate: MvpDelegate<AssistantEntryView>) {
        this.mvpDelegate = mvpDelegate
        MvpDelegateUtil.attach(mvpDelegate)
    }

    /**
     * Only PCOS picks its own script. Any other value, DISCHARGE included, opens the discharge
     * script. Both intents carry the same onboarding-completed and dialogs analytics names.
     */
    override fun launchAssistant(assistant: SymptomScript) {
        val intent = when (assistant) {
            SymptomScript.PCOS -> AssessmentNavigator.createIntent(
                context,
                SymptomScript.PCOS.scriptId,
                OnboardingEvent.ONBOARDING_COMPLETED
                    .analyticsName,
                EntrySource.DIALOGS.analyticsName
            )
            else -> AssessmentNavigator.createIntent(
                context,
                SymptomScript.DISCHARGE.scriptId,
                OnboardingEvent.ONBOARDING_COMPLETED
                    .analyticsName,
                EntrySource.DIALOGS.analyticsName
            )
        }
        context.startActivity(intent)
    }

    override fun destroy() {
        // Nothing happens until attachMvpDelegate has set a delegate. Once one is set, the view is
        // destroyed before the delegate's own state.
        if (mvpDelegate != null) {
            mvpDelegate?.onDestroyView()
            mvpDelegate?.onDestroy()
        }
    }

    fun attachMvpDelegate(parentMvpDelegate: MvpDelegate<*>) {
        // The tag is the class's simple name, so it is the same string for every instance attached
        // under a parent.
        val delegateTag = AssistantEntryView::class.java.simpleName
        setMvpDelegate(parentMvpDelegate.createChildDelegate(this, delegateTag))
    }

    /**
     * Returns whatever the presenter field holds. The generated binder's providePresenter calls
     * this when Moxy needs the instance.
     */
    @ProvidePresenter
    fun providePresenter(): AssistantEntryPresenter {
        return presenter
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // mvpDelegate is still null here if attachMvpDelegate was never called.
        MvpDelegateUtil.detach(mvpDelegate)
    }
}
