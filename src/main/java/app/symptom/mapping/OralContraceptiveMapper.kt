/*
 * Maps oral contraceptive pill tags to string labels and drawable icons for the TagPresentation
 * contract. The sealed base class holds the label lookup for the three listed PillType values, and
 * the Symptoms object adds the icon lookup. Both lookups throw RuntimeException on any other tag.
 */
package app.symptom.mapping

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.analytics2.PillType
import app.analytics2.Tag
import com.gartavio.womancalendar.R

/**
 * Sealed class for mapping of Oral Contraceptive symptom categories. Provides icon and label resources.
 */
sealed class OralContraceptiveMapper : TagPresentation {

    @DrawableRes
    abstract override fun getIconRes(tag: Tag): Int

    @StringRes
    override fun getLabelRes(tag: Tag): Int = when (tag) {
        PillType.TODAY_PILL -> R.string.contraceptive_pill_today
        PillType.YESTERDAY_PILL -> R.string.contraceptive_pill_yesterday
        PillType.ALL -> R.string.contraceptive_pills_all
        else -> throw RuntimeException(
            "Tag is not an oral contraceptive: " + tag.tag
        )
    }

    /**
     * Class for apply mapping of Oral Contraceptive symptoms.
     */
    data object Symptoms : OralContraceptiveMapper() {
        @DrawableRes
        override fun getIconRes(
            tag: Tag
        ): Int = when (tag) {
            PillType.TODAY_PILL -> R.drawable.ic_oc_pill_taken
            // ALL reuses the TODAY_PILL drawable, so those two differ on screen only by label.
            // YESTERDAY_PILL is the only one of the three with its own drawable.
            PillType.ALL -> R.drawable.ic_oc_pill_taken
            PillType.YESTERDAY_PILL -> R.drawable.ic_oc_yesterday_pill
            else -> throw RuntimeException("Cannot find icon for tag " + tag.tag)
        }
    }
}
