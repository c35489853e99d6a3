package com.gartavio.womancalendar.onboarding.common.question.extras

import androidx.annotation.StringRes

/**
 * An answer shown by its string resource, with the label that analytics reports for it.
 */
open class AnswerOption(
    @StringRes val androidStringId: Int,
    analyticsName: String?,
) : AnswerOption2(AnswerOption2.AnswerText.ResAnswerText(androidStringId), analyticsName)
