/*
 * Shows one multi-choice onboarding question and passes the user's input to
 * MultichoiceQuestionPresenter. The questionnaire travels in the fragment arguments from
 * newInstance and is read in onViewCreated and handed to the presenter. The presenter later calls
 * showQuestionnaire to fill the title, subtitle, description and answer list. Selection changes,
 * Next, Skip, Back and the system back press all go to the presenter, and step results come back
 * through showResult to the parent fragment manager. Injection in onAttach has to happen before
 * Moxy asks providePresenter for the instance.
 */
package com.gartavio.womancalendar.onboarding.step.questions.multichoice.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import basestep.BaseStepFragment
import app.util.getSerializableCompat
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.step.questions.multichoice.mvp.MultichoiceQuestionPresenter
import com.gartavio.womancalendar.databinding.FrOnboardingStepQuestionMultichoiceBinding
import app.ui.helpers.fadeOut
import injection.FragmentInjector
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import multichoice.MultichoiceQuestionView
import app.onboarding.question.OnBoardingQuestion as Questionnaire
import stepresult.StepResult as OnboardingStepResult
import stepresult.StepResultBundles
import app.onboarding.toolbar.OnBoardingToolbarConfig as ToolbarConfig
import javax.inject.Inject

class MultichoiceQuestionFragment : BaseStepFragment(), MultichoiceQuestionView {

    @Inject
    @InjectPresenter
    lateinit var presenter: MultichoiceQuestionPresenter

    /**
     * Set in onCreateView, so any view method that runs before then would hit an uninitialized
     * lateinit.
     */
    private lateinit var binding: FrOnboardingStepQuestionMultichoiceBinding

    override fun createBackAction(): () -> Unit = {
        presenter.onBack()
    }

    override fun createSkipAction(): () -> Unit {
        return { presenter.onSkip() }
    }

    override fun showQuestionnaire(questionnaire: Questionnaire) {
        binding.multichoiceView.setQuestionnaire(questionnaire)
        // Each selection change forwards the full list of chosen answers, and the presenter uses
        // that list to decide whether Next is enabled.
        binding.multichoiceView.setOnItemsSelected { answers ->
            presenter.setAnswers(answers)
        }
        binding.tvTitle.setText(questionnaire.titleRes)

        // A missing subtitle is faded out with a zero duration instead of being left as an empty
        // text view.
        if (questionnaire.subtitleRes != null) {
            binding.tvSubtitle.setText(questionnaire.subtitleRes)
        } else {
            binding.tvSubtitle.fadeOut(0L) {}
        }

        // The description follows the same rule as the subtitle.
        if (questionnaire.descriptionRes != null) {
            binding.tvDescription.setText(questionnaire.descriptionRes)
        } else {
            binding.tvDescription.fadeOut(0L) {}
        }
    }

    override fun getRootLayout(): ConstraintLayout = binding.clRoot

    override fun setNextEnabled(isEnabled: Boolean) {
        binding.btnNext.isEnabled = isEnabled

        // 77 of 255 is about 30% opacity, so a disabled button shows white text at alpha 0x4D.
        // This is the same value used for the initial state in onViewCreated.
        val alpha = if (isEnabled) 255 else 77
        binding.btnNext.setTextColor(ColorUtils.setAlphaComponent(Color.WHITE, alpha))
    }

    /**
     * Returns the field already injected in onAttach, so Moxy keeps that instance rather than
     * building its own.
     */
    @ProvidePresenter
    fun providePresenter(): MultichoiceQuestionPresenter = presenter

    override fun showResult(result: OnboardingStepResult) {
        // Posted under the key "on_boarding_step_request", so a listener registered for that key
        // on the parent fragment manager receives the bundle built by StepResultBundles.
        parentFragmentManager.setFragmentResult(
            "on_boarding_step_request",
            StepResultBundles.toBundle(result)
        )
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the presenter field is already set when later
        // lifecycle steps ask for it through providePresenter.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_onboarding_step_question_multichoice, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val questionnaire = arguments.getSerializableCompat(
            "param_questionnaire",
            Questionnaire::class.java
        )
        // If the argument is missing, the presenter never receives a questionnaire.
        questionnaire?.let { presenter.setQuestionnaire(it) }

        // Dimmed until at least one answer is selected
        binding.btnNext.setTextColor(ColorUtils.setAlphaComponent(Color.WHITE, 77))
        binding.btnNext.isEnabled = false
        binding.btnNext.setOnClickListener { presenter.onNext() }

        val backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                presenter.onBack()
            }
        }
        // The callback is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed. While it is registered, it takes the back press and sends it to
        // presenter.onBack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    companion object {
        fun newInstance(
            questionnaire: Questionnaire
        ): MultichoiceQuestionFragment {
            return MultichoiceQuestionFragment().apply {
                arguments = Bundle().apply {
                    // Read back in onViewCreated with the same key. The toolbar config stored
                    // under "param_toolbar_config" is not read anywhere in this class.
                    putSerializable("param_questionnaire", questionnaire)
                    putSerializable(
                        "param_toolbar_config",
                        ToolbarConfig()
                    )
                }
            }
        }
    }
}
