/*
 * Builds an Answer from a string resource id wrapped as ResText, and each overridden property
 * holds the same value passed to the base.
 */
package com.gartavio.womancalendar.onboarding.common.question.extras

import android.view.Gravity
import androidx.annotation.StringRes

open class ResourceAnswer(
    @StringRes private val answerRes: Int,
    override val analyticsName: String?,
    override val textGravity: Int = Gravity.CENTER,
    override val icon: Answer.AnswerIcon? = null
) : Answer(
    Answer.AnswerText.ResText(answerRes),
    analyticsName,
    textGravity,
    icon
)
