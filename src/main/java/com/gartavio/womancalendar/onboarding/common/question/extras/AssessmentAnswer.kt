/*
 * A string-resource answer that carries a point score, with centered text, no icon, and equality
 * over resId, points and analyticsName.
 */
package com.gartavio.womancalendar.onboarding.common.question.extras

import androidx.annotation.StringRes

data class AssessmentAnswer(@StringRes private val resId: Int, val points: Int, override val analyticsName: String? = null)
    : Answer(Answer.AnswerText.ResText(resId), analyticsName) {

    override fun toString(): String = "AssessmentAnswer(res=$resId, points=$points, analyticsName=$analyticsName)"
}
