/*
 * Shows the discomfort question, which allows several answers, and relays selection changes, back,
 * skip and next to DiscomfortQuestionPresenter. The presenter decides whether next is enabled and
 * which StepResult ends the step. The fragment only renders that state and posts the result as a
 * bundle to the parent fragment manager. Injection in onAttach must come before presenter
 * creation, and binding exists only after onCreateView.
 */
package com.gartavio.womancalendar.onboarding.step.questions.discomfort.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import base.BaseFragment
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.step.questions.discomfort.mvp.DiscomfortQuestionPresenter
import databinding.FrAnswerDiscomfortBinding
import discomfortquestion.DiscomfortQuestionView
import injection.FragmentInjector
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import com.gartavio.womancalendar.onboarding.common.question.extras.AnswerOption2 as Answer
import app.onboarding.question.OnBoardingQuestion as Questionnaire
import stepresult.StepResult
import stepresult.StepResultBundles as ResultBundles
import javax.inject.Inject

class DiscomfortQuestionFragment : BaseFragment(), DiscomfortQuestionView {
    @Inject
    @InjectPresenter
    lateinit var presenter: DiscomfortQuestionPresenter
    private lateinit var binding: FrAnswerDiscomfortBinding

    @ProvidePresenter
    fun createPresenter(): DiscomfortQuestionPresenter {
        return presenter
    }

    override fun setQuestionnaire(questionnaire: Questionnaire) {
        binding.questionView.setQuestionnaire(questionnaire)
        // Each callback carries the full current selection, not a change, which fits the presenter
        // replacing its whole list.
        binding.questionView.setOnItemsSelected { answers: List<Answer> ->
            presenter.setAnswers(
                answers
            )
        }
    }

    override fun setNextEnabled(isEnabled: Boolean) {
        binding.nextButton.isEnabled = isEnabled
        // The text is dimmed along with the disabled state: alpha 77 of 255 leaves white at about
        // 30 percent opacity, while 255 is fully opaque.
        binding.nextButton.setTextColor(
            ColorUtils.setAlphaComponent(
                Color.WHITE,
                if (isEnabled) 255 else 77
            )
        )
    }

    override fun finishWithResult(result: StepResult) {
        // Uses the same request key as CycleQuestionFragment, so whatever listens under that key
        // on the parent fragment manager also receives this step's result.
        parentFragmentManager.setFragmentResult(
            "on_boarding_step_request",
            ResultBundles.toBundle(result)
        )
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that createPresenter can return a set instance
        // instead of throwing on the lateinit field.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fr_onboarding_step_discomfort,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // the next button starts disabled and dimmed until an answer is selected
        setNextEnabled(false)
        binding.backButton.setOnClickListener { presenter.goBack() }
        binding.skipButton.setOnClickListener { presenter.onSkipClicked() }
        binding.nextButton.setOnClickListener { presenter.onNextClicked() }
        val onBackPressedCallback: OnBackPressedCallback =
            object : OnBackPressedCallback(true /* enabled by default */) {
                override fun handleOnBackPressed() {
                    presenter.goBack()
                }
            }
        // A system back press is routed to goBack just like the back button, and the callback
        // lives only as long as the view.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    companion object {
        fun create(): DiscomfortQuestionFragment {
            return DiscomfortQuestionFragment()
        }
    }
}
