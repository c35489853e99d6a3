/*
 * An answer tied to an analytics Tag, whose only constructor is protected and takes no arguments,
 * with its fields starting at zero or null.
 */
package com.gartavio.womancalendar.onboarding.common.question.extras

import androidx.annotation.StringRes
import app.analytics2.Tag

class SymptomAnswer protected constructor() : Answer(Answer.AnswerText.ResText(0), null, 0, null) {
    @StringRes
    private val answerRes: Int = 0
    override val analyticsName: String? = null
    override val icon: Answer.AnswerIcon? = null
    lateinit var tag: Tag
        private set

    /**
     * Equality and hashing cover answerRes, analyticsName, icon and tag, and leave out the base
     * answerText and textGravity. Both read the lateinit tag, so it must be initialized before
     * either is called.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SymptomAnswer) return false
        if (answerRes != other.answerRes) return false
        if (analyticsName != other.analyticsName) return false
        if (icon != other.icon) return false
        if (tag != other.tag) return false
        return true
    }

    override fun hashCode(): Int {
        var result = answerRes.hashCode()
        result = 31 * result + (analyticsName?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + tag.hashCode()
        return result
    }

    override fun toString(): String =
        "SymptomAnswer(answerRes=$answerRes, analyticsName=$analyticsName, icon=$icon, tag=$tag)"
}
