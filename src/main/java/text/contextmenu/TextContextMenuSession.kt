package text.contextmenu

/**
 * The open text context menu that an item's click is handed.
 */
interface TextContextMenuSession {
    /** Closes the menu. */
    fun close()
}
