package tagitem

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * A tag row of a section of the older symptom list (symptomitem.SymptomItem).
 */
sealed interface TagItem {

    /**
     * isFlagged is TagNote.isFlagged: some of the tag's child tags are selected.
     */
    data class Entry(
        val tagName: String,
        @StringRes val titleRes: Int,
        @DrawableRes val iconRes: Int,
        val isChecked: Boolean,
        val isFlagged: Boolean,
    ) : TagItem
}
