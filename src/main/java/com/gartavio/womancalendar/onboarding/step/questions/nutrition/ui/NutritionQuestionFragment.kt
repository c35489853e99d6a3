/*
 * Shows the nutrition onboarding question and reports the user's choice to the parent fragment.
 * Injection fills the presenter. Moxy then obtains it via providePresenter and calls
 * showQuestionnaire and sendResult on this view. Answer taps, the skip and back buttons and the
 * system back press all go to the presenter. The presenter replies with a StepResult, which is
 * turned into a bundle and posted as a fragment result under a fixed request key.
 */
package com.gartavio.womancalendar.onboarding.step.questions.nutrition.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.step.questions.nutrition.mvp.NutritionQuestionPresenter
import stepresult.StepResult
import stepresult.StepResultBundles as ResultBundles
import app.onboarding.question.OnBoardingQuestion as Questionnaire
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import base.BaseFragment
import injection.FragmentInjector
import xb.FrOnboardingStepNutritionBinding
import zj.NutritionQuestionView
import javax.inject.Inject

class NutritionQuestionFragment : BaseFragment(), NutritionQuestionView {

    @Inject
    @InjectPresenter
    lateinit var presenter: NutritionQuestionPresenter

    private lateinit var binding: FrOnboardingStepNutritionBinding

    /**
     * Returns the injected field, so Moxy uses the presenter filled by the injector rather than
     * creating its own.
     */
    @ProvidePresenter
    fun providePresenter(): NutritionQuestionPresenter = presenter

    override fun showQuestionnaire(questionnaire: Questionnaire) {
        binding.questionnaireView.setQuestionnaire(questionnaire)
        binding.questionnaireView.setOnItemClicked { presenter.onAnswerSelected(it) }
    }

    override fun sendResult(result: StepResult) {
        // A listener must register on the parent fragment manager with this same key to receive
        // the result.
        parentFragmentManager.setFragmentResult("on_boarding_step_request", ResultBundles.toBundle(result))
    }

    companion object {

        fun newInstance(): NutritionQuestionFragment = NutritionQuestionFragment()
    }

    override fun onAttach(context: Context) {
        // Injects before super.onAttach, so presenter is set before any later lifecycle step reads
        // it.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_onboarding_step_nutrition, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnSkip.setOnClickListener { presenter.onSkip() }
        binding.btnBack.setOnClickListener { presenter.onBack() }

        // Handle hardware back button
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                presenter.onBack()
            }
        }
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // back presses stop reaching this presenter.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }
}
