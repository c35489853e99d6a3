package app.textselection

import androidx.annotation.StringRes

/**
 * An enum of the actions that can be shown in a context menu for a text field.
 */
enum class TextSelectionAction(private val primaryId: Int) {

    /**
     * Ids follow declaration order, 0 to 4.
     */
    Copy(0),
    Paste(1),
    Cut(2),
    SelectAll(3),
    Autofill(4);

    /**
     * The secondary id always mirrors the primary id, so both getters return the same value for
     * every action.
     */
    private val secondaryId = primaryId

    fun getPrimaryId(): Int {
        return primaryId
    }

    fun getSecondaryId(): Int {
        return secondaryId
    }


    @StringRes
    fun getLabelRes(): Int {
        return when (this) {
            Copy -> android.R.string.copy
            Paste -> android.R.string.paste
            Cut -> android.R.string.cut
            SelectAll -> android.R.string.selectAll
            Autofill -> android.R.string.autofill
        }
    }

}
