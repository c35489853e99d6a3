/*
 * Maps pregnancy test result tags to string labels and drawable icons. The sealed base class
 * shares the label lookup across its subclasses, and Symptoms supplies the icons. Both lookups
 * compare the tag to the three listed PregnancyTestType values and throw RuntimeException for
 * anything else.
 */
package app.symptom.mapping

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.analytics2.PregnancyTestType
import app.analytics2.Tag
import com.gartavio.womancalendar.R

/**
 * Sealed class for mapping of Pregnancy Test symptom categories. Provides icon and label resources.
 */
sealed class PregnancyTestMapper : TagPresentation {

    @DrawableRes
    abstract override fun getIconRes(tag: Tag): Int

    @StringRes
    override fun getLabelRes(tag: Tag): Int = when (tag) {
        // These are the same generic test result strings that the ovulation test mapper uses, so
        // editing them changes the text for both categories.
        PregnancyTestType.POSITIVE -> R.string.test_positive
        PregnancyTestType.NEGATIVE -> R.string.test_negative
        PregnancyTestType.UNCERTAIN -> R.string.test_uncertain
        else -> throw RuntimeException(
            "Tag is not a pregnancy test: " + tag.tag
        )
    }

    /**
     * Class for apply mapping of Pregnancy Test symptoms.
     */
    data object Symptoms : PregnancyTestMapper() {
        @DrawableRes
        override fun getIconRes(
            tag: Tag
        ): Int = when (tag) {
            // These drawables are specific to pregnancy tests, and they are what tell a result
            // here apart from an ovulation result that has the same label.
            PregnancyTestType.POSITIVE -> R.drawable.ic_preg_test_positive
            PregnancyTestType.NEGATIVE -> R.drawable.ic_preg_test_negative
            PregnancyTestType.UNCERTAIN -> R.drawable.ic_preg_test_uncertain
            else -> throw RuntimeException(
                "Cannot find icon for tag " + tag.tag
            )
        }
    }
}
