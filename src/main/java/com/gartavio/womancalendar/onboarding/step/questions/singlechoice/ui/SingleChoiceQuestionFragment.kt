/*
 * Hosts one single-choice onboarding question as a Moxy view. It inflates the data-binding layout,
 * passes the questionnaire from its arguments to the presenter, renders it when asked, and posts
 * the step outcome to the parent fragment manager. The toolbar back and skip actions and the
 * system back press all call the presenter, which decides the result. providePresenter returns the
 * field filled by injection in onAttach, so Moxy uses that injected presenter.
 */
package com.gartavio.womancalendar.onboarding.step.questions.singlechoice.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.util.getSerializableCompat
import app.ui.helpers.fadeOut
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.step.questions.singlechoice.mvp.SingleChoiceQuestionPresenter
import databinding.FrOnboardingStepQuestionSingleChoiceBinding
import injection.FragmentInjector
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.onboarding.question.OnBoardingQuestion as Questionnaire
import questionview.SingleChoiceQuestionView
import stepresult.StepResultBundles
import basestep.BaseStepFragment
import stepresult.StepResult as OnboardingStepResult
import app.onboarding.toolbar.OnBoardingToolbarConfig as ToolbarConfig
import javax.inject.Inject

class SingleChoiceQuestionFragment : BaseStepFragment(), SingleChoiceQuestionView {

    @Inject
    @InjectPresenter
    lateinit var presenter: SingleChoiceQuestionPresenter

    private lateinit var binding: FrOnboardingStepQuestionSingleChoiceBinding

    override fun getRootLayout(): ConstraintLayout = binding.clRoot
    override fun createBackAction(): () -> Unit = { presenter.goBack() }
    override fun createSkipAction(): () -> Unit = { presenter.skip() }

    override fun showQuestionnaire(questionnaire: Questionnaire) {
        binding.apply {
            answersView.setQuestionnaire(questionnaire)
            // Each tap on an answer goes to the presenter, which debounces it before reporting.
            answersView.setOnItemClicked { answer ->
                presenter.selectAnswer(answer)
            }

            tvTitle.setText(questionnaire.titleRes)
            // A missing subtitle or description hides its text view with a zero-length fade.
            questionnaire.subtitleRes?.let {
                tvSubtitle.setText(it)
            } ?: tvSubtitle.fadeOut(0L)

            questionnaire.descriptionRes?.let {
                tvDescription.setText(it)
            } ?: tvDescription.fadeOut(0L)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fr_onboarding_step_question_single_choice, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter reads this questionnaire in onFirstViewAttach, so it must be set before
        // then. A missing argument leaves setQuestionnaire uncalled.
        arguments.getSerializableCompat("param_questionnaire", Questionnaire::class.java)?.let {
            presenter.setQuestionnaire(it)
        }

        // Bound to viewLifecycleOwner, so the callback is removed along with the view. While it is
        // enabled it takes over the system back press from the activity.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    presenter.goBack()
                }
            })
    }

    override fun setResult(result: OnboardingStepResult) {
        // The parent listens on this request key. StepResultBundles turns the result into a
        // Bundle.
        parentFragmentManager.setFragmentResult("on_boarding_step_request", StepResultBundles.toBundle(result))
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the presenter field is set before any later
        // lifecycle step reads it.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    @ProvidePresenter
    fun providePresenter(): SingleChoiceQuestionPresenter = presenter

    companion object Factory {
        /**
         * The arguments go in a Bundle, so they survive when the fragment is recreated.
         */
        fun newInstance(
            questionnaire: Questionnaire
        )
                = SingleChoiceQuestionFragment().apply {
            arguments = Bundle().apply {
                putSerializable("param_questionnaire", questionnaire)
                // A default toolbar config goes in alongside the questionnaire.
                putSerializable("param_toolbar_config", ToolbarConfig())
            }
        }
    }
}
