/*
 * Renders an OnBoardingQuestion without a QuestionnaireView: one checkable button per answer, with
 * the selection tracked locally. newInstance serializes the question, and onViewCreated attaches
 * it to the presenter. showQuestionnaire builds the buttons, converting each AnswerOption2 to an
 * Answer, and labels the confirm button from the continuation strategy. Taps go through
 * onAnswerClicked, which updates selectedAnswers, repaints and notifies the presenter, while
 * showAnswers lets the presenter overwrite the selection. answerButtons and exclusiveAnswers are
 * rebuilt per question; selectedAnswers lasts until a tap or showAnswers replaces it.
 */
package questions

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.view.isVisible
import app.onboarding.question.ContinuationStrategy
import app.onboarding.question.OnBoardingQuestion
import base.BaseToolbarFragment
import com.gartavio.womancalendar.onboarding.app.step.questions.mvp.QuestionPresenter
import com.gartavio.womancalendar.onboarding.common.question.extras.Answer
import com.gartavio.womancalendar.onboarding.common.question.extras.AnswerOption2
import com.gartavio.womancalendar.onboarding.common.question.extras.ResourceAnswer
import com.google.android.material.button.MaterialButton
import flow.ToolbarConfig
import injection.Injector
import moxy.ktx.moxyPresenter
import questionmodel.OnboardingQuestion
import scope.ScopeResult
import javax.inject.Inject
import javax.inject.Provider

/**
 * Onboarding step that asks one question: its title, subtitle and description, then one button per
 * answer. The presenter decides whether a tap submits or the confirm
 * button does; the answered result goes to the hosting flow.
 */
class QuestionView : BaseToolbarFragment(), a10.QuestionView {

    /**
     * A Provider, because the moxyPresenter lambda calls get() only when Moxy has to create the
     * presenter.
     */
    @Inject
    lateinit var presenterProvider: Provider<QuestionPresenter>

    override val presenter: QuestionPresenter by moxyPresenter { presenterProvider.get() }

    private lateinit var rootLayout: FrameLayout
    private lateinit var contentLayout: LinearLayout
    private lateinit var confirmButton: MaterialButton

    /**
     * Insertion order matches the order of the buttons on screen.
     */
    private val answerButtons = LinkedHashMap<MaterialButton, Answer>()
    /**
     * The current selection. showQuestionnaire does not reset it, so a selection kept from before
     * is painted onto the new buttons.
     */
    private var selectedAnswers: List<Answer> = emptyList()
    /**
     * Null means single choice. A list, even an empty one, switches onAnswerClicked to multiple
     * choice.
     */
    private var exclusiveAnswers: List<Answer>? = null

    override fun getRootLayout(): ViewGroup = rootLayout

