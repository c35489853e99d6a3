/*
 * Fragment that shows the disorder question and passes user actions to its presenter. Dagger fills
 * the presenter field in onAttach, and Moxy obtains that same instance through providePresenter.
 * The layout is inflated with data binding in onCreateView, and setQuestionnaire relies on that
 * binding once the presenter pushes the question. Results leave the fragment as a bundle posted to
 * the parent fragment manager under a fixed request key, for whatever listener is registered on
 * that key.
 */
package com.gartavio.womancalendar.onboarding.step.questions.disorder.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import base.BaseFragment
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.step.questions.disorder.mvp.DisorderQuestionPresenter
import databinding.FrOnboardingStepDisorderBinding
import disorderquestion.DisorderQuestionView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.onboarding.question.OnBoardingQuestion as Questionnaire
import stepresult.StepResultBundles as ResultBundles
import dagger.android.support.AndroidSupportInjection
import stepresult.StepResult
import javax.inject.Inject

class DisorderQuestionFragment : BaseFragment(), DisorderQuestionView {

    /**
     * Filled by Dagger and handed to Moxy by providePresenter, so the presenter's constructor
     * dependencies come from the injection graph.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: DisorderQuestionPresenter

    @ProvidePresenter
    fun providePresenter(): DisorderQuestionPresenter = presenter

    private lateinit var binding: FrOnboardingStepDisorderBinding

    override fun setQuestionnaire(questionnaire: Questionnaire) {
        binding.questionnaireView.setQuestionnaire(questionnaire)
        // Every tapped item goes straight to the presenter, which handles rapid repeat taps
        // itself.
        binding.questionnaireView.setOnItemClicked { presenter.onAnswerSelected(it) }
    }

    override fun finishWithResult(result: StepResult) {
        // The request key must match the one the parent listens on, and ResultBundles turns the
        // result into a Bundle.
        parentFragmentManager.setFragmentResult("on_boarding_step_request", ResultBundles.toBundle(result))
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the presenter field is set before any later
        // lifecycle step asks for it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fr_onboarding_step_disorder,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnBack.setOnClickListener {
            presenter.onBackClicked()
        }
        binding.btnSkip.setOnClickListener {
            presenter.onSkipClicked()
        }

        // Tied to viewLifecycleOwner, so the callback is removed with the view. A system back
        // press sends BackResult, just like the back button.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                presenter.onBackClicked()
            }
        })
    }

    companion object {
        fun newInstance() = DisorderQuestionFragment()
    }
}
