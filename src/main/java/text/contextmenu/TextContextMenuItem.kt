package text.contextmenu

import androidx.annotation.DrawableRes

/**
 * Context menu entry with a [label], a [leadingIcon] drawable and an [onClick] action.
 */
class TextContextMenuItem internal constructor(
    key: Any,
    val label: String,
    @DrawableRes val leadingIcon: Int,
    val onClick: (TextContextMenuSession) -> Unit
) : TextContextMenuComponent(key) {

    /**
     * onClick is left out because a lambda has no readable string form.
     */
    override fun toString(): String {
        return "TextContextMenuItem(key=$key, label=\"$label\", leadingIcon=$leadingIcon)"
    }
}
