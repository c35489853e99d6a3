package com.gartavio.womancalendar.onboarding.step.questions.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.onboarding.question.OnBoardingQuestion
import com.gartavio.womancalendar.onboarding.common.question.extras.AnswerOption2
import com.google.android.material.button.MaterialButton

/**
 * Answer buttons of one onboarding question, one a row. A single-choice step listens with
 * setOnItemClicked and gets the tapped answer; a multi-choice step listens with
 * setOnItemsSelected and gets the selection after each tap. A tap toggles its answer; an exclusive
 * answer clears the others, and any other answer clears the exclusive ones.
 */
class QuestionnaireView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private var questionnaire: OnBoardingQuestion? = null
    private val selected = mutableListOf<AnswerOption2>()
    private var onItemClicked: ((AnswerOption2) -> Unit)? = null
    private var onItemsSelected: ((List<AnswerOption2>) -> Unit)? = null

    init {
        orientation = VERTICAL
    }

    fun setOnItemClicked(listener: (AnswerOption2) -> Unit) {
        onItemClicked = listener
    }

    fun setOnItemsSelected(listener: (List<AnswerOption2>) -> Unit) {
        onItemsSelected = listener
    }

    fun setQuestionnaire(questionnaire: OnBoardingQuestion) {
        this.questionnaire = questionnaire
        selected.clear()
        removeAllViews()
        (questionnaire.answers + questionnaire.exclusiveAnswers.orEmpty()).forEach { answer ->
            val button = MaterialButton(context)
            button.text = answer.answerText.resolveText(context)
            button.gravity = answer.textGravity
            button.setOnClickListener { onAnswerClicked(answer) }
            addView(button, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }

    private fun onAnswerClicked(answer: AnswerOption2) {
        val exclusive = questionnaire?.exclusiveAnswers.orEmpty()
        if (!selected.remove(answer)) {
            if (answer in exclusive) selected.clear() else selected.removeAll(exclusive)
            selected.add(answer)
        }
        for (i in 0 until childCount) {
            getChildAt(i).isSelected = allAnswers().getOrNull(i) in selected
        }
        onItemClicked?.invoke(answer)
        onItemsSelected?.invoke(selected.toList())
    }

    private fun allAnswers(): List<AnswerOption2> =
        questionnaire?.let { it.answers + it.exclusiveAnswers.orEmpty() }.orEmpty()
}
