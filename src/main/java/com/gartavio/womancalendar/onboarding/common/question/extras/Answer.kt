/*
 * Models one onboarding answer as a serializable value made of text, an optional analytics name, a
 * text gravity and an optional icon. Text and icon come from closed sealed families, so a renderer
 * can match every variant exhaustively. Equality and hashing are by value, so answers can be found
 * with contains in other answer lists.
 */
package com.gartavio.womancalendar.onboarding.common.question.extras

import android.view.Gravity
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.ui.utils.dpToPxInt
import java.io.Serializable

open class Answer(
    open val answerText: AnswerText,
    open val analyticsName: String?,
    open val textGravity: Int = Gravity.CENTER,
    open val icon: AnswerIcon? = null
) : Serializable {

    /**
     * Compares through the open getters, so a subclass is compared by its overridden values, and
     * any Answer subtype with equal properties counts as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Answer) return false
        if (answerText != other.answerText) return false
        if (analyticsName != other.analyticsName) return false
        if (textGravity != other.textGravity) return false
        if (icon != other.icon) return false
        return true
    }

    override fun hashCode(): Int {
        var result = answerText.hashCode()
        // A null analytics name or icon contributes 0, and textGravity is folded in as its raw
        // int.
        result = 31 * result + (analyticsName?.hashCode() ?: 0)
        result = 31 * result + textGravity
        result = 31 * result + (icon?.hashCode() ?: 0)
        return result
    }

    sealed class AnswerText: Serializable {
        data class TitleText(val title: String) : AnswerText() {
            override fun toString(): String = "Title(title=$title)"
        }
        data class ResText(@StringRes val resId: Int) : AnswerText() {
            override fun toString(): String = "Res(resId=$resId)"
        }
        data class TitleAndSubtitleText(val title: String, val subtitle: String) : AnswerText() {
            override fun toString(): String = "TitleAndSubtitle(title=$title, subtitle=$subtitle)"
        }
    }

    sealed class AnswerIcon(open val iconInset: Int, open val iconSize: Int, open val iconPadding: Int): Serializable {
        /**
         * Abstract, so each icon subclass must supply hashCode, which the data classes below
         * generate from their constructor fields.
         */
        abstract override fun hashCode(): Int

        data class DrawableIcon(override val iconInset: Int, override val iconSize: Int, override val iconPadding: Int, @DrawableRes val iconRes: Int?, val iconShape: IconShape? = null) : AnswerIcon(iconInset, iconSize, iconPadding) {
            override fun toString(): String =
                "Drawable(iconInset=$iconInset, iconSize=$iconSize, iconPadding=$iconPadding, iconRes=$iconRes, shape=$iconShape)"
        }
        /**
         * The defaults go through dpToPxInt when each instance is built, so the sizes are held in
         * pixels.
         */
        data class EmojiIcon(override val iconInset: Int = 0, override val iconSize: Int = 28.dpToPxInt(), override val iconPadding: Int = 16.dpToPxInt(), val emoji: String = "") : AnswerIcon(iconInset, iconSize, iconPadding) {
            override fun toString(): String =
                "Emoji(iconInset=$iconInset, iconSize=$iconSize, iconPadding=$iconPadding, emoji=$emoji)"
        }
        enum class IconShape {OVAL}
    }
}
