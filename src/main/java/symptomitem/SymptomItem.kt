package symptomitem

import recommendeditem.RecommendedTagItem
import tagitem.TagItem

/**
 * One section of the older symptom list (SymptomListExpPresenter) for a day. noteType is the key
 * of the section's note type.
 */
sealed class SymptomItem {

    data class Recommended(val tags: List<RecommendedTagItem.Entry>) : SymptomItem()

    data class Tags(val noteType: String, val tags: List<TagItem.Entry>) : SymptomItem()

    /**
     * The pill section; isReminderActive tells whether a pill reminder is on.
     */
    data class OralContraceptive(
        val noteType: String,
        val tags: List<TagItem.Entry>,
        val isReminderActive: Boolean,
    ) : SymptomItem()

    data class Text(val text: String?) : SymptomItem()

    data class BasalTemperature(val isMetricSystem: Boolean, val temperature: Float?) : SymptomItem()

    data class Weight(val isMetricSystem: Boolean, val weight: Float?) : SymptomItem()
}
