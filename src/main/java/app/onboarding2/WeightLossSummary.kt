/*
 * Holds a user's weight-loss onboarding answers: weights, height, chosen options and an optional
 * event date. Every field defaults to zero or null, and the class is Java Serializable.
 */
package app.onboarding2

import com.gartavio.womancalendar.onboarding.common.question.extras.AnswerOption2
import org.threeten.bp.LocalDate
import java.io.Serializable

data class WeightLossSummary(
    val currentWeight: Float = 0f,
    val goalWeight: Float = 0f,
    val height: Double = 0.0,
    val typicalDayAnswer: AnswerOption2? = null,
    val wellnessGoalAnswer: ArrayList<AnswerOption2>? = null,
    val eatingPatternAnswer: AnswerOption2? = null,
    val specialEventAnswer: AnswerOption2? = null,
    val specialEventDate: LocalDate? = null,
    val interestsAnswer: ArrayList<AnswerOption2>? = null
) : Serializable