    override fun onAttach(context: Context) {
        // Injected before super.onAttach so presenterProvider is set before the presenter is read.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        contentLayout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // Has no text until showQuestionnaire sets it from the continuation strategy.
        confirmButton = MaterialButton(context)
        rootLayout = FrameLayout(context).apply {
            addView(ScrollView(context).apply { addView(contentLayout) })
        }
        return rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads app.onboarding.question.OnBoardingQuestion, not the question package's class.
        // Missing arguments throw below, so the fragment must come from newInstance.
        val questionnaire = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(PARAM_QUESTIONNAIRE, OnBoardingQuestion::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable(PARAM_QUESTIONNAIRE) as OnBoardingQuestion?
            }
        } ?: throw RuntimeException("Questionnaire can't be null")
        // The presenter needs the question before its first view attach (onStart).
        presenter.attachQuestionnaire(questionnaire)
        confirmButton.setOnClickListener { presenter.submitAnswers() }
    }

    override fun showQuestionnaire(questionnaire: OnboardingQuestion) {
        val question = questionnaire as OnBoardingQuestion
        val context = requireContext()
        contentLayout.removeAllViews()
        // The map is cleared along with the layout, so buttons from an earlier question are not
        // checked by showSelection.
        answerButtons.clear()

        contentLayout.addView(TextView(context).apply { setText(question.titleRes) })
        question.subtitleRes?.let { res -> contentLayout.addView(TextView(context).apply { setText(res) }) }
        question.descriptionRes?.let { res -> contentLayout.addView(TextView(context).apply { setText(res) }) }

        // Converted with the same toAnswer as the buttons, so onAnswerClicked can match the
        // exclusive answers against tapped answers.
        exclusiveAnswers = question.exclusiveAnswers?.map { it.toAnswer() }
        question.answers.forEach { option ->
            val answer = option.toAnswer()
            // One Answer per option is shared by the click listener and the map, so the tapped
            // answer is the one showSelection looks up.
            val button = MaterialButton(context).apply {
                text = option.answerText.resolveText(context)
                gravity = option.textGravity
                // Checkable so that isChecked can show the selection; showSelection sets it for
                // every button after each tap.
                isCheckable = true
                setOnClickListener { onAnswerClicked(answer) }
            }
            answerButtons[button] = answer
            contentLayout.addView(button)
        }

        val strategy = question.continuationStrategy
        // Only a CloseStrategy brings its own button text; every other strategy falls back to the
        // platform OK string.
        if (strategy is ContinuationStrategy.CloseStrategy) {
            confirmButton.text = strategy.buttonText
        } else {
            confirmButton.setText(android.R.string.ok)
        }
        contentLayout.addView(confirmButton)
        // Paints any kept selection onto the freshly built buttons.
        showSelection()
    }

    override fun showAnswers(answers: List<Answer>) {
        // Replaces the selection without calling onAnswersSelected, so a presenter update does not
        // echo back to the presenter.
        selectedAnswers = answers
        showSelection()
    }

    override fun setVisible(visible: Boolean) {
        confirmButton.isVisible = visible
    }

    override fun setAvailable(enabled: Boolean) {
        confirmButton.isEnabled = enabled
    }

    override fun completeStep(result: ScopeResult) {
        showResult(result)
    }

    /**
     * Single choice keeps only the tapped answer. Multiple choice toggles it; an exclusive answer
     * clears every other choice, and any other answer clears the exclusive ones.
     */
    private fun onAnswerClicked(answer: Answer) {
        // Example with exclusive answers [None] and selection [A]: tapping B gives [A, B], tapping
        // None gives [None], and tapping A then gives [A]. The contains check comes before the
        // exclusive check, so tapping an already chosen answer, exclusive or not, removes it and
        // can leave an empty list. In single choice the first branch wins, so tapping the chosen
        // answer again keeps it selected.
        val exclusive = exclusiveAnswers
        selectedAnswers = when {
            exclusive == null -> listOf(answer)
            selectedAnswers.contains(answer) -> selectedAnswers - answer
            exclusive.contains(answer) -> listOf(answer)
            else -> selectedAnswers.filterNot { exclusive.contains(it) } + answer
        }
        showSelection()
        // The presenter is told after every tap, even when a single-choice re-tap leaves the list
        // unchanged.
        presenter.onAnswersSelected(selectedAnswers)
    }

    private fun showSelection() {
        // Every button's checked state is set from selectedAnswers, so buttons whose answer is not
        // in the list are unchecked.
        answerButtons.forEach { (button, answer) -> button.isChecked = selectedAnswers.contains(answer) }
    }

    /**
     * The presenter works with [Answer]: a resource text becomes a [ResourceAnswer], so flows that
     * read the chosen answer as one find it.
     */
    private fun AnswerOption2.toAnswer(): Answer = when (val text = answerText) {
        is AnswerOption2.AnswerText.ResAnswerText -> ResourceAnswer(text.resId, analyticsName, textGravity)
        is AnswerOption2.AnswerText.TitleAnswerText ->
            Answer(Answer.AnswerText.TitleText(text.title), analyticsName, textGravity)
        is AnswerOption2.AnswerText.TitleSubtitleAnswerText ->
            Answer(Answer.AnswerText.TitleAndSubtitleText(text.title, text.subtitle), analyticsName, textGravity)
    }

    companion object {
        private const val PARAM_QUESTIONNAIRE = "param_questionnaire"

        fun newInstance(questionnaire: OnBoardingQuestion, toolbarConfig: ToolbarConfig?): QuestionView {
            val fragment = QuestionView()
            val bundle = createArguments(toolbarConfig)
            bundle.putSerializable(PARAM_QUESTIONNAIRE, questionnaire)
            // Arguments are set before the fragment is returned, so onViewCreated finds them.
            fragment.arguments = bundle
            return fragment
        }
    }
}
