/*
 * Shows the skin question step, passes answer selections and button presses to the presenter, and
 * sends the step's outcome to the parent fragment manager as a fragment result. FragmentInjector
 * fills the presenter in onAttach, and Moxy then takes that same instance through createPresenter.
 * The binding is created in onCreateView, so the view callbacks that touch it only work once the
 * view exists.
 */
package com.gartavio.womancalendar.onboarding.step.questions.skin.ui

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
import com.gartavio.womancalendar.onboarding.step.questions.skin.mvp.SkinQuestionPresenter
import stepresult.StepResult
import javax.inject.Inject
import stepresult.StepResultBundles as ResultBundles
import app.onboarding.question.OnBoardingQuestion as Questionnaire
import lk.SkinQuestionView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import base.BaseFragment
import injection.FragmentInjector
import xb.SkinQuestionBinding

class SkinQuestionFragment : BaseFragment(), SkinQuestionView {
    /**
     * Filled by injection and handed to Moxy through createPresenter, so Moxy uses this injected
     * instance instead of constructing its own.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: SkinQuestionPresenter

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: SkinQuestionBinding

    @ProvidePresenter
    fun createPresenter(): SkinQuestionPresenter = presenter

    override fun setQuestionnaire(questionnaire: Questionnaire) {
        binding.questionnaireView.setQuestionnaire(questionnaire)
        // Every selection change forwards the current list of selected items to the presenter.
        binding.questionnaireView.setOnItemsSelected { presenter.setAnswers(it) }
    }

    override fun setNextEnabled(enableNext: Boolean) {
        binding.btnNext.isEnabled = enableNext
        // 255 is fully opaque white; 77 is about 30% opacity (77 / 255 ≈ 0.30), the same dim value
        // used in onViewCreated.
        val alpha = if (enableNext) 255 else 77
        binding.btnNext.setTextColor(ColorUtils.setAlphaComponent(Color.WHITE, alpha))
    }

    override fun finishStep(stepResult: StepResult) {
        // The parent is reached only through this string key, so a listener registered under a
        // different key gets nothing.
        parentFragmentManager.setFragmentResult(
            "on_boarding_step_request",
            ResultBundles.toBundle(stepResult)
        )
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the presenter is already set when
        // createPresenter is later asked for it.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fr_onboarding_step_skin, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The next button starts dimmed until an answer is selected
        binding.btnNext.setTextColor(ColorUtils.setAlphaComponent(Color.WHITE, 77))
        binding.btnNext.isEnabled = false
        binding.btnBack.setOnClickListener { presenter.onBackClick() }
        binding.btnSkip.setOnClickListener { presenter.onSkipClick() }
        binding.btnNext.setOnClickListener { presenter.onNextClick() }
        // Tied to viewLifecycleOwner so the callback is removed with the view; being enabled, it
        // intercepts system back and routes it through the presenter.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                presenter.onBackClick()
            }
        })
    }

    companion object {
        fun create(): SkinQuestionFragment {
            return SkinQuestionFragment()
        }
    }
}
