package recommendeditem

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * A tag of the recommended row of the older symptom list (symptomitem.SymptomItem.Recommended),
 * with the key of its category, shown with the predicted icon set.
 */
sealed interface RecommendedTagItem {

    data class Entry(
        val tagName: String,
        val categoryKey: String,
        @StringRes val titleRes: Int,
        @DrawableRes val iconRes: Int,
        val isChecked: Boolean,
    ) : RecommendedTagItem
}
