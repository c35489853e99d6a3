package com.gartavio.womancalendar.onboarding.extras

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.gartavio.womancalendar.R
import app.onboarding.question.OnBoardingQuestion as Questionnaire
import app.ui.helpers.ThemeAttributes
import app.ui.utils.dpToPxInt
import com.gartavio.womancalendar.onboarding.common.question.extras.AnswerOption2 as QuestionAnswer

/**
 * Vertical list with one outlined button per answer. A visible stroke marks an answer as selected,
 * and selectedButtons holds exactly the outlined buttons.
 */
class QuestionnaireView : LinearLayout {

    private var minAnswerHeight: Int = 0
    private var answerMarginPx: Int = 16.dpToPxInt()
    private var strokeWidthPx: Int = 2.dpToPxInt()
    /**
     * Iteration order is not defined, so multi-choice results reach the listener in no fixed
     * order.
     */
    private val selectedButtons = HashMap<MaterialButton, QuestionAnswer>()
    private val answerButtons = LinkedHashMap<MaterialButton, QuestionAnswer>()
    private lateinit var questionnaire: Questionnaire

    private var onItemsSelected: (List<QuestionAnswer>) -> Unit = {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL
        attrs?.let { readStyleAttributes(it) }
    }

    private fun readStyleAttributes(attrs: AttributeSet) {
        context.theme.obtainStyledAttributes(
            attrs,
            intArrayOf(R.attr.questionnaireMinHeight),
            0, 0
        ).apply {
            try {
                // Index 0 is questionnaireMinHeight, the only attribute read. A missing value
                // gives 0, which keeps the style's own minimum height.
                minAnswerHeight = getDimension(0, 0f).toInt()
            } finally {
                // Recycling in finally releases the TypedArray even if reading the dimension
                // throws.
                recycle()
            }
        }
    }

    private fun createAnswerButton(answer: QuestionAnswer): MaterialButton {
        val themedContext = ContextThemeWrapper(context, R.style.WomanCalendar_Button_OnBoardingNewAnswerInactive)
        val button = MaterialButton(themedContext, null, R.style.WomanCalendar_Button_OnBoardingNewAnswerInactive)
        val params = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.setMargins(answerMarginPx, 0, answerMarginPx, 0)
        button.layoutParams = params
        button.backgroundTintList = ContextCompat.getColorStateList(context, ThemeAttributes.getResourceIdAttr(context, R.attr.onBoardingAnswerBackgroundColor))
        button.text = answer.answerText.resolveText(context)
        if (minAnswerHeight > 0) {
            button.minHeight = minAnswerHeight
        }
        button.setOnClickListener { toggleAnswer(button, answer) }
        return button
    }

    /**
     * In single choice, every tap clears the old selection and selects the tapped answer, so it
     * never deselects. In a multi-choice question, its exclusiveAnswers are exclusive: tapping one
     * clears all others. Tapping any answer while an exclusive one is selected also clears first.
     * Other taps toggle only the tapped button.
     */
    private fun toggleAnswer(button: MaterialButton, answer: QuestionAnswer) {
        // A question with exclusive answers is a multi-choice one.
        val questionnaire = questionnaire.takeIf { it.exclusiveAnswers != null }
        val isMultiChoice = questionnaire != null
        val isExclusive = questionnaire?.exclusiveAnswers?.contains(answer) ?: false
        val isSelectedExclusive =
            questionnaire != null && selectedButtons.values.any { it in questionnaire.exclusiveAnswers.orEmpty() }
        // Drop earlier choices unless this is a plain multi-choice toggle
        if (!isMultiChoice || isExclusive || isSelectedExclusive) {
            selectedButtons.forEach { it.key.strokeWidth = 0 }
            selectedButtons.clear()
        }
        // After an exclusive clear the map is empty, so a repeated tap on an exclusive answer
        // re-selects it rather than toggling it off.
        if (selectedButtons.containsKey(button) && isMultiChoice) {
            button.strokeWidth = 0
            selectedButtons.remove(button)
        } else {
            selectedButtons[button] = answer
            button.strokeWidth = strokeWidthPx
        }
        // Single choice reports only the tapped answer. Multi-choice reports the whole current
        // selection, which may be empty.
        onItemsSelected(if (isMultiChoice) getSelected() else listOf(answer))
    }

    private fun getSelected(): List<QuestionAnswer> {
        return selectedButtons.values.toList()
    }

    fun setOnItemsSelected(onAnswerSelected: (List<QuestionAnswer>) -> Unit) {
        onItemsSelected = onAnswerSelected
    }

    /**
     * The questionnaire is assigned before any button exists, so a click never reads the lateinit
     * field unset. Buttons are appended after any existing children.
     */
    fun setQuestionnaire(questionnaire: Questionnaire) {
        this.questionnaire = questionnaire
        questionnaire.answers.forEach {
            val button = createAnswerButton(it)
            answerButtons[button] = it
            addView(button)
        }
    }
}
