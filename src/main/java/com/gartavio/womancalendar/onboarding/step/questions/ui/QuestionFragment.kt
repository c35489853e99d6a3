/*
 * Shows one onboarding multichoice question and forwards every user action to a Moxy presenter,
 * which drives the screen back through the QuestionView callbacks. The factory packs the
 * questionnaire, toolbar config and continuation strategy into the arguments bundle. onViewCreated
 * reads that bundle, hands the questionnaire and strategy to the presenter, and wires the next
 * button and the back press. Outcomes leave either by finishing the activity or by posting a
 * fragment result to the parent fragment manager.
 */
package com.gartavio.womancalendar.onboarding.step.questions.ui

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
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.databinding.FrOnboardingStepQuestionMultichoiceBinding
import com.gartavio.womancalendar.onboarding.step.questions.mvp.QuestionPresenter
import viewutils.hideAnimated
import stepresult.StepResult as OnBoardingStepResult
import app.util.getSerializableCompat
import app.onboarding.question.ContinuationStrategy
import stepresult.StepResultBundles
import app.onboarding.toolbar.OnBoardingToolbarConfig as ToolbarConfig
import app.onboarding.question.OnBoardingQuestion as Questionnaire
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import basestep.BaseStepFragment
import mvp.QuestionView
import injection.FragmentInjector
import javax.inject.Inject

class QuestionFragment : BaseStepFragment(), QuestionView {

    @Inject
    @InjectPresenter
    lateinit var presenter: QuestionPresenter

    private lateinit var binding: FrOnboardingStepQuestionMultichoiceBinding

    /**
     * Moxy builds the presenter through this method, so it returns the injected instance; it
     * throws if onAttach has not injected it yet.
     */
    @ProvidePresenter
    fun providePresenter(): QuestionPresenter {
        return presenter
    }

    companion object Factory {
        private const val PARAM_QUESTIONNAIRE = "param_questionnaire"
        private const val PARAM_TOOLBAR_CONFIG = "param_toolbar_config"
        private const val PARAM_CONTINUATION_STRATEGY = "param_continuation_strategy"
        /**
         * Text alpha on a 0–255 scale: 255 is fully opaque, and 77 is about 30% (77/255 ≈ 0.30),
         * which dims the disabled button.
         */
        private const val ENABLED_ALPHA_VALUE = 255
        private const val DISABLED_ALPHA_VALUE = 77

        fun newInstance(
            questionnaire: Questionnaire,
            continuationStrategy: ContinuationStrategy,
            toolbarConfig: ToolbarConfig,
        ): QuestionFragment {
            val args = Bundle()
            args.putSerializable(PARAM_QUESTIONNAIRE, questionnaire)
            args.putSerializable(PARAM_TOOLBAR_CONFIG, toolbarConfig)
            args.putSerializable(PARAM_CONTINUATION_STRATEGY, continuationStrategy)

            // Arguments are used instead of constructor parameters because the framework restores
            // them when it recreates the fragment.
            return QuestionFragment().apply { this.arguments = args }
        }

        fun newInstanceWithToolbarSize(
            questionnaire: Questionnaire,
            continuationStrategy: ContinuationStrategy,
        ): QuestionFragment {
            // Uses the config's default constructor values.
            val toolbarConfig = ToolbarConfig()
            return newInstance(questionnaire, continuationStrategy, toolbarConfig)
        }
    }

    override fun getRootLayout(): ConstraintLayout {
        return binding.clRoot
    }

    override fun createNextAction(): () -> Unit = { presenter.onSkipClicked() }

    override fun createBackAction(): () -> Unit = { presenter.onCloseRequested() }

    override fun createSkipAction(): () -> Unit = { presenter.onSkipResult() }

    override fun close() {
        activity?.finish()
    }

    override fun setConfirmVisible(isConfirmVisible: Boolean) {
        binding.btnNext.visibility = if (isConfirmVisible) View.VISIBLE else View.GONE
    }

    override fun setConfirmEnabled(isEnabled: Boolean) {
        binding.btnNext.isEnabled = isEnabled
        // For example, white 0xFFFFFFFF with alpha 77 (0x4D) becomes 0x4DFFFFFF.
        binding.btnNext.setTextColor(ColorUtils.setAlphaComponent(Color.WHITE,
                if (isEnabled) ENABLED_ALPHA_VALUE else DISABLED_ALPHA_VALUE))
    }

    override fun showQuestionnaire(questionnaire: Questionnaire) {
        binding.multichoiceView.setQuestionnaire(questionnaire)
        // Every change in the selection is pushed to the presenter, which decides whether
        // confirming is allowed.
        binding.multichoiceView.setOnItemsSelected { presenter.updateAnswers(it) }

        binding.tvTitle.setText(questionnaire.titleRes)
        // Texts without a resource are hidden instead of being left empty
        questionnaire.subtitleRes?.let { binding.tvSubtitle.setText(it) }
            ?: binding.tvSubtitle.hideAnimated {}
        questionnaire.descriptionRes?.let { binding.tvDescription.setText(it) }
            ?: binding.tvDescription.hideAnimated {}
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the presenter field is set before the base class
        // lifecycle code can ask for it.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fr_onboarding_step_question_multichoice,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing strategy falls back to ContinuationStrategy.Default.
        val continuationStrategy =
            arguments?.getSerializableCompat(
                PARAM_CONTINUATION_STRATEGY,
                ContinuationStrategy::class.java
            ) ?: ContinuationStrategy.Default
        val questionnaire =
            arguments.getSerializableCompat(PARAM_QUESTIONNAIRE, Questionnaire::class.java)
        // Without a questionnaire argument the presenter is never given one.
        if (questionnaire != null) {
            presenter.setQuestionnaire(questionnaire, continuationStrategy)
        }

        // Only the close strategy replaces the button's label; other strategies keep the layout's
        // text.
        if (continuationStrategy is ContinuationStrategy.CloseStrategy) {
            binding.btnNext.text = continuationStrategy.buttonText
        }

        // Only the text starts dimmed; isEnabled is changed only when the presenter calls
        // setConfirmEnabled.
        binding.btnNext.setTextColor(ColorUtils.setAlphaComponent(Color.WHITE, DISABLED_ALPHA_VALUE))
        binding.btnNext.setOnClickListener { presenter.onNextClicked() }

        // Binding the callback to viewLifecycleOwner removes it when the view is destroyed, and
        // the true flag makes it intercept back presses so the presenter decides how to close.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    presenter.onCloseRequested()
                }
            })
    }

    override fun sendResult(result: OnBoardingStepResult) {
        // The parent must listen on this exact request key to receive the bundled step result.
        parentFragmentManager.setFragmentResult(
            "on_boarding_step_request",
            StepResultBundles.toBundle(result)
        )
    }
}
