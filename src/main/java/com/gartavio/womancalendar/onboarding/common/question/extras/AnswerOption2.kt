/*
 * Models one selectable answer to an onboarding question: a label, an optional analytics name, a
 * text gravity and an optional icon. The label is a sealed AnswerText, and resolveText turns a
 * string resource, a plain title or a title with a subtitle into display text. The icon is a
 * sealed AnswerIcon that carries an inset, a size and a padding, and is either a drawable with an
 * optional shape or an emoji. Every type defines value equality and a hash over its own fields,
 * and each is Serializable, so whole options can be compared and serialized.
 */
package com.gartavio.womancalendar.onboarding.common.question.extras

import android.content.Context
import android.view.Gravity
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.ui.helpers.dpToPxInt
import java.io.Serializable

/**
 * The properties are open so subclasses such as EmojiAnswer can override them. textGravity
 * defaults to centered text and icon defaults to none.
 */
open class AnswerOption2(
    open val answerText: AnswerText,
    open val analyticsName: String?,
    open val textGravity: Int = Gravity.CENTER,
    open val icon: AnswerIcon? = null,
) : Serializable {

    /**
     * Reads the four properties through their getters, so a subclass's overriding values are the
     * ones compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnswerOption2) return false

        if (answerText != other.answerText) return false
        if (analyticsName != other.analyticsName) return false
        if (textGravity != other.textGravity) return false
        if (icon != other.icon) return false

        return true
    }

    /**
     * Hashes the same four properties that equals compares, using the 31 multiplier, with a null
     * analyticsName or icon adding 0, so equal options hash alike.
     */
    override fun hashCode(): Int {
        var result = answerText.hashCode()
        result = 31 * result + (analyticsName?.hashCode() ?: 0)
        result = 31 * result + textGravity
        result = 31 * result + (icon?.hashCode() ?: 0)
        return result
    }

    sealed class AnswerText : Serializable {

        /**
         * The when is exhaustive over the three sealed subclasses, so any new subclass needs a
         * branch here. Only ResAnswerText uses the Context. A title "Often" with subtitle "daily"
         * resolves to "Often daily".
         */
        fun resolveText(context: Context): String {
            return when (this) {
                is ResAnswerText -> context.getString(resId)
                is TitleAnswerText -> title
                is TitleSubtitleAnswerText -> "$title $subtitle"
            }
        }

        class ResAnswerText(@StringRes val resId: Int) : AnswerText() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ResAnswerText) return false

                if (resId != other.resId) return false

                return true
            }

            /**
             * The resource id itself is the hash, which matches equals because equals compares
             * only resId.
             */
            override fun hashCode(): Int {
                return resId
            }

            override fun toString(): String {
                return "Res(resId=$resId)"
            }
        }

        class TitleAnswerText(val title: String) : AnswerText() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is TitleAnswerText) return false

                if (title != other.title) return false

                return true
            }

            override fun hashCode(): Int {
                return title.hashCode()
            }

            override fun toString(): String {
                return "Title(title=$title)"
            }
        }

        class TitleSubtitleAnswerText(val title: String, val subtitle: String) : AnswerText() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is TitleSubtitleAnswerText) return false

                if (title != other.title) return false
                if (subtitle != other.subtitle) return false

                return true
            }

            /**
             * Combines title and subtitle in that order, so swapping the two strings usually gives
             * a different hash.
             */
            override fun hashCode(): Int {
                var result = title.hashCode()
                result = 31 * result + subtitle.hashCode()
                return result
            }

            override fun toString(): String {
                return "TitleAndSubtitle(title=$title, subtitle=$subtitle)"
            }
        }
    }

    /**
     * Holds the measurements shared by every icon; each subclass passes its own values up through
     * this constructor.
     */
    sealed class AnswerIcon(
        val iconInset: Int,
        val iconSize: Int,
        val iconPadding: Int
    ) : Serializable {

        /**
         * Declared abstract so each icon subclass must supply a hash to go with its own equals.
         */
        abstract override fun hashCode(): Int

        /**
         * Passes 0 for inset, size and padding, so those always read 0 here. The drawable and
         * shape are set later through the mutable properties, which both start as null.
         */
        class DrawableIcon protected constructor() : AnswerIcon(0, 0, 0) {

            @DrawableRes
            var iconRes: Int? = null
            var shape: IconShape? = null

            /**
             * Compares the inherited measurements as well as iconRes and shape. A null iconRes or
             * shape matches only another null.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is DrawableIcon) return false

                if (iconInset != other.iconInset) return false
                if (iconSize != other.iconSize) return false
                if (iconPadding != other.iconPadding) return false
                if (iconRes != other.iconRes) return false
                if (shape != other.shape) return false

                return true
            }

            override fun hashCode(): Int {
                var result = iconInset.hashCode()
                result = 31 * result + iconSize.hashCode()
                result = 31 * result + iconPadding.hashCode()
                result = 31 * result + (iconRes?.hashCode() ?: 0)
                result = 31 * result + (shape?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "Drawable(iconInset=$iconInset, iconSize=$iconSize, iconPadding=$iconPadding, iconRes=$iconRes, shape=$shape)"
            }
        }

        /**
         * Default size and padding come from 28.dpToPxInt() and 16.dpToPxInt(), evaluated each time
         * an instance is built without them.
         */
        class EmojiIcon(
            iconInset: Int = 0,
            iconSize: Int = 28.dpToPxInt(),
            iconPadding: Int = 16.dpToPxInt(),
            val emoji: String = "",
        ) : AnswerIcon(iconInset, iconSize, iconPadding) {

            /**
             * Equal when all three measurements and the emoji text match, so two icons built with
             * default sizes are equal whenever the dp conversions give the same pixels.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is EmojiIcon) return false

                if (iconInset != other.iconInset) return false
                if (iconSize != other.iconSize) return false
                if (iconPadding != other.iconPadding) return false
                if (emoji != other.emoji) return false

                return true
            }

            override fun hashCode(): Int {
                var result = iconInset.hashCode()
                result = 31 * result + iconSize.hashCode()
                result = 31 * result + iconPadding.hashCode()
                result = 31 * result + emoji.hashCode()
                return result
            }

            override fun toString(): String {
                return "Emoji(iconInset=$iconInset, iconSize=$iconSize, iconPadding=$iconPadding, emoji=$emoji)"
            }
        }

        /**
         * OVAL is the only shape. A DrawableIcon's shape may also stay null.
         */
        enum class IconShape { OVAL }
    }
}
