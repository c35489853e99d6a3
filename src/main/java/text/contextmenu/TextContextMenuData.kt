package text.contextmenu

/**
 * Data describing the context menu to display for a given selection.
 */
class TextContextMenuData internal constructor(
    val components: List<TextContextMenuComponent>
) {

    override fun toString() =
        "TextContextMenuData(components=${components.joinToString(separator = "\n\t", prefix = "[\n\t", postfix = "\n]")})"

    companion object {
        /**
         * Shared instance, so every call to empty() returns the same object.
         */
        private val EMPTY = TextContextMenuData(emptyList())

        @JvmStatic
        fun empty(): TextContextMenuData = EMPTY
    }
}
