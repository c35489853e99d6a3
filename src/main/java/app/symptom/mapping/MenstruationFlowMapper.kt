/*
 * Maps menstrual flow tags to a drawable icon and a string label for display. The sealed base
 * class implements TagPresentation with one label lookup that all subclasses share, and each
 * subclass supplies its own icon lookup; Symptoms is the only subclass here. Both lookups compare
 * the tag against the three listed FlowType values in a when expression and throw RuntimeException
 * for any other tag, so callers must pass only flow tags.
 */
package app.symptom.mapping

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.analytics2.FlowType
import app.analytics2.Tag
import com.gartavio.womancalendar.R

/**
 * Sealed class for mapping of Menstruation Flow symptom categories. Provides icon and label resources.
 */
sealed class MenstruationFlowMapper : TagPresentation {

    @DrawableRes
    abstract override fun getIconRes(tag: Tag): Int

    @StringRes
    override fun getLabelRes(tag: Tag): Int = when (tag) {
        FlowType.LIGHT -> R.string.menstruation_flow_light
        FlowType.MODERATE -> R.string.menstruation_flow_moderate
        FlowType.HEAVY -> R.string.menstruation_flow_heavy
        else -> throw RuntimeException("Tag is not a menstrual flow: " + tag.tag)
    }

    /**
     * Class for apply mapping of Menstruation flow symptoms.
     */
    data object Symptoms : MenstruationFlowMapper() {
        @DrawableRes
        override fun getIconRes(
            tag: Tag
        ): Int = when (tag) {
            FlowType.LIGHT -> R.drawable.ic_menstruation_flow_light
            // MODERATE uses a drawable named medium, while its label uses the moderate string.
            FlowType.MODERATE -> R.drawable.ic_menstruation_flow_medium
            FlowType.HEAVY -> R.drawable.ic_menstruation_flow_heavy
            else -> throw RuntimeException("Cannot find icon for tag " + tag.tag)
        }
    }
}
