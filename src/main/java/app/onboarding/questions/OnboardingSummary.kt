/*
 * Collects chosen onboarding answers into one Serializable value; every field has a default (empty
 * list or null), so partial answers still construct.
 */
package app.onboarding.questions

import com.gartavio.womancalendar.onboarding.common.question.extras.AnswerOption
import java.io.Serializable

data class OnboardingSummary(
    val cycleRelatedSymptoms: ArrayList<AnswerOption> = ArrayList(),
    val prenatalSupplements: AnswerOption? = null,
    val cycleRegularity: AnswerOption? = null,
    val physicalActivity: AnswerOption? = null
) : Serializable
