/*
 * Maps sex-related tags to string labels and drawable icons. The sealed base class supplies one
 * label lookup for the six listed SexType values, and two singleton objects, Predicted and
 * Symptoms, each supply an icon lookup. Both icon lookups return the same drawable for each of the
 * same six tags and differ only in the text of the exception they throw for an unlisted tag.
 */
package app.symptom.mapping

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.analytics2.SexType
import app.analytics2.Tag
import com.gartavio.womancalendar.R

/**
 * Sealed class for mapping of Sex symptom categories. Provides icon and label resources.
 */
sealed class SexMapper : TagPresentation {

    @DrawableRes
    abstract override fun getIconRes(tag: Tag): Int

    @StringRes
    override fun getLabelRes(tag: Tag): Int = when (tag) {
        SexType.SEX -> R.string.sex_sex
        SexType.ORGASM -> R.string.sex_orgasm
        // HIGH_SEX_DRIVE maps to the sex_drive string, the one key in this block not named after
        // its tag.
        SexType.HIGH_SEX_DRIVE -> R.string.sex_drive
        SexType.MASTURBATION -> R.string.sex_masturbation
        SexType.SEX_WITH_PROTECTION -> R.string.sex_with_protection
        SexType.SEX_WITHOUT_PROTECTION -> R.string.sex_without_protection
        else -> throw RuntimeException("Tag is not a sex: " + tag.tag)
    }

    /**
     * Class for apply mapping of Sex predicted symptoms.
     */
    data object Predicted : SexMapper() {
        /**
         * Embeds the tag's string form through a template, while getLabelRes and Symptoms append
         * tag.tag, so an unknown tag is reported in different text depending on which lookup
         * failed.
         */
        override fun getIconRes(
            tag: Tag
        ): Int = when (tag) {
            SexType.SEX -> R.drawable.ic_sex_sex
            SexType.ORGASM -> R.drawable.ic_orgasm
            SexType.HIGH_SEX_DRIVE -> R.drawable.ic_high_sex_drive
            SexType.MASTURBATION -> R.drawable.ic_masturbation
            SexType.SEX_WITH_PROTECTION -> R.drawable.ic_sex_with_protection
            SexType.SEX_WITHOUT_PROTECTION -> R.drawable.ic_sex_without_protection
            else -> throw RuntimeException(
                "Sex = $tag is not supported in symptoms question"
            )
        }
    }

    /**
     * Class for apply mapping of Sex symptoms.
     */
    data object Symptoms : SexMapper() {
        /**
         * Mirrors Predicted tag for tag. A new SexType value needs a branch here, in Predicted and
         * in getLabelRes, or whichever lookup lacks it throws at runtime.
         */
        @DrawableRes
        override fun getIconRes(
            tag: Tag
        ): Int = when (tag) {
            SexType.SEX -> R.drawable.ic_sex_sex
            SexType.ORGASM -> R.drawable.ic_orgasm
            SexType.HIGH_SEX_DRIVE -> R.drawable.ic_high_sex_drive
            SexType.MASTURBATION -> R.drawable.ic_masturbation
            SexType.SEX_WITH_PROTECTION -> R.drawable.ic_sex_with_protection
            SexType.SEX_WITHOUT_PROTECTION -> R.drawable.ic_sex_without_protection
            else -> throw RuntimeException("Cannot find icon for tag " + tag.tag)
        }
    }
}
