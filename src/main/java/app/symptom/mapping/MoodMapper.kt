/*
 * Maps mood tags to string labels and drawable icons through the TagPresentation contract. The
 * label lookup sits in the sealed base class and covers the twelve listed MoodType values, so both
 * subclasses share it. The icon lookups differ: Predicted knows five moods, Symptoms knows all
 * twelve, and each throws RuntimeException for a tag it does not list.
 */
package app.symptom.mapping

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.analytics2.MoodType
import app.analytics2.Tag
import com.gartavio.womancalendar.R

/**
 * Sealed class for mapping of Mood symptom categories. Provides icon and label resources.
 */
sealed class MoodMapper : TagPresentation {

    @DrawableRes
    abstract override fun getIconRes(tag: Tag): Int

    @StringRes
    override fun getLabelRes(tag: Tag): Int = when (tag) {
        MoodType.INDIFFERENT -> R.string.mood_indifferent
        MoodType.HAPPY -> R.string.mood_happy
        MoodType.SAD -> R.string.mood_sad
        MoodType.ANGRY -> R.string.mood_angry
        MoodType.EXCITED -> R.string.mood_excited
        MoodType.PANICKING -> R.string.mood_panicking
        MoodType.INSPIRED -> R.string.mood_inspired
        MoodType.MELANCHOLY -> R.string.mood_melancholy
        MoodType.NEUTRAL -> R.string.mood_neutral
        MoodType.ANXIOUS -> R.string.mood_anxious
        MoodType.CHANGEABLE -> R.string.mood_changeable
        MoodType.STRESS -> R.string.mood_stress
        else -> throw RuntimeException("Tag is not a mood: " + tag.tag)
    }

    /**
     * Class for apply mapping of Mood predicted symptoms.
     */
    data object Predicted : MoodMapper() {
        /**
         * Covers only CHANGEABLE, NEUTRAL, INSPIRED, HAPPY and STRESS. For example, SAD gets a
         * label from getLabelRes but throws here, so a caller that asks for both label and icon
         * must keep predicted tags within these five. The error message puts the whole tag in
         * through a string template, while the other lookups append tag.tag.
         */
        @DrawableRes
        override fun getIconRes(
            tag: Tag
        ): Int = when (tag) {
            MoodType.CHANGEABLE -> R.drawable.ic_changeable
            MoodType.NEUTRAL -> R.drawable.ic_neutral
            MoodType.INSPIRED -> R.drawable.ic_inspired
            MoodType.HAPPY -> R.drawable.ic_happy
            MoodType.STRESS -> R.drawable.ic_stressed
            else -> throw RuntimeException(
                "Symptom = $tag is not supported in symptoms question"
            )
        }
    }

    /**
     * Class for apply mapping of Mood symptoms.
     */
    data object Symptoms : MoodMapper() {
        /**
         * Lists the same twelve moods as getLabelRes, so any tag that gets a label also gets an
         * icon here. A new MoodType value needs a branch in both when blocks, or the lookup that
         * lacks it throws at runtime.
         */
        @DrawableRes
        override fun getIconRes(
            tag: Tag
        ): Int = when (tag) {
            MoodType.CHANGEABLE -> R.drawable.ic_changeable
            MoodType.NEUTRAL -> R.drawable.ic_neutral
            MoodType.INSPIRED -> R.drawable.ic_inspired
            MoodType.HAPPY -> R.drawable.ic_happy
            MoodType.STRESS -> R.drawable.ic_stressed
            MoodType.SAD -> R.drawable.ic_sad
            MoodType.ANGRY -> R.drawable.ic_angry
            MoodType.ANXIOUS -> R.drawable.ic_anxious
            MoodType.INDIFFERENT -> R.drawable.ic_indifferent
            MoodType.MELANCHOLY -> R.drawable.ic_melancholy
            MoodType.PANICKING -> R.drawable.ic_panicking
            MoodType.EXCITED -> R.drawable.ic_excited
            else -> throw RuntimeException("Cannot find icon for tag " + tag.tag)
        }
    }
}
