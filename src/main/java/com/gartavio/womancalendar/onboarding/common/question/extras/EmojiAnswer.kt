/*
 * Builds an answer option from a string-resource label and an emoji, with the label aligned to the
 * start and centered vertically and the emoji shown as an EmojiIcon with default measurements.
 */
package com.gartavio.womancalendar.onboarding.common.question.extras

import android.view.Gravity
import androidx.annotation.StringRes

/**
 * answerRes is kept privately so it can take part in equals, hashCode and toString. The base class
 * receives it wrapped in a ResAnswerText.
 */
class EmojiAnswer(
    @StringRes private val answerRes: Int,
    override val analyticsName: String?,
    val emoji: String,
) : AnswerOption2(
    answerText = AnswerOption2.AnswerText.ResAnswerText(answerRes),
    analyticsName = analyticsName,
    textGravity = Gravity.START or Gravity.CENTER_VERTICAL,
    icon = AnswerOption2.AnswerIcon.EmojiIcon(emoji = emoji)
) {

    /**
     * Compares only the three constructor inputs, which every inherited value is built from, and
     * requires the other object to be an EmojiAnswer.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmojiAnswer) return false

        if (answerRes != other.answerRes) return false
        if (analyticsName != other.analyticsName) return false
        if (emoji != other.emoji) return false

        return true
    }

    /**
     * Hashes the same three inputs in the same order that equals checks them.
     */
    override fun hashCode(): Int {
        var result = answerRes.hashCode()
        result = 31 * result + (analyticsName?.hashCode() ?: 0)
        result = 31 * result + emoji.hashCode()
        return result
    }

    override fun toString(): String {
        return "EmojiAnswer(answerRes=$answerRes, analyticsName=$analyticsName, emoji=$emoji)"
    }
}
