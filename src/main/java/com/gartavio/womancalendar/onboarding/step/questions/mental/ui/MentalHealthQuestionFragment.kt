/*
 * Shows the mental health onboarding question and forwards every user action to
 * MentalHealthQuestionPresenter, which answers back through the MentalHealthQuestionView methods.
 * The presenter is injected in onAttach and handed to Moxy through providePresenter. The view
 * binding is created in onCreateView, and onViewCreated then wires the buttons and the system back
 * press. Selections flow to presenter.onAnswersChanged, and the presenter drives the Next button's
 * state through setNextEnabled. sendResult posts the step outcome to the parent fragment manager
 * under the on_boarding_step_request key.
 */
package com.gartavio.womancalendar.onboarding.step.questions.mental.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.step.questions.mental.mvp.MentalHealthQuestionPresenter
import stepresult.StepResult
import stepresult.StepResultBundles as ResultBundles
import app.onboarding.question.OnBoardingQuestion as Questionnaire
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import base.BaseFragment
import injection.FragmentInjector
import wj.MentalHealthQuestionView
import xb.FrOnboardingStepMentalHealthBinding
import javax.inject.Inject

class MentalHealthQuestionFragment : BaseFragment(), MentalHealthQuestionView {
    /**
     * Filled by the injector and also declared as a Moxy presenter field; providePresenter returns
     * this instance, so injection has to run before Moxy requests the presenter.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: MentalHealthQuestionPresenter

    /**
     * Assigned in onCreateView; any view callback that reaches it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FrOnboardingStepMentalHealthBinding

    companion object {
        fun createInstance(): MentalHealthQuestionFragment = MentalHealthQuestionFragment()
    }

    /**
     * Makes Moxy use the injected instance instead of constructing a presenter itself.
     */
    @ProvidePresenter
    fun providePresenter(): MentalHealthQuestionPresenter = presenter

    override fun onAttach(context: Context) {
        // Runs before super.onAttach so presenter is assigned before any later lifecycle step asks
        // for it.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned root to
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_onboarding_step_mental_health, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Next button starts dimmed until an answer is selected
        binding.btnNext.setTextColor(ColorUtils.setAlphaComponent(Color.WHITE, 77))
        // The button is disabled as well as dimmed; alpha 77 of 255 is about 30% opacity, the same
        // value setNextEnabled(false) uses.
        binding.btnNext.isEnabled = false
        binding.btnBack.setOnClickListener { onBackClick(it) }
        binding.btnSkip.setOnClickListener { onSkipClick(it) }
        binding.btnNext.setOnClickListener { onNextClick(it) }

        // Bound to viewLifecycleOwner, so the callback is removed with the view; while registered,
        // it consumes the system back press and routes it the same way as the Back button.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    presenter.onBackClicked()
                }
            }
        )
    }

    override fun showQuestionnaire(questionnaire: Questionnaire) {
        binding.questionnaireView.setQuestionnaire(questionnaire)
        // The listener is only registered here, so answer changes reach the presenter only after
        // the presenter's onFirstViewAttach has shown the questionnaire.
        binding.questionnaireView.setOnItemsSelected { presenter.onAnswersChanged(it) }
    }

    override fun setNextEnabled(enabled: Boolean) {
        binding.btnNext.isEnabled = enabled
        // Enabled restores full opacity (255); disabled returns to the 77 used at creation.
        binding.btnNext.setTextColor(ColorUtils.setAlphaComponent(Color.WHITE, if (enabled) 255 else 77))
    }

    override fun sendResult(result: StepResult) {
        // Delivers the bundle from StepResultBundles.toBundle to the listener registered for this
        // key on the parent fragment manager.
        parentFragmentManager.setFragmentResult(
            "on_boarding_step_request",
            ResultBundles.toBundle(result)
        )
    }

    private fun onSkipClick(view: View) {
        presenter.onSkipClicked()
    }

    private fun onNextClick(view: View) {
        // Next maps to onNextClicked, which logs the selected answers before completing the step.
        presenter.onNextClicked()
    }

    private fun onBackClick(view: View) {
        presenter.onBackClicked()
    }
}
