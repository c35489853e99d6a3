/*
 * Shows a statement's answers as a horizontal row of buttons that allows only one choice.
 * setStatement builds and adds one button per answer, in the order of the answers. Tapping a
 * button removes the outline from the earlier choice, outlines the tapped button and passes a
 * one-item list to the callback given through setOnItemsSelected.
 */
package com.gartavio.womancalendar.onboarding.common.statement.extras

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import app.onboarding.statement.QuestionExtras
import app.onboarding.statement.Statement
import app.ui.helpers.dpToPxInt
import app.ui.helpers.ThemeAttributes
import com.google.android.material.button.MaterialButton
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.common.question.extras.Answer

class StatementView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    private val answerViews: MutableMap<MaterialButton, QuestionExtras> = mutableMapOf()
    /**
     * Starts as a no-op, so taps that come before setOnItemsSelected are dropped.
     */
    private var onItemsSelected: (List<QuestionExtras>) -> Unit = this::noOpSelection
    /**
     * Holds at most one entry, because selectAnswer clears it before adding.
     */
    private val selectedButtons: MutableMap<MaterialButton, QuestionExtras> = hashMapOf()
    /**
     * These 8 dp serve both as the row's side padding and as each button's side margin. The outer
     * edge therefore gets 16 dp, and neighbouring buttons sit 8 + 8 = 16 dp apart.
     */
    private val sidePadding = 8.dpToPxInt()
    private val strokeWidth = 2.dpToPxInt()

    private var statement: Statement? = null

    init {
        orientation = HORIZONTAL
        setPadding(sidePadding, 0, sidePadding, 0)
    }

    private fun createAnswerButton(answer: QuestionExtras): MaterialButton {
        val wrapper = ContextThemeWrapper(
            context, R.style.WomanCalendar_Button_OnBoardingStatementAnswerInactive
        )
        val button = MaterialButton(
            wrapper,
            null,
            R.style.WomanCalendar_Button_OnBoardingStatementAnswerInactive
        )

        val layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Every button gets weight 1, so the buttons share the row's width equally. With three
        // answers, each gets a third.
        layoutParams.weight = 1F
        layoutParams.setMargins(sidePadding, 0, sidePadding, 0)
        button.layoutParams = layoutParams
        button.backgroundTintList = ContextCompat.getColorStateList(
            context,
            ThemeAttributes.getResourceIdAttr(
                context,
                R.attr.generalSegmentBackgroundColor
            )
        )

        // Only text given as a resource id is accepted. The other text kinds throw, which aborts
        // setStatement for that statement.
        when (val answerText = answer.answerText) {
            is Answer.AnswerText.TitleAndSubtitleText, is Answer.AnswerText.TitleText -> throw RuntimeException(
                "Title ans Subtitle are not supported in StatementView"
            )
            is Answer.AnswerText.ResText -> button.setText(answerText.resId)
        }
        button.minHeight = 48.dpToPxInt()
        button.setOnClickListener { selectAnswer(button, answer) }
        return button
    }

    private fun noOpSelection(answers: List<QuestionExtras>) {}

    private fun selectAnswer(answerView: MaterialButton, answer: QuestionExtras) {
        // Removing the outline from the earlier choice keeps just one button looking selected.
        selectedButtons.forEach { (button, _) ->
            button.strokeWidth = 0
        }
        selectedButtons.clear()

        selectedButtons[answerView] = answer
        answerView.strokeWidth = strokeWidth
        // The callback always receives exactly one answer, the one just tapped.
        onItemsSelected.invoke(listOf(answer))
    }

    fun setOnItemsSelected(onAnswerSelected: (List<QuestionExtras>) -> Unit) {
        onItemsSelected = onAnswerSelected
    }

    fun setStatement(statement: Statement) {
        this.statement = statement
        statement.answers.forEach {
            val answerView = createAnswerButton(it)
            answerViews[answerView] = it
            addView(answerView)
        }
    }
}
