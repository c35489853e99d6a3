/*
 * Inflates the skin question layout and taps the answer buttons of its questionnaire view,
 * checking which answers the selection listener reports after each tap. Regular answers can be
 * combined with each other, while the answer from the second list excludes all others.
 */
package com.gartavio.womancalendar.onboarding.step

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.onboarding.OnboardingStep
import app.onboarding.question.OnBoardingQuestion
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.common.question.extras.AnswerOption2
import com.gartavio.womancalendar.onboarding.common.question.extras.AnswerOption2.AnswerText.TitleAnswerText
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import xb.SkinQuestionBinding

/**
 * The legacy multi-choice question steps (skin, sleep, medicine, ...) show their question in the
 * layout's questionnaire view and hand the presenter the selection after each tap.
 */
@RunWith(RobolectricTestRunner::class)
class LegacyQuestionStepTest {

    /**
     * Each AnswerOption2 pairs the text shown on its button with a value. tap finds a button by
     * that text.
     */
    private val dry = AnswerOption2(TitleAnswerText("Dry"), "dry")
    private val oily = AnswerOption2(TitleAnswerText("Oily"), "oily")
    private val none = AnswerOption2(TitleAnswerText("None of these"), "none")

    @Test
    fun anExclusiveAnswerClearsTheOthersAndAnyOtherAnswerClearsIt() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val binding: SkinQuestionBinding = DataBindingUtil.inflate(inflater, R.layout.fr_onboarding_step_skin, null, false)
        val view = binding.questionnaireView
        var selection: List<AnswerOption2> = emptyList()
        // The first list holds the answers that can be combined and the second the exclusive one.
        // One button is made per answer, 3 in all.
        view.setQuestionnaire(OnBoardingQuestion(listOf(dry, oily), listOf(none), OnboardingStep.GOAL, R.string.onboarding_experts_continue))
        view.setOnItemsSelected { selection = it }

        // Every child of the questionnaire view is taken to be a MaterialButton, and the cast
        // fails otherwise.
        fun tap(text: String) = (0 until view.childCount).map { view.getChildAt(it) as MaterialButton }
            .first { it.text.toString() == text }.performClick()

        assertEquals(3, view.childCount)
        tap("Dry"); tap("Oily")
        assertEquals(listOf(dry, oily), selection)
        // Tapping the exclusive answer drops both answers chosen before it.
        tap("None of these")
        assertEquals(listOf(none), selection)
        // Tapping a regular answer drops the exclusive one. Tapping the same answer again
        // deselects it and leaves the selection empty.
        tap("Oily")
        assertEquals(listOf(oily), selection)
        tap("Oily")
        assertEquals(emptyList<AnswerOption2>(), selection)
    }
}
