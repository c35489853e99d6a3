/*
 * Shows the sleep question step and forwards answer selections and button presses to
 * SleepQuestionPresenter. It reports the presenter's chosen outcome to the parent fragment manager
 * as a fragment result. The presenter comes from FragmentInjector in onAttach and is handed to
 * Moxy via createPresenter. Because the binding is created in onCreateView, view-state calls that
 * use it depend on the view being created first.
 */
package com.gartavio.womancalendar.onboarding.step.questions.sleep.ui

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
import com.gartavio.womancalendar.onboarding.step.questions.sleep.mvp.SleepQuestionPresenter
import stepresult.StepResult
import javax.inject.Inject
import stepresult.StepResultBundles as ResultBundles
import app.onboarding.question.OnBoardingQuestion as Questionnaire
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ok.SleepQuestionView
import base.BaseFragment
import injection.FragmentInjector
import xb.SleepQuestionBinding

class SleepQuestionFragment : BaseFragment(), SleepQuestionView {
    /**
     * Moxy receives this injected instance through createPresenter, not one it builds itself.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: SleepQuestionPresenter

    /**
     * Set in onCreateView; any access before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: SleepQuestionBinding

    @ProvidePresenter
    fun createPresenter(): SleepQuestionPresenter = presenter

    override fun showQuestionnaire(questionnaire: Questionnaire) {
        binding.questionnaireView.setQuestionnaire(questionnaire)
        // Each change in selection passes the full selected list to updateAnswers, which also
        // decides whether Next is enabled.
        binding.questionnaireView.setOnItemsSelected { presenter.updateAnswers(it) }
    }

    override fun setNextButtonEnabled(enableNext: Boolean) {
        binding.btnNext.isEnabled = enableNext
        // Full alpha 255 when enabled; 77, roughly 30% of 255, when disabled, matching the initial
        // dim state.
        val alpha = if (enableNext) 255 else 77
        binding.btnNext.setTextColor(ColorUtils.setAlphaComponent(Color.WHITE, alpha))
    }

    override fun finishStep(stepResult: StepResult) {
        // Only a listener registered under this exact key receives the bundled result.
        parentFragmentManager.setFragmentResult(
            "on_boarding_step_request",
            ResultBundles.toBundle(stepResult)
        )
    }

    override fun onAttach(context: Context) {
        // Runs before super.onAttach so the presenter exists by the time Moxy requests it.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fr_onboarding_step_sleep, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The next button starts dimmed until an answer is selected
        binding.btnNext.setTextColor(ColorUtils.setAlphaComponent(Color.WHITE, 77))
        binding.btnNext.isEnabled = false
        binding.btnBack.setOnClickListener { presenter.goBack() }
        binding.btnSkip.setOnClickListener { presenter.skip() }
        binding.btnNext.setOnClickListener { presenter.saveAnswers() }
        // Bound to viewLifecycleOwner so it is dropped when the view is destroyed; while enabled,
        // system back goes to goBack instead of popping the fragment directly.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                presenter.goBack()
            }
        })
    }

    companion object {
        fun create(): SleepQuestionFragment {
            return SleepQuestionFragment()
        }
    }
}
