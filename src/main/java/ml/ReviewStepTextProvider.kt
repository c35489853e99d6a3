package ml

import androidx.annotation.StringRes
import com.gartavio.womancalendar.R

/**
 * Texts of the onboarding review step: three reviews, each a linked heading and a body, one set for
 * the pregnancy flow and one for cycle tracking. The index is the review's place, 0 to 2.
 */
object ReviewStepTextProvider {

    private val cycleLinkedTexts = intArrayOf(
        R.string.on_boarding_review_step_cycle_linked_1,
        R.string.on_boarding_review_step_cycle_linked_2,
        R.string.on_boarding_review_step_cycle_linked_3,
    )
    private val cycleTexts = intArrayOf(
        R.string.on_boarding_review_step_cycle_text_1,
        R.string.on_boarding_review_step_cycle_text_2,
        R.string.on_boarding_review_step_cycle_text_3,
    )
    private val pregnancyLinkedTexts = intArrayOf(
        R.string.on_boarding_review_step_pregnancy_linked_1,
        R.string.on_boarding_review_step_pregnancy_linked_2,
        R.string.on_boarding_review_step_pregnancy_linked_3,
    )
    private val pregnancyTexts = intArrayOf(
        R.string.on_boarding_review_step_pregnancy_text_1,
        R.string.on_boarding_review_step_pregnancy_text_2,
        R.string.on_boarding_review_step_pregnancy_text_3,
    )

    @StringRes
    fun linkedText(isPregnancyFlow: Boolean, index: Int): Int =
        (if (isPregnancyFlow) pregnancyLinkedTexts else cycleLinkedTexts)[index]

    @StringRes
    fun text(isPregnancyFlow: Boolean, index: Int): Int =
        (if (isPregnancyFlow) pregnancyTexts else cycleTexts)[index]
}
