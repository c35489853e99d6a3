/*
 * Maps ovulation test result tags to drawable icons and string labels. Unlike the sibling mappers,
 * the sealed base class here declares only the abstract icon lookup. The label lookup therefore
 * sits inside the Symptoms object next to the icons, and any further subclass would get no label
 * lookup from this base class.
 */
package app.symptom.mapping

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.analytics2.OvulationTestType
import app.analytics2.Tag
import com.gartavio.womancalendar.R

/**
 * Sealed class for mapping of Ovulation Test symptom categories. Provides icon and label resources.
 */
sealed class OvulationTestMapper : TagPresentation {

    @DrawableRes
    abstract override fun getIconRes(tag: Tag): Int

    /**
     * Class for apply mapping of Ovulation Test symptoms.
     */
    data object Symptoms : OvulationTestMapper() {
        @DrawableRes
        override fun getIconRes(
            tag: Tag
        ): Int = when (tag) {
            OvulationTestType.POSITIVE -> R.drawable.ic_ovu_test_positive
            OvulationTestType.NEGATIVE -> R.drawable.ic_ovu_test_negative
            OvulationTestType.UNCERTAIN -> R.drawable.ic_ovu_test_uncertain
            else -> throw RuntimeException("Cannot find icon for tag " + tag.tag)
        }

        /**
         * Returns the same test_positive, test_negative and test_uncertain strings as the
         * pregnancy test mapper. The two categories therefore share label text and differ only in
         * their icons and tag types.
         */
        @StringRes
        override fun getLabelRes(
            tag: Tag
        ): Int = when (tag) {
            OvulationTestType.POSITIVE -> R.string.test_positive
            OvulationTestType.NEGATIVE -> R.string.test_negative
            OvulationTestType.UNCERTAIN -> R.string.test_uncertain
            else -> throw RuntimeException("Tag is not a ovulation test: " + tag.tag)
        }
    }
}
