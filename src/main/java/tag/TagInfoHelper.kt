package tag

import app.analytics2.TagCategory
import com.gartavio.womancalendar.R
import notes.NoteType
import tracker.item.toTrackerItem

/**
 * The title and icon of a note type's tag list: the title of the type's tracker item and the
 * icon the event analysis card gives the type's tag category.
 */
object TagInfoHelper {

    fun getTagInfo(type: String): TagInfo {
        val noteType = NoteType.fromKey(type)
        return TagInfo(noteType.toTrackerItem().getTitleRes(), getIconRes(noteType.tagCategory))
    }

    /**
     * The icon the event analysis card gives a tag category (a note type without one gets the flow icon).
     */
    fun getIconRes(category: TagCategory?): Int = when (category) {
        TagCategory.SYMPTOM -> R.drawable.ic_symptom_analysis
        TagCategory.MOOD -> R.drawable.ic_mood_analysis
        TagCategory.SEX -> R.drawable.ic_sex_analysis
        TagCategory.PREGNANCY_TEST -> R.drawable.ic_pregnancy_test_analysis
        TagCategory.OVULATION_TEST -> R.drawable.ic_ovulation_test_analysis
        TagCategory.ORAL_CONTRACEPTIVE -> R.drawable.ic_dradario_analysis
        else -> R.drawable.ic_flow_analysis
    }
}
