/*
 * Maps vaginal discharge tags to string labels and drawable icons. The sealed base class keeps the
 * label lookup for the eight listed DischargeType values, and the Predicted and Symptoms objects
 * share it. Each of those objects supplies its own icon lookup over the same eight values and the
 * same drawables. Every lookup matches the tag by equality in a when expression and throws
 * RuntimeException for any tag not listed, so callers must route only discharge tags here.
 */
package app.symptom.mapping

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.analytics2.DischargeType
import app.analytics2.Tag
import com.gartavio.womancalendar.R

/**
 * Sealed class for mapping of Vaginal Discharge symptom categories. Provides icon and label resources.
 */
sealed class VaginalDischargeMapper : TagPresentation {

    @DrawableRes
    abstract override fun getIconRes(tag: Tag): Int

    @StringRes
    override fun getLabelRes(tag: Tag): Int = when (tag) {
        // NO_DISCHARGE is handled like any other value, with its own label here and its own icon
        // in both objects.
        DischargeType.NO_DISCHARGE -> R.string.vaginal_discharge_none
        DischargeType.SPOTTING -> R.string.vaginal_discharge_spotting
        DischargeType.STICKY -> R.string.vaginal_discharge_sticky
        DischargeType.CREAMY -> R.string.vaginal_discharge_creamy
        DischargeType.EGG_WHITE -> R.string.vaginal_discharge_egg_white
        DischargeType.WATERY -> R.string.vaginal_discharge_watery
        DischargeType.ATYPICAL -> R.string.vaginal_discharge_atypical
        DischargeType.BAD_ODOR -> R.string.vaginal_discharge_bad_odor
        else -> throw RuntimeException("Tag is not a discharge: " + tag.tag)
    }

    /**
     * Class for apply mapping of Vaginal discharge predicted symptoms.
     */
    data object Predicted : VaginalDischargeMapper() {
        /**
         * Lists the same eight tags as getLabelRes in a different order. Order has no effect
         * because each branch compares against a distinct value, so EGG_WHITE resolves to
         * ic_egg_white whatever its position.
         */
        @DrawableRes
        override fun getIconRes(
            tag: Tag
        ): Int = when (tag) {
            DischargeType.CREAMY -> R.drawable.ic_creamy
            DischargeType.STICKY -> R.drawable.ic_sticky
            DischargeType.NO_DISCHARGE -> R.drawable.ic_no_discharge
            DischargeType.WATERY -> R.drawable.ic_watery
            DischargeType.ATYPICAL -> R.drawable.ic_atypical
            DischargeType.BAD_ODOR -> R.drawable.ic_bad_odor
            DischargeType.SPOTTING -> R.drawable.ic_spotting
            DischargeType.EGG_WHITE -> R.drawable.ic_egg_white
            else -> throw RuntimeException(
                "Symptom = $tag is not supported in symptoms question"
            )
        }
    }

    /**
     * Class for apply mapping of Vaginal discharge symptoms.
     */
    data object Symptoms : VaginalDischargeMapper() {
        /**
         * Gives the same mapping as Predicted, and only the exception text differs: it appends
         * tag.tag instead of the tag's string form. When adding a DischargeType value, keep this
         * block, Predicted and getLabelRes in step.
         */
        @DrawableRes
        override fun getIconRes(
            tag: Tag
        ): Int = when (tag) {
            DischargeType.CREAMY -> R.drawable.ic_creamy
            DischargeType.STICKY -> R.drawable.ic_sticky
            DischargeType.NO_DISCHARGE -> R.drawable.ic_no_discharge
            DischargeType.WATERY -> R.drawable.ic_watery
            DischargeType.ATYPICAL -> R.drawable.ic_atypical
            DischargeType.BAD_ODOR -> R.drawable.ic_bad_odor
            DischargeType.SPOTTING -> R.drawable.ic_spotting
            DischargeType.EGG_WHITE -> R.drawable.ic_egg_white
            else -> throw RuntimeException("Cannot find icon for tag " + tag.tag)
        }
    }
}
