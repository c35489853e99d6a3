package tagmodel

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * An item of a tag list.
 */
sealed class TagItem {

    /**
     * A tag the user can pick; a blocked tag is shown dimmed.
     */
    data class SelectableTag(
        val tag: String,
        @StringRes val nameRes: Int,
        @DrawableRes val iconRes: Int,
        val selected: Boolean,
        val blocked: Boolean
    ) : TagItem()
}
