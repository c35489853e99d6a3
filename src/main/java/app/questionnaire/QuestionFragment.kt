/*
 * Base fragment for onboarding question steps. It inflates the question layout, reads a serialized
 * OnBoardingQuestion from its arguments and hands it to the subclass's presenter. The QuestionView
 * methods then fill in the texts, show the selected answers and toggle the next button. Arguments
 * must be built with createArguments so that the question sits under the key onViewCreated reads.
 * The binding is set only in onCreateView, so no view method may run before it.
 */
package app.questionnaire

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.binding.QuestionnaireBinding
import injection.Injector
import app.onboarding.bundles.OnBoardingStepFragment
import app.onboarding.toolbar.OnBoardingToolbarConfig
import app.questionnaire.model.ButtonConfig
import app.questionnaire.model.OnBoardingQuestion
import app.questionnaire.mvp.QuestionView
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.common.question.extras.Answer as AnswerOption
import com.gartavio.womancalendar.onboarding.common.question.mvp.AbstractQuestionPresenter
import androidx.core.graphics.ColorUtils

abstract class QuestionFragment : OnBoardingStepFragment(), QuestionView {

    protected lateinit var binding: QuestionnaireBinding

    override fun setNextVisible(isVisible: Boolean) {
        binding.nextButton.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun showQuestionnaire(questionnaire: OnBoardingQuestion) {
        binding.questionnaireView.setQuestionnaire(questionnaire)
        // Every selection change in the questionnaire view is forwarded to the presenter as a list
        // of answers.
        binding.questionnaireView.setOnItemsSelected { items: List<AnswerOption> ->
            presenter.onAnswersSelected(
                items
            )
        }

        binding.tvTitle.setText(getString(questionnaire.titleRes))

        if (questionnaire.subtitleRes == null) {
            binding.tvSubtitle.visibility = View.GONE
        } else {
            binding.tvSubtitle.setText(questionnaire.subtitleRes)
        }

        if (questionnaire.descriptionRes == null) {
            binding.tvDescription.visibility = View.GONE
            // Without a description the title moves up to the top
            val marginLayoutParams = binding.tvTitle.layoutParams as ViewGroup.MarginLayoutParams
            // The margin is changed on the params object, which is then assigned back so that the
            // view lays itself out again with the new margin.
            marginLayoutParams.topMargin = 0
            binding.tvTitle.layoutParams = marginLayoutParams
        } else {
            binding.tvDescription.setText(questionnaire.descriptionRes)
        }

        // Only a Custom button config replaces the label; in every other case the layout's default
        // text stays.
        if (questionnaire.button is ButtonConfig.Custom) {
            binding.nextButton.setText((questionnaire.button as ButtonConfig.Custom).text)
        }
    }

    override val toolbarContainer: ConstraintLayout get() {
        return binding.clRoot
    }

    /**
     * The disabled state dims the white label to alpha 77 of 255, which is about 30% opacity; the
     * enabled state restores opaque white.
     */
    override fun setNextEnabled(isAvailable: Boolean) {
        binding.nextButton.isEnabled = isAvailable
        binding.nextButton.setTextColor(
            ColorUtils.setAlphaComponent(
                Color.WHITE,
                if (isAvailable) 255 else 77
            )
        )
    }

    /**
     * Each subclass supplies the question presenter, which receives the questionnaire, the
     * selections and the submit taps.
     */
    abstract override val presenter: AbstractQuestionPresenter<*>

    override fun showSelectedAnswers(answers: List<AnswerOption>) {
        binding.questionnaireView.setSelectedAnswers(answers)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that the dependencies are in place before the
        // superclass's attach logic runs.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_onboarding_step_question, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            // From API 33 the typed getSerializable overload is used; older versions use the
            // deprecated untyped call with a cast.
            val questionnaire: OnBoardingQuestion?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                questionnaire = arguments.getSerializable(
                    ARG_QUESTIONNAIRE,
                    OnBoardingQuestion::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                questionnaire = arguments.getSerializable(ARG_QUESTIONNAIRE) as OnBoardingQuestion?
            }
            if (questionnaire != null) {
                presenter.attachQuestionnaire(questionnaire)
                // The click listener is set only after attachQuestionnaire, so submitAnswers
                // cannot be reached before the presenter has the question.
                binding.nextButton.setOnClickListener {
                    presenter.submitAnswers()
                }
                return
            }
        }
        // Reached only when the arguments are missing or hold no questionnaire under the key.
        throw RuntimeException("Questionnaire can't be null")
    }

    companion object {

        private const val ARG_QUESTIONNAIRE = "param_questionnaire"

        @JvmStatic
        fun createArguments(
            questionnaire: OnBoardingQuestion,
            toolbarConfig: OnBoardingToolbarConfig?
        ): Bundle {
            // Starts from the base step bundle, which holds the optional toolbar config, and then
            // adds the question under the key that onViewCreated reads.
            val bundle: Bundle = OnBoardingStepFragment.createArguments(toolbarConfig)
            bundle.putSerializable(ARG_QUESTIONNAIRE, questionnaire)
            return bundle
        }
    }
}
