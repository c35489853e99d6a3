/*
 * Shows the cycle regularity onboarding question and forwards each tapped answer, back press and
 * skip to CycleQuestionPresenter. It then posts whatever step result the presenter chooses to the
 * parent fragment manager as a bundle. Injection fills the presenter field in onAttach, and the
 * Moxy annotations hand that same instance back through createPresenter, so injection must finish
 * before the presenter is requested. The layout is inflated in onCreateView and its buttons are
 * wired in onViewCreated, so binding must not be read before the view exists.
 */
package com.gartavio.womancalendar.onboarding.step.questions.cycleRegularity.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import base.BaseFragment
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.step.questions.cycleRegularity.mvp.CycleQuestionPresenter
import kj.CycleQuestionView
import databinding.FrAnswerCycleBinding
import injection.FragmentInjector
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import com.gartavio.womancalendar.onboarding.common.question.extras.AnswerOption2 as Answer
import app.onboarding.question.OnBoardingQuestion as Questionnaire
import stepresult.StepResult
import stepresult.StepResultBundles as ResultBundles
import javax.inject.Inject

class CycleQuestionFragment : BaseFragment(), CycleQuestionView {
    @Inject
    @InjectPresenter
    lateinit var presenter: CycleQuestionPresenter
    private lateinit var binding: FrAnswerCycleBinding

    @ProvidePresenter
    fun createPresenter(): CycleQuestionPresenter {
        // Returns the injected instance rather than building a new one; if injection has not run
        // yet, reading the lateinit field throws.
        return presenter
    }

    override fun setQuestionnaire(questionnaire: Questionnaire) {
        binding.questionView.setQuestionnaire(questionnaire)
        // The question view reports one tapped answer at a time, and it goes straight to the
        // presenter with no selection kept in the fragment.
        binding.questionView.setOnItemClicked { answer: Answer ->
            presenter.onAnswerSelected(
                answer
            )
        }
    }

    override fun setStepResult(result: StepResult) {
        // A listener registered under this same key on the parent fragment manager receives the
        // bundle, so the key must match on both sides or the result is never delivered.
        parentFragmentManager.setFragmentResult(
            "on_boarding_step_request",
            ResultBundles.toBundle(result)
        )
    }

    override fun onAttach(context: Context) {
        // Runs before super.onAttach so the presenter field is already set when later lifecycle
        // steps call createPresenter.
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
            R.layout.fr_onboarding_step_cycle_regularity,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.setOnClickListener { presenter.onBackClicked() }
        binding.skipButton.setOnClickListener { presenter.onSkipClicked() }
        val onBackPressedCallback: OnBackPressedCallback =
            object : OnBackPressedCallback(true /* enabled by default */) {
                override fun handleOnBackPressed() {
                    presenter.onBackClicked()
                }
            }
        // Tied to viewLifecycleOwner, the callback is removed when the view is destroyed; while it
        // is active, a system back press reaches the presenter the same way as the back button.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    companion object {
        fun create(): CycleQuestionFragment {
            return CycleQuestionFragment()
        }
    }
}
