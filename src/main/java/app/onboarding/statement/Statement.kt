/*
 * Holds one onboarding statement: its answers, step, title text and optional image and subtitle.
 * Equality, hashing and toString are written by hand over all five properties.
 */
package app.onboarding.statement

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.onboarding5.OnboardingStep
import java.io.Serializable

class Statement(
    val answers: List<QuestionExtras>,
    val step: OnboardingStep,
    @StringRes
    val titleRes: Int,
    @DrawableRes
    val imageRes: Int?,
    @StringRes
    val subtitleRes: Int?
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Statement) return false

        // List equality compares the answers one by one using QuestionExtras.equals, which also
        // checks each answer's extra count and tag.
        if (answers != other.answers) return false
        if (step != other.step) return false
        if (titleRes != other.titleRes) return false
        if (imageRes != other.imageRes) return false
        if (subtitleRes != other.subtitleRes) return false

        return true
    }

    /**
     * Each property is folded in with a factor of 31, in the same order that equals checks them.
     */
    override fun hashCode(): Int {
        var result = answers.hashCode()
        result = 31 * result + step.hashCode()
        result = 31 * result + titleRes.hashCode()
        // An Int? whose value is null hashes to 0, so a missing image or subtitle still adds a
        // stable term.
        result = 31 * result + imageRes.hashCode()
        result = 31 * result + subtitleRes.hashCode()

        return result
    }

    override fun toString(): String {
        return "Statement(answers=$answers, step=$step, titleRes=$titleRes, imageRes=$imageRes, " +
            "subtitleRes=$subtitleRes)"
    }
}
